/*
 * Maps each layout resource of this module to the binding class that wraps its inflated views, and
 * picks among per-folder variants of a layout by the tag string on the root view. A layout id from
 * R.layout is first turned into a local number from 1 to 123 through INTERNAL_LAYOUT_ID_LOOKUP.
 * That number selects one of three helper methods, in blocks of 50, and then a case inside that
 * helper. Each case compares the view's tag with the tag strings its layout may carry and builds
 * the matching binding, or throws if none matches. Two nested holder classes supply the reverse
 * lookups: tag string to layout id, and binding-variable index to property name.
 * collectDependencies returns the mappers of the libraries this module builds on.
 */
package uk.co.eldavan.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.eldavan.base.databinding.ActivityAdvertBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpaboutBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpazBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpdataManagementBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpdevicesBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpeasyModeBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpeasyModeBindingLandImpl;
import uk.co.eldavan.base.databinding.ActivityRphomeBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpintroBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRplocationBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpmoreBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRponboardingBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpprivacyPolicyBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpprivacyPolicyBindingSw533dpLandTelevisionImpl;
import uk.co.eldavan.base.databinding.ActivityRpsettingsBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpshowBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpsleepTimerBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpstationBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRptvazBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRptvsearchBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRptvserviceDetailBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpwrongWayDriverNotYouBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpwrongWayDriverSettingsBindingImpl;
import uk.co.eldavan.base.databinding.ActivityRpwrongWayDriverYouBindingImpl;
import uk.co.eldavan.base.databinding.ActivityTvhomeBindingImpl;
import uk.co.eldavan.base.databinding.AzGridItemBindingImpl;
import uk.co.eldavan.base.databinding.BottomSheetShareDialogBindingImpl;
import uk.co.eldavan.base.databinding.CategoryGridItemBindingImpl;
import uk.co.eldavan.base.databinding.CategoryGridItemInverseBindingImpl;
import uk.co.eldavan.base.databinding.CategoryGridItemInverseFixedGridBindingImpl;
import uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBindingImpl;
import uk.co.eldavan.base.databinding.DeviceRowBindingImpl;
import uk.co.eldavan.base.databinding.EasyModeServiceButtonBindingImpl;
import uk.co.eldavan.base.databinding.ExpandablePlaybarLayoutBindingImpl;
import uk.co.eldavan.base.databinding.FragmentBottomSheetMoreDialogBindingImpl;
import uk.co.eldavan.base.databinding.FragmentBottomSheetMoreDialogBindingSw533dpImpl;
import uk.co.eldavan.base.databinding.FragmentRpazBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpcatchupBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpcategoriesOnboardingBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpcovidBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpdataManagementBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpdevicesBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpepisodeBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpfavouriteShowsOnboardingBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpfavouriteStationsOnboardingBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRphomeBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRplocationBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRplocationOnboardingBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpmoreBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpmoreShowBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpprivacyPolicyBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpsearchBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpsettingsBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpshowBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpstationBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpstationOnairBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpstationOnairLegacyBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpstationScheduleBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpstationScheduleDayBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpstationWhatsonBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRptvplaybackBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpwrongWayDriverNotYouOneBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpwrongWayDriverNotYouTwoBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpwrongWayDriverYouOneBindingImpl;
import uk.co.eldavan.base.databinding.FragmentRpwrongWayDriverYouTwoBindingImpl;
import uk.co.eldavan.base.databinding.FragmentSplashAdvertAdswizzBindingImpl;
import uk.co.eldavan.base.databinding.FragmentSplashAdvertBindingImpl;
import uk.co.eldavan.base.databinding.FragmentWrongWayDriverSettingsBindingImpl;
import uk.co.eldavan.base.databinding.HomeTabLayoutBindingImpl;
import uk.co.eldavan.base.databinding.HomeTabLayoutBindingSw533dpImpl;
import uk.co.eldavan.base.databinding.HomeToolbarLayoutBindingImpl;
import uk.co.eldavan.base.databinding.MorePageTooltipBindingImpl;
import uk.co.eldavan.base.databinding.MorePageTooltipBindingSw533dpImpl;
import uk.co.eldavan.base.databinding.MorePageTooltipBindingSw533dpLandImpl;
import uk.co.eldavan.base.databinding.NoContentLayoutBindingImpl;
import uk.co.eldavan.base.databinding.NoContentLocationLayoutBindingImpl;
import uk.co.eldavan.base.databinding.NoContentMoreLayoutDefaultBindingImpl;
import uk.co.eldavan.base.databinding.NoContentMoreLayoutFavouriteShowsBindingImpl;
import uk.co.eldavan.base.databinding.NoContentMoreLayoutFavouriteStationsBindingImpl;
import uk.co.eldavan.base.databinding.NoContentMoreLocationBindingImpl;
import uk.co.eldavan.base.databinding.NowPlayingItemBindingImpl;
import uk.co.eldavan.base.databinding.ObFavouriteShowItemBindingImpl;
import uk.co.eldavan.base.databinding.ObFavouriteStationItemBindingImpl;
import uk.co.eldavan.base.databinding.ObLocationSuggestionItemBindingImpl;
import uk.co.eldavan.base.databinding.ObStationCategoryItemBindingImpl;
import uk.co.eldavan.base.databinding.PlayableGridItemCatchupHeaderBindingImpl;
import uk.co.eldavan.base.databinding.PlayableGridItemHomeHeaderBindingImpl;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleFiveBindingImpl;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleFourBindingImpl;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleOneBindingImpl;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleOneBindingSw533dpLandTelevisionImpl;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleSevenBindingImpl;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleSixBindingImpl;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleThreeBindingImpl;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleThreeBindingSw533dpLandTelevisionImpl;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleTwoBindingImpl;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleTwoBindingSw533dpLandTelevisionImpl;
import uk.co.eldavan.base.databinding.PlayableItemStyleGridBindingImpl;
import uk.co.eldavan.base.databinding.PlayableItemStyleHomeHeaderBindingImpl;
import uk.co.eldavan.base.databinding.PlayableItemStyleOneBindingImpl;
import uk.co.eldavan.base.databinding.PlayableItemStyleOneBindingSw533dpLandTelevisionImpl;
import uk.co.eldavan.base.databinding.PlayableItemStyleShowEpisodeHeaderBindingImpl;
import uk.co.eldavan.base.databinding.PlayableItemStyleStationHeaderBindingImpl;
import uk.co.eldavan.base.databinding.PlayableItemStyleStationScheduleItemBindingImpl;
import uk.co.eldavan.base.databinding.PlayableItemStyleTwoBindingImpl;
import uk.co.eldavan.base.databinding.PlayableItemStyleTwoBindingSw533dpLandTelevisionImpl;
import uk.co.eldavan.base.databinding.PlayableListItemBindingImpl;
import uk.co.eldavan.base.databinding.PlayableListItemChildBindingImpl;
import uk.co.eldavan.base.databinding.PlayableListItemGroupBindingImpl;
import uk.co.eldavan.base.databinding.PlayableListShowItemBindingImpl;
import uk.co.eldavan.base.databinding.PlaybarBindingImpl;
import uk.co.eldavan.base.databinding.PlaybarControlsBindingImpl;
import uk.co.eldavan.base.databinding.PlaybarControlsBindingSw533dpImpl;
import uk.co.eldavan.base.databinding.PlaybarControlsBindingSw533dpLandImpl;
import uk.co.eldavan.base.databinding.PlaybarExpandedBindingImpl;
import uk.co.eldavan.base.databinding.RpPlaybackControlsLayoutBindingImpl;
import uk.co.eldavan.base.databinding.RpTitleviewLayoutBindingImpl;
import uk.co.eldavan.base.databinding.SectionAutoFitGridRowBindingImpl;
import uk.co.eldavan.base.databinding.SectionCatchupHeaderBindingImpl;
import uk.co.eldavan.base.databinding.SectionCathchupHeaderBindingImpl;
import uk.co.eldavan.base.databinding.SectionCovidTooltipBindingImpl;
import uk.co.eldavan.base.databinding.SectionGenericGridRowBindingImpl;
import uk.co.eldavan.base.databinding.SectionGenericItemRowBindingImpl;
import uk.co.eldavan.base.databinding.SectionHomeHeaderBindingImpl;
import uk.co.eldavan.base.databinding.SectionOnAirItemsRowBindingImpl;
import uk.co.eldavan.base.databinding.SectionPlayableItemHeaderStyleOneBindingImpl;
import uk.co.eldavan.base.databinding.SectionPlayableItemHeaderStyleTwoBindingImpl;
import uk.co.eldavan.base.databinding.SectionPlayableItemsRowBindingImpl;
import uk.co.eldavan.base.databinding.SectionShareBindingImpl;
import uk.co.eldavan.base.databinding.SectionSingleButtonBindingImpl;
import uk.co.eldavan.base.databinding.SectionWwdTooltipBindingImpl;
import uk.co.eldavan.base.databinding.ShareIntentRowBindingImpl;
import uk.co.eldavan.base.databinding.SimpleListItemBindingImpl;
import uk.co.eldavan.base.databinding.SimpleSectionListItemBindingImpl;
import uk.co.eldavan.base.databinding.StationScheduleListItemBindingImpl;
import uk.co.eldavan.base.databinding.StationScheduleListItemBindingSw533dpImpl;
import uk.co.eldavan.base.databinding.WhatsOnStickySectionHeaderBindingImpl;

/**
 * Overrides the androidx DataBinderMapper lookups for layouts, tags, binding-variable names and
 * dependent mappers. The class has no instance fields. Every table it uses is static and is filled
 * once in a static initialiser, so all instances share the same data, and the methods shown here
 * only read those tables after class initialisation. Adding a layout needs four edits that must
 * agree: a local number constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper whose
 * block the number falls into, and one put into InnerLayoutIdLookup for each tag variant.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because getDataBinder reads a lookup result of 0 as
   * "not mine". SparseIntArray.get returns 0 for a key that was never put, so a layout numbered 0
   * could not be told apart from an unknown id. The numbers run without gaps from 1 to 123 in
   * sorted order of layout name, from activity_advert here to whats_on_sticky_section_header at
   * the end. Each number fixes the helper that serves the layout through the block formula in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYADVERT = 1;

  private static final int LAYOUT_ACTIVITYRPABOUT = 2;

  private static final int LAYOUT_ACTIVITYRPAZ = 3;

  private static final int LAYOUT_ACTIVITYRPDATAMANAGEMENT = 4;

  private static final int LAYOUT_ACTIVITYRPDEVICES = 5;

  /**
   * activity_rpeasy_mode has two tag variants, the default layout folder and layout-land, but only
   * this one local number. The helper separates them purely by the tag string, so
   * ActivityRpeasyModeBindingLandImpl and ActivityRpeasyModeBindingImpl are both reached through
   * this single constant and a single R.layout id.
   */
  private static final int LAYOUT_ACTIVITYRPEASYMODE = 6;

  private static final int LAYOUT_ACTIVITYRPHOME = 7;

  private static final int LAYOUT_ACTIVITYRPINTRO = 8;

  private static final int LAYOUT_ACTIVITYRPLOCATION = 9;

  private static final int LAYOUT_ACTIVITYRPMORE = 10;

  private static final int LAYOUT_ACTIVITYRPONBOARDING = 11;

  /**
   * activity_rpprivacy_policy also has two variants under one number: the default folder and
   * layout-sw533dp-land-television. In Android resource qualifiers these mean a smallest width of
   * at least 533dp, landscape orientation and television UI mode. Which binding class is built
   * depends only on the root view's tag.
   */
  private static final int LAYOUT_ACTIVITYRPPRIVACYPOLICY = 12;

  private static final int LAYOUT_ACTIVITYRPSETTINGS = 13;

  private static final int LAYOUT_ACTIVITYRPSHOW = 14;

  private static final int LAYOUT_ACTIVITYRPSLEEPTIMER = 15;

  private static final int LAYOUT_ACTIVITYRPSTATION = 16;

  private static final int LAYOUT_ACTIVITYRPTVAZ = 17;

  private static final int LAYOUT_ACTIVITYRPTVSEARCH = 18;

  private static final int LAYOUT_ACTIVITYRPTVSERVICEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYRPWRONGWAYDRIVERNOTYOU = 20;

  private static final int LAYOUT_ACTIVITYRPWRONGWAYDRIVERSETTINGS = 21;

  private static final int LAYOUT_ACTIVITYRPWRONGWAYDRIVERYOU = 22;

  /**
   * Numbers 1 to 23 are the activity_ layouts. Being first in sorted order, all of them fall in
   * block 0 and are served by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYTVHOME = 23;

  private static final int LAYOUT_AZGRIDITEM = 24;

  private static final int LAYOUT_BOTTOMSHEETSHAREDIALOG = 25;

  private static final int LAYOUT_CATEGORYGRIDITEM = 26;

  private static final int LAYOUT_CATEGORYGRIDITEMINVERSE = 27;

  private static final int LAYOUT_CATEGORYGRIDITEMINVERSEFIXEDGRID = 28;

  private static final int LAYOUT_DABSERVICEINDICATORLAYOUT = 29;

  private static final int LAYOUT_DEVICEROW = 30;

  private static final int LAYOUT_EASYMODESERVICEBUTTON = 31;

  private static final int LAYOUT_EXPANDABLEPLAYBARLAYOUT = 32;

  /**
   * fragment_bottom_sheet_more_dialog is one of the layouts with a layout-sw533dp variant. Its
   * number, 33, gives (33 - 1) / 50 = 0, so both of its variants are handled in the first helper.
   */
  private static final int LAYOUT_FRAGMENTBOTTOMSHEETMOREDIALOG = 33;

  private static final int LAYOUT_FRAGMENTRPAZ = 34;

  private static final int LAYOUT_FRAGMENTRPCATCHUP = 35;

  private static final int LAYOUT_FRAGMENTRPCATEGORIESONBOARDING = 36;

  private static final int LAYOUT_FRAGMENTRPCOVID = 37;

  private static final int LAYOUT_FRAGMENTRPDATAMANAGEMENT = 38;

  private static final int LAYOUT_FRAGMENTRPDEVICES = 39;

  private static final int LAYOUT_FRAGMENTRPEPISODE = 40;

  private static final int LAYOUT_FRAGMENTRPFAVOURITESHOWSONBOARDING = 41;

  private static final int LAYOUT_FRAGMENTRPFAVOURITESTATIONSONBOARDING = 42;

  private static final int LAYOUT_FRAGMENTRPHOME = 43;

  private static final int LAYOUT_FRAGMENTRPLOCATION = 44;

  private static final int LAYOUT_FRAGMENTRPLOCATIONONBOARDING = 45;

  private static final int LAYOUT_FRAGMENTRPMORE = 46;

  private static final int LAYOUT_FRAGMENTRPMORESHOW = 47;

  private static final int LAYOUT_FRAGMENTRPPRIVACYPOLICY = 48;

  private static final int LAYOUT_FRAGMENTRPSEARCH = 49;

  /**
   * 50 is the last number served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0. The
   * next constant, 51, gives (51 - 1) / 50 = 1. That is why fragment_rpsettings is the final case
   * of the first helper and fragment_rpshow opens the second.
   */
  private static final int LAYOUT_FRAGMENTRPSETTINGS = 50;

  /**
   * 51 is the first number of block 1. Any layout inserted before this point in sorted order would
   * shift every later number by one, so the boundary between helpers would move and cases would
   * have to move with it.
   */
  private static final int LAYOUT_FRAGMENTRPSHOW = 51;

  private static final int LAYOUT_FRAGMENTRPSTATION = 52;

  private static final int LAYOUT_FRAGMENTRPSTATIONONAIR = 53;

  private static final int LAYOUT_FRAGMENTRPSTATIONONAIRLEGACY = 54;

  private static final int LAYOUT_FRAGMENTRPSTATIONSCHEDULE = 55;

  private static final int LAYOUT_FRAGMENTRPSTATIONSCHEDULEDAY = 56;

  private static final int LAYOUT_FRAGMENTRPSTATIONWHATSON = 57;

  private static final int LAYOUT_FRAGMENTRPTVPLAYBACK = 58;

  private static final int LAYOUT_FRAGMENTRPWRONGWAYDRIVERNOTYOUONE = 59;

  private static final int LAYOUT_FRAGMENTRPWRONGWAYDRIVERNOTYOUTWO = 60;

  private static final int LAYOUT_FRAGMENTRPWRONGWAYDRIVERYOUONE = 61;

  private static final int LAYOUT_FRAGMENTRPWRONGWAYDRIVERYOUTWO = 62;

  private static final int LAYOUT_FRAGMENTSPLASHADVERT = 63;

  private static final int LAYOUT_FRAGMENTSPLASHADVERTADSWIZZ = 64;

  /**
   * Numbers 63 to 65 are the splash advert fragments and the wrong-way-driver settings fragment.
   * They sit in block 1 because (63 - 1) / 50 and (65 - 1) / 50 both give 1.
   */
  private static final int LAYOUT_FRAGMENTWRONGWAYDRIVERSETTINGS = 65;

  /**
   * home_tab_layout has a layout-sw533dp variant besides the default. In the helper the sw533dp
   * tag is tested first, but because the tests are exact string equality the order does not change
   * which binding is built.
   */
  private static final int LAYOUT_HOMETABLAYOUT = 66;

  private static final int LAYOUT_HOMETOOLBARLAYOUT = 67;

  /**
   * more_page_tooltip is one of the two layouts here with three tag variants: default,
   * layout-sw533dp and layout-sw533dp-land. The other is playbar_controls. All three variants
   * share this number and one R.layout id.
   */
  private static final int LAYOUT_MOREPAGETOOLTIP = 68;

  private static final int LAYOUT_NOCONTENTLAYOUT = 69;

  private static final int LAYOUT_NOCONTENTLOCATIONLAYOUT = 70;

  private static final int LAYOUT_NOCONTENTMORELAYOUTDEFAULT = 71;

  private static final int LAYOUT_NOCONTENTMORELAYOUTFAVOURITESHOWS = 72;

  private static final int LAYOUT_NOCONTENTMORELAYOUTFAVOURITESTATIONS = 73;

  private static final int LAYOUT_NOCONTENTMORELOCATION = 74;

  private static final int LAYOUT_NOWPLAYINGITEM = 75;

  private static final int LAYOUT_OBFAVOURITESHOWITEM = 76;

  private static final int LAYOUT_OBFAVOURITESTATIONITEM = 77;

  private static final int LAYOUT_OBLOCATIONSUGGESTIONITEM = 78;

  private static final int LAYOUT_OBSTATIONCATEGORYITEM = 79;

  private static final int LAYOUT_PLAYABLEGRIDITEMCATCHUPHEADER = 80;

  private static final int LAYOUT_PLAYABLEGRIDITEMHOMEHEADER = 81;

  private static final int LAYOUT_PLAYABLEGRIDITEMSTYLEFIVE = 82;

  private static final int LAYOUT_PLAYABLEGRIDITEMSTYLEFOUR = 83;

  /**
   * playable_grid_item_style_one, like style_two and style_three below, has a
   * layout-sw533dp-land-television variant besides the default one.
   */
  private static final int LAYOUT_PLAYABLEGRIDITEMSTYLEONE = 84;

  private static final int LAYOUT_PLAYABLEGRIDITEMSTYLESEVEN = 85;

  private static final int LAYOUT_PLAYABLEGRIDITEMSTYLESIX = 86;

  private static final int LAYOUT_PLAYABLEGRIDITEMSTYLETHREE = 87;

  private static final int LAYOUT_PLAYABLEGRIDITEMSTYLETWO = 88;

  /**
   * Numbers 89 to 95 are the playable_item_style layouts whose binding constructors take a View
   * array. In internalGetViewDataBinding1 a single root view is wrapped in a one-element array.
   * The View[] overload of getDataBinder handles these same seven numbers plus
   * LAYOUT_PLAYBARCONTROLS, and no others.
   */
  private static final int LAYOUT_PLAYABLEITEMSTYLEGRID = 89;

  private static final int LAYOUT_PLAYABLEITEMSTYLEHOMEHEADER = 90;

  private static final int LAYOUT_PLAYABLEITEMSTYLEONE = 91;

  private static final int LAYOUT_PLAYABLEITEMSTYLESHOWEPISODEHEADER = 92;

  private static final int LAYOUT_PLAYABLEITEMSTYLESTATIONHEADER = 93;

  private static final int LAYOUT_PLAYABLEITEMSTYLESTATIONSCHEDULEITEM = 94;

  private static final int LAYOUT_PLAYABLEITEMSTYLETWO = 95;

  /**
   * From 96 on, the playable_list layouts go back to constructors that take one View. The numbers
   * still belong to block 1 up to 100.
   */
  private static final int LAYOUT_PLAYABLELISTITEM = 96;

  private static final int LAYOUT_PLAYABLELISTITEMCHILD = 97;

  private static final int LAYOUT_PLAYABLELISTITEMGROUP = 98;

  private static final int LAYOUT_PLAYABLELISTSHOWITEM = 99;

  /**
   * 100 closes the second block: (100 - 1) / 50 = 1, so the playbar case is the last one in
   * internalGetViewDataBinding1. The next number, 101, gives (101 - 1) / 50 = 2 and moves to the
   * third helper.
   */
  private static final int LAYOUT_PLAYBAR = 100;

  /**
   * playbar_controls has three tag variants, and its bindings are built from a View array. It is
   * the only layout outside the 89 to 95 range that the View[] overload of getDataBinder accepts.
   */
  private static final int LAYOUT_PLAYBARCONTROLS = 101;

  private static final int LAYOUT_PLAYBAREXPANDED = 102;

  private static final int LAYOUT_RPPLAYBACKCONTROLSLAYOUT = 103;

  private static final int LAYOUT_RPTITLEVIEWLAYOUT = 104;

  private static final int LAYOUT_SECTIONAUTOFITGRIDROW = 105;

  /**
   * LAYOUT_SECTIONCATCHUPHEADER (106) and LAYOUT_SECTIONCATHCHUPHEADER (107) are two distinct
   * layouts. Each has its own number, its own R.layout id, its own tag string and its own binding
   * class, so changing one leaves the other untouched.
   */
  private static final int LAYOUT_SECTIONCATCHUPHEADER = 106;

  private static final int LAYOUT_SECTIONCATHCHUPHEADER = 107;

  private static final int LAYOUT_SECTIONCOVIDTOOLTIP = 108;

  private static final int LAYOUT_SECTIONGENERICGRIDROW = 109;

  private static final int LAYOUT_SECTIONGENERICITEMROW = 110;

  private static final int LAYOUT_SECTIONHOMEHEADER = 111;

  private static final int LAYOUT_SECTIONONAIRITEMSROW = 112;

  private static final int LAYOUT_SECTIONPLAYABLEITEMHEADERSTYLEONE = 113;

  private static final int LAYOUT_SECTIONPLAYABLEITEMHEADERSTYLETWO = 114;

  private static final int LAYOUT_SECTIONPLAYABLEITEMSROW = 115;

  private static final int LAYOUT_SECTIONSHARE = 116;

  private static final int LAYOUT_SECTIONSINGLEBUTTON = 117;

  private static final int LAYOUT_SECTIONWWDTOOLTIP = 118;

  private static final int LAYOUT_SHAREINTENTROW = 119;

  private static final int LAYOUT_SIMPLELISTITEM = 120;

  private static final int LAYOUT_SIMPLESECTIONLISTITEM = 121;

  /**
   * station_schedule_list_item has a layout-sw533dp variant. Its number 122 gives (122 - 1) / 50 =
   * 2, so both variants are handled in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_STATIONSCHEDULELISTITEM = 122;

  /**
   * 123 is both the highest number and the count of layouts, and it matches the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP. It falls in block (123 - 1) / 50 = 2. A layout numbered 151 would
   * give block 3, which the switch in getDataBinder has no case for, so that call would reach the
   * final return null.
   */
  private static final int LAYOUT_WHATSONSTICKYSECTIONHEADER = 123;

  /**
   * Maps R.layout resource ids, which are not small or dense, to the local numbers above. As a
   * SparseIntArray it stores ints without boxing. Its default of 0 for a missing key is the value
   * getDataBinder checks to decline an id this mapper does not own. The initial capacity of 123
   * equals the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(123);

  static {
    // Each put pairs one R.layout id with one local number. The keys come from the module's R
    // class, so the table is filled when this class is initialised and is read-only afterwards in
    // the code shown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advert, LAYOUT_ACTIVITYADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpabout, LAYOUT_ACTIVITYRPABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpaz, LAYOUT_ACTIVITYRPAZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpdata_management, LAYOUT_ACTIVITYRPDATAMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpdevices, LAYOUT_ACTIVITYRPDEVICES);
    // Only one entry is needed for activity_rpeasy_mode, even though two tag strings exist for it.
    // The layout and layout-land files share the same R.layout id, and the variant is resolved
    // later from the root view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpeasy_mode, LAYOUT_ACTIVITYRPEASYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rphome, LAYOUT_ACTIVITYRPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpintro, LAYOUT_ACTIVITYRPINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rplocation, LAYOUT_ACTIVITYRPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpmore, LAYOUT_ACTIVITYRPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rponboarding, LAYOUT_ACTIVITYRPONBOARDING);
    // A single entry again covers both the default and the television-landscape variant of
    // activity_rpprivacy_policy, since they share one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpprivacy_policy, LAYOUT_ACTIVITYRPPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpsettings, LAYOUT_ACTIVITYRPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpshow, LAYOUT_ACTIVITYRPSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpsleep_timer, LAYOUT_ACTIVITYRPSLEEPTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpstation, LAYOUT_ACTIVITYRPSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rptvaz, LAYOUT_ACTIVITYRPTVAZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rptvsearch, LAYOUT_ACTIVITYRPTVSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rptvservice_detail, LAYOUT_ACTIVITYRPTVSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpwrong_way_driver_not_you, LAYOUT_ACTIVITYRPWRONGWAYDRIVERNOTYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpwrong_way_driver_settings, LAYOUT_ACTIVITYRPWRONGWAYDRIVERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpwrong_way_driver_you, LAYOUT_ACTIVITYRPWRONGWAYDRIVERYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tvhome, LAYOUT_ACTIVITYTVHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.az_grid_item, LAYOUT_AZGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_share_dialog, LAYOUT_BOTTOMSHEETSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_grid_item, LAYOUT_CATEGORYGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_grid_item_inverse, LAYOUT_CATEGORYGRIDITEMINVERSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_grid_item_inverse_fixed_grid, LAYOUT_CATEGORYGRIDITEMINVERSEFIXEDGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dab_service_indicator_layout, LAYOUT_DABSERVICEINDICATORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_row, LAYOUT_DEVICEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.easy_mode_service_button, LAYOUT_EASYMODESERVICEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_playbar_layout, LAYOUT_EXPANDABLEPLAYBARLAYOUT);
    // One entry serves both the default and the layout-sw533dp file of
    // fragment_bottom_sheet_more_dialog.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_more_dialog, LAYOUT_FRAGMENTBOTTOMSHEETMOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpaz, LAYOUT_FRAGMENTRPAZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpcatchup, LAYOUT_FRAGMENTRPCATCHUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpcategories_onboarding, LAYOUT_FRAGMENTRPCATEGORIESONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpcovid, LAYOUT_FRAGMENTRPCOVID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpdata_management, LAYOUT_FRAGMENTRPDATAMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpdevices, LAYOUT_FRAGMENTRPDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpepisode, LAYOUT_FRAGMENTRPEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpfavourite_shows_onboarding, LAYOUT_FRAGMENTRPFAVOURITESHOWSONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpfavourite_stations_onboarding, LAYOUT_FRAGMENTRPFAVOURITESTATIONSONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rphome, LAYOUT_FRAGMENTRPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rplocation, LAYOUT_FRAGMENTRPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rplocation_onboarding, LAYOUT_FRAGMENTRPLOCATIONONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpmore, LAYOUT_FRAGMENTRPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpmore_show, LAYOUT_FRAGMENTRPMORESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpprivacy_policy, LAYOUT_FRAGMENTRPPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpsearch, LAYOUT_FRAGMENTRPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpsettings, LAYOUT_FRAGMENTRPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpshow, LAYOUT_FRAGMENTRPSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpstation, LAYOUT_FRAGMENTRPSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpstation_onair, LAYOUT_FRAGMENTRPSTATIONONAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpstation_onair_legacy, LAYOUT_FRAGMENTRPSTATIONONAIRLEGACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpstation_schedule, LAYOUT_FRAGMENTRPSTATIONSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpstation_schedule_day, LAYOUT_FRAGMENTRPSTATIONSCHEDULEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpstation_whatson, LAYOUT_FRAGMENTRPSTATIONWHATSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rptvplayback, LAYOUT_FRAGMENTRPTVPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpwrong_way_driver_not_you_one, LAYOUT_FRAGMENTRPWRONGWAYDRIVERNOTYOUONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpwrong_way_driver_not_you_two, LAYOUT_FRAGMENTRPWRONGWAYDRIVERNOTYOUTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpwrong_way_driver_you_one, LAYOUT_FRAGMENTRPWRONGWAYDRIVERYOUONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpwrong_way_driver_you_two, LAYOUT_FRAGMENTRPWRONGWAYDRIVERYOUTWO);
    // fragment_splash_advert (63) and the longer-named splash advert fragment (64) are separate
    // layouts with separate ids. The sorted order puts the shorter name first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_advert, LAYOUT_FRAGMENTSPLASHADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_advert_adswizz, LAYOUT_FRAGMENTSPLASHADVERTADSWIZZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wrong_way_driver_settings, LAYOUT_FRAGMENTWRONGWAYDRIVERSETTINGS);
    // home_tab_layout gets one entry for its two tag variants. LAYOUT_HOMETABLAYOUT is 66, so its
    // binding is built in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_layout, LAYOUT_HOMETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_toolbar_layout, LAYOUT_HOMETOOLBARLAYOUT);
    // more_page_tooltip gets a single entry although three tag strings resolve to it in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_page_tooltip, LAYOUT_MOREPAGETOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_content_layout, LAYOUT_NOCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_content_location_layout, LAYOUT_NOCONTENTLOCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_content_more_layout_default, LAYOUT_NOCONTENTMORELAYOUTDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_content_more_layout_favourite_shows, LAYOUT_NOCONTENTMORELAYOUTFAVOURITESHOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_content_more_layout_favourite_stations, LAYOUT_NOCONTENTMORELAYOUTFAVOURITESTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_content_more_location, LAYOUT_NOCONTENTMORELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.now_playing_item, LAYOUT_NOWPLAYINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ob_favourite_show_item, LAYOUT_OBFAVOURITESHOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ob_favourite_station_item, LAYOUT_OBFAVOURITESTATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ob_location_suggestion_item, LAYOUT_OBLOCATIONSUGGESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ob_station_category_item, LAYOUT_OBSTATIONCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_grid_item_catchup_header, LAYOUT_PLAYABLEGRIDITEMCATCHUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_grid_item_home_header, LAYOUT_PLAYABLEGRIDITEMHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_grid_item_style_five, LAYOUT_PLAYABLEGRIDITEMSTYLEFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_grid_item_style_four, LAYOUT_PLAYABLEGRIDITEMSTYLEFOUR);
    // playable_grid_item_style_one, _three and _two each have one entry for two folder variants.
    // Their numbers 84, 87 and 88 all fall in block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_grid_item_style_one, LAYOUT_PLAYABLEGRIDITEMSTYLEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_grid_item_style_seven, LAYOUT_PLAYABLEGRIDITEMSTYLESEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_grid_item_style_six, LAYOUT_PLAYABLEGRIDITEMSTYLESIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_grid_item_style_three, LAYOUT_PLAYABLEGRIDITEMSTYLETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_grid_item_style_two, LAYOUT_PLAYABLEGRIDITEMSTYLETWO);
    // From this put through playable_item_style_two, the layouts map to numbers 89 to 95, whose
    // bindings are constructed from a View array in both getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_item_style_grid, LAYOUT_PLAYABLEITEMSTYLEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_item_style_home_header, LAYOUT_PLAYABLEITEMSTYLEHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_item_style_one, LAYOUT_PLAYABLEITEMSTYLEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_item_style_show_episode_header, LAYOUT_PLAYABLEITEMSTYLESHOWEPISODEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_item_style_station_header, LAYOUT_PLAYABLEITEMSTYLESTATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_item_style_station_schedule_item, LAYOUT_PLAYABLEITEMSTYLESTATIONSCHEDULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_item_style_two, LAYOUT_PLAYABLEITEMSTYLETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_list_item, LAYOUT_PLAYABLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_list_item_child, LAYOUT_PLAYABLELISTITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_list_item_group, LAYOUT_PLAYABLELISTITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playable_list_show_item, LAYOUT_PLAYABLELISTSHOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playbar, LAYOUT_PLAYBAR);
    // playbar_controls maps to 101 with a single entry, even though three tag variants exist for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playbar_controls, LAYOUT_PLAYBARCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playbar_expanded, LAYOUT_PLAYBAREXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rp_playback_controls_layout, LAYOUT_RPPLAYBACKCONTROLSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rp_titleview_layout, LAYOUT_RPTITLEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_auto_fit_grid_row, LAYOUT_SECTIONAUTOFITGRIDROW);
    // section_catchup_header and section_cathchup_header are two entries with two distinct
    // resource ids, mapped to 106 and 107.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_catchup_header, LAYOUT_SECTIONCATCHUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_cathchup_header, LAYOUT_SECTIONCATHCHUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_covid_tooltip, LAYOUT_SECTIONCOVIDTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_generic_grid_row, LAYOUT_SECTIONGENERICGRIDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_generic_item_row, LAYOUT_SECTIONGENERICITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_home_header, LAYOUT_SECTIONHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_on_air_items_row, LAYOUT_SECTIONONAIRITEMSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_playable_item_header_style_one, LAYOUT_SECTIONPLAYABLEITEMHEADERSTYLEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_playable_item_header_style_two, LAYOUT_SECTIONPLAYABLEITEMHEADERSTYLETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_playable_items_row, LAYOUT_SECTIONPLAYABLEITEMSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_share, LAYOUT_SECTIONSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_single_button, LAYOUT_SECTIONSINGLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_wwd_tooltip, LAYOUT_SECTIONWWDTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_intent_row, LAYOUT_SHAREINTENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_list_item, LAYOUT_SIMPLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_section_list_item, LAYOUT_SIMPLESECTIONLISTITEM);
    // One entry for station_schedule_list_item covers both its default and its layout-sw533dp
    // file.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_schedule_list_item, LAYOUT_STATIONSCHEDULELISTITEM);
    // Last put. After it the table holds 123 entries, one per local constant, with no key
    // repeated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.whats_on_sticky_section_header, LAYOUT_WHATSONSTICKYSECTIONHEADER);
  }

  /**
   * Serves local numbers 1 to 50; getDataBinder calls it only for those. The switch picks the
   * layout, and the tag string picks the folder variant. A tag that matches none of that layout's
   * strings throws IllegalArgumentException naming the layout and the received tag. For example, a
   * view tagged "layout/fragment_rphome_0" passed with the id of fragment_rpaz fails in the
   * fragment_rpaz case. Tags are compared with "literal".equals(tag), so a non-String tag never
   * matches and also ends in that exception.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Most cases accept exactly one tag and pass the root view straight to the binding
      // constructor. bindingComponent is forwarded as it was received, so a null component reaches
      // the binding unchanged.
      case  LAYOUT_ACTIVITYADVERT: {
        if ("layout/activity_advert_0".equals(tag)) {
          return new ActivityAdvertBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_advert is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPABOUT: {
        if ("layout/activity_rpabout_0".equals(tag)) {
          return new ActivityRpaboutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpabout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPAZ: {
        if ("layout/activity_rpaz_0".equals(tag)) {
          return new ActivityRpazBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpaz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPDATAMANAGEMENT: {
        if ("layout/activity_rpdata_management_0".equals(tag)) {
          return new ActivityRpdataManagementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpdata_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPDEVICES: {
        if ("layout/activity_rpdevices_0".equals(tag)) {
          return new ActivityRpdevicesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpdevices is invalid. Received: " + tag);
      }
      // Two variants are tried, landscape first and then the default folder. Each test is exact
      // string equality and the two strings differ, so at most one can match. The order of the two
      // if statements does not affect which binding is returned.
      case  LAYOUT_ACTIVITYRPEASYMODE: {
        if ("layout-land/activity_rpeasy_mode_0".equals(tag)) {
          return new ActivityRpeasyModeBindingLandImpl(bindingComponent, view);
        }
        if ("layout/activity_rpeasy_mode_0".equals(tag)) {
          return new ActivityRpeasyModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpeasy_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPHOME: {
        if ("layout/activity_rphome_0".equals(tag)) {
          return new ActivityRphomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rphome is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPINTRO: {
        if ("layout/activity_rpintro_0".equals(tag)) {
          return new ActivityRpintroBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpintro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPLOCATION: {
        if ("layout/activity_rplocation_0".equals(tag)) {
          return new ActivityRplocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rplocation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPMORE: {
        if ("layout/activity_rpmore_0".equals(tag)) {
          return new ActivityRpmoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpmore is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPONBOARDING: {
        if ("layout/activity_rponboarding_0".equals(tag)) {
          return new ActivityRponboardingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rponboarding is invalid. Received: " + tag);
      }
      // Here the default tag is tested before the television-landscape one, the reverse of some
      // other cases. Since the matches are exact, this ordering has no effect on the result.
      case  LAYOUT_ACTIVITYRPPRIVACYPOLICY: {
        if ("layout/activity_rpprivacy_policy_0".equals(tag)) {
          return new ActivityRpprivacyPolicyBindingImpl(bindingComponent, view);
        }
        if ("layout-sw533dp-land-television/activity_rpprivacy_policy_0".equals(tag)) {
          return new ActivityRpprivacyPolicyBindingSw533dpLandTelevisionImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpprivacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPSETTINGS: {
        if ("layout/activity_rpsettings_0".equals(tag)) {
          return new ActivityRpsettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpsettings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPSHOW: {
        if ("layout/activity_rpshow_0".equals(tag)) {
          return new ActivityRpshowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpshow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPSLEEPTIMER: {
        if ("layout/activity_rpsleep_timer_0".equals(tag)) {
          return new ActivityRpsleepTimerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpsleep_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPSTATION: {
        if ("layout/activity_rpstation_0".equals(tag)) {
          return new ActivityRpstationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpstation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPTVAZ: {
        if ("layout/activity_rptvaz_0".equals(tag)) {
          return new ActivityRptvazBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rptvaz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPTVSEARCH: {
        if ("layout/activity_rptvsearch_0".equals(tag)) {
          return new ActivityRptvsearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rptvsearch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPTVSERVICEDETAIL: {
        if ("layout/activity_rptvservice_detail_0".equals(tag)) {
          return new ActivityRptvserviceDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rptvservice_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPWRONGWAYDRIVERNOTYOU: {
        if ("layout/activity_rpwrong_way_driver_not_you_0".equals(tag)) {
          return new ActivityRpwrongWayDriverNotYouBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpwrong_way_driver_not_you is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPWRONGWAYDRIVERSETTINGS: {
        if ("layout/activity_rpwrong_way_driver_settings_0".equals(tag)) {
          return new ActivityRpwrongWayDriverSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpwrong_way_driver_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRPWRONGWAYDRIVERYOU: {
        if ("layout/activity_rpwrong_way_driver_you_0".equals(tag)) {
          return new ActivityRpwrongWayDriverYouBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpwrong_way_driver_you is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTVHOME: {
        if ("layout/activity_tvhome_0".equals(tag)) {
          return new ActivityTvhomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tvhome is invalid. Received: " + tag);
      }
      case  LAYOUT_AZGRIDITEM: {
        if ("layout/az_grid_item_0".equals(tag)) {
          return new AzGridItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for az_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSHAREDIALOG: {
        if ("layout/bottom_sheet_share_dialog_0".equals(tag)) {
          return new BottomSheetShareDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_share_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYGRIDITEM: {
        if ("layout/category_grid_item_0".equals(tag)) {
          return new CategoryGridItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for category_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYGRIDITEMINVERSE: {
        if ("layout/category_grid_item_inverse_0".equals(tag)) {
          return new CategoryGridItemInverseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for category_grid_item_inverse is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYGRIDITEMINVERSEFIXEDGRID: {
        if ("layout/category_grid_item_inverse_fixed_grid_0".equals(tag)) {
          return new CategoryGridItemInverseFixedGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for category_grid_item_inverse_fixed_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_DABSERVICEINDICATORLAYOUT: {
        if ("layout/dab_service_indicator_layout_0".equals(tag)) {
          return new DabServiceIndicatorLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dab_service_indicator_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEROW: {
        if ("layout/device_row_0".equals(tag)) {
          return new DeviceRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for device_row is invalid. Received: " + tag);
      }
      case  LAYOUT_EASYMODESERVICEBUTTON: {
        if ("layout/easy_mode_service_button_0".equals(tag)) {
          return new EasyModeServiceButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for easy_mode_service_button is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPANDABLEPLAYBARLAYOUT: {
        if ("layout/expandable_playbar_layout_0".equals(tag)) {
          return new ExpandablePlaybarLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expandable_playbar_layout is invalid. Received: " + tag);
      }
      // The default folder tag is tested first, then layout-sw533dp. A tag such as
      // "layout-sw600dp/fragment_bottom_sheet_more_dialog_0" would match neither string and would
      // throw.
      case  LAYOUT_FRAGMENTBOTTOMSHEETMOREDIALOG: {
        if ("layout/fragment_bottom_sheet_more_dialog_0".equals(tag)) {
          return new FragmentBottomSheetMoreDialogBindingImpl(bindingComponent, view);
        }
        if ("layout-sw533dp/fragment_bottom_sheet_more_dialog_0".equals(tag)) {
          return new FragmentBottomSheetMoreDialogBindingSw533dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_more_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPAZ: {
        if ("layout/fragment_rpaz_0".equals(tag)) {
          return new FragmentRpazBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpaz is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPCATCHUP: {
        if ("layout/fragment_rpcatchup_0".equals(tag)) {
          return new FragmentRpcatchupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpcatchup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPCATEGORIESONBOARDING: {
        if ("layout/fragment_rpcategories_onboarding_0".equals(tag)) {
          return new FragmentRpcategoriesOnboardingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpcategories_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPCOVID: {
        if ("layout/fragment_rpcovid_0".equals(tag)) {
          return new FragmentRpcovidBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpcovid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPDATAMANAGEMENT: {
        if ("layout/fragment_rpdata_management_0".equals(tag)) {
          return new FragmentRpdataManagementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpdata_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPDEVICES: {
        if ("layout/fragment_rpdevices_0".equals(tag)) {
          return new FragmentRpdevicesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpdevices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPEPISODE: {
        if ("layout/fragment_rpepisode_0".equals(tag)) {
          return new FragmentRpepisodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpepisode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPFAVOURITESHOWSONBOARDING: {
        if ("layout/fragment_rpfavourite_shows_onboarding_0".equals(tag)) {
          return new FragmentRpfavouriteShowsOnboardingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpfavourite_shows_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPFAVOURITESTATIONSONBOARDING: {
        if ("layout/fragment_rpfavourite_stations_onboarding_0".equals(tag)) {
          return new FragmentRpfavouriteStationsOnboardingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpfavourite_stations_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPHOME: {
        if ("layout/fragment_rphome_0".equals(tag)) {
          return new FragmentRphomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rphome is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPLOCATION: {
        if ("layout/fragment_rplocation_0".equals(tag)) {
          return new FragmentRplocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rplocation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPLOCATIONONBOARDING: {
        if ("layout/fragment_rplocation_onboarding_0".equals(tag)) {
          return new FragmentRplocationOnboardingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rplocation_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPMORE: {
        if ("layout/fragment_rpmore_0".equals(tag)) {
          return new FragmentRpmoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpmore is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPMORESHOW: {
        if ("layout/fragment_rpmore_show_0".equals(tag)) {
          return new FragmentRpmoreShowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpmore_show is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPPRIVACYPOLICY: {
        if ("layout/fragment_rpprivacy_policy_0".equals(tag)) {
          return new FragmentRpprivacyPolicyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpprivacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPSEARCH: {
        if ("layout/fragment_rpsearch_0".equals(tag)) {
          return new FragmentRpsearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpsearch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPSETTINGS: {
        if ("layout/fragment_rpsettings_0".equals(tag)) {
          return new FragmentRpsettingsBindingImpl(bindingComponent, view);
        }
        // fragment_rpsettings is number 50, the last one in this block.
        throw new IllegalArgumentException("The tag for fragment_rpsettings is invalid. Received: " + tag);
      }
    }
    // This is reached only for a number with no case here. getDataBinder passes this helper only
    // numbers 1 to 50, each of which has a case, so in the shown call path this null is not
    // returned.
    return null;
  }

  /**
   * Serves local numbers 51 to 100, chosen when (localizedLayoutId - 1) / 50 equals 1. It follows
   * the same pattern as the first helper, but it also contains the View-array layouts 89 to 95.
   * For those it wraps the single root view in a one-element array before constructing the
   * binding.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 51 is the first number of this block: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTRPSHOW: {
        if ("layout/fragment_rpshow_0".equals(tag)) {
          return new FragmentRpshowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpshow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPSTATION: {
        if ("layout/fragment_rpstation_0".equals(tag)) {
          return new FragmentRpstationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpstation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPSTATIONONAIR: {
        if ("layout/fragment_rpstation_onair_0".equals(tag)) {
          return new FragmentRpstationOnairBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpstation_onair is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPSTATIONONAIRLEGACY: {
        if ("layout/fragment_rpstation_onair_legacy_0".equals(tag)) {
          return new FragmentRpstationOnairLegacyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpstation_onair_legacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPSTATIONSCHEDULE: {
        if ("layout/fragment_rpstation_schedule_0".equals(tag)) {
          return new FragmentRpstationScheduleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpstation_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPSTATIONSCHEDULEDAY: {
        if ("layout/fragment_rpstation_schedule_day_0".equals(tag)) {
          return new FragmentRpstationScheduleDayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpstation_schedule_day is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPSTATIONWHATSON: {
        if ("layout/fragment_rpstation_whatson_0".equals(tag)) {
          return new FragmentRpstationWhatsonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpstation_whatson is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPTVPLAYBACK: {
        if ("layout/fragment_rptvplayback_0".equals(tag)) {
          return new FragmentRptvplaybackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rptvplayback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPWRONGWAYDRIVERNOTYOUONE: {
        if ("layout/fragment_rpwrong_way_driver_not_you_one_0".equals(tag)) {
          return new FragmentRpwrongWayDriverNotYouOneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpwrong_way_driver_not_you_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPWRONGWAYDRIVERNOTYOUTWO: {
        if ("layout/fragment_rpwrong_way_driver_not_you_two_0".equals(tag)) {
          return new FragmentRpwrongWayDriverNotYouTwoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpwrong_way_driver_not_you_two is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPWRONGWAYDRIVERYOUONE: {
        if ("layout/fragment_rpwrong_way_driver_you_one_0".equals(tag)) {
          return new FragmentRpwrongWayDriverYouOneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpwrong_way_driver_you_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPWRONGWAYDRIVERYOUTWO: {
        if ("layout/fragment_rpwrong_way_driver_you_two_0".equals(tag)) {
          return new FragmentRpwrongWayDriverYouTwoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpwrong_way_driver_you_two is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASHADVERT: {
        if ("layout/fragment_splash_advert_0".equals(tag)) {
          return new FragmentSplashAdvertBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash_advert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASHADVERTADSWIZZ: {
        if ("layout/fragment_splash_advert_adswizz_0".equals(tag)) {
          return new FragmentSplashAdvertAdswizzBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash_advert_adswizz is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWRONGWAYDRIVERSETTINGS: {
        if ("layout/fragment_wrong_way_driver_settings_0".equals(tag)) {
          return new FragmentWrongWayDriverSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wrong_way_driver_settings is invalid. Received: " + tag);
      }
      // The sw533dp tag is tested before the default one. A view inflated from the layout-sw533dp
      // file carries "layout-sw533dp/home_tab_layout_0" and receives
      // HomeTabLayoutBindingSw533dpImpl. The default file's tag falls through to the second test.
      case  LAYOUT_HOMETABLAYOUT: {
        if ("layout-sw533dp/home_tab_layout_0".equals(tag)) {
          return new HomeTabLayoutBindingSw533dpImpl(bindingComponent, view);
        }
        if ("layout/home_tab_layout_0".equals(tag)) {
          return new HomeTabLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETOOLBARLAYOUT: {
        if ("layout/home_toolbar_layout_0".equals(tag)) {
          return new HomeToolbarLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_toolbar_layout is invalid. Received: " + tag);
      }
      // There are three variants, and "layout-sw533dp/" and "layout-sw533dp-land/" are different
      // strings. So a tag of "layout-sw533dp-land/more_page_tooltip_0" fails the first two
      // equality tests and builds MorePageTooltipBindingSw533dpLandImpl.
      case  LAYOUT_MOREPAGETOOLTIP: {
        if ("layout/more_page_tooltip_0".equals(tag)) {
          return new MorePageTooltipBindingImpl(bindingComponent, view);
        }
        if ("layout-sw533dp/more_page_tooltip_0".equals(tag)) {
          return new MorePageTooltipBindingSw533dpImpl(bindingComponent, view);
        }
        if ("layout-sw533dp-land/more_page_tooltip_0".equals(tag)) {
          return new MorePageTooltipBindingSw533dpLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for more_page_tooltip is invalid. Received: " + tag);
      }
      case  LAYOUT_NOCONTENTLAYOUT: {
        if ("layout/no_content_layout_0".equals(tag)) {
          return new NoContentLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_content_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOCONTENTLOCATIONLAYOUT: {
        if ("layout/no_content_location_layout_0".equals(tag)) {
          return new NoContentLocationLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_content_location_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOCONTENTMORELAYOUTDEFAULT: {
        if ("layout/no_content_more_layout_default_0".equals(tag)) {
          return new NoContentMoreLayoutDefaultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_content_more_layout_default is invalid. Received: " + tag);
      }
      case  LAYOUT_NOCONTENTMORELAYOUTFAVOURITESHOWS: {
        if ("layout/no_content_more_layout_favourite_shows_0".equals(tag)) {
          return new NoContentMoreLayoutFavouriteShowsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_content_more_layout_favourite_shows is invalid. Received: " + tag);
      }
      case  LAYOUT_NOCONTENTMORELAYOUTFAVOURITESTATIONS: {
        if ("layout/no_content_more_layout_favourite_stations_0".equals(tag)) {
          return new NoContentMoreLayoutFavouriteStationsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_content_more_layout_favourite_stations is invalid. Received: " + tag);
      }
      case  LAYOUT_NOCONTENTMORELOCATION: {
        if ("layout/no_content_more_location_0".equals(tag)) {
          return new NoContentMoreLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_content_more_location is invalid. Received: " + tag);
      }
      case  LAYOUT_NOWPLAYINGITEM: {
        if ("layout/now_playing_item_0".equals(tag)) {
          return new NowPlayingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for now_playing_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OBFAVOURITESHOWITEM: {
        if ("layout/ob_favourite_show_item_0".equals(tag)) {
          return new ObFavouriteShowItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ob_favourite_show_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OBFAVOURITESTATIONITEM: {
        if ("layout/ob_favourite_station_item_0".equals(tag)) {
          return new ObFavouriteStationItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ob_favourite_station_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OBLOCATIONSUGGESTIONITEM: {
        if ("layout/ob_location_suggestion_item_0".equals(tag)) {
          return new ObLocationSuggestionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ob_location_suggestion_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OBSTATIONCATEGORYITEM: {
        if ("layout/ob_station_category_item_0".equals(tag)) {
          return new ObStationCategoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ob_station_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLEGRIDITEMCATCHUPHEADER: {
        if ("layout/playable_grid_item_catchup_header_0".equals(tag)) {
          return new PlayableGridItemCatchupHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playable_grid_item_catchup_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLEGRIDITEMHOMEHEADER: {
        if ("layout/playable_grid_item_home_header_0".equals(tag)) {
          return new PlayableGridItemHomeHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playable_grid_item_home_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLEGRIDITEMSTYLEFIVE: {
        if ("layout/playable_grid_item_style_five_0".equals(tag)) {
          return new PlayableGridItemStyleFiveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playable_grid_item_style_five is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLEGRIDITEMSTYLEFOUR: {
        if ("layout/playable_grid_item_style_four_0".equals(tag)) {
          return new PlayableGridItemStyleFourBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playable_grid_item_style_four is invalid. Received: " + tag);
      }
      // The television-landscape variant is tested before the default for this layout, while
      // style_three and style_two below test the default first. Because each match is exact, the
      // two orders behave the same.
      case  LAYOUT_PLAYABLEGRIDITEMSTYLEONE: {
        if ("layout-sw533dp-land-television/playable_grid_item_style_one_0".equals(tag)) {
          return new PlayableGridItemStyleOneBindingSw533dpLandTelevisionImpl(bindingComponent, view);
        }
        if ("layout/playable_grid_item_style_one_0".equals(tag)) {
          return new PlayableGridItemStyleOneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playable_grid_item_style_one is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLEGRIDITEMSTYLESEVEN: {
        if ("layout/playable_grid_item_style_seven_0".equals(tag)) {
          return new PlayableGridItemStyleSevenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playable_grid_item_style_seven is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLEGRIDITEMSTYLESIX: {
        if ("layout/playable_grid_item_style_six_0".equals(tag)) {
          return new PlayableGridItemStyleSixBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playable_grid_item_style_six is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLEGRIDITEMSTYLETHREE: {
        if ("layout/playable_grid_item_style_three_0".equals(tag)) {
          return new PlayableGridItemStyleThreeBindingImpl(bindingComponent, view);
        }
        if ("layout-sw533dp-land-television/playable_grid_item_style_three_0".equals(tag)) {
          return new PlayableGridItemStyleThreeBindingSw533dpLandTelevisionImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playable_grid_item_style_three is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLEGRIDITEMSTYLETWO: {
        if ("layout/playable_grid_item_style_two_0".equals(tag)) {
          return new PlayableGridItemStyleTwoBindingImpl(bindingComponent, view);
        }
        if ("layout-sw533dp-land-television/playable_grid_item_style_two_0".equals(tag)) {
          return new PlayableGridItemStyleTwoBindingSw533dpLandTelevisionImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playable_grid_item_style_two is invalid. Received: " + tag);
      }
      // From here through LAYOUT_PLAYABLEITEMSTYLETWO, the binding constructors take a View array,
      // so the single root is wrapped in new View[]{view}. The View[] overload of getDataBinder
      // builds the same classes from the array the caller supplies.
      case  LAYOUT_PLAYABLEITEMSTYLEGRID: {
        if ("layout/playable_item_style_grid_0".equals(tag)) {
          return new PlayableItemStyleGridBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for playable_item_style_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLEITEMSTYLEHOMEHEADER: {
        if ("layout/playable_item_style_home_header_0".equals(tag)) {
          return new PlayableItemStyleHomeHeaderBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for playable_item_style_home_header is invalid. Received: " + tag);
      }
      // Both variants of playable_item_style_one use the array constructor. The default tag is
      // tried first and the television-landscape tag second.
      case  LAYOUT_PLAYABLEITEMSTYLEONE: {
        if ("layout/playable_item_style_one_0".equals(tag)) {
          return new PlayableItemStyleOneBindingImpl(bindingComponent, new View[]{view});
        }
        if ("layout-sw533dp-land-television/playable_item_style_one_0".equals(tag)) {
          return new PlayableItemStyleOneBindingSw533dpLandTelevisionImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for playable_item_style_one is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLEITEMSTYLESHOWEPISODEHEADER: {
        if ("layout/playable_item_style_show_episode_header_0".equals(tag)) {
          return new PlayableItemStyleShowEpisodeHeaderBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for playable_item_style_show_episode_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLEITEMSTYLESTATIONHEADER: {
        if ("layout/playable_item_style_station_header_0".equals(tag)) {
          return new PlayableItemStyleStationHeaderBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for playable_item_style_station_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLEITEMSTYLESTATIONSCHEDULEITEM: {
        if ("layout/playable_item_style_station_schedule_item_0".equals(tag)) {
          return new PlayableItemStyleStationScheduleItemBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for playable_item_style_station_schedule_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLEITEMSTYLETWO: {
        if ("layout/playable_item_style_two_0".equals(tag)) {
          return new PlayableItemStyleTwoBindingImpl(bindingComponent, new View[]{view});
        }
        if ("layout-sw533dp-land-television/playable_item_style_two_0".equals(tag)) {
          return new PlayableItemStyleTwoBindingSw533dpLandTelevisionImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for playable_item_style_two is invalid. Received: " + tag);
      }
      // From 96 on, the constructors take a single View again.
      case  LAYOUT_PLAYABLELISTITEM: {
        if ("layout/playable_list_item_0".equals(tag)) {
          return new PlayableListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playable_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLELISTITEMCHILD: {
        if ("layout/playable_list_item_child_0".equals(tag)) {
          return new PlayableListItemChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playable_list_item_child is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLELISTITEMGROUP: {
        if ("layout/playable_list_item_group_0".equals(tag)) {
          return new PlayableListItemGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playable_list_item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYABLELISTSHOWITEM: {
        if ("layout/playable_list_show_item_0".equals(tag)) {
          return new PlayableListShowItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playable_list_show_item is invalid. Received: " + tag);
      }
      // playbar is number 100, the last case of block 1.
      case  LAYOUT_PLAYBAR: {
        if ("layout/playbar_0".equals(tag)) {
          return new PlaybarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playbar is invalid. Received: " + tag);
      }
    }
    // As in the first helper, numbers 51 to 100 all have cases, so on the path from getDataBinder
    // this null is not reached.
    return null;
  }

  /**
   * Serves local numbers 101 to 123, which are what remains after two full blocks of 50, so its
   * switch has 23 cases. It is chosen when (localizedLayoutId - 1) / 50 equals 2.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // There are three variants, each wrapped in a one-element array. A tag of
      // "layout-sw533dp/playbar_controls_0" fails the layout-sw533dp-land test and the default
      // test, then builds PlaybarControlsBindingSw533dpImpl. An unrelated tag throws after all
      // three tests fail.
      case  LAYOUT_PLAYBARCONTROLS: {
        if ("layout-sw533dp-land/playbar_controls_0".equals(tag)) {
          return new PlaybarControlsBindingSw533dpLandImpl(bindingComponent, new View[]{view});
        }
        if ("layout/playbar_controls_0".equals(tag)) {
          return new PlaybarControlsBindingImpl(bindingComponent, new View[]{view});
        }
        if ("layout-sw533dp/playbar_controls_0".equals(tag)) {
          return new PlaybarControlsBindingSw533dpImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for playbar_controls is invalid. Received: " + tag);
      }
      // playbar_expanded is 102 and, unlike playbar_controls before it, takes the single root view
      // directly.
      case  LAYOUT_PLAYBAREXPANDED: {
        if ("layout/playbar_expanded_0".equals(tag)) {
          return new PlaybarExpandedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playbar_expanded is invalid. Received: " + tag);
      }
      case  LAYOUT_RPPLAYBACKCONTROLSLAYOUT: {
        if ("layout/rp_playback_controls_layout_0".equals(tag)) {
          return new RpPlaybackControlsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rp_playback_controls_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RPTITLEVIEWLAYOUT: {
        if ("layout/rp_titleview_layout_0".equals(tag)) {
          return new RpTitleviewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rp_titleview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONAUTOFITGRIDROW: {
        if ("layout/section_auto_fit_grid_row_0".equals(tag)) {
          return new SectionAutoFitGridRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_auto_fit_grid_row is invalid. Received: " + tag);
      }
      // 106 and 107 are two separate cases with separate tag strings. A view tagged for one of
      // them and passed with the id of the other throws.
      case  LAYOUT_SECTIONCATCHUPHEADER: {
        if ("layout/section_catchup_header_0".equals(tag)) {
          return new SectionCatchupHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_catchup_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCATHCHUPHEADER: {
        if ("layout/section_cathchup_header_0".equals(tag)) {
          return new SectionCathchupHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_cathchup_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCOVIDTOOLTIP: {
        if ("layout/section_covid_tooltip_0".equals(tag)) {
          return new SectionCovidTooltipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_covid_tooltip is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONGENERICGRIDROW: {
        if ("layout/section_generic_grid_row_0".equals(tag)) {
          return new SectionGenericGridRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_generic_grid_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONGENERICITEMROW: {
        if ("layout/section_generic_item_row_0".equals(tag)) {
          return new SectionGenericItemRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_generic_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONHOMEHEADER: {
        if ("layout/section_home_header_0".equals(tag)) {
          return new SectionHomeHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_home_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONONAIRITEMSROW: {
        if ("layout/section_on_air_items_row_0".equals(tag)) {
          return new SectionOnAirItemsRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_on_air_items_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONPLAYABLEITEMHEADERSTYLEONE: {
        if ("layout/section_playable_item_header_style_one_0".equals(tag)) {
          return new SectionPlayableItemHeaderStyleOneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_playable_item_header_style_one is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONPLAYABLEITEMHEADERSTYLETWO: {
        if ("layout/section_playable_item_header_style_two_0".equals(tag)) {
          return new SectionPlayableItemHeaderStyleTwoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_playable_item_header_style_two is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONPLAYABLEITEMSROW: {
        if ("layout/section_playable_items_row_0".equals(tag)) {
          return new SectionPlayableItemsRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_playable_items_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONSHARE: {
        if ("layout/section_share_0".equals(tag)) {
          return new SectionShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_share is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONSINGLEBUTTON: {
        if ("layout/section_single_button_0".equals(tag)) {
          return new SectionSingleButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_single_button is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONWWDTOOLTIP: {
        if ("layout/section_wwd_tooltip_0".equals(tag)) {
          return new SectionWwdTooltipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_wwd_tooltip is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREINTENTROW: {
        if ("layout/share_intent_row_0".equals(tag)) {
          return new ShareIntentRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_intent_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLELISTITEM: {
        if ("layout/simple_list_item_0".equals(tag)) {
          return new SimpleListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLESECTIONLISTITEM: {
        if ("layout/simple_section_list_item_0".equals(tag)) {
          return new SimpleSectionListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_section_list_item is invalid. Received: " + tag);
      }
      // The sw533dp variant is tested first. A view from the default file carries
      // "layout/station_schedule_list_item_0" and receives StationScheduleListItemBindingImpl.
      case  LAYOUT_STATIONSCHEDULELISTITEM: {
        if ("layout-sw533dp/station_schedule_list_item_0".equals(tag)) {
          return new StationScheduleListItemBindingSw533dpImpl(bindingComponent, view);
        }
        if ("layout/station_schedule_list_item_0".equals(tag)) {
          return new StationScheduleListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for station_schedule_list_item is invalid. Received: " + tag);
      }
      // whats_on_sticky_section_header is number 123, the last case overall: (123 - 1) / 50 = 2.
      case  LAYOUT_WHATSONSTICKYSECTIONHEADER: {
        if ("layout/whats_on_sticky_section_header_0".equals(tag)) {
          return new WhatsOnStickySectionHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for whats_on_sticky_section_header is invalid. Received: " + tag);
      }
    }
    // Numbers 101 to 123 each have a case, so getDataBinder never gets this null from here.
    return null;
  }

  /**
   * Builds the binding for one inflated root view. The layout id becomes a local number. A layout
   * this mapper does not own returns null; for an owned layout a missing tag throws
   * RuntimeException, and a tag that matches no variant throws IllegalArgumentException from the
   * helper. The tag must be present before any helper runs, because each helper chooses the
   * variant from it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For any id never put into the table, SparseIntArray.get returns 0. Since local numbers start
    // at 1, 0 reliably means the layout is not owned here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All lookup results are either 0 or in 1 to 123, so this test separates owned layouts from
    // unknown ones and also keeps the block index below from going negative.
    if(localizedLayoutId > 0) {
      // The tag is read only after ownership is confirmed, so an unowned layout with an untagged
      // view returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported differently from a wrong one: here a plain RuntimeException,
        // in the helpers an IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across helper methods in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked numbers: activity_advert is 1, and (1 - 1) / 50 = 0, which selects the first
      // helper. fragment_rpshow is 51, and 50 / 50 = 1, which selects the second.
      // whats_on_sticky_section_header is 123, and 122 / 50 = 2, which selects the third. There is
      // no default branch. With numbers capped at 123 the index stays between 0 and 2, but any
      // index outside that range would fall through to the final return null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for any layout id absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Builds a binding from several root views. It serves only the eight layouts whose binding
   * constructors accept a View array: numbers 89 to 95 and playbar_controls at 101. For any other
   * number the switch falls through to return null, even when this mapper owns the layout. With
   * only eight cases, it uses one switch and no block split.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also guarantees that views[0]
    // below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the variant. The whole array is then passed to the
      // constructor, and the tags of the other views are not checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch: an owned layout that is not one of the eight array layouts, such as
      // activity_advert, leaves the switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_PLAYABLEITEMSTYLEGRID: {
          if ("layout/playable_item_style_grid_0".equals(tag)) {
            return new PlayableItemStyleGridBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for playable_item_style_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYABLEITEMSTYLEHOMEHEADER: {
          if ("layout/playable_item_style_home_header_0".equals(tag)) {
            return new PlayableItemStyleHomeHeaderBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for playable_item_style_home_header is invalid. Received: " + tag);
        }
        // Two variants share the array constructor. A tag of
        // "layout-sw533dp-land-television/playable_item_style_one_0" fails the first test and
        // builds the television-landscape binding with the supplied views.
        case  LAYOUT_PLAYABLEITEMSTYLEONE: {
          if ("layout/playable_item_style_one_0".equals(tag)) {
            return new PlayableItemStyleOneBindingImpl(bindingComponent, views);
          }
          if ("layout-sw533dp-land-television/playable_item_style_one_0".equals(tag)) {
            return new PlayableItemStyleOneBindingSw533dpLandTelevisionImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for playable_item_style_one is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYABLEITEMSTYLESHOWEPISODEHEADER: {
          if ("layout/playable_item_style_show_episode_header_0".equals(tag)) {
            return new PlayableItemStyleShowEpisodeHeaderBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for playable_item_style_show_episode_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYABLEITEMSTYLESTATIONHEADER: {
          if ("layout/playable_item_style_station_header_0".equals(tag)) {
            return new PlayableItemStyleStationHeaderBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for playable_item_style_station_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYABLEITEMSTYLESTATIONSCHEDULEITEM: {
          if ("layout/playable_item_style_station_schedule_item_0".equals(tag)) {
            return new PlayableItemStyleStationScheduleItemBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for playable_item_style_station_schedule_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYABLEITEMSTYLETWO: {
          if ("layout/playable_item_style_two_0".equals(tag)) {
            return new PlayableItemStyleTwoBindingImpl(bindingComponent, views);
          }
          if ("layout-sw533dp-land-television/playable_item_style_two_0".equals(tag)) {
            return new PlayableItemStyleTwoBindingSw533dpLandTelevisionImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for playable_item_style_two is invalid. Received: " + tag);
        }
        // The same three variants and test order as in internalGetViewDataBinding2. Here the
        // caller's array is passed on instead of a wrapped single view.
        case  LAYOUT_PLAYBARCONTROLS: {
          if ("layout-sw533dp-land/playbar_controls_0".equals(tag)) {
            return new PlaybarControlsBindingSw533dpLandImpl(bindingComponent, views);
          }
          if ("layout/playbar_controls_0".equals(tag)) {
            return new PlaybarControlsBindingImpl(bindingComponent, views);
          }
          if ("layout-sw533dp/playbar_controls_0".equals(tag)) {
            return new PlaybarControlsBindingSw533dpImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for playbar_controls is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids, for owned layouts outside the eight array cases, and for null or
    // empty input, which is handled earlier.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its R.layout id, returning 0 for a null or
   * unknown tag. Several tags share one id: all three playbar_controls tags return
   * R.layout.playbar_controls. The result therefore identifies the layout but not the folder
   * variant it came from.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first. HashMap.get accepts a null key, but returning 0 directly makes
    // the null case explicit and cheap.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integer values, and get returns null for an absent key. The conditional
    // below turns that null into 0 instead of unboxing it, because auto-unboxing null would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable index into its property name. For example, 189 gives "viewModel", 0
   * gives "_all" and 194 gives "wwdEnabled". An index outside 0 to 194 makes SparseArray.get
   * return null, and that null is passed back to the caller as it is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding eleven freshly created mapper instances: the androidx
   * base adapters mapper and ten mappers from framework library packages. The initial capacity of
   * 11 equals the number of adds. Nothing is cached, so each call allocates a new list and new
   * mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The androidx baseAdapters mapper is added first. The remaining ten follow in package-name
    // order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.download.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.download.android.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.imageutils.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.lifecycle.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.location.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.location.android.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.location.googleservices.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.location.hms.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so that the 195-entry table is built only when convertBrIdToString first
   * touches sKeys. Under Java's rules a class is initialised on first active use, and that
   * initialisation runs once and is thread-safe. Keys are integer ids of bindable properties, and
   * values are their names.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 195 matches the entries 0 to 194 put below, one per index with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(195);

    static {
      // Index 0 is "_all", the data binding entry that stands for every property at once in change
      // notifications. The named properties start at 1 and follow sorted string order.
      sKeys.put(0, "_all");
      sKeys.put(1, "adswizzCompanionVisible");
      sKeys.put(2, "advertCount");
      sKeys.put(3, "advertisingId");
      sKeys.put(4, "appImage");
      sKeys.put(5, "appName");
      sKeys.put(6, "autoPlayOnStartUp");
      sKeys.put(7, "backButtonElevation");
      sKeys.put(8, "band");
      sKeys.put(9, "bottomHeaderHeight");
      sKeys.put(10, "bouncePlaybar");
      sKeys.put(11, "buttonText");
      sKeys.put(12, "canRefresh");
      sKeys.put(13, "castAvailable");
      sKeys.put(14, "castConnected");
      sKeys.put(15, "castingToText");
      sKeys.put(16, "centerService");
      sKeys.put(17, "colorHint");
      sKeys.put(18, "contentInset");
      sKeys.put(19, "contentSeekable");
      sKeys.put(20, "currentDay");
      sKeys.put(21, "currentLocationName");
      sKeys.put(22, "currentPage");
      sKeys.put(23, "currentService");
      sKeys.put(24, "customLocationSet");
      // Sorting compares character codes, and uppercase letters sort before lowercase ones. So
      // "dB" at 25 comes before "dabIndicatorText" at 26, because 'B' is less than 'a'. Any new
      // property name slots in by the same rule, which shifts every later index.
      sKeys.put(25, "dB");
      sKeys.put(26, "dabIndicatorText");
      sKeys.put(27, "darkModeEnabled");
      sKeys.put(28, "daysToServicesMap");
      sKeys.put(29, "decibels");
      sKeys.put(30, "declined");
      sKeys.put(31, "defaultWebUrl");
      sKeys.put(32, "deviceState");
      sKeys.put(33, "deviceType");
      sKeys.put(34, "downloadOnMobileNetworkEnabled");
      sKeys.put(35, "downloadProgress");
      sKeys.put(36, "downloaded");
      sKeys.put(37, "emptyStateDrawable");
      sKeys.put(38, "emptyStateSubTitle");
      sKeys.put(39, "emptyStateTitle");
      sKeys.put(40, "endTime");
      sKeys.put(41, "episodeView");
      sKeys.put(42, "expandPlaybar");
      sKeys.put(43, "expandText");
      sKeys.put(44, "expanded");
      sKeys.put(45, "fallbackUrl");
      sKeys.put(46, "favouriteShows");
      sKeys.put(47, "favouriteStations");
      sKeys.put(48, "favouritingEnabled");
      sKeys.put(49, "fragmentManager");
      sKeys.put(50, "frequencyBand");
      sKeys.put(51, "galleryHasNext");
      sKeys.put(52, "galleryHasPrevious");
      sKeys.put(53, "galleryLoading");
      sKeys.put(54, "hasFavouriteShows");
      sKeys.put(55, "hasFavouriteStations");
      sKeys.put(56, "hasLocation");
      sKeys.put(57, "headerBackgroundScale");
      sKeys.put(58, "headerBottomColor");
      sKeys.put(59, "headerHeight");
      sKeys.put(60, "headerOffsetChangeListener");
      sKeys.put(61, "headerPlayableItemVM");
      sKeys.put(62, "headerSectionVM");
      sKeys.put(63, "headerStationInfoAlpha");
      sKeys.put(64, "headerStyle");
      sKeys.put(65, "headerVM");
      sKeys.put(66, "highQuality");
      sKeys.put(67, "homeHeaderSectionVM");
      sKeys.put(68, "homeTabLayoutVM");
      sKeys.put(69, "homeToolbarLayoutVM");
      sKeys.put(70, "icon");
      sKeys.put(71, "imageLoadCallback");
      sKeys.put(72, "imageUrl");
      sKeys.put(73, "imgViewLogoAlpha");
      sKeys.put(74, "imgVwLogoColorBackgroundDrawable");
      sKeys.put(75, "imgVwLogoDrawable");
      sKeys.put(76, "indicatorText");
      sKeys.put(77, "invertTextColor");
      sKeys.put(78, "isContentAvailable");
      sKeys.put(79, "isCurrentService");
      sKeys.put(80, "isFavourite");
      sKeys.put(81, "isFutureContent");
      sKeys.put(82, "isLive");
      sKeys.put(83, "isWWDAvailable");
      sKeys.put(84, "jsInterface");
      sKeys.put(85, "landscape");
      sKeys.put(86, "latestEpisodePlayableItemVM");
      sKeys.put(87, "layoutManager");
      sKeys.put(88, "limitDownloadDiskSpaceEnabled");
      sKeys.put(89, "liveService");
      sKeys.put(90, "loadMoreText");
      sKeys.put(91, "location");
      sKeys.put(92, "locationEnabled");
      sKeys.put(93, "maxDB");
      sKeys.put(94, "mediaRouterVisible");
      sKeys.put(95, "minDB");
      sKeys.put(96, "moreSelected");
      sKeys.put(97, "moreTextVisible");
      sKeys.put(98, "newTagVisible");
      sKeys.put(99, "noContentText");
      sKeys.put(100, "nowPlaying");
      sKeys.put(101, "nowPlayingFocusable");
      sKeys.put(102, "nowPlayingImageUrl");
      sKeys.put(103, "numColumns");
      sKeys.put(104, "numberOfDownloads");
      sKeys.put(105, "onAirItem");
      sKeys.put(106, "onItemSelectedListener");
      sKeys.put(107, "onProgressChangeListener");
      // The same ordering places "opInAnalytics" at 108 before "openWearableAppOnStartup" at 109,
      // since 'I' sorts before 'e'.
      sKeys.put(108, "opInAnalytics");
      sKeys.put(109, "openWearableAppOnStartup");
      sKeys.put(110, "optOutOfAnalyticsAvailable");
      sKeys.put(111, "pagerAdapter");
      sKeys.put(112, "playBar");
      sKeys.put(113, "playButton");
      sKeys.put(114, "playableItemVM");
      sKeys.put(115, "playbarExpanded");
      sKeys.put(116, "playbarExpansion");
      sKeys.put(117, "playbarVisible");
      sKeys.put(118, "progress");
      sKeys.put(119, "queryText");
      sKeys.put(120, "rectangularImage");
      sKeys.put(121, "referrer");
      sKeys.put(122, "refreshing");
      sKeys.put(123, "reminderSet");
      sKeys.put(124, "requested");
      sKeys.put(125, "requiredImageHeight");
      sKeys.put(126, "requiredImageWidth");
      sKeys.put(127, "resultsAreEmpty");
      sKeys.put(128, "scheduleAvailable");
      sKeys.put(129, "searchBarInset");
      sKeys.put(130, "section");
      sKeys.put(131, "sectionTitle");
      sKeys.put(132, "seekBufferProgress");
      sKeys.put(133, "seekProgress");
      sKeys.put(134, "selectedService");
      sKeys.put(135, "selectedServiceSubTitle");
      sKeys.put(136, "selectedServiceTitle");
      sKeys.put(137, "series");
      sKeys.put(138, "service");
      sKeys.put(139, "serviceType");
      sKeys.put(140, "settingsNewVersionAvailable");
      sKeys.put(141, "shareButtonColor");
      sKeys.put(142, "shareButtonText");
      sKeys.put(143, "shareTitle");
      sKeys.put(144, "shouldShowRIcon");
      sKeys.put(145, "shouldShowUpdate");
      sKeys.put(146, "showAboutButton");
      sKeys.put(147, "showArrow");
      sKeys.put(148, "showCallToAction");
      sKeys.put(149, "showCategoryPreferencesButton");
      sKeys.put(150, "showDABIndicator");
      sKeys.put(151, "showDABScanButton");
      sKeys.put(152, "showEmptyState");
      sKeys.put(153, "showGoogleCastDialog");
      sKeys.put(154, "showHeader");
      sKeys.put(155, "showHybridSettingsButton");
      sKeys.put(156, "showLoading");
      sKeys.put(157, "showLocationPreferencesButton");
      sKeys.put(158, "showMigrationButton");
      sKeys.put(159, "showMore");
      sKeys.put(160, "showNoContent");
      sKeys.put(161, "showPrivacyPreferencesButton");
      sKeys.put(162, "showRemindersEnabled");
      sKeys.put(163, "showSmallIcon");
      sKeys.put(164, "showSmallStationLogo");
      sKeys.put(165, "showUseDabWhenAvailable");
      sKeys.put(166, "showWWDButton");
      sKeys.put(167, "sleepTimerSecondsRemaining");
      sKeys.put(168, "startTime");
      sKeys.put(169, "stationViewModel");
      sKeys.put(170, "subTitle");
      sKeys.put(171, "tabBarVisible");
      sKeys.put(172, "tabIdx");
      sKeys.put(173, "tabLayoutId");
      sKeys.put(174, "textEnd");
      sKeys.put(175, "textStart");
      sKeys.put(176, "title");
      sKeys.put(177, "titleOne");
      sKeys.put(178, "titleThree");
      sKeys.put(179, "titleTwo");
      sKeys.put(180, "toolTipSubTitle");
      sKeys.put(181, "toolTipTitle");
      sKeys.put(182, "toolTipVisible");
      sKeys.put(183, "toolbarTitle");
      sKeys.put(184, "topNotchInset");
      sKeys.put(185, "url");
      sKeys.put(186, "useDabWhenAvailable");
      sKeys.put(187, "userAgent");
      sKeys.put(188, "usingCustomWebUrl");
      // For example, convertBrIdToString(189) returns "viewModel" from this entry.
      sKeys.put(189, "viewModel");
      sKeys.put(190, "wearableDeviceState");
      sKeys.put(191, "webUrl");
      sKeys.put(192, "webViewHeight");
      sKeys.put(193, "webViewPaused");
      // 194 is the highest index, so the valid input range for convertBrIdToString is 0 to 194
      // inclusive.
      sKeys.put(194, "wwdEnabled");
    }
  }

  /**
   * Holder for the tag-to-layout-id map read by getLayoutId, initialised on first use of sKeys. It
   * holds 137 entries, 14 more than the 123 layouts, because each layout has one entry per folder
   * variant. rpeasy_mode, privacy_policy, the bottom sheet dialog, home_tab_layout, the three
   * playable_grid_item styles, playable_item_style_one and _two, and station_schedule_list_item
   * add one extra entry each. more_page_tooltip and playbar_controls add two each.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 137 equals the number of puts below. Keys are unique, so no put replaces an
     * earlier one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(137);

    static {
      // Each key is the exact string a getDataBinder helper compares against. A tag accepted there
      // also resolves here to the same layout's id. If a tag string were changed in only one of
      // the two places, getLayoutId and getDataBinder would stop agreeing for that variant.
      sKeys.put("layout/activity_advert_0", R.layout.activity_advert);
      sKeys.put("layout/activity_rpabout_0", R.layout.activity_rpabout);
      sKeys.put("layout/activity_rpaz_0", R.layout.activity_rpaz);
      sKeys.put("layout/activity_rpdata_management_0", R.layout.activity_rpdata_management);
      sKeys.put("layout/activity_rpdevices_0", R.layout.activity_rpdevices);
      // The layout-land and default tags of activity_rpeasy_mode both map to
      // R.layout.activity_rpeasy_mode, so getLayoutId cannot tell the two variants apart.
      sKeys.put("layout-land/activity_rpeasy_mode_0", R.layout.activity_rpeasy_mode);
      sKeys.put("layout/activity_rpeasy_mode_0", R.layout.activity_rpeasy_mode);
      sKeys.put("layout/activity_rphome_0", R.layout.activity_rphome);
      sKeys.put("layout/activity_rpintro_0", R.layout.activity_rpintro);
      sKeys.put("layout/activity_rplocation_0", R.layout.activity_rplocation);
      sKeys.put("layout/activity_rpmore_0", R.layout.activity_rpmore);
      sKeys.put("layout/activity_rponboarding_0", R.layout.activity_rponboarding);
      sKeys.put("layout/activity_rpprivacy_policy_0", R.layout.activity_rpprivacy_policy);
      // The television-landscape tag resolves to the same id as the default privacy policy tag
      // above it.
      sKeys.put("layout-sw533dp-land-television/activity_rpprivacy_policy_0", R.layout.activity_rpprivacy_policy);
      sKeys.put("layout/activity_rpsettings_0", R.layout.activity_rpsettings);
      sKeys.put("layout/activity_rpshow_0", R.layout.activity_rpshow);
      sKeys.put("layout/activity_rpsleep_timer_0", R.layout.activity_rpsleep_timer);
      sKeys.put("layout/activity_rpstation_0", R.layout.activity_rpstation);
      sKeys.put("layout/activity_rptvaz_0", R.layout.activity_rptvaz);
      sKeys.put("layout/activity_rptvsearch_0", R.layout.activity_rptvsearch);
      sKeys.put("layout/activity_rptvservice_detail_0", R.layout.activity_rptvservice_detail);
      sKeys.put("layout/activity_rpwrong_way_driver_not_you_0", R.layout.activity_rpwrong_way_driver_not_you);
      sKeys.put("layout/activity_rpwrong_way_driver_settings_0", R.layout.activity_rpwrong_way_driver_settings);
      sKeys.put("layout/activity_rpwrong_way_driver_you_0", R.layout.activity_rpwrong_way_driver_you);
      sKeys.put("layout/activity_tvhome_0", R.layout.activity_tvhome);
      sKeys.put("layout/az_grid_item_0", R.layout.az_grid_item);
      sKeys.put("layout/bottom_sheet_share_dialog_0", R.layout.bottom_sheet_share_dialog);
      sKeys.put("layout/category_grid_item_0", R.layout.category_grid_item);
      sKeys.put("layout/category_grid_item_inverse_0", R.layout.category_grid_item_inverse);
      sKeys.put("layout/category_grid_item_inverse_fixed_grid_0", R.layout.category_grid_item_inverse_fixed_grid);
      sKeys.put("layout/dab_service_indicator_layout_0", R.layout.dab_service_indicator_layout);
      sKeys.put("layout/device_row_0", R.layout.device_row);
      sKeys.put("layout/easy_mode_service_button_0", R.layout.easy_mode_service_button);
      sKeys.put("layout/expandable_playbar_layout_0", R.layout.expandable_playbar_layout);
      sKeys.put("layout/fragment_bottom_sheet_more_dialog_0", R.layout.fragment_bottom_sheet_more_dialog);
      sKeys.put("layout-sw533dp/fragment_bottom_sheet_more_dialog_0", R.layout.fragment_bottom_sheet_more_dialog);
      sKeys.put("layout/fragment_rpaz_0", R.layout.fragment_rpaz);
      sKeys.put("layout/fragment_rpcatchup_0", R.layout.fragment_rpcatchup);
      sKeys.put("layout/fragment_rpcategories_onboarding_0", R.layout.fragment_rpcategories_onboarding);
      sKeys.put("layout/fragment_rpcovid_0", R.layout.fragment_rpcovid);
      sKeys.put("layout/fragment_rpdata_management_0", R.layout.fragment_rpdata_management);
      sKeys.put("layout/fragment_rpdevices_0", R.layout.fragment_rpdevices);
      sKeys.put("layout/fragment_rpepisode_0", R.layout.fragment_rpepisode);
      sKeys.put("layout/fragment_rpfavourite_shows_onboarding_0", R.layout.fragment_rpfavourite_shows_onboarding);
      sKeys.put("layout/fragment_rpfavourite_stations_onboarding_0", R.layout.fragment_rpfavourite_stations_onboarding);
      sKeys.put("layout/fragment_rphome_0", R.layout.fragment_rphome);
      sKeys.put("layout/fragment_rplocation_0", R.layout.fragment_rplocation);
      sKeys.put("layout/fragment_rplocation_onboarding_0", R.layout.fragment_rplocation_onboarding);
      sKeys.put("layout/fragment_rpmore_0", R.layout.fragment_rpmore);
      sKeys.put("layout/fragment_rpmore_show_0", R.layout.fragment_rpmore_show);
      sKeys.put("layout/fragment_rpprivacy_policy_0", R.layout.fragment_rpprivacy_policy);
      sKeys.put("layout/fragment_rpsearch_0", R.layout.fragment_rpsearch);
      sKeys.put("layout/fragment_rpsettings_0", R.layout.fragment_rpsettings);
      sKeys.put("layout/fragment_rpshow_0", R.layout.fragment_rpshow);
      sKeys.put("layout/fragment_rpstation_0", R.layout.fragment_rpstation);
      sKeys.put("layout/fragment_rpstation_onair_0", R.layout.fragment_rpstation_onair);
      sKeys.put("layout/fragment_rpstation_onair_legacy_0", R.layout.fragment_rpstation_onair_legacy);
      sKeys.put("layout/fragment_rpstation_schedule_0", R.layout.fragment_rpstation_schedule);
      sKeys.put("layout/fragment_rpstation_schedule_day_0", R.layout.fragment_rpstation_schedule_day);
      sKeys.put("layout/fragment_rpstation_whatson_0", R.layout.fragment_rpstation_whatson);
      sKeys.put("layout/fragment_rptvplayback_0", R.layout.fragment_rptvplayback);
      sKeys.put("layout/fragment_rpwrong_way_driver_not_you_one_0", R.layout.fragment_rpwrong_way_driver_not_you_one);
      sKeys.put("layout/fragment_rpwrong_way_driver_not_you_two_0", R.layout.fragment_rpwrong_way_driver_not_you_two);
      sKeys.put("layout/fragment_rpwrong_way_driver_you_one_0", R.layout.fragment_rpwrong_way_driver_you_one);
      sKeys.put("layout/fragment_rpwrong_way_driver_you_two_0", R.layout.fragment_rpwrong_way_driver_you_two);
      sKeys.put("layout/fragment_splash_advert_0", R.layout.fragment_splash_advert);
      sKeys.put("layout/fragment_splash_advert_adswizz_0", R.layout.fragment_splash_advert_adswizz);
      sKeys.put("layout/fragment_wrong_way_driver_settings_0", R.layout.fragment_wrong_way_driver_settings);
      // Both home_tab_layout tags give one id. Passing that id with either tagged view back to
      // getDataBinder finds number 66 and then picks the binding class from the tag.
      sKeys.put("layout-sw533dp/home_tab_layout_0", R.layout.home_tab_layout);
      sKeys.put("layout/home_tab_layout_0", R.layout.home_tab_layout);
      sKeys.put("layout/home_toolbar_layout_0", R.layout.home_toolbar_layout);
      sKeys.put("layout/more_page_tooltip_0", R.layout.more_page_tooltip);
      sKeys.put("layout-sw533dp/more_page_tooltip_0", R.layout.more_page_tooltip);
      // The third more_page_tooltip tag, which also resolves to R.layout.more_page_tooltip.
      sKeys.put("layout-sw533dp-land/more_page_tooltip_0", R.layout.more_page_tooltip);
      sKeys.put("layout/no_content_layout_0", R.layout.no_content_layout);
      sKeys.put("layout/no_content_location_layout_0", R.layout.no_content_location_layout);
      sKeys.put("layout/no_content_more_layout_default_0", R.layout.no_content_more_layout_default);
      sKeys.put("layout/no_content_more_layout_favourite_shows_0", R.layout.no_content_more_layout_favourite_shows);
      sKeys.put("layout/no_content_more_layout_favourite_stations_0", R.layout.no_content_more_layout_favourite_stations);
      sKeys.put("layout/no_content_more_location_0", R.layout.no_content_more_location);
      sKeys.put("layout/now_playing_item_0", R.layout.now_playing_item);
      sKeys.put("layout/ob_favourite_show_item_0", R.layout.ob_favourite_show_item);
      sKeys.put("layout/ob_favourite_station_item_0", R.layout.ob_favourite_station_item);
      sKeys.put("layout/ob_location_suggestion_item_0", R.layout.ob_location_suggestion_item);
      sKeys.put("layout/ob_station_category_item_0", R.layout.ob_station_category_item);
      sKeys.put("layout/playable_grid_item_catchup_header_0", R.layout.playable_grid_item_catchup_header);
      sKeys.put("layout/playable_grid_item_home_header_0", R.layout.playable_grid_item_home_header);
      sKeys.put("layout/playable_grid_item_style_five_0", R.layout.playable_grid_item_style_five);
      sKeys.put("layout/playable_grid_item_style_four_0", R.layout.playable_grid_item_style_four);
      // The television-landscape and default tags of each playable_grid_item style share that
      // style's resource id. The order of these puts has no effect on a HashMap.
      sKeys.put("layout-sw533dp-land-television/playable_grid_item_style_one_0", R.layout.playable_grid_item_style_one);
      sKeys.put("layout/playable_grid_item_style_one_0", R.layout.playable_grid_item_style_one);
      sKeys.put("layout/playable_grid_item_style_seven_0", R.layout.playable_grid_item_style_seven);
      sKeys.put("layout/playable_grid_item_style_six_0", R.layout.playable_grid_item_style_six);
      sKeys.put("layout/playable_grid_item_style_three_0", R.layout.playable_grid_item_style_three);
      sKeys.put("layout-sw533dp-land-television/playable_grid_item_style_three_0", R.layout.playable_grid_item_style_three);
      sKeys.put("layout/playable_grid_item_style_two_0", R.layout.playable_grid_item_style_two);
      sKeys.put("layout-sw533dp-land-television/playable_grid_item_style_two_0", R.layout.playable_grid_item_style_two);
      sKeys.put("layout/playable_item_style_grid_0", R.layout.playable_item_style_grid);
      sKeys.put("layout/playable_item_style_home_header_0", R.layout.playable_item_style_home_header);
      sKeys.put("layout/playable_item_style_one_0", R.layout.playable_item_style_one);
      sKeys.put("layout-sw533dp-land-television/playable_item_style_one_0", R.layout.playable_item_style_one);
      sKeys.put("layout/playable_item_style_show_episode_header_0", R.layout.playable_item_style_show_episode_header);
      sKeys.put("layout/playable_item_style_station_header_0", R.layout.playable_item_style_station_header);
      sKeys.put("layout/playable_item_style_station_schedule_item_0", R.layout.playable_item_style_station_schedule_item);
      sKeys.put("layout/playable_item_style_two_0", R.layout.playable_item_style_two);
      sKeys.put("layout-sw533dp-land-television/playable_item_style_two_0", R.layout.playable_item_style_two);
      sKeys.put("layout/playable_list_item_0", R.layout.playable_list_item);
      sKeys.put("layout/playable_list_item_child_0", R.layout.playable_list_item_child);
      sKeys.put("layout/playable_list_item_group_0", R.layout.playable_list_item_group);
      sKeys.put("layout/playable_list_show_item_0", R.layout.playable_list_show_item);
      sKeys.put("layout/playbar_0", R.layout.playbar);
      // Three playbar_controls tags map to one id. Round trip: "layout-sw533dp/playbar_controls_0"
      // gives R.layout.playbar_controls, which INTERNAL_LAYOUT_ID_LOOKUP turns into 101. With the
      // same tag, getDataBinder then builds PlaybarControlsBindingSw533dpImpl.
      sKeys.put("layout-sw533dp-land/playbar_controls_0", R.layout.playbar_controls);
      sKeys.put("layout/playbar_controls_0", R.layout.playbar_controls);
      sKeys.put("layout-sw533dp/playbar_controls_0", R.layout.playbar_controls);
      sKeys.put("layout/playbar_expanded_0", R.layout.playbar_expanded);
      sKeys.put("layout/rp_playback_controls_layout_0", R.layout.rp_playback_controls_layout);
      sKeys.put("layout/rp_titleview_layout_0", R.layout.rp_titleview_layout);
      sKeys.put("layout/section_auto_fit_grid_row_0", R.layout.section_auto_fit_grid_row);
      // The two catchup header tags resolve to two different ids, matching their separate numbers
      // 106 and 107.
      sKeys.put("layout/section_catchup_header_0", R.layout.section_catchup_header);
      sKeys.put("layout/section_cathchup_header_0", R.layout.section_cathchup_header);
      sKeys.put("layout/section_covid_tooltip_0", R.layout.section_covid_tooltip);
      sKeys.put("layout/section_generic_grid_row_0", R.layout.section_generic_grid_row);
      sKeys.put("layout/section_generic_item_row_0", R.layout.section_generic_item_row);
      sKeys.put("layout/section_home_header_0", R.layout.section_home_header);
      sKeys.put("layout/section_on_air_items_row_0", R.layout.section_on_air_items_row);
      sKeys.put("layout/section_playable_item_header_style_one_0", R.layout.section_playable_item_header_style_one);
      sKeys.put("layout/section_playable_item_header_style_two_0", R.layout.section_playable_item_header_style_two);
      sKeys.put("layout/section_playable_items_row_0", R.layout.section_playable_items_row);
      sKeys.put("layout/section_share_0", R.layout.section_share);
      sKeys.put("layout/section_single_button_0", R.layout.section_single_button);
      sKeys.put("layout/section_wwd_tooltip_0", R.layout.section_wwd_tooltip);
      sKeys.put("layout/share_intent_row_0", R.layout.share_intent_row);
      sKeys.put("layout/simple_list_item_0", R.layout.simple_list_item);
      sKeys.put("layout/simple_section_list_item_0", R.layout.simple_section_list_item);
      // Both station_schedule_list_item tags resolve to one id, and its local number 122 places
      // the binding code in internalGetViewDataBinding2.
      sKeys.put("layout-sw533dp/station_schedule_list_item_0", R.layout.station_schedule_list_item);
      sKeys.put("layout/station_schedule_list_item_0", R.layout.station_schedule_list_item);
      // Last entry, making 137 in total. A new tag variant needs an entry here as well as a
      // matching test in the helper that owns its layout number.
      sKeys.put("layout/whats_on_sticky_section_header_0", R.layout.whats_on_sticky_section_header);
    }
  }
}
