/*
 * Shows the stations near a place and the name of that place. init reads the place name and the
 * app's nearby-stations list, hooks a list callback onto that list and observes the location
 * manager, then hands the same list to the view. searchLocation, setToCurrentLocation and
 * onRefresh each ask the app for stations and turn on a loading or refreshing flag, and update
 * turns those flags off again when the location manager reports. The stations reach the screen
 * through the shared list, not through update, and doClearDown detaches both listeners.
 */
package uk.co.eldavan.base.viewmodel.fragment.location;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Observable;
import java.util.Observer;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.location.RPLocationManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.utils.SimpleOnListChangedCallback;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

/**
 * The stations near a place: the user's own location, or a place typed in the search box.
 */
public class RPLocationFragmentVM extends RPFragmentVM<RPLocationFragmentVM.ViewInterface> implements Observer,
        SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {

    public interface ViewInterface extends RPFragmentVM.ViewInterface<RPLocationFragmentVM> {
        void setItems(ObservableArrayList<Services.Service> services);
    }

    public ObservableField<String> locationName = new ObservableField<>();

    @Bindable
    public boolean showLoading;
    @Bindable
    public boolean showNoContent;
    @Bindable
    public boolean canRefresh = true;
    @Bindable
    public boolean refreshing;

    private ObservableArrayList<Services.Service> services;

    /**
     * Only insertions and removals check whether the list is now empty, so showNoContent follows
     * the list as the results arrive and go.
     */
    private ObservableList.OnListChangedCallback onServicesChanged = new SimpleOnListChangedCallback() {
        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            setShowNoContent(sender.isEmpty());
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            setShowNoContent(sender.isEmpty());
        }
    };

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);
        if (rpApp != null) {
            locationName.set(rpApp.getCurrentLocationName());
            // The list belongs to the app, so callbacks added here stay on it until doClearDown
            // removes them.
            services = rpApp.getNearbyStations();
            if (services != null) {
                services.addOnListChangedCallback(onServicesChanged);
            }
            RPLocationManager.getInstance(rpApp).addObserver(this);
        }
        // Worked out once here so the first binding is right; after that only the list callback
        // changes it.
        showNoContent = RPUtils.isEmpty(services);
        bindData();
        // The view gets the list after bindData; with no view attached the list is not passed on.
        if (view != null) {
            view.setItems(services);
        }
    }

    /**
     * Looks up the stations near a place the user typed, which becomes their location.
     */
    public void searchLocation(String name) {
        // A blank name makes no request, so the loading flag is never turned on with nothing to
        // turn it off.
        if (rpApp == null || RPUtils.isEmpty(name)) {
            return;
        }
        // The typed name shows at once; update later replaces it with the app's current location
        // name.
        locationName.set(name);
        setShowLoading(true);
        rpApp.getServicesForLocation(name);
    }

    /**
     * A place typed in the search box is looked up when submitted.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        searchLocation(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Drops the place the user typed and goes back to where the device is.
     */
    public void setToCurrentLocation() {
        if (rpApp == null) {
            return;
        }
        // The saved place is cleared before the tracked name is read and the tracked stations are
        // requested.
        rpApp.clearSavedLocation();
        locationName.set(rpApp.getTrackedLocationName());
        setShowLoading(true);
        rpApp.getStationsBasedOnTrackedLocation();
    }

    @Override
    public void onRefresh() {
        if (rpApp == null) {
            return;
        }
        // Only update sets this back to false.
        refreshing = true;
        notifyPropertyChanged(BR.refreshing);
        // A refresh repeats the last kind of lookup: the name held in locationName, or the tracked
        // location.
        if (rpApp.userHasSetCustomLocation()) {
            rpApp.getServicesForLocation(locationName.get());
        } else {
            rpApp.getStationsBasedOnTrackedLocation();
        }
    }

    private void setShowNoContent(boolean showNoContent) {
        this.showNoContent = showNoContent;
        notifyPropertyChanged(BR.showNoContent);
    }

    private void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        notifyPropertyChanged(BR.showLoading);
    }

    /**
     * The location manager has new nearby stations.
     */
    @Override
    public void update(Observable observable, Object arg) {
        if (rpApp == null) {
            return;
        }
        // The observable and argument are not checked, so any notification from the location
        // manager ends both the loading and the refreshing state.
        locationName.set(rpApp.getCurrentLocationName());
        setShowLoading(false);
        refreshing = false;
        notifyPropertyChanged(BR.refreshing);
    }

    @Override
    protected void doClearDown() {
        if (rpApp != null) {
            RPLocationManager.getInstance(rpApp).deleteObserver(this);
        }
        if (services != null) {
            services.removeOnListChangedCallback(onServicesChanged);
        }
        super.doClearDown();
    }
}
