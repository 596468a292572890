/*
 * Runs the favourite shows page: it lays out a three-column grid, creates the view model, and
 * turns each show it is given into a row bound to an OnBoardingFavouriteShowVM. The view model
 * sends the show list through populateFavouriteShows and its continue decision through
 * shouldShowContinue. That decision is forwarded to the activity held as callback from onAttach
 * until onDetach.
 */
package fr.eldavan.android.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import fr.eldavan.android.view.adapter.RPOnBoardingItemAdapter;
import fr.eldavan.android.viewmodel.fragment.RPFavouriteShowsOnBoardingFragmentVM;
import fr.eldavan.android.viewmodel.view.OnBoardingFavouriteShowVM;

import java.util.List;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.databinding.FragmentRpfavouriteShowsOnboardingBinding;
import uk.co.eldavan.base.manager.FavouriteShowsOnBoardingFragmentCallback;
import uk.co.eldavan.base.model.Services;

/**
 * Onboarding page where the user picks favourite shows from a grid of the shows offered. The
 * host shows its continue button once there is a favourite.
 */
public class RPFavouriteShowsOnBoardingFragment extends RPFragment<RPFavouriteShowsOnBoardingFragmentVM, RPFragment.RPFragmentCallback, FragmentRpfavouriteShowsOnboardingBinding>
        implements RPFavouriteShowsOnBoardingFragmentVM.ViewInterface {

    /**
     * Columns of the shows grid.
     */
    private static final int GRID_COLUMNS = 3;

    private FavouriteShowsOnBoardingFragmentCallback onBoardingCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FavouriteShowsOnBoardingFragmentCallback, or this cast throws
        // ClassCastException.
        onBoardingCallback = (FavouriteShowsOnBoardingFragmentCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpfavourite_shows_onboarding, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        // GRID_COLUMNS sets the span count, so twelve shows fill four rows of three.
        binding.recVwFavouriteShows.setLayoutManager(new GridLayoutManager(getContext(), GRID_COLUMNS));

        vm = new RPFavouriteShowsOnBoardingFragmentVM();
        // The view is set before init, so any call the view model makes back during init finds
        // this page.
        vm.setView(this);
        vm.init(rpApp);

        return rootView;
    }

    @Override
    public void bindData(RPFavouriteShowsOnBoardingFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void populateFavouriteShows(List<Services.Service> shows) {
        // Shows that arrive while there is no binding are ignored.
        if (binding == null) {
            return;
        }
        // Each call swaps in a new adapter whose rows follow the page's view lifecycle; a null
        // list shows as empty, because the adapter counts it as zero items.
        binding.recVwFavouriteShows.setAdapter(new RPOnBoardingItemAdapter<>(getViewLifecycleOwner(), shows, R.layout.ob_favourite_show_item,
                new RPOnBoardingItemAdapter.ItemViewModelFactory<Services.Service>() {
                    @Override
                    public Object createViewModel(Services.Service show) {
                        // Every row model gets the application as well as its show.
                        return new OnBoardingFavouriteShowVM(rpApp, show);
                    }
                }));
    }

    @Override
    public void shouldShowContinue(boolean shouldShow) {
        // Between onDetach and a new onAttach the decision is dropped.
        if (onBoardingCallback == null) {
            return;
        }
        onBoardingCallback.shouldShowContinue(shouldShow);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onBoardingCallback = null;
    }
}
