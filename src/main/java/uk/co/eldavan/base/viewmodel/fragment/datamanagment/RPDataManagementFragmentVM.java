/*
 * Fills the data management page from the app: the location name, the favourite station and show
 * names, and the advertising id. Each text field comes with a flag telling the layout whether
 * there is anything to show. setData runs on init and again after the wipe, so the page then shows
 * what remains.
 */
package uk.co.eldavan.base.viewmodel.fragment.datamanagment;

import androidx.databinding.Bindable;

import java.util.List;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

/**
 * The data management page: what the app holds about the user (location, favourite stations and
 * shows, advertising id) and the button that wipes it.
 */
public class RPDataManagementFragmentVM extends RPFragmentVM<RPDataManagementFragmentVM.ViewInterface> {

    public interface ViewInterface extends RPFragmentVM.ViewInterface<RPDataManagementFragmentVM> {
    }

    @Bindable
    public boolean hasLocation;
    @Bindable
    public String location;
    @Bindable
    public boolean hasFavouriteStations;
    @Bindable
    public String favouriteStations;
    @Bindable
    public boolean hasFavouriteShows;
    @Bindable
    public String favouriteShows;
    @Bindable
    public String advertisingId;

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);
        setData();
        bindData();
    }

    private void setData() {
        // With no app the fields keep their defaults: null text and false flags.
        if (rpApp == null) {
            return;
        }
        location = rpApp.getCurrentLocationName();
        // Each flag follows its text, so a null or empty value clears it.
        hasLocation = !RPUtils.isEmpty(location);
        notifyPropertyChanged(BR.location);
        notifyPropertyChanged(BR.hasLocation);

        favouriteStations = names(rpApp.getFavouriteStations());
        hasFavouriteStations = !RPUtils.isEmpty(favouriteStations);
        notifyPropertyChanged(BR.favouriteStations);
        notifyPropertyChanged(BR.hasFavouriteStations);

        favouriteShows = names(rpApp.getFavouriteOnDemands());
        hasFavouriteShows = !RPUtils.isEmpty(favouriteShows);
        notifyPropertyChanged(BR.favouriteShows);
        notifyPropertyChanged(BR.hasFavouriteShows);

        // The id stays null when the app returns no advertising id info.
        advertisingId = rpApp.getAndroidAdvertisingId() != null ? rpApp.getAndroidAdvertisingId().getId() : null;
        notifyPropertyChanged(BR.advertisingId);
    }

    /**
     * The services' names, one a line.
     */
    private static String names(List<Services.Service> services) {
        // A null or empty list gives null rather than an empty string, so the matching flag turns
        // false.
        if (RPUtils.isEmpty(services)) {
            return null;
        }
        StringBuilder names = new StringBuilder();
        for (Services.Service service : services) {
            // Null entries are skipped without leaving a blank line; stations A, null, B give
            // "A\nB".
            if (service == null) {
                continue;
            }
            // The separator goes before every name but the first, so there is no trailing newline.
            if (names.length() > 0) {
                names.append('\n');
            }
            names.append(service.getServiceName());
        }
        return names.toString();
    }

    /**
     * Wipes the user's data and shows what is left.
     */
    public void resetApp() {
        if (rpApp == null) {
            return;
        }
        rpApp.resetApp();
        // Read again after the wipe so the fields reflect the reset state.
        setData();
    }
}
