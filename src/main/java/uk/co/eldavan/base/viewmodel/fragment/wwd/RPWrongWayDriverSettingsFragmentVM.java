package uk.co.eldavan.base.viewmodel.fragment.wwd;

import android.widget.CompoundButton;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.location.RPLocationManager;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

/**
 * The wrong-way driver settings page: the switch that turns the warnings on, which needs the
 * location permission, and the link to the service's terms.
 */
public class RPWrongWayDriverSettingsFragmentVM extends RPFragmentVM<RPWrongWayDriverSettingsFragmentVM.ViewInterface> {

    public interface ViewInterface extends RPFragmentVM.ViewInterface<RPWrongWayDriverSettingsFragmentVM> {
        void requestForLocationPermission();

        void showWrongWayDriverTerms(String url);
    }

    /**
     * What the switch shows; the stored value is copied over it whenever that changes.
     */
    @Bindable
    public boolean wwdEnabled;

    private ObservableBoolean wwdEnabledObservable;

    private final Observable.OnPropertyChangedCallback onWwdEnabledCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            showStoredWwdEnabled();
        }
    };

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);
        if (rpApp != null) {
            wwdEnabledObservable = rpApp.getWrongWayDriverEnabledObservable();
            if (wwdEnabledObservable != null) {
                wwdEnabled = wwdEnabledObservable.get();
                wwdEnabledObservable.addOnPropertyChangedCallback(onWwdEnabledCallback);
            }
        }
        bindData();
    }

    /**
     * Switching off always works; switching on needs the location permission, which is asked for
     * while the switch goes back to the stored value.
     */
    public CompoundButton.OnCheckedChangeListener onWwdEnableChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean toggledOn) {
            if (rpApp == null) {
                return;
            }
            if (!toggledOn) {
                rpApp.setWrongWayDriverEnabled(false);
            } else if (RPLocationManager.locationPermissionStatusObs.get() == RPLocationManager.LocationPermissionStatus.GRANTED) {
                rpApp.setWrongWayDriverEnabled(true);
            } else {
                if (view != null) {
                    view.requestForLocationPermission();
                }
                compoundButton.post(new Runnable() {
                    @Override
                    public void run() {
                        showStoredWwdEnabled();
                    }
                });
            }
        }
    };

    /**
     * The answer to the location permission request: granted turns the warnings on.
     */
    public void setLocationPermissionStatus(RPLocationManager.LocationPermissionStatus status) {
        if (rpApp == null) {
            return;
        }
        rpApp.setWrongWayDriverEnabled(status == RPLocationManager.LocationPermissionStatus.GRANTED);
        rpApp.withPermissionStartMonitoringLocation(false);
    }

    private void showStoredWwdEnabled() {
        if (wwdEnabledObservable == null) {
            return;
        }
        wwdEnabled = wwdEnabledObservable.get();
        notifyPropertyChanged(BR.wwdEnabled);
    }

    public void showWrongWayDriverTerms() {
        if (view == null || rpApp == null) {
            return;
        }
        view.showWrongWayDriverTerms(rpApp.getWrongWayDriverFAQUrl());
    }

    @Override
    protected void doClearDown() {
        if (wwdEnabledObservable != null) {
            wwdEnabledObservable.removeOnPropertyChangedCallback(onWwdEnabledCallback);
        }
        super.doClearDown();
    }
}
