/*
 * View model for the easy-mode screen: it copies up to six favourite stations into fixed slots,
 * plays one when selected, and keeps a wrong-way-driver switch in step with the application's
 * stored flag. The UI flag wwdEnabled is refreshed from the stored observable whenever that
 * observable changes. The switch listener writes back to the application, asking the view for
 * location permission first when it is missing. init must run before use, and clearDown removes
 * the observable callback.
 */
package uk.co.eldavan.base.viewmodel.activity.easymode;

import android.widget.CompoundButton;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.library.baseAdapters.BR;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.manager.location.RPLocationManager;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

public class RPEasyModeActivityVM extends RPPlaybarActivityVM<RPEasyModeActivityVM.ViewInterface> {

    // Data
    public Services.Service serviceOne, serviceTwo, serviceThree, serviceFour, serviceFive, serviceSix;

    @Bindable
    public boolean wwdEnabled; // Current state for UI
    @Bindable
    public boolean isWWDAvailable;

    /**
     * Stored flag owned by the application; wwdEnabled is copied from it and can differ after
     * toggleWWD or a refused enable.
     */
    private ObservableBoolean wwdEnabledObservable; // App stored state

    public void init(RPMainApplication rpMainApplication, boolean wasFavouriteDialogShown) {
        super.init(rpMainApplication);

        // Drop the callback from any observable bound by an earlier init, so calling init twice
        // does not leave two subscriptions.
        if (wwdEnabledObservable != null) {
            wwdEnabledObservable.removeOnPropertyChangedCallback(onWwdEnabledCallback);
        }

        if (rpMainApplication != null) {
            wwdEnabledObservable = rpMainApplication.getWrongWayDriverEnabledObservable();
            if (wwdEnabledObservable != null) {
                wwdEnabled = wwdEnabledObservable.get();
                wwdEnabledObservable.addOnPropertyChangedCallback(onWwdEnabledCallback);
            }
            isWWDAvailable = rpMainApplication.isWrongWayDriverEnabledInConfig();

            ObservableArrayList<Services.Service> stations = rpMainApplication.getFavouriteStations();
            // Each slot is filled in order while stations remain: with three favourites,
            // serviceOne to serviceThree are set and serviceFour to serviceSix keep their earlier
            // values.
            if (!RPUtils.isEmpty(stations)) {
                serviceOne = stations.get(0);
                if (stations.size() > 1) {
                    serviceTwo = stations.get(1);
                    if (stations.size() > 2) {
                        serviceThree = stations.get(2);
                        if (stations.size() > 3) {
                            serviceFour = stations.get(3);
                            if (stations.size() > 4) {
                                serviceFive = stations.get(4);
                                if (stations.size() > 5) {
                                    serviceSix = stations.get(5);
                                }
                            }
                        }
                    }
                }
            } else if (!wasFavouriteDialogShown) {
                // The prompt shows only when there are no favourites and the caller says it has
                // not already been shown.
                showNoFavouritesDialog();
            }
        }

        bindData();
    }

    private void requestLocationPermission() {
        if (view == null) return;
        view.requestForLocationPermission();
    }

    public void setLocationPermissionStatus(RPLocationManager.LocationPermissionStatus status) {
        if (rpApp == null) return;

        // Any status other than GRANTED, including null, stores the feature as disabled.
        rpApp.setWrongWayDriverEnabled(status == RPLocationManager.LocationPermissionStatus.GRANTED);
        rpApp.withPermissionStartMonitoringLocation(false); // start location monitoring if permission is granted
    }

    private void showNoFavouritesDialog() {
        if (view == null) return;
        view.showNoFavouritesDialog();
    }

    public void onStationSelected(Services.Service service) {
        // A null service closes the screen instead of playing.
        if (service == null) {
            close();
        } else {
            service.play(RPPlaybackManager.getInstance(rpApp), RPAnalyticsManager.Origin.EASY_MODE.label);
        }
    }

    public void loadSettingsPage() {
        if (view == null) return;
        view.loadSettingsPage();
    }

    public void loadWWDPage() {
        if (view == null) return;
        view.loadWWDPage();
    }

    public void toggleWWD() {
        // Flips only the on-screen flag; the stored application flag is not changed here.
        wwdEnabled = !wwdEnabled;
        notifyPropertyChanged(BR.wwdEnabled);
    }

    public CompoundButton.OnCheckedChangeListener onWwdEnableChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton compoundButton, boolean toggledOn) {
            if(rpApp == null) return;

            if(!toggledOn) { // Just turn WWD off regardless of permission status
                rpApp.setWrongWayDriverEnabled(false);

            } else {
                // Enabling WWD - check for permission
                if (RPLocationManager.locationPermissionStatusObs.get() == RPLocationManager.LocationPermissionStatus.GRANTED) {
                    rpApp.setWrongWayDriverEnabled(true);

                } else {
                    // We don't have location permission
                    requestLocationPermission();
                    // Reset the toggle to the stored value.
                    compoundButton.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posting defers this reset until after the current checked-change
                            // dispatch, so the switch returns to the stored value, which this
                            // branch has not changed.
                            handleWwdEnableChange(wwdEnabledObservable);
                        }
                    });
                }
            }
        }
    };

    private final Observable.OnPropertyChangedCallback onWwdEnabledCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            handleWwdEnableChange(wwdEnabledObservable);
        }
    };

    /**
     * Copies the stored value into the UI flag and notifies bindings; a null observable, as when
     * the application supplied none, leaves the flag untouched.
     */
    private void handleWwdEnableChange(ObservableBoolean wwdEnableObservable) {
        if (wwdEnableObservable == null) return;

        wwdEnabled = wwdEnableObservable.get();
        notifyPropertyChanged(uk.co.eldavan.base.BR.wwdEnabled);
    }

    @Override
    protected void doClearDown() {
        // Unsubscribe before the base clear-down so the application's observable no longer calls
        // into this view model.
        if (wwdEnabledObservable != null) {
            wwdEnabledObservable.removeOnPropertyChangedCallback(onWwdEnabledCallback);
        }
        super.doClearDown();
    }

    /**
     * Actions the screen delegates to its view; each wrapper above skips the call when no view is
     * attached.
     */
    public interface ViewInterface extends RPPlaybarActivityVM.ViewInterface<RPEasyModeActivityVM> {
        void requestForLocationPermission();
        void showNoFavouritesDialog();
        void loadSettingsPage();
        void loadWWDPage();
    }

}
