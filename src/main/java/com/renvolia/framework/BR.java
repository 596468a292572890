/*
 * Holds a fixed table of named int ids, one per name, numbered 0 to 194 with no gaps or repeats.
 * Each value is its position when the names are sorted by character code. Code elsewhere can use
 * these names wherever an int is needed to pick out one item. The class has no methods, no
 * instances and no changing state, so there is no call order to keep. Every constant is a
 * compile-time static final int, so a literal use of one is fixed into the class that uses it when
 * that class is compiled.
 */
package com.renvolia.framework;

/**
 * The 195 constants sit one per line in ascending value, so each field's value equals the count of
 * fields above it. For example, appImage is 4 because the four names _all,
 * adswizzCompanionVisible, advertCount and advertisingId come first. Adding or removing a name
 * anywhere but the end shifts every later value by one. Any number kept outside this class, such
 * as a stored int or a literal, would then point at a different name, so code should refer to
 * these ids by name only.
 */
public class BR {
  /**
   * _all takes 0, the lowest value, because the underscore sorts before every lowercase letter by
   * character code. As the only id at zero, it is the one value that can stand for no single named
   * entry.
   */
  public static final int _all = 0;

  public static final int adswizzCompanionVisible = 1;

  public static final int advertCount = 2;

  public static final int advertisingId = 3;

  public static final int appImage = 4;

  public static final int appName = 5;

  public static final int autoPlayOnStartUp = 6;

  public static final int backButtonElevation = 7;

  public static final int band = 8;

  public static final int bottomHeaderHeight = 9;

  public static final int bouncePlaybar = 10;

  public static final int buttonText = 11;

  public static final int canRefresh = 12;

  public static final int castAvailable = 13;

  public static final int castConnected = 14;

  public static final int castingToText = 15;

  public static final int centerService = 16;

  public static final int colorHint = 17;

  public static final int contentInset = 18;

  public static final int contentSeekable = 19;

  public static final int currentDay = 20;

  public static final int currentLocationName = 21;

  public static final int currentPage = 22;

  public static final int currentService = 23;

  public static final int customLocationSet = 24;

  /**
   * dB is 25 and comes before dabIndicatorText (26) because ordering goes by character code, not
   * by dictionary order. Uppercase B is lower than lowercase a, so "dB" sorts before "da".
   */
  public static final int dB = 25;

  public static final int dabIndicatorText = 26;

  public static final int darkModeEnabled = 27;

  public static final int daysToServicesMap = 28;

  /**
   * decibels (29) is a separate id from dB (25), and minDB (95) and maxDB (93) are separate as
   * well. A check against one of these values never matches another, even where the names look
   * related.
   */
  public static final int decibels = 29;

  public static final int declined = 30;

  public static final int defaultWebUrl = 31;

  public static final int deviceState = 32;

  public static final int deviceType = 33;

  public static final int downloadOnMobileNetworkEnabled = 34;

  public static final int downloadProgress = 35;

  public static final int downloaded = 36;

  public static final int emptyStateDrawable = 37;

  public static final int emptyStateSubTitle = 38;

  public static final int emptyStateTitle = 39;

  public static final int endTime = 40;

  public static final int episodeView = 41;

  public static final int expandPlaybar = 42;

  public static final int expandText = 43;

  /**
   * maxDB (93) sits below minDB (95) only because "ma" sorts before "mi" by character code. The
   * values follow the spelling of the names and do not mean that one is smaller than the other.
   */
  public static final int expanded = 44;

  public static final int fallbackUrl = 45;

  public static final int favouriteShows = 46;

  public static final int favouriteStations = 47;

  public static final int favouritingEnabled = 48;

  public static final int fragmentManager = 49;

  public static final int frequencyBand = 50;

  public static final int galleryHasNext = 51;

  public static final int galleryHasPrevious = 52;

  public static final int galleryLoading = 53;

  public static final int hasFavouriteShows = 54;

  public static final int hasFavouriteStations = 55;

  public static final int hasLocation = 56;

  public static final int headerBackgroundScale = 57;

  public static final int headerBottomColor = 58;

  public static final int headerHeight = 59;

  public static final int headerOffsetChangeListener = 60;

  public static final int headerPlayableItemVM = 61;

  public static final int headerSectionVM = 62;

  public static final int headerStationInfoAlpha = 63;

  public static final int headerStyle = 64;

  public static final int headerVM = 65;

  public static final int highQuality = 66;

  public static final int homeHeaderSectionVM = 67;

  public static final int homeTabLayoutVM = 68;

  public static final int homeToolbarLayoutVM = 69;

  public static final int icon = 70;

  public static final int imageLoadCallback = 71;

  public static final int imageUrl = 72;

  public static final int imgViewLogoAlpha = 73;

  /**
   * imgViewLogoAlpha (73) comes before imgVwLogoColorBackgroundDrawable (74) because, after the
   * shared "imgV", lowercase i sorts before lowercase w.
   */
  public static final int imgVwLogoColorBackgroundDrawable = 74;

  public static final int imgVwLogoDrawable = 75;

  public static final int indicatorText = 76;

  public static final int invertTextColor = 77;

  public static final int isContentAvailable = 78;

  public static final int isCurrentService = 79;

  public static final int isFavourite = 80;

  public static final int isFutureContent = 81;

  public static final int isLive = 82;

  public static final int isWWDAvailable = 83;

  public static final int jsInterface = 84;

  public static final int landscape = 85;

  public static final int latestEpisodePlayableItemVM = 86;

  public static final int layoutManager = 87;

  public static final int limitDownloadDiskSpaceEnabled = 88;

  public static final int liveService = 89;

  public static final int loadMoreText = 90;

  public static final int location = 91;

  public static final int locationEnabled = 92;

  public static final int maxDB = 93;

  public static final int mediaRouterVisible = 94;

  public static final int minDB = 95;

  public static final int moreSelected = 96;

  public static final int moreTextVisible = 97;

  public static final int newTagVisible = 98;

  public static final int noContentText = 99;

  public static final int nowPlaying = 100;

  public static final int nowPlayingFocusable = 101;

  public static final int nowPlayingImageUrl = 102;

  public static final int numColumns = 103;

  public static final int numberOfDownloads = 104;

  public static final int onAirItem = 105;

  public static final int onItemSelectedListener = 106;

  public static final int onProgressChangeListener = 107;

  public static final int opInAnalytics = 108;

  public static final int openWearableAppOnStartup = 109;

  public static final int optOutOfAnalyticsAvailable = 110;

  public static final int pagerAdapter = 111;

  /**
   * Names that differ only in case sort by character code, so every uppercase letter comes before
   * any lowercase one. Here playBar (112) and playButton (113) come before playableItemVM (114)
   * and playbarExpanded (115), because uppercase B is lower than lowercase a and b.
   */
  public static final int playBar = 112;

  public static final int playButton = 113;

  public static final int playableItemVM = 114;

  public static final int playbarExpanded = 115;

  public static final int playbarExpansion = 116;

  public static final int playbarVisible = 117;

  public static final int progress = 118;

  public static final int queryText = 119;

  public static final int rectangularImage = 120;

  public static final int referrer = 121;

  public static final int refreshing = 122;

  public static final int reminderSet = 123;

  public static final int requested = 124;

  public static final int requiredImageHeight = 125;

  public static final int requiredImageWidth = 126;

  public static final int resultsAreEmpty = 127;

  public static final int scheduleAvailable = 128;

  public static final int searchBarInset = 129;

  public static final int section = 130;

  public static final int sectionTitle = 131;

  public static final int seekBufferProgress = 132;

  public static final int seekProgress = 133;

  public static final int selectedService = 134;

  public static final int selectedServiceSubTitle = 135;

  public static final int selectedServiceTitle = 136;

  public static final int series = 137;

  public static final int service = 138;

  public static final int serviceType = 139;

  public static final int settingsNewVersionAvailable = 140;

  public static final int shareButtonColor = 141;

  public static final int shareButtonText = 142;

  public static final int shareTitle = 143;

  public static final int shouldShowRIcon = 144;

  public static final int shouldShowUpdate = 145;

  public static final int showAboutButton = 146;

  public static final int showArrow = 147;

  public static final int showCallToAction = 148;

  public static final int showCategoryPreferencesButton = 149;

  public static final int showDABIndicator = 150;

  public static final int showDABScanButton = 151;

  public static final int showEmptyState = 152;

  public static final int showGoogleCastDialog = 153;

  public static final int showHeader = 154;

  public static final int showHybridSettingsButton = 155;

  public static final int showLoading = 156;

  public static final int showLocationPreferencesButton = 157;

  public static final int showMigrationButton = 158;

  public static final int showMore = 159;

  public static final int showNoContent = 160;

  public static final int showPrivacyPreferencesButton = 161;

  public static final int showRemindersEnabled = 162;

  public static final int showSmallIcon = 163;

  public static final int showSmallStationLogo = 164;

  public static final int showUseDabWhenAvailable = 165;

  public static final int showWWDButton = 166;

  public static final int sleepTimerSecondsRemaining = 167;

  public static final int startTime = 168;

  public static final int stationViewModel = 169;

  public static final int subTitle = 170;

  public static final int tabBarVisible = 171;

  public static final int tabIdx = 172;

  public static final int tabLayoutId = 173;

  public static final int textEnd = 174;

  public static final int textStart = 175;

  public static final int title = 176;

  public static final int titleOne = 177;

  public static final int titleThree = 178;

  public static final int titleTwo = 179;

  public static final int toolTipSubTitle = 180;

  public static final int toolTipTitle = 181;

  public static final int toolTipVisible = 182;

  /**
   * toolbarTitle (183) comes after toolTipSubTitle, toolTipTitle and toolTipVisible (180 to 182)
   * because uppercase T sorts before lowercase b. A new name starting with "tool" must be placed
   * by this rule to keep the values in order.
   */
  public static final int toolbarTitle = 183;

  public static final int topNotchInset = 184;

  public static final int url = 185;

  public static final int useDabWhenAvailable = 186;

  public static final int userAgent = 187;

  public static final int usingCustomWebUrl = 188;

  public static final int viewModel = 189;

  public static final int wearableDeviceState = 190;

  public static final int webUrl = 191;

  public static final int webViewHeight = 192;

  public static final int webViewPaused = 193;

  /**
   * wwdEnabled is the last and highest id, so the valid range is 0 to 194 inclusive and holds 195
   * values. A table or array indexed by these ids needs 195 slots, and a new name sorting after
   * "wwdEnabled" would take 195.
   */
  public static final int wwdEnabled = 194;
}
