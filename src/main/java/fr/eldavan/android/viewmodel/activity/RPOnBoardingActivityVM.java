/*
 * Drives the onboarding flow as a small state machine held in currentPage. init calls _continue
 * while the page is NO_PAGE, which opens favourite stations. Continue then moves from stations to
 * shows to location, and from location it applies the chosen location and starts home. Skip takes
 * stations to categories, categories to shows, shows to location, and location to home. Each page
 * change is recorded only when a view is attached, and startHome marks onboarding complete and
 * resets the page to NO_PAGE.
 */
package fr.eldavan.android.viewmodel.activity;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import fr.eldavan.android.manager.RPOnBoardingManager;

import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.location.RPLocationManager;
import uk.co.eldavan.base.viewmodel.activity.RPActivityVM;

public class RPOnBoardingActivityVM extends RPActivityVM<RPOnBoardingActivityVM.ViewInterface> {

    /**
     * Observable flag for the continue button, set only through shouldShowContinue.
     */
    public MutableLiveData<Boolean> showContinue = new MutableLiveData<>();
    enum OnBoardingPage {
        NO_PAGE,
        FAVOURITE_STATIONS,
        FAVOURITE_SHOWS,
        CATEGORIES,
        LOCATION
    }

    /**
     * Replaced as a whole by onSelectedCategoryIdsChanged, and saved to the onboarding manager
     * only when continue is pressed on the categories page.
     */
    private List<String> selectedCategoryIds = new ArrayList<>();
    private String customLocationName;
    private Location customLocation;
    /**
     * NO_PAGE until init runs, and again after startHome, so a later _continue starts over at
     * favourite stations.
     */
    private OnBoardingPage currentPage = OnBoardingPage.NO_PAGE;

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);
        // This runs before bindData, so the first page is requested while currentPage is still
        // NO_PAGE.
        _continue();
        bindData();
    }

    public void _continue() {
        switch (currentPage) {
            case NO_PAGE:
                loadFavouriteStationsPage();
                break;
            case FAVOURITE_STATIONS:
                loadFavouriteShowsPage();
                break;
            case FAVOURITE_SHOWS:
                loadLocationPage();
                break;
            // The categories page can only be reached through skip from favourite stations;
            // continuing from it saves the selection and moves on to shows.
            case CATEGORIES:
                // Save selected categories
                RPOnBoardingManager.getInstance().setSelectedCategories(selectedCategoryIds);
                loadFavouriteShowsPage();
                break;
            case LOCATION:

                // Save settings from location picker
                //these may be null if user did not set a location
                if (customLocation != null) {
                    // A chosen location is used for the service lookup; without one, the saved
                    // location is cleared and stations come from the tracked location instead.
                    rpApp.getServicesForLocation(customLocation);
                } else {
                    rpApp.clearSavedLocation();
                    rpApp.getStationsBasedOnTrackedLocation();
                }
                // Both values are stored even when they are null, which overwrites any earlier
                // custom location.
                rpApp.setCustomLocationName(customLocationName);
                rpApp.setCustomLocation(customLocation);

                // Complete on boarding and start home activity
                startHome();
                break;
        }
    }

    public void skip() {
        // NO_PAGE has no case here, so skip before init does nothing.
        switch (currentPage) {
            case FAVOURITE_STATIONS:
                loadCategoriesPage();
                break;
            case FAVOURITE_SHOWS:
                loadLocationPage();
                break;
            case CATEGORIES:
                loadFavouriteShowsPage();
                break;
            case LOCATION:
                startHome();
                break;

        }
    }

    private void loadFavouriteStationsPage() {
        // Without a view, currentPage stays as it was, so the next continue or skip repeats the
        // same transition.
        if (view == null) return;
        currentPage = OnBoardingPage.FAVOURITE_STATIONS;
        view.loadFavouriteStationsPage();
    }

    private void loadFavouriteShowsPage() {
        if (view == null) return;
        currentPage = OnBoardingPage.FAVOURITE_SHOWS;
        view.loadFavouriteShowsPage();
    }

    private void loadCategoriesPage() {
        if (view == null) return;
        currentPage = OnBoardingPage.CATEGORIES;
        view.loadCategoriesPage();
    }

    private void loadLocationPage() {
        if (view == null) return;
        currentPage = OnBoardingPage.LOCATION;
        view.loadLocationPage();
    }

    private void startHome() {
        if (view == null) return;

        // Request services for the current location
        if (rpApp != null) {
            // This reads the custom location from RPLocationManager, not from this view model's
            // customLocation field.
            Location loc = RPLocationManager.getInstance(rpApp).getCustomLocation();//on boarding location
            Location currentTrackedLocation = RPLocationManager.getInstance(rpApp).getCurrentTrackedLocation();
            //prefer the custom location, otherwise use the tracked location
            rpApp.getServicesForLocation(loc != null ? loc : currentTrackedLocation);
        }

        RPOnBoardingManager.getInstance().setOnBoardingComplete();
        currentPage = OnBoardingPage.NO_PAGE;
        rpApp.withPermissionStartMonitoringLocation(false);
        view.startHome();
    }

    public void shouldShowContinue(boolean shouldShow) {
        showContinue.setValue(shouldShow);
    }

    public void setCustomLocationName(String customLocationName) {
        this.customLocationName = customLocationName;
    }

    public void setCustomLocation(Location customLocation) {
        this.customLocation = customLocation;
    }

    public void onSelectedCategoryIdsChanged(List<String> ids) {
        // Keeps the caller's list object as it is given.
        selectedCategoryIds = ids;
    }

    public interface ViewInterface extends RPActivityVM.ViewInterface<RPOnBoardingActivityVM> {
            void loadFavouriteStationsPage();
            void loadFavouriteShowsPage();
            void loadCategoriesPage();
            void loadLocationPage();
            void startHome();
    }

}
