/*
 * Runs the favourite stations page: it lays out a three-column grid, creates the view model, and
 * turns each station it is given into a row bound to an OnBoardingFavouriteStationVM. The view
 * model sends the station list through populateFavouriteStations and its continue decision through
 * shouldShowContinue. That decision reaches the activity only while the callback set in onAttach
 * has not been cleared by onDetach.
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
import fr.eldavan.android.viewmodel.fragment.RPFavouriteStationsOnBoardingFragmentVM;
import fr.eldavan.android.viewmodel.view.OnBoardingFavouriteStationVM;

import java.util.List;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.databinding.FragmentRpfavouriteStationsOnboardingBinding;
import uk.co.eldavan.base.manager.onboarding.FavouriteStationsOnBoardingFragmentCallback;
import uk.co.eldavan.base.model.Services;

/**
 * Onboarding page where the user picks favourite stations from a grid of the stations offered. The
 * host shows its continue button once there is a favourite.
 */
public class RPFavouriteStationsOnBoardingFragment extends RPFragment<RPFavouriteStationsOnBoardingFragmentVM, RPFragment.RPFragmentCallback, FragmentRpfavouriteStationsOnboardingBinding>
        implements RPFavouriteStationsOnBoardingFragmentVM.ViewInterface {

    /**
     * Columns of the stations grid.
     */
    private static final int GRID_COLUMNS = 3;

    private FavouriteStationsOnBoardingFragmentCallback onBoardingCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FavouriteStationsOnBoardingFragmentCallback, or this cast throws
        // ClassCastException.
        onBoardingCallback = (FavouriteStationsOnBoardingFragmentCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpfavourite_stations_onboarding, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        // With GRID_COLUMNS at three, seven stations take three rows, the last holding one.
        binding.recVwFavouriteStations.setLayoutManager(new GridLayoutManager(getContext(), GRID_COLUMNS));

        vm = new RPFavouriteStationsOnBoardingFragmentVM();
        // The view is attached before init, so any call the view model makes back during init
        // reaches this page.
        vm.setView(this);
        vm.init(rpApp);

        return rootView;
    }

    @Override
    public void bindData(RPFavouriteStationsOnBoardingFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void populateFavouriteStations(List<Services.Service> stations) {
        // Stations that arrive while there is no binding are ignored.
        if (binding == null) {
            return;
        }
        // Each call replaces the adapter, and so the whole grid; a null list gives an empty grid,
        // since the adapter counts it as zero items.
        binding.recVwFavouriteStations.setAdapter(new RPOnBoardingItemAdapter<>(getViewLifecycleOwner(), stations, R.layout.ob_favourite_station_item,
                new RPOnBoardingItemAdapter.ItemViewModelFactory<Services.Service>() {
                    @Override
                    public Object createViewModel(Services.Service station) {
                        // Every row model gets the application as well as its station.
                        return new OnBoardingFavouriteStationVM(rpApp, station);
                    }
                }));
    }

    @Override
    public void shouldShowContinue(boolean shouldShow) {
        // Outside the span from onAttach to onDetach the decision is dropped.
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
