/*
 * View model for a settings screen. On init it copies the application's stored preferences and
 * feature flags into bindable fields, then binds once. Switch listeners write the user's choices
 * back to the application, and button handlers forward navigation to the attached view. The
 * wearable device's state is the only field that keeps updating after init, through a callback
 * that init registers and doClearDown removes, so each init should be paired with a later
 * doClearDown. With a null application, only bindData runs: every field keeps its Java default and
 * every listener does nothing.
 */
package uk.co.eldavan.base.viewmodel.fragment.settings;

import android.widget.CompoundButton;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.manager.onboarding.OnBoardingManagerType;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.device.RPDevice;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

public class RPSettingsFragmentVM extends RPFragmentVM<RPSettingsFragmentVM.ViewInterface> {

    /**
     * The bindable fields are assigned in init and are not changed by the switch listeners, which
     * write only to the application, so they show the values as they stood at init time.
     */
    @Bindable
    public boolean highQuality;

    @Bindable
    public boolean autoPlayOnStartUp;

    /**
     * True only when the app is DAB compatible and DAB debug is enabled.
     */
    @Bindable
    public boolean showHybridSettingsButton;

    /**
     * Needs showHybridSettingsButton and the ability to scan manually. For example, compatible but
     * debug off gives false for both buttons, whatever canManuallyScanForDAB returns.
     */
    @Bindable
    public boolean showDABScanButton;

    @Bindable
    public boolean useDabWhenAvailable;

    @Bindable
    public boolean showUseDabWhenAvailable;

    @Bindable
    public boolean optOutOfAnalyticsAvailable;

    /**
     * Text supplied by the startup manager in init; it may be null if that manager returns null.
     */
    @Bindable
    public String settingsNewVersionAvailable;

    @Bindable
    public boolean opInAnalytics;

    @Bindable
    public boolean showAboutButton;

    @Bindable
    public boolean openWearableAppOnStartup;

    @Bindable
    public boolean showRemindersEnabled;

    @Bindable
    public boolean showWWDButton;

    /**
     * Refreshed by onWearableDeviceStateChange, so it can change while the screen is open.
     */
    @Bindable
    public RPDevice.DeviceState wearableDeviceState;

    @Bindable
    public boolean downloadOnMobileNetworkEnabled;

    @Bindable
    public boolean limitDownloadDiskSpaceEnabled;

    @Bindable
    public boolean showLocationPreferencesButton;

    @Bindable
    public boolean showCategoryPreferencesButton;

    @Bindable
    public String currentLocationName;

    @Bindable
    public boolean showPrivacyPreferencesButton;

    @Bindable
    public boolean showMigrationButton;

    /**
     * Kept so doClearDown can remove the callback from the same device that init registered it on.
     */
    private RPDevice wearableDevice;

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);

        // Without an application there is nothing to read, but bindData still runs so the binding
        // shows the default false and null values.
        if (rpApp == null) {
            bindData();
            return;
        }

        highQuality = rpApp.isUsingHQAlways();
        autoPlayOnStartUp = rpApp.isAutoPlayingOnStartup();
        showHybridSettingsButton = rpApp.isDABCompatible() && rpApp.isDABDebugEnabled();
        showDABScanButton = showHybridSettingsButton && rpApp.canManuallyScanForDAB();
        optOutOfAnalyticsAvailable = rpApp.isAnalyticsOptOutAvailable();
        opInAnalytics = rpApp.isAnalyticsOptIn();
        wearableDevice = rpApp.getDeviceByType(RPDevice.DeviceType.ANDROID_WEAR);
        // Sets the initial state before the callback is registered. A null device leaves
        // wearableDeviceState null.
        setWearableDeviceState(wearableDevice);
        if (wearableDevice != null) {
            wearableDevice.deviceState.addOnPropertyChangedCallback(onWearableDeviceStateChange);
        }
        // Read here but never written back by the listener below, which only calls the
        // application's setter.
        openWearableAppOnStartup = rpApp.isOpenWearableAppOnStartup();
        showAboutButton = rpApp.hasAboutPage();
        showUseDabWhenAvailable = rpApp.isDABCompatible();
        useDabWhenAvailable = rpApp.useDabWhenAvailable();
        showRemindersEnabled = rpApp.isShowRemindersEnabled();
        showWWDButton = rpApp.isWrongWayDriverEnabledInConfig();

        OnBoardingManagerType onBoardingManager = rpApp.getOnBoardingManager();
        // Always shown, unlike the category button, which depends on the onboarding manager.
        showLocationPreferencesButton = true;
        showCategoryPreferencesButton = onBoardingManager != null;
        currentLocationName = rpApp.getCurrentLocationName();

        // Shown only when the application returns a non-empty key for privacy preferences.
        showPrivacyPreferencesButton = !RPUtils.isEmpty(rpApp.getDidomiKey());

        limitDownloadDiskSpaceEnabled = rpApp.isDownloadDiskSpaceLimitEnabled();
        downloadOnMobileNetworkEnabled = rpApp.isDownloadOnMobileNetworkEnabled();
        showMigrationButton = rpApp.isV7MigrationUIEnabled();

        RPStartupManager rpStartupManager = RPStartupManager.getInstance(rpApp);
        settingsNewVersionAvailable = rpStartupManager.getSettingsNewVersionAvailable();

        // Runs after every field is assigned, so the binding reads a complete set of values in one
        // pass.
        bindData();
    }

    /**
     * Each switch listener below returns early without an application and otherwise passes the new
     * checked value straight to the matching application setter.
     */
    public CompoundButton.OnCheckedChangeListener onAutoPlayOnStartUpChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (rpApp == null) {
                return;
            }

            rpApp.setAutoPlayOnStartUp(b);
        }
    };

    public CompoundButton.OnCheckedChangeListener onUseHighQualityChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (rpApp == null) {
                return;
            }
            rpApp.setUseHQAlways(b);
        }
    };

    public CompoundButton.OnCheckedChangeListener optInAnalyticsChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (rpApp == null) {
                return;
            }
            rpApp.setAnalyticsOptIn(b);
        }
    };

    public CompoundButton.OnCheckedChangeListener openWearableAppOnStartupChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (rpApp == null) {
                return;
            }
            rpApp.setOpenWearableAppOnStartup(b);
        }
    };

    public CompoundButton.OnCheckedChangeListener enableShowRemindersChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (rpApp == null) {
                return;
            }
            rpApp.setShowRemindersEnabled(b);
        }
    };

    /**
     * Ignores the sender and property id and re-reads the whole state from the stored device.
     */
    private Observable.OnPropertyChangedCallback onWearableDeviceStateChange = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setWearableDeviceState(wearableDevice);
        }
    };

    /**
     * The parameter shadows the field. A null device returns without notifying, so the bound value
     * stays as it was.
     */
    private void setWearableDeviceState(RPDevice wearableDevice) {
        if (wearableDevice == null) {
            return;
        }
        wearableDeviceState = wearableDevice.deviceState.get();
        notifyPropertyChanged(BR.wearableDeviceState);
    }

    /**
     * Unlike the other switches, this one also changes what is playing, through
     * handleUseDabStateChange.
     */
    public CompoundButton.OnCheckedChangeListener onUseDabStateChange = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (rpApp == null) {
                return;
            }
            handleUseDabStateChange(b);
        }
    };

    /**
     * The setting is stored first, even when nothing is playing. If a service is current and
     * either DAB or other playback is active, turning the option on asks the application to switch
     * to DAB when acceptable. Turning it off releases DAB and replays the same service through the
     * playback manager with the UNKNOWN origin. With no current service, only the setting changes.
     */
    private void handleUseDabStateChange(boolean useDabWhenAvailable) {
        if (rpApp == null) {
            return;
        }
        rpApp.setUseDabWhenAvailable(useDabWhenAvailable);
        Services.Service service = rpApp.getCurrentService();
        if (service == null) {
            return;
        }

        if (rpApp.isDabPlaying() || rpApp.isPlaying()) {
            if (useDabWhenAvailable) {
                rpApp.switchToDABWhenAcceptable(service);
            } else {
                rpApp.releaseDABPlayback();
                service.play(RPPlaybackManager.getInstance(rpApp),RPAnalyticsManager.Origin.UNKNOWN.label);
            }
        }
    }

    public CompoundButton.OnCheckedChangeListener enableDownloadOnMobileNetworkChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (rpApp == null) {
                return;
            }
            rpApp.setDownloadOnMobileNetworkEnabled(b);
        }
    };


    public CompoundButton.OnCheckedChangeListener enableLimitDownloadDiskSpaceChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (rpApp == null) {
                return;
            }
            rpApp.setDownloadDiskSpaceLimitEnabled(b);
        }
    };


    public void showAdvancedDABSettings() {
        if (view == null) {
            return;
        }
        view.showAdvancedDABSettings();
    }

    /**
     * Starts the scan, then shows a toast. Both are skipped without an application.
     */
    public void startManualDABScan() {
        if (rpApp == null) {
            return;
        }
        rpApp.startManualDABScan();
        toast(R.string.dab_starting_scan);
    }

    /**
     * Like the other navigation handlers, returns silently when no view is attached.
     */
    public void launchAboutPage() {
        if (view == null) {
            return;
        }
        view.launchAboutPage();
    }

    public void showDataManagementPage() {
        if (view == null) {
            return;
        }
        view.showDataManagementPage();
    }

    public void showWrongWayDriverPage() {
        if (view == null) {
            return;
        }
        view.showWrongWayDriverPage(); }

    public void launchCategoryPreferences() {
        if (view == null) {
            return;
        }
        view.launchCategoryPreferences();
    }

    public void launchLocationPreferences() {
        if (view == null) {
            return;
        }
        view.launchLocationPreferences();
    }

    public void launchPrivacyPreferences() {
        if (view == null) {
            return;
        }
        view.launchPrivacyPreferences();
    }

    public void launchMigrationUI() {
        if (view == null) {
            return;
        }
        view.showV7MigrationUI();
    }

    /**
     * The callback is removed before the superclass clear-down so the device no longer calls into
     * this view model.
     */
    @Override
    public void doClearDown() {
        if (wearableDevice != null) {
            wearableDevice.deviceState.removeOnPropertyChangedCallback(onWearableDeviceStateChange);
        }
        super.doClearDown();
    }

    /**
     * Navigation actions that the hosting fragment implements. The view model calls them only
     * while a view is attached.
     */
    public interface ViewInterface extends RPFragmentVM.ViewInterface<RPSettingsFragmentVM> {
        void showAdvancedDABSettings();
        void launchAboutPage();
        void showDataManagementPage();
        void showWrongWayDriverPage();
        void launchCategoryPreferences();
        void launchLocationPreferences();
        void launchPrivacyPreferences();
        void showV7MigrationUI();
    }
}
