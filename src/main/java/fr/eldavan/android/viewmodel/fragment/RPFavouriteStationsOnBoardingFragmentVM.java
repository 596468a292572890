/*
 * The page gets its data from two live sources. The offered stations come from the onboarding
 * manager's LiveData and are passed to the view each time they change. The favourites come from
 * the application's observable list, and its size decides whether the continue button shows. init
 * attaches both listeners before bindData runs, and doClearDown detaches them; neither is tied to
 * a lifecycle, so clear-down is the only thing that stops them.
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
import uk.co.eldavan.base.utils.SimpleOnListChangedCallback;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

/**
 * Favourite stations onboarding page. It feeds the offered stations to the view and shows the
 * continue button once at least one favourite station exists.
 */
public class RPFavouriteStationsOnBoardingFragmentVM extends RPFragmentVM<RPFavouriteStationsOnBoardingFragmentVM.ViewInterface> {

    public interface ViewInterface extends RPFragmentVM.ViewInterface<RPFavouriteStationsOnBoardingFragmentVM> {
        void populateFavouriteStations(List<Services.Service> stations);

        void shouldShowContinue(boolean shouldShow);
    }

    /**
     * Kept so doClearDown removes the observer from the same LiveData it was added to; it is null
     * when the manager has none.
     */
    private MutableLiveData<List<Services.Service>> offeredStations;
    /**
     * The application's own favourites list, kept to read its size and to detach the callback
     * later.
     */
    private ObservableArrayList<Services.Service> favouriteStations;

    /**
     * The call is skipped while no view is set; the stations that arrive then are not replayed
     * later by this class.
     */
    private final Observer<List<Services.Service>> offeredStationsObserver = new Observer<List<Services.Service>>() {
        @Override
        public void onChanged(List<Services.Service> stations) {
            if (view != null) {
                view.populateFavouriteStations(stations);
            }
        }
    };

    /**
     * Only insertions and removals are handled, since only they change the list's size and so the
     * answer for the continue button.
     */
    private final ObservableList.OnListChangedCallback onFavouritesChanged = new SimpleOnListChangedCallback() {
        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            shouldShowContinue();
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            shouldShowContinue();
        }
    };

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);

        offeredStations = RPOnBoardingManager.getInstance().favouriteStations;
        if (offeredStations != null) {
            // observeForever hands over the LiveData's current value at once if it has one, so the
            // view can be populated before bindData.
            offeredStations.observeForever(offeredStationsObserver);
        }

        // With no application there is no list, and the continue button stays hidden.
        favouriteStations = rpApp != null ? rpApp.getFavouriteStations() : null;
        if (favouriteStations != null) {
            favouriteStations.addOnListChangedCallback(onFavouritesChanged);
        }
        // Needed once here because the callback fires only on later changes; for example, two
        // favourites already saved show the button straight away.
        shouldShowContinue();

        bindData();
    }

    private void shouldShowContinue() {
        if (view == null) {
            return;
        }
        // False for a missing or empty list: removing the only favourite takes the size from 1 to
        // 0 and hides the button.
        view.shouldShowContinue(favouriteStations != null && favouriteStations.size() > 0);
    }

    @Override
    protected void doClearDown() {
        super.doClearDown();
        if (offeredStations != null) {
            offeredStations.removeObserver(offeredStationsObserver);
        }
        if (favouriteStations != null) {
            favouriteStations.removeOnListChangedCallback(onFavouritesChanged);
        }
    }
}
