package fr.eldavan.android.viewmodel.fragment;

import android.location.Location;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import fr.eldavan.android.manager.RPOnBoardingManager;
import fr.eldavan.android.model.OnBoardingLocationResponse;

import java.util.List;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

/**
 * The location page, in onboarding or from the settings: the user types a place and picks one of
 * the suggested places, or chooses to use where the device is. In onboarding the choice goes to
 * the onboarding screen; from the settings the update button applies it.
 */
public class RPLocationOnBoardingFragmentVM extends RPFragmentVM<RPLocationOnBoardingFragmentVM.ViewInterface>
        implements RPOnBoardingManager.FilterLocationsTaskListener, SearchView.OnQueryTextListener {

    public interface ViewInterface extends RPFragmentVM.ViewInterface<RPLocationOnBoardingFragmentVM> {
        void showLocationSuggestions(List<OnBoardingLocationResponse.LocationSuggestion> locationSuggestions);

        void onCustomLocationNameChanged(String name);

        void onCustomLocationChanged(Location location);

        void shouldShowContinue(boolean shouldShow);

        void onLocationSaved(String locationName);
    }

    public MutableLiveData<String> locationName = new MutableLiveData<>();
    public MutableLiveData<Boolean> isTitleVisible = new MutableLiveData<>(true);
    public ObservableField<Boolean> searchHasFocus = new ObservableField<>(false);

    @Bindable
    public boolean showToolbar;
    @Bindable
    public boolean showUpdateButton;

    /**
     * A place has been picked that the update button can apply.
     */
    @Bindable
    public boolean shouldShowUpdate;

    /**
     * The device's own location is used rather than a place the user picked.
     */
    public boolean autoLocationEnabled;

    /**
     * @param comingFromSettings opened from the settings rather than in onboarding
     */
    public void init(RPMainApplication rpApp, boolean comingFromSettings) {
        super.init(rpApp);
        showToolbar = comingFromSettings;
        showUpdateButton = comingFromSettings;
        isTitleVisible.setValue(!comingFromSettings);
        if (rpApp != null) {
            locationName.setValue(rpApp.getCurrentLocationName());
            autoLocationEnabled = !rpApp.userHasSetCustomLocation();
        }
        RPOnBoardingManager.getInstance().addFilterLocationsTaskListener(this);
        bindData();
    }

    /**
     * Suggests the places that start with what the user types; a place's full name picks it.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        RPOnBoardingManager.getInstance().getFilteredLocations(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        RPOnBoardingManager.getInstance().getFilteredLocations(query);
        return true;
    }

    /**
     * A suggested place was picked.
     */
    public void onLocationSelected(String name) {
        if (RPUtils.isEmpty(name)) {
            return;
        }
        autoLocationEnabled = false;
        locationName.setValue(name);
        searchHasFocus.set(false);
        setLocationChosen();
        if (view != null) {
            view.onCustomLocationNameChanged(name);
            view.onCustomLocationChanged(getLocation(name));
        }
    }

    /**
     * The point of the suggested place with that name, or null when it has none.
     */
    private Location getLocation(String name) {
        for (OnBoardingLocationResponse.LocationSuggestion suggestion : RPOnBoardingManager.getInstance().locationSuggestions) {
            if (name.equals(suggestion.name) && suggestion.latitude != null && suggestion.longitude != null) {
                Location location = new Location(name);
                location.setLatitude(suggestion.latitude);
                location.setLongitude(suggestion.longitude);
                return location;
            }
        }
        return null;
    }

    /**
     * Use where the device is.
     */
    public void requestLocation() {
        if (rpApp == null) {
            return;
        }
        autoLocationEnabled = true;
        rpApp.withPermissionStartMonitoringLocation(true);
        locationName.setValue(rpApp.getTrackedLocationName());
        setLocationChosen();
        if (view != null) {
            view.onCustomLocationNameChanged(null);
            view.onCustomLocationChanged(null);
        }
    }

    private void setLocationChosen() {
        shouldShowUpdate = true;
        notifyPropertyChanged(BR.shouldShowUpdate);
        if (view != null) {
            view.shouldShowContinue(true);
        }
    }

    /**
     * The update button: the place picked, or the device's location, becomes the user's location
     * and its stations are fetched.
     */
    public void update() {
        if (rpApp == null) {
            return;
        }
        String name = locationName.getValue();
        if (autoLocationEnabled || RPUtils.isEmpty(name)) {
            rpApp.clearSavedLocation();
            rpApp.getStationsBasedOnTrackedLocation();
        } else {
            rpApp.getServicesForLocation(name);
        }
        if (view != null) {
            view.onLocationSaved(name);
        }
    }

    //-------------------------------------------------------------------------
    //  RPOnBoardingManager.FilterLocationsTaskListener
    //-------------------------------------------------------------------------

    /**
     * Typing a place's full name picks it.
     */
    @Override
    public void onExactMatchFound(OnBoardingLocationResponse.LocationSuggestion locationSuggestion) {
        if (locationSuggestion == null) {
            return;
        }
        onLocationSelected(locationSuggestion.name);
    }

    @Override
    public void onComplete(List<OnBoardingLocationResponse.LocationSuggestion> locationSuggestions) {
        if (view == null) {
            return;
        }
        view.showLocationSuggestions(locationSuggestions);
    }

    @Override
    protected void doClearDown() {
        super.doClearDown();
        RPOnBoardingManager.getInstance().removeFilterLocationsTaskListener(this);
    }
}
