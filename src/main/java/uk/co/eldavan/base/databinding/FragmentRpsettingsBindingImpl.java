/*
 * Binds a settings screen to an RPSettingsFragmentVM through the androidx data binding library.
 * Property changes on the view model set bits in mDirtyFlags, and executeBindings later copies the
 * matching view model fields onto the views it holds, whose slot indices run from 0 to 69. Eight
 * switches are bound both ways: each pushes its checked state back into a view model field through
 * an inverse listener and also forwards the change to a listener the view model supplies. Ten
 * clickable views route through numbered OnClickListener callbacks into _internalCallbackOnClick,
 * which calls the matching view model method. A dark-mode flag recolours backgrounds, text and an
 * icon, and an included DAB service indicator layout is bound and executed as a child binding. The
 * constructor ends with invalidateAll so the first pass writes every view, and until setViewModel
 * supplies a view model every bound value falls back to false, null or zero.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.generated.callback.OnClickListener;
import uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM;

/**
 * Implementing the callback Listener interface lets each OnClickListener built in the constructor
 * call back into _internalCallbackOnClick with its own numeric id.
 */
public class FragmentRpsettingsBindingImpl extends FragmentRpsettingsBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Include table for mapBindings; its 70 slots match the binding count the constructor passes,
     * so the two numbers must change together.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventy slots, indices 0 to 69: slots 0 to 68 are views in this layout and slot 69 holds
        // the binding object of the included layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(70);
        // The include sits inside the view at slot 5 (kept as mboundView5); the layout name,
        // target slot 69 and layout resource are parallel arrays, so another include needs an
        // entry at the same position in all three.
        sIncludes.setIncludes(5, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {69},
            new int[] {R.layout.dab_service_indicator_layout});
        // Null because no view is looked up by id; every view is reached through its slot index in
        // the bindings array instead.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * App bar whose background is background_dark in dark mode and primary otherwise.
     */
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    /**
     * First of eight two-way switches, bound to viewModel.highQuality; its checked state is
     * written when the whole view model or bit 0x40 is dirty, and a user toggle both calls the
     * view model's onUseHighQualityChanged and writes the new state back through
     * mboundView10androidCheckedAttrChanged.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView10;
    /**
     * Background is grey_45 in dark mode and the divider colour otherwise; views 14, 18, 24, 27,
     * 31, 35, 40, 43, 47, 51, 56, 60, 64 and 68 follow the same pair.
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Text colour is white in dark mode and black otherwise; views 9, 16, 22, 25, 28, 29, 32, 33,
     * 37, 39, 42, 46, 50, 54, 55, 59, 63 and 67 follow the same pair.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView12;
    /**
     * Two-way switch for viewModel.autoPlayOnStartUp (bit 0x80), with onAutoPlayOnStartUpChanged
     * as the view model's change listener.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    /**
     * Shown or removed together with mboundView18 according to showUseDabWhenAvailable (bit
     * 0x100).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView16;
    /**
     * Two-way switch for viewModel.useDabWhenAvailable (bit 0x200), with onUseDabStateChange as
     * the view model's change listener.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView17;
    @NonNull
    private final android.view.View mboundView18;
    /**
     * Visible only while showHybridSettingsButton is true; a click goes through callback id 2 to
     * showAdvancedDABSettings.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton mboundView19;
    /**
     * Visible only while showDABScanButton is true; a click goes through callback id 3 to
     * startManualDABScan.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton mboundView20;
    /**
     * Shown together with mboundView24 unless the wearable device state is UNAVAILABLE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView22;
    /**
     * Two-way switch for viewModel.openWearableAppOnStartup (bit 0x2000), with
     * openWearableAppOnStartupChanged as the view model's change listener.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView23;
    @NonNull
    private final android.view.View mboundView24;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView25;
    /**
     * Two-way switch for viewModel.showRemindersEnabled (bit 0x4000), with
     * enableShowRemindersChanged as the view model's change listener.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView26;
    @NonNull
    private final android.view.View mboundView27;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView28;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView29;
    /**
     * Two-way switch for viewModel.downloadOnMobileNetworkEnabled (bit 0x8000), with
     * enableDownloadOnMobileNetworkChanged as the view model's change listener.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView30;
    @NonNull
    private final android.view.View mboundView31;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView32;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView33;
    /**
     * Two-way switch for viewModel.limitDownloadDiskSpaceEnabled (bit 0x10000), with
     * enableLimitDownloadDiskSpaceChanged as the view model's change listener.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView34;
    @NonNull
    private final android.view.View mboundView35;
    /**
     * Shown together with mboundView40 only while optOutOfAnalyticsAvailable is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView36;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView37;
    /**
     * Two-way switch for viewModel.opInAnalytics (bit 0x40000); its view model change listener is
     * read from the field optInAnalyticsChanged, a different name from the state field.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView38;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView39;
    /**
     * Icon tinted through RPDataBindingComponent.setImageIconColor, grey_86 in dark mode and
     * grey_3a otherwise; a click goes through callback id 1 to viewModel.close().
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.view.View mboundView40;
    /**
     * Clickable row with no bound visibility; a click goes through callback id 4 to
     * showDataManagementPage.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView41;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView42;
    @NonNull
    private final android.view.View mboundView43;
    /**
     * Visibility follows showWWDButton, while the click listener sits on mboundView45 (callback id
     * 5, showWrongWayDriverPage).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView44;
    @NonNull
    private final android.widget.LinearLayout mboundView45;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView46;
    @NonNull
    private final android.view.View mboundView47;
    /**
     * Visibility follows showAboutButton, while the click listener sits on mboundView49 (callback
     * id 6, launchAboutPage).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView48;
    @NonNull
    private final android.widget.LinearLayout mboundView49;
    /**
     * Container that holds the included indicator layout described in sIncludes; no property is
     * bound on it directly.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView50;
    @NonNull
    private final android.view.View mboundView51;
    /**
     * Child binding of the included DAB indicator layout, taken from slot 69; its root visibility
     * follows showDABIndicator, its indicator text follows dabIndicatorText, and this class
     * forwards invalidation, pending checks, the lifecycle owner and execution to it.
     */
    @Nullable
    private final uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding mboundView52;
    /**
     * The view at slot 52, not part of the included binding despite the similar name; its
     * visibility follows showLocationPreferencesButton.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView52Layout;
    /**
     * Clickable row; a click goes through callback id 7 to launchLocationPreferences.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView53;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView54;
    /**
     * Shows viewModel.currentLocationName and takes the white or black dark-mode text colour.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView55;
    @NonNull
    private final android.view.View mboundView56;
    /**
     * Visibility follows showCategoryPreferencesButton, while the click listener sits on
     * mboundView58 (callback id 8, launchCategoryPreferences).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView57;
    @NonNull
    private final android.widget.LinearLayout mboundView58;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView59;
    /**
     * Text colour is white in dark mode and grey_3a otherwise, unlike the black used by the other
     * text views.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView6;
    @NonNull
    private final android.view.View mboundView60;
    /**
     * Visibility follows showPrivacyPreferencesButton, while the click listener sits on
     * mboundView62 (callback id 9, launchPrivacyPreferences).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView61;
    @NonNull
    private final android.widget.LinearLayout mboundView62;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView63;
    @NonNull
    private final android.view.View mboundView64;
    /**
     * Visibility follows showMigrationButton, while the click listener sits on mboundView66
     * (callback id 10, launchMigrationUI).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView65;
    @NonNull
    private final android.widget.LinearLayout mboundView66;
    /**
     * Shows viewModel.settingsNewVersionAvailable as text, besides the dark-mode text colour.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView67;
    @NonNull
    private final android.view.View mboundView68;
    /**
     * Only its visibility is bound: VISIBLE while darkModeEnabled is true and GONE otherwise.
     */
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback70;
    /**
     * Each click listener is built once in the constructor with a numeric id that selects a case
     * in _internalCallbackOnClick; the number in the field name minus 66 equals that id, for
     * example mCallback70 carries id 4.
     */
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView10androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when mboundView10 changes its checked state, because
        // CompoundButtonBindingAdapter.setListeners chains it after the view model's own listener;
        // with no view model the change is dropped, and because the field is assigned directly,
        // this class sets no dirty bit for it.
        @Override
        public void onChange() {
            // writes the switch state back to viewModel.highQuality
            boolean callbackArg_0 = mboundView10.isChecked();
            // localize variables for thread safety
            // viewModel
            RPSettingsFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.highQuality = ((boolean) (callbackArg_0));
            }
        }
    };
    /**
     * Same write-back for mboundView13 into autoPlayOnStartUp; the value is read from the switch
     * at the moment of the change, not from any earlier binding pass.
     */
    private InverseBindingListener mboundView13androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the switch state back to viewModel.autoPlayOnStartUp
            boolean callbackArg_0 = mboundView13.isChecked();
            // localize variables for thread safety
            // viewModel
            RPSettingsFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.autoPlayOnStartUp = ((boolean) (callbackArg_0));
            }
        }
    };
    /**
     * Same write-back for mboundView17 into useDabWhenAvailable; the declaration order of the two
     * locals differs from its siblings but the logic is identical.
     */
    private InverseBindingListener mboundView17androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the switch state back to viewModel.useDabWhenAvailable
            boolean callbackArg_0 = mboundView17.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RPSettingsFragmentVM viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.useDabWhenAvailable = ((boolean) (callbackArg_0));
            }
        }
    };
    /**
     * Same write-back for mboundView23 into openWearableAppOnStartup.
     */
    private InverseBindingListener mboundView23androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the switch state back to viewModel.openWearableAppOnStartup
            boolean callbackArg_0 = mboundView23.isChecked();
            // localize variables for thread safety
            // viewModel
            RPSettingsFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.openWearableAppOnStartup = ((boolean) (callbackArg_0));
            }
        }
    };
    /**
     * Same write-back for mboundView26 into showRemindersEnabled.
     */
    private InverseBindingListener mboundView26androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the switch state back to viewModel.showRemindersEnabled
            boolean callbackArg_0 = mboundView26.isChecked();
            // localize variables for thread safety
            // viewModel
            RPSettingsFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.showRemindersEnabled = ((boolean) (callbackArg_0));
            }
        }
    };
    /**
     * Same write-back for mboundView30 into downloadOnMobileNetworkEnabled.
     */
    private InverseBindingListener mboundView30androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the switch state back to viewModel.downloadOnMobileNetworkEnabled
            boolean callbackArg_0 = mboundView30.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RPSettingsFragmentVM viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.downloadOnMobileNetworkEnabled = ((boolean) (callbackArg_0));
            }
        }
    };
    /**
     * Same write-back for mboundView34 into limitDownloadDiskSpaceEnabled.
     */
    private InverseBindingListener mboundView34androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the switch state back to viewModel.limitDownloadDiskSpaceEnabled
            boolean callbackArg_0 = mboundView34.isChecked();
            // localize variables for thread safety
            // viewModel
            RPSettingsFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.limitDownloadDiskSpaceEnabled = ((boolean) (callbackArg_0));
            }
        }
    };
    /**
     * Same write-back for mboundView38 into opInAnalytics.
     */
    private InverseBindingListener mboundView38androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the switch state back to viewModel.opInAnalytics
            boolean callbackArg_0 = mboundView38.isChecked();
            // localize variables for thread safety
            // viewModel
            RPSettingsFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.opInAnalytics = ((boolean) (callbackArg_0));
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;
    /**
     * In mDirtyFlags, bit 0x1 means the whole view model, bits 0x2 through 0x4000000 stand one
     * each for the properties checked in onChangeViewModel, and 0x8000000 is set only by
     * invalidateAll. The two extra words start at -1 and are cleared to 0 by invalidateAll during
     * construction; nothing here sets bits in them, though hasPendingBindings still tests them.
     */
    private long mDirtyFlags_1 = -1L;
    private long mDirtyFlags_2 = -1L;

    /**
     * mapBindings walks the inflated root with 70 slots and the include table and returns the
     * Object array that the private constructor unpacks by index.
     */
    public FragmentRpsettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    private FragmentRpsettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the number of observed objects: only the view model, at local field id 0,
        // which matches updateRegistration(0, ...) in setViewModel and case 0 in onFieldChange.
        // Slots 2, 7 and 3 become the superclass fields lytSearchBar, mediaRouterButton and
        // toolBar.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.ContentFrame) bindings[2]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Each cast must match the view type at that slot in the layout or a ClassCastException is
        // thrown here; setTag(null) clears the tag that mapBindings used to locate the view.
        this.lytSearchBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.SwitchCompat) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.SwitchCompat) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.SwitchCompat) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.renvolia.framework.mvvvm.view.AimButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (com.renvolia.framework.mvvvm.view.AimButton) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.SwitchCompat) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (androidx.appcompat.widget.SwitchCompat) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (androidx.appcompat.widget.SwitchCompat) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.view.View) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (androidx.appcompat.widget.SwitchCompat) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.view.View) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (androidx.appcompat.widget.SwitchCompat) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.view.View) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.LinearLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.view.View) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.LinearLayout) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.LinearLayout) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.view.View) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.LinearLayout) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.LinearLayout) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.view.View) bindings[51];
        this.mboundView51.setTag(null);
        // The included binding comes from slot 69, not slot 52; setContainedBinding registers it
        // as a child of this binding so that executeBindingsOn can drive it later.
        this.mboundView52 = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[69];
        setContainedBinding(this.mboundView52);
        this.mboundView52Layout = (android.widget.LinearLayout) bindings[52];
        this.mboundView52Layout.setTag(null);
        this.mboundView53 = (android.widget.LinearLayout) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.view.View) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.LinearLayout) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (android.widget.LinearLayout) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView6 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (android.view.View) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (android.widget.LinearLayout) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (android.widget.LinearLayout) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView64 = (android.view.View) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView65 = (android.widget.LinearLayout) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (android.widget.LinearLayout) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView67 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView68 = (android.view.View) bindings[68];
        this.mboundView68.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.toolBar.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it.
        setRootTag(root);
        // listeners
        mCallback70 = new OnClickListener(this, 4);
        mCallback71 = new OnClickListener(this, 5);
        mCallback69 = new OnClickListener(this, 3);
        mCallback67 = new OnClickListener(this, 1);
        mCallback68 = new OnClickListener(this, 2);
        mCallback74 = new OnClickListener(this, 8);
        mCallback76 = new OnClickListener(this, 10);
        mCallback75 = new OnClickListener(this, 9);
        mCallback72 = new OnClickListener(this, 6);
        mCallback73 = new OnClickListener(this, 7);
        // Runs last because invalidateAll touches mboundView52 and requestRebind; any earlier, the
        // child field would still be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x8000000 is enough because every block in executeBindings
                // includes it in its mask, so the next pass re-reads every view model field, or
                // its default when there is no view model, and reattaches the click listeners.
                mDirtyFlags = 0x8000000L;
                mDirtyFlags_1 = 0x0L;
                mDirtyFlags_2 = 0x0L;
        }
        // Marks the included indicator binding dirty too, so its views are rebuilt in the same
        // pass through executeBindingsOn.
        mboundView52.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit in any of the three words means a rebind is pending; when this binding
            // is clean, the child is still checked, for example after a text update that only
            // dirtied the indicator.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
            if (mDirtyFlags_2 != 0) {
                return true;
            }
        }
        if (mboundView52.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other variable id is ignored and reported as false so
        // the caller knows the variable does not belong to this layout. A non-null object of the
        // wrong type throws ClassCastException in the cast, while null passes and clears the view
        // model.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM ViewModel) {
        // Moves the property observer from the previous view model to this one on local field 0,
        // and null just removes it. Bit 0x1 is then set because every view-model block in
        // executeBindings includes it, so all fields are re-read from the new object.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its viewModel property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included binding so that any lifecycle-aware values inside it
        // are observed under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView52.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered; changes on any other id return false
        // and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RPSettingsFragmentVM ViewModel, int fieldId) {
        // Maps each property id reported by the view model to one dirty bit and returns true so a
        // rebind is scheduled, while an unrecognised id returns false and changes nothing. BR._all
        // sets 0x1, the same bit a new view model sets, so every field is re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.topNotchInset) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.dabIndicatorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.highQuality) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.autoPlayOnStartUp) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showUseDabWhenAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.useDabWhenAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showHybridSettingsButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.showDABScanButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.wearableDeviceState) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.openWearableAppOnStartup) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.showRemindersEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.downloadOnMobileNetworkEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.limitDownloadDiskSpaceEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.optOutOfAnalyticsAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.opInAnalytics) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.showWWDButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.showAboutButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.showLocationPreferencesButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.currentLocationName) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.showCategoryPreferencesButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.showPrivacyPreferencesButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.showMigrationButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.settingsNewVersionAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a property change that arrives during
        // this pass sets a fresh bit and schedules another pass instead of being lost; only the
        // first word is copied, while the other two are simply cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
            mDirtyFlags_2 = 0;
        }
        // The view model is read once, and each read below is guarded by a null check, so a
        // missing view model leaves every local at its default: switches unchecked, show flags
        // false and so GONE, texts null and the inset 0.
        uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM viewModel = mViewModel;
        boolean viewModelShowRemindersEnabled = false;
        boolean viewModelOpInAnalytics = false;
        boolean viewModelLimitDownloadDiskSpaceEnabled = false;
        boolean viewModelAutoPlayOnStartUp = false;
        boolean viewModelHighQuality = false;
        boolean viewModelDownloadOnMobileNetworkEnabled = false;
        boolean viewModelOpenWearableAppOnStartup = false;
        boolean viewModelUseDabWhenAvailable = false;
        boolean viewModelDarkModeEnabled = false;
        java.lang.String viewModelDabIndicatorText = null;
        java.lang.String viewModelSettingsNewVersionAvailable = null;
        java.lang.String viewModelCurrentLocationName = null;
        int viewModelTopNotchInset = 0;
        uk.co.eldavan.base.model.device.RPDevice.DeviceState viewModelWearableDeviceState = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnUseHighQualityChanged = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnAutoPlayOnStartUpChanged = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnUseDabStateChange = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOpenWearableAppOnStartupChanged = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelEnableShowRemindersChanged = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelEnableDownloadOnMobileNetworkChanged = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelEnableLimitDownloadDiskSpaceChanged = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOptInAnalyticsChanged = null;
        boolean viewModelShowCategoryPreferencesButton = false;
        boolean viewModelShowLocationPreferencesButton = false;
        boolean viewModelShowDABIndicator = false;
        boolean viewModelShowMigrationButton = false;
        boolean viewModelShowPrivacyPreferencesButton = false;
        boolean viewModelShowWWDButton = false;
        boolean viewModelShowUseDabWhenAvailable = false;
        boolean viewModelShowDABScanButton = false;
        boolean viewModelMediaRouterVisible = false;
        boolean viewModelOptOutOfAnalyticsAvailable = false;
        boolean viewModelShowHybridSettingsButton = false;
        boolean viewModelShowAboutButton = false;
        int viewModelShowCategoryPreferencesButtonVisibility = 0;
        int viewModelShowLocationPreferencesButtonVisibility = 0;
        int viewModelShowDABIndicatorVisibility = 0;
        int viewModelShowMigrationButtonVisibility = 0;
        int viewModelShowPrivacyPreferencesButtonVisibility = 0;
        int viewModelShowWWDButtonVisibility = 0;
        int viewModelShowUseDabWhenAvailableVisibility = 0;
        int viewModelShowDABScanButtonVisibility = 0;
        int viewModelMediaRouterVisibleVisibility = 0;
        int viewModelOptOutOfAnalyticsAvailableVisibility = 0;
        int viewModelShowHybridSettingsButtonVisibility = 0;
        int viewModelWearableDeviceStateVisibility = 0;
        int viewModelShowAboutButtonVisibility = 0;
        int mboundView8Visibility = 0;
        int mboundView0Color = 0;
        int mboundView1Color = 0;
        int mboundView11Color = 0;
        int mboundView12Color = 0;
        int mboundView14Color = 0;
        int mboundView16Color = 0;
        int mboundView18Color = 0;
        int mboundView22Color = 0;
        int mboundView24Color = 0;
        int mboundView25Color = 0;
        int mboundView27Color = 0;
        int mboundView28Color = 0;
        int mboundView29Color = 0;
        int mboundView31Color = 0;
        int mboundView32Color = 0;
        int mboundView33Color = 0;
        int mboundView35Color = 0;
        int mboundView37Color = 0;
        int mboundView39Color = 0;
        int mboundView4Color = 0;
        int mboundView40Color = 0;
        int mboundView42Color = 0;
        int mboundView43Color = 0;
        int mboundView46Color = 0;
        int mboundView47Color = 0;
        int mboundView50Color = 0;
        int mboundView51Color = 0;
        int mboundView54Color = 0;
        int mboundView55Color = 0;
        int mboundView56Color = 0;
        int mboundView59Color = 0;
        int mboundView6Color = 0;
        int mboundView60Color = 0;
        int mboundView63Color = 0;
        int mboundView64Color = 0;
        int mboundView67Color = 0;
        int mboundView68Color = 0;
        int mboundView9Color = 0;

        // Mask 0xfffffff covers bits 0 to 27, every bit that can be set, so when none is set all
        // the reads are skipped and only the child binding is executed at the end.
        if ((dirtyFlags & 0xfffffffL) != 0) {


            // Every read block uses the same shape of mask: 0x8000000 for a full invalidate, one
            // property bit, and 0x1 for a new view model. Here 0x8004001 pairs the
            // showRemindersEnabled bit 0x4000 with those two.
            if ((dirtyFlags & 0x8004001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRemindersEnabled
                        viewModelShowRemindersEnabled = viewModel.showRemindersEnabled;
                    }
            }
            if ((dirtyFlags & 0x8040001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.opInAnalytics
                        viewModelOpInAnalytics = viewModel.opInAnalytics;
                    }
            }
            // The eight change listeners have no property bit of their own, so they are re-read
            // only on a new view model, BR._all or invalidateAll; swapping a listener on the view
            // model without one of those does not reach the switches.
            if ((dirtyFlags & 0x8000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableDownloadOnMobileNetworkChanged
                        viewModelEnableDownloadOnMobileNetworkChanged = viewModel.enableDownloadOnMobileNetworkChanged;
                        // read viewModel.enableLimitDownloadDiskSpaceChanged
                        viewModelEnableLimitDownloadDiskSpaceChanged = viewModel.enableLimitDownloadDiskSpaceChanged;
                        // read viewModel.openWearableAppOnStartupChanged
                        viewModelOpenWearableAppOnStartupChanged = viewModel.openWearableAppOnStartupChanged;
                        // read viewModel.onUseHighQualityChanged
                        viewModelOnUseHighQualityChanged = viewModel.onUseHighQualityChanged;
                        // read viewModel.onUseDabStateChange
                        viewModelOnUseDabStateChange = viewModel.onUseDabStateChange;
                        // read viewModel.enableShowRemindersChanged
                        viewModelEnableShowRemindersChanged = viewModel.enableShowRemindersChanged;
                        // read viewModel.optInAnalyticsChanged
                        viewModelOptInAnalyticsChanged = viewModel.optInAnalyticsChanged;
                        // read viewModel.onAutoPlayOnStartUpChanged
                        viewModelOnAutoPlayOnStartUpChanged = viewModel.onAutoPlayOnStartUpChanged;
                    }
            }
            if ((dirtyFlags & 0x8010001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.limitDownloadDiskSpaceEnabled
                        viewModelLimitDownloadDiskSpaceEnabled = viewModel.limitDownloadDiskSpaceEnabled;
                    }
            }
            // Visibility is derived as VISIBLE or GONE, and GONE also removes the view from
            // layout. For example showCategoryPreferencesButton false gives GONE, which hides
            // mboundView57 and so the row whose click opens category preferences.
            if ((dirtyFlags & 0x8800001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showCategoryPreferencesButton
                    viewModelShowCategoryPreferencesButton = viewModel.showCategoryPreferencesButton;
                }
                if ((dirtyFlags & 0x8800001L) != 0) {
                    if(viewModelShowCategoryPreferencesButton) {
                            dirtyFlags |= 0x8000000000000L;
                    } else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }

                // read viewModel.showCategoryPreferencesButton ? View.VISIBLE : View.GONE
                viewModelShowCategoryPreferencesButtonVisibility = ((viewModelShowCategoryPreferencesButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x80 is autoPlayOnStartUp, applied to mboundView13 by the matching block further
            // down.
            if ((dirtyFlags & 0x8000081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoPlayOnStartUp
                        viewModelAutoPlayOnStartUp = viewModel.autoPlayOnStartUp;
                    }
            }
            // Bit 0x200000 drives mboundView52Layout; with a null view model the flag stays false
            // and the view is GONE.
            if ((dirtyFlags & 0x8200001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLocationPreferencesButton
                    viewModelShowLocationPreferencesButton = viewModel.showLocationPreferencesButton;
                }

                // read viewModel.showLocationPreferencesButton ? View.VISIBLE : View.GONE
                viewModelShowLocationPreferencesButtonVisibility = ((viewModelShowLocationPreferencesButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8000011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dabIndicatorText
                        viewModelDabIndicatorText = viewModel.dabIndicatorText;
                    }
            }
            // Bit 0x8 decides whether the included indicator's root view is shown.
            if ((dirtyFlags & 0x8000009L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDABIndicator
                    viewModelShowDABIndicator = viewModel.showDABIndicator;
                }
                if ((dirtyFlags & 0x8000009L) != 0) {
                    if(viewModelShowDABIndicator) {
                            dirtyFlags |= 0x800000000000L;
                    } else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }

                // read viewModel.showDABIndicator ? View.VISIBLE : View.GONE
                viewModelShowDABIndicatorVisibility = ((viewModelShowDABIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x40 is highQuality, applied to mboundView10 further down with the same mask.
            if ((dirtyFlags & 0x8000041L) != 0) {

                if (viewModel != null) {
                    // read viewModel.highQuality
                    viewModelHighQuality = viewModel.highQuality;
                }
            }
            if ((dirtyFlags & 0x8008001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadOnMobileNetworkEnabled
                        viewModelDownloadOnMobileNetworkEnabled = viewModel.downloadOnMobileNetworkEnabled;
                    }
            }
            // Mask 0xa000001 is 0x8000000 or 0x2000000, the showMigrationButton bit, or 0x1.
            if ((dirtyFlags & 0xa000001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showMigrationButton
                    viewModelShowMigrationButton = viewModel.showMigrationButton;
                }
                if ((dirtyFlags & 0xa000001L) != 0) {
                    if(viewModelShowMigrationButton) {
                            dirtyFlags |= 0x80000000000L;
                    } else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }

                // read viewModel.showMigrationButton ? View.VISIBLE : View.GONE
                viewModelShowMigrationButtonVisibility = ((viewModelShowMigrationButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x9000001 is 0x8000000 or 0x1000000, the showPrivacyPreferencesButton bit, or
            // 0x1.
            if ((dirtyFlags & 0x9000001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showPrivacyPreferencesButton
                    viewModelShowPrivacyPreferencesButton = viewModel.showPrivacyPreferencesButton;
                }
                if ((dirtyFlags & 0x9000001L) != 0) {
                    if(viewModelShowPrivacyPreferencesButton) {
                            dirtyFlags |= 0x80000000000000L;
                    } else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }

                // read viewModel.showPrivacyPreferencesButton ? View.VISIBLE : View.GONE
                viewModelShowPrivacyPreferencesButtonVisibility = ((viewModelShowPrivacyPreferencesButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x80000 drives mboundView44 only; its clickable child mboundView45 has no
            // visibility binding of its own.
            if ((dirtyFlags & 0x8080001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showWWDButton
                    viewModelShowWWDButton = viewModel.showWWDButton;
                }

                // read viewModel.showWWDButton ? View.VISIBLE : View.GONE
                viewModelShowWWDButtonVisibility = ((viewModelShowWWDButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8000101L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showUseDabWhenAvailable
                    viewModelShowUseDabWhenAvailable = viewModel.showUseDabWhenAvailable;
                }

                // read viewModel.showUseDabWhenAvailable ? View.VISIBLE : View.GONE
                viewModelShowUseDabWhenAvailableVisibility = ((viewModelShowUseDabWhenAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x4000000 is settingsNewVersionAvailable, later set as the text of mboundView67.
            if ((dirtyFlags & 0xc000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.settingsNewVersionAvailable
                        viewModelSettingsNewVersionAvailable = viewModel.settingsNewVersionAvailable;
                    }
            }
            if ((dirtyFlags & 0x8000801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDABScanButton
                    viewModelShowDABScanButton = viewModel.showDABScanButton;
                }

                // read viewModel.showDABScanButton ? View.VISIBLE : View.GONE
                viewModelShowDABScanButtonVisibility = ((viewModelShowDABScanButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8002001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.openWearableAppOnStartup
                        viewModelOpenWearableAppOnStartup = viewModel.openWearableAppOnStartup;
                    }
            }
            // All colours are resolved here through getColorFromResource against each view. Dark
            // mode gives grey_45 backgrounds on the plain views, white text, a background_dark
            // root and app bar, a grey_86 icon and a visible mboundView8; light mode gives the
            // divider colour, black text (grey_3a on mboundView6), a background or primary
            // backdrop, a grey_3a icon and mboundView8 GONE.
            if ((dirtyFlags & 0x8000003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.darkModeEnabled
                        viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                    }
                if((dirtyFlags & 0x8000003L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x20000000L | 0x80000000L | 0x200000000L | 0x800000000L | 0x8000000000L
                                    | 0x20000000000L | 0x200000000000L | 0x2000000000000L | 0x20000000000000L
                                    | 0x200000000000000L | 0x800000000000000L | 0x2000000000000000L | 0x8000000000000000L;
                    } else {
                            dirtyFlags |= 0x10000000L | 0x40000000L | 0x100000000L | 0x400000000L | 0x4000000000L
                                    | 0x10000000000L | 0x100000000000L | 0x1000000000000L | 0x10000000000000L
                                    | 0x100000000000000L | 0x400000000000000L | 0x1000000000000000L | 0x4000000000000000L;
                    }
                }

                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    mboundView35Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView35, R.color.grey_45)) : (getColorFromResource(mboundView35, R.color.divider)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView50Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView50, android.R.color.white)) : (getColorFromResource(mboundView50, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    mboundView60Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView60, R.color.grey_45)) : (getColorFromResource(mboundView60, R.color.divider)));
                    // read viewModel.darkModeEnabled ? View.VISIBLE : View.GONE
                    mboundView8Visibility = ((viewModelDarkModeEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView42Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView42, android.R.color.white)) : (getColorFromResource(mboundView42, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView12Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView12, android.R.color.white)) : (getColorFromResource(mboundView12, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView37Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView37, android.R.color.white)) : (getColorFromResource(mboundView37, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView29Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView29, android.R.color.white)) : (getColorFromResource(mboundView29, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    mboundView40Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView40, R.color.grey_45)) : (getColorFromResource(mboundView40, R.color.divider)));
                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    mboundView18Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView18, R.color.grey_45)) : (getColorFromResource(mboundView18, R.color.divider)));
                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    mboundView14Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView14, R.color.grey_45)) : (getColorFromResource(mboundView14, R.color.divider)));
                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    mboundView47Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView47, R.color.grey_45)) : (getColorFromResource(mboundView47, R.color.divider)));
                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    mboundView27Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView27, R.color.grey_45)) : (getColorFromResource(mboundView27, R.color.divider)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView22Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView22, android.R.color.white)) : (getColorFromResource(mboundView22, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView46Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView46, android.R.color.white)) : (getColorFromResource(mboundView46, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/background
                    mboundView0Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView0, R.color.background_dark)) : (getColorFromResource(mboundView0, R.color.background)));
                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    mboundView56Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView56, R.color.grey_45)) : (getColorFromResource(mboundView56, R.color.divider)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView33Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView33, android.R.color.white)) : (getColorFromResource(mboundView33, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @color/grey_86 : @color/grey_3a
                    mboundView4Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView4, R.color.grey_86)) : (getColorFromResource(mboundView4, R.color.grey_3a)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView9Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView9, android.R.color.white)) : (getColorFromResource(mboundView9, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    mboundView68Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView68, R.color.grey_45)) : (getColorFromResource(mboundView68, R.color.divider)));
                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    mboundView31Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView31, R.color.grey_45)) : (getColorFromResource(mboundView31, R.color.divider)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView55Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView55, android.R.color.white)) : (getColorFromResource(mboundView55, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView39Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView39, android.R.color.white)) : (getColorFromResource(mboundView39, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    mboundView64Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView64, R.color.grey_45)) : (getColorFromResource(mboundView64, R.color.divider)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView63Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView63, android.R.color.white)) : (getColorFromResource(mboundView63, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @color/grey_3a
                    mboundView6Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView6, android.R.color.white)) : (getColorFromResource(mboundView6, R.color.grey_3a)));
                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    mboundView11Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView11, R.color.grey_45)) : (getColorFromResource(mboundView11, R.color.divider)));
                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    mboundView43Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView43, R.color.grey_45)) : (getColorFromResource(mboundView43, R.color.divider)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView28Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView28, android.R.color.white)) : (getColorFromResource(mboundView28, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView67Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView67, android.R.color.white)) : (getColorFromResource(mboundView67, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView59Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView59, android.R.color.white)) : (getColorFromResource(mboundView59, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView32Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView32, android.R.color.white)) : (getColorFromResource(mboundView32, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    mboundView24Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView24, R.color.grey_45)) : (getColorFromResource(mboundView24, R.color.divider)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView16Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView16, android.R.color.white)) : (getColorFromResource(mboundView16, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    mboundView51Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView51, R.color.grey_45)) : (getColorFromResource(mboundView51, R.color.divider)));
                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/primary
                    mboundView1Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView1, R.color.background_dark)) : (getColorFromResource(mboundView1, R.color.primary)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView25Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView25, android.R.color.white)) : (getColorFromResource(mboundView25, android.R.color.black)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    mboundView54Color = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView54, android.R.color.white)) : (getColorFromResource(mboundView54, android.R.color.black)));
            }
            // Bit 0x4 is topNotchInset, used below as the top padding of lytSearchBar.
            if ((dirtyFlags & 0x8000005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topNotchInset
                        viewModelTopNotchInset = viewModel.topNotchInset;
                    }
            }
            // Bit 0x20 decides whether the superclass's mediaRouterButton is shown.
            if ((dirtyFlags & 0x8000021L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mediaRouterVisible
                    viewModelMediaRouterVisible = viewModel.mediaRouterVisible;
                }

                // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                viewModelMediaRouterVisibleVisibility = ((viewModelMediaRouterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x20000 drives both mboundView36 and mboundView40, which are hidden or shown
            // together.
            if ((dirtyFlags & 0x8020001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.optOutOfAnalyticsAvailable
                    viewModelOptOutOfAnalyticsAvailable = viewModel.optOutOfAnalyticsAvailable;
                }

                // read viewModel.optOutOfAnalyticsAvailable ? View.VISIBLE : View.GONE
                viewModelOptOutOfAnalyticsAvailableVisibility = ((viewModelOptOutOfAnalyticsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x200 is useDabWhenAvailable, applied to mboundView17.
            if ((dirtyFlags & 0x8000201L) != 0) {

                if (viewModel != null) {
                    // read viewModel.useDabWhenAvailable
                    viewModelUseDabWhenAvailable = viewModel.useDabWhenAvailable;
                }
            }
            // Bit 0x400 drives mboundView19, whose click opens the advanced DAB settings.
            if ((dirtyFlags & 0x8000401L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showHybridSettingsButton
                    viewModelShowHybridSettingsButton = viewModel.showHybridSettingsButton;
                }
                if ((dirtyFlags & 0x8000401L) != 0) {
                    if(viewModelShowHybridSettingsButton) {
                            dirtyFlags |= 0x2000000000L;
                    } else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                // read viewModel.showHybridSettingsButton ? View.VISIBLE : View.GONE
                viewModelShowHybridSettingsButtonVisibility = ((viewModelShowHybridSettingsButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The state is compared by reference with UNAVAILABLE, so only that constant hides the
            // rows; a null state, as when there is no view model, counts as available and gives
            // VISIBLE for mboundView21 and mboundView24.
            if ((dirtyFlags & 0x8001001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wearableDeviceState
                        viewModelWearableDeviceState = viewModel.wearableDeviceState;
                    }

                    // read viewModel.wearableDeviceState != RPDevice.DeviceState.UNAVAILABLE ? View.VISIBLE : View.GONE
                    viewModelWearableDeviceStateVisibility = ((viewModelWearableDeviceState != uk.co.eldavan.base.model.device.RPDevice.DeviceState.UNAVAILABLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x100000 drives mboundView48, the container of the about row.
            if ((dirtyFlags & 0x8100001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAboutButton
                        viewModelShowAboutButton = viewModel.showAboutButton;
                    }

                    // read viewModel.showAboutButton ? View.VISIBLE : View.GONE
                    viewModelShowAboutButtonVisibility = ((viewModelShowAboutButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x400000 is currentLocationName, later shown in mboundView55.
            if ((dirtyFlags & 0x8400001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentLocationName
                        viewModelCurrentLocationName = viewModel.currentLocationName;
                    }
            }
        }

        // The apply phase reuses the read-phase masks, so each view is written only when one of
        // its inputs may have changed; with a zero inset the padding is set to 0.
        if ((dirtyFlags & 0x8000005L) != 0) {

            // ContentFrame.setPaddingTop applies the inset as top padding on the search bar frame,
            // moving its content below the top notch area.
            uk.co.eldavan.base.view.ContentFrame.setPaddingTop(this.lytSearchBar, viewModelTopNotchInset);
        }
        if ((dirtyFlags & 0x8000003L) != 0) {

            // convertColorToDrawable wraps each resolved colour in a ColorDrawable, because
            // setBackground takes a drawable rather than a colour int.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView11Color));
            this.mboundView12.setTextColor(mboundView12Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView14Color));
            this.mboundView16.setTextColor(mboundView16Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView18, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView18Color));
            this.mboundView22.setTextColor(mboundView22Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView24, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView24Color));
            this.mboundView25.setTextColor(mboundView25Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView27, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView27Color));
            this.mboundView28.setTextColor(mboundView28Color);
            this.mboundView29.setTextColor(mboundView29Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView31, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView31Color));
            this.mboundView32.setTextColor(mboundView32Color);
            this.mboundView33.setTextColor(mboundView33Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView35, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView35Color));
            this.mboundView37.setTextColor(mboundView37Color);
            this.mboundView39.setTextColor(mboundView39Color);
            // The icon colour goes through the app's own adapter instead of a background or text
            // colour setter.
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView4, mboundView4Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView40, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView40Color));
            this.mboundView42.setTextColor(mboundView42Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView43, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView43Color));
            this.mboundView46.setTextColor(mboundView46Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView47, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView47Color));
            this.mboundView50.setTextColor(mboundView50Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView51, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView51Color));
            this.mboundView54.setTextColor(mboundView54Color);
            this.mboundView55.setTextColor(mboundView55Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView56, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView56Color));
            this.mboundView59.setTextColor(mboundView59Color);
            this.mboundView6.setTextColor(mboundView6Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView60, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView60Color));
            this.mboundView63.setTextColor(mboundView63Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView64, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView64Color));
            this.mboundView67.setTextColor(mboundView67Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView68, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView68Color));
            this.mboundView8.setVisibility(mboundView8Visibility);
            this.mboundView9.setTextColor(mboundView9Color);
        }
        if ((dirtyFlags & 0x8000041L) != 0) {

            // CompoundButtonBindingAdapter.setChecked only changes the switch when the value
            // differs. On the first pass this runs before the listeners are attached at the next
            // block, so the initial state of mboundView10 reaches neither onUseHighQualityChanged
            // nor the write-back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewModelHighQuality);
        }
        if ((dirtyFlags & 0x8000001L) != 0) {

            // setListeners installs one OnCheckedChangeListener that calls the view model's
            // listener when it is non-null and then the inverse listener, so a null view model
            // listener still leaves the write-back in place.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView10, viewModelOnUseHighQualityChanged, mboundView10androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView13, viewModelOnAutoPlayOnStartUpChanged, mboundView13androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView17, viewModelOnUseDabStateChange, mboundView17androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView23, viewModelOpenWearableAppOnStartupChanged, mboundView23androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView26, viewModelEnableShowRemindersChanged, mboundView26androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView30, viewModelEnableDownloadOnMobileNetworkChanged, mboundView30androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView34, viewModelEnableLimitDownloadDiskSpaceChanged, mboundView34androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView38, viewModelOptInAnalyticsChanged, mboundView38androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x8000081L) != 0) {

            // This runs after listeners were attached above, so when the value differs from the
            // switch state, the view model's onAutoPlayOnStartUpChanged and the write-back fire;
            // the same holds for switches 17, 23, 26, 30, 34 and 38 below.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView13, viewModelAutoPlayOnStartUp);
        }
        if ((dirtyFlags & 0x8000101L) != 0) {

            // The row and the view after it share one visibility value, so hiding the use-DAB
            // option removes both.
            this.mboundView15.setVisibility(viewModelShowUseDabWhenAvailableVisibility);
            this.mboundView18.setVisibility(viewModelShowUseDabWhenAvailableVisibility);
        }
        if ((dirtyFlags & 0x8000201L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView17, viewModelUseDabWhenAvailable);
        }
        // Only invalidateAll sets this bit alone, so the click listeners and the empty toolbar
        // title are applied once per full invalidation; a new view model does not need them again
        // because each callback reads mViewModel at click time.
        if ((dirtyFlags & 0x8000000L) != 0) {

            this.mboundView19.setOnClickListener(mCallback68);
            this.mboundView20.setOnClickListener(mCallback69);
            this.mboundView4.setOnClickListener(mCallback67);
            this.mboundView41.setOnClickListener(mCallback70);
            this.mboundView45.setOnClickListener(mCallback71);
            this.mboundView49.setOnClickListener(mCallback72);
            this.mboundView53.setOnClickListener(mCallback73);
            this.mboundView58.setOnClickListener(mCallback74);
            this.mboundView62.setOnClickListener(mCallback75);
            this.mboundView66.setOnClickListener(mCallback76);
            this.toolBar.setTitle((java.lang.CharSequence) null);
        }
        // The hybrid-settings button is hidden as soon as showHybridSettingsButton turns false,
        // whatever its click listener.
        if ((dirtyFlags & 0x8000401L) != 0) {

            this.mboundView19.setVisibility(viewModelShowHybridSettingsButtonVisibility);
        }
        if ((dirtyFlags & 0x8000801L) != 0) {

            this.mboundView20.setVisibility(viewModelShowDABScanButtonVisibility);
        }
        if ((dirtyFlags & 0x8001001L) != 0) {

            // Both wearable views use one visibility, computed from the reference comparison with
            // UNAVAILABLE.
            this.mboundView21.setVisibility(viewModelWearableDeviceStateVisibility);
            this.mboundView24.setVisibility(viewModelWearableDeviceStateVisibility);
        }
        if ((dirtyFlags & 0x8002001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView23, viewModelOpenWearableAppOnStartup);
        }
        if ((dirtyFlags & 0x8004001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView26, viewModelShowRemindersEnabled);
        }
        if ((dirtyFlags & 0x8008001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView30, viewModelDownloadOnMobileNetworkEnabled);
        }
        if ((dirtyFlags & 0x8010001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView34, viewModelLimitDownloadDiskSpaceEnabled);
        }
        if ((dirtyFlags & 0x8020001L) != 0) {

            // The analytics row and its trailing view appear and disappear together.
            this.mboundView36.setVisibility(viewModelOptOutOfAnalyticsAvailableVisibility);
            this.mboundView40.setVisibility(viewModelOptOutOfAnalyticsAvailableVisibility);
        }
        if ((dirtyFlags & 0x8040001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView38, viewModelOpInAnalytics);
        }
        if ((dirtyFlags & 0x8080001L) != 0) {

            this.mboundView44.setVisibility(viewModelShowWWDButtonVisibility);
        }
        if ((dirtyFlags & 0x8100001L) != 0) {

            this.mboundView48.setVisibility(viewModelShowAboutButtonVisibility);
        }
        if ((dirtyFlags & 0x8000009L) != 0) {

            // Visibility is set on the root of the included layout, not on mboundView5 that
            // contains it.
            this.mboundView52.getRoot().setVisibility(viewModelShowDABIndicatorVisibility);
        }
        if ((dirtyFlags & 0x8000011L) != 0) {

            // The text is handed to the child binding, which marks its own dirty state; it is
            // applied when executeBindingsOn runs at the end of this method.
            this.mboundView52.setIndicatorText(viewModelDabIndicatorText);
        }
        if ((dirtyFlags & 0x8200001L) != 0) {

            this.mboundView52Layout.setVisibility(viewModelShowLocationPreferencesButtonVisibility);
        }
        if ((dirtyFlags & 0x8400001L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, and a
            // null location name clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView55, viewModelCurrentLocationName);
        }
        if ((dirtyFlags & 0x8800001L) != 0) {

            this.mboundView57.setVisibility(viewModelShowCategoryPreferencesButtonVisibility);
        }
        if ((dirtyFlags & 0x9000001L) != 0) {

            this.mboundView61.setVisibility(viewModelShowPrivacyPreferencesButtonVisibility);
        }
        if ((dirtyFlags & 0xa000001L) != 0) {

            this.mboundView65.setVisibility(viewModelShowMigrationButtonVisibility);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {

            // A null settingsNewVersionAvailable, as with no view model, leaves mboundView67
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView67, viewModelSettingsNewVersionAvailable);
        }
        if ((dirtyFlags & 0x8000021L) != 0) {

            this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleVisibility);
        }
        // Runs the included binding's pending work after its visibility and text were set above,
        // so the indicator reflects them within the same pass.
        executeBindingsOn(mboundView52);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The id comes from the OnClickListener built in the constructor; each case reads
        // mViewModel at click time and does nothing when it is null, so a click before
        // setViewModel is ignored.
        switch(sourceId) {
            // Id 1 comes from mboundView4, the tinted icon.
            case 1: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.close();
                }
                break;
            }
            // Id 8 comes from mboundView58, inside the category row shown by
            // showCategoryPreferencesButton.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.launchCategoryPreferences();
                }
                break;
            }
            // Id 10 comes from mboundView66, inside the row shown by showMigrationButton.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.launchMigrationUI();
                }
                break;
            }
            // Id 9 comes from mboundView62, inside the row shown by showPrivacyPreferencesButton.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.launchPrivacyPreferences();
                }
                break;
            }
            // Id 6 comes from mboundView49, inside the container shown by showAboutButton.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.launchAboutPage();
                }
                break;
            }
            // Id 7 comes from mboundView53, inside mboundView52Layout, which
            // showLocationPreferencesButton controls.
            case 7: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.launchLocationPreferences();
                }
                break;
            }
            // Id 3 comes from the button mboundView20, shown only while showDABScanButton is true.
            case 3: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.startManualDABScan();
                }
                break;
            }
            // Id 2 comes from the button mboundView19, shown only while showHybridSettingsButton
            // is true.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showAdvancedDABSettings();
                }
                break;
            }
            // Id 5 comes from mboundView45, inside the container shown by showWWDButton.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showWrongWayDriverPage();
                }
                break;
            }
            // Id 4 comes from mboundView41, whose visibility is not bound.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showDataManagementPage();
                }
                break;
            }
        }
    }
}
