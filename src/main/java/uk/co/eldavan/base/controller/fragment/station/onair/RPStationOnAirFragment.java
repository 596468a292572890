/*
 * Shows a station's own web page via a view model: onCreateView inflates the layout, runs the base
 * setup, then creates the view model, gives it this fragment as its view and starts it with the
 * service id from the arguments. bindData sets the view model on the layout.
 */
package uk.co.eldavan.base.controller.fragment.station.onair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.databinding.FragmentRpstationOnairBinding;
import uk.co.eldavan.base.viewmodel.fragment.station.onair.RPStationOnAirFragmentVM;

/**
 * The lower part of a station page whose station has its own web page: that page, in a web view.
 */
public class RPStationOnAirFragment extends RPFragment<RPStationOnAirFragmentVM, RPFragment.RPFragmentCallback, FragmentRpstationOnairBinding>
        implements RPStationOnAirFragmentVM.ViewInterface {

    /**
     * Argument key for the station's service id; onCreateView reads it with no fallback, so
     * callers must set it.
     */
    public static final String SERVICE_ID = "service_id";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpstation_onair, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        vm = new RPStationOnAirFragmentVM();
        // The view is attached before init, so it is already in place whenever init runs.
        vm.setView(this);
        vm.init(rpApp, getArguments().getString(SERVICE_ID));

        return rootView;
    }

    @Override
    public void bindData(RPStationOnAirFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }
}
