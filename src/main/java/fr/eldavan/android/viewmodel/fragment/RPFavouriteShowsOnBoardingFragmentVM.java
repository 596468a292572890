/*
 * Backs the favourite-shows onboarding page. init subscribes to the shows list offered by the
 * onboarding manager and forwards each update to the view. It also watches the user's favourite
 * on-demand list, so that the continue button is shown only while that list has at least one
 * entry. doClearDown removes both subscriptions, and view updates are dropped while no view is
 * attached.
 */
package fr.eldavan.android.viewmodel.fragment;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import fr.eldavan.android.manager.RPOnBoardingManager;

import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

public class RPFavouriteShowsOnBoardingFragmentVM extends RPFragmentVM<RPFavouriteShowsOnBoardingFragmentVM.ViewInterface> {

    private MutableLiveData<List<Services.Service>> favouriteShows;
    private ObservableArrayList<Services.Service> favouriteShowsObs;

    /**
     * The parameter is named stations but carries the list of favourite shows, which is forwarded
     * as it is.
     */
    private Observer<? super List<Services.Service>> favShowsObserver = new Observer<List<Services.Service>>() {
        @Override
        public void onChanged(final List<Services.Service> stations) {
            RPFavouriteShowsOnBoardingFragmentVM.this.populateFavouriteShows(stations);
        }
    };

    /**
     * Every kind of list change, whether insert, remove, move, range change or full change, leads
     * to the same recheck of the favourite count.
     */
    private ObservableList.OnListChangedCallback onFavouriteShowsChanged =
            new ObservableList.OnListChangedCallback() {
        @Override
        public void onChanged(ObservableList sender) {
            RPFavouriteShowsOnBoardingFragmentVM.this.onFavouritesChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            RPFavouriteShowsOnBoardingFragmentVM.this.onFavouritesChanged();
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            RPFavouriteShowsOnBoardingFragmentVM.this.onFavouritesChanged();
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            RPFavouriteShowsOnBoardingFragmentVM.this.onFavouritesChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            RPFavouriteShowsOnBoardingFragmentVM.this.onFavouritesChanged();
        }

    };

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);

        // Observe the favourite shows offered by the on boarding manager
        favouriteShows = RPOnBoardingManager.getInstance().favouriteShows;
        if (favouriteShows != null) {
            // observeForever is not tied to a lifecycle, so this observer stays registered until
            // doClearDown removes it.
            favouriteShows.observeForever(favShowsObserver);
        }

        // Observe the user's favourite on demands so the continue button can be updated
        favouriteShowsObs = rpApp.getFavouriteOnDemands();
        if (favouriteShowsObs != null) {
            favouriteShowsObs.addOnListChangedCallback(onFavouriteShowsChanged);
        }

        // Check if we should show continue button
        shouldShowContinue(favouriteShowsObs != null && favouriteShowsObs.size() > 0);

        bindData();
    }

    private void populateFavouriteShows(List<Services.Service> stations) {
        if (view == null) return;
        view.populateFavouriteShows(stations);
    }

    @Override
    public void doClearDown() {
        // Both registrations are removed here; without this the manager's LiveData and the
        // application's list would keep this view model and its callbacks reachable.
        super.doClearDown();
        if (favouriteShows != null) {
            favouriteShows.removeObserver(favShowsObserver);
        }
        if (favouriteShowsObs != null) {
            favouriteShowsObs.removeOnListChangedCallback(onFavouriteShowsChanged);
        }
    }

    private void onFavouritesChanged() {
        // A null list counts as having no favourites, so the button is hidden.
        shouldShowContinue(favouriteShowsObs != null && favouriteShowsObs.size() > 0);
    }

    private void shouldShowContinue(boolean shouldShow) {
        if (view == null) return;
        view.shouldShowContinue(shouldShow);
    }

    public interface ViewInterface extends RPFragmentVM.ViewInterface<RPFavouriteShowsOnBoardingFragmentVM> {
        void populateFavouriteShows(List<Services.Service> stations);
        void shouldShowContinue(boolean shouldShow);
    }

}
