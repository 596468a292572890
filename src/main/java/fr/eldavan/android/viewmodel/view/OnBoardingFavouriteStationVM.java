/*
 * Mirrors a service's observable isFavourite flag into a LiveData for the layout. The constructor
 * copies the current value and subscribes, a tap asks the application to toggle the favourite, and
 * the tick then changes only when the flag's callback fires. cleanUp must be called to drop the
 * subscription, because the service keeps this object reachable through it.
 */
package fr.eldavan.android.viewmodel.view;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.Services;

/**
 * A station offered during onboarding: its logo, ticked while it is a favourite. Tapping it adds
 * or removes the favourite.
 */
public class OnBoardingFavouriteStationVM extends BaseObservable {

    /**
     * Starts false and stays false when there is no service.
     */
    public final MutableLiveData<Boolean> isFavourite = new MutableLiveData<>(false);

    protected RPMainApplication rpApp;
    protected final Services.Service service;

    private final Observable.OnPropertyChangedCallback onFavouriteChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // postValue can be called from any thread and delivers on the main thread; a null flag
            // reads as false.
            isFavourite.postValue(Boolean.TRUE.equals(service.isFavourite.get()));
        }
    };

    public OnBoardingFavouriteStationVM(RPMainApplication rpApp, Services.Service service) {
        this.rpApp = rpApp;
        this.service = service;
        if (service != null) {
            // setValue gives the value at once, so the first binding already shows the right tick.
            isFavourite.setValue(Boolean.TRUE.equals(service.isFavourite.get()));
            service.isFavourite.addOnPropertyChangedCallback(onFavouriteChanged);
        }
    }

    public String getImageUrl() {
        return service != null ? service.getImageUrl() : null;
    }

    public void onServiceSelected() {
        if (rpApp == null || service == null) {
            return;
        }
        // The tick is not set here; it follows once the service's flag changes.
        rpApp.addRemoveFavouriteStation(service);
    }

    public void cleanUp() {
        if (service != null) {
            service.isFavourite.removeOnPropertyChangedCallback(onFavouriteChanged);
        }
        // With rpApp cleared, later taps return early and do nothing.
        rpApp = null;
    }
}
