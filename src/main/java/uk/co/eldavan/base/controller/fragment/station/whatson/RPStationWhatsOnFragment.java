/*
 * Lists a station's what's on sections with the help of the section list base class. onCreateView
 * inflates the layout, runs the base setup, and keeps and installs a wrapped linear layout
 * manager. It then starts the view model with the app's station what's on manager.
 * getLayoutManager and setAdapter give the base class the layout manager in use and a way to put
 * its section adapter on the recycler view.
 */
package uk.co.eldavan.base.controller.fragment.station.whatson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.adapter.section.RPSectionAdapter;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.controller.fragment.RPSectionListFragment;
import uk.co.eldavan.base.databinding.FragmentRpstationWhatsonBinding;
import uk.co.eldavan.base.manager.whatson.RPStationWhatsOnManager;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.viewmodel.fragment.station.whatson.RPStationWhatsOnFragmentVM;

/**
 * The lower part of a station page: the station's what's on sections (live now, coming up,
 * catch-up, its shows), as kept by the station what's on manager.
 */
public class RPStationWhatsOnFragment extends RPSectionListFragment<RPStationWhatsOnFragmentVM, RPFragment.RPFragmentCallback, FragmentRpstationWhatsonBinding>
        implements RPStationWhatsOnFragmentVM.ViewInterface {

    /**
     * Kept so that getLayoutManager returns the very instance the layout uses; it is null before
     * onCreateView.
     */
    private RPWrappedLinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpstation_whatson, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        layoutManager = new RPWrappedLinearLayoutManager(getActivity());
        binding.setLayoutManager(layoutManager);

        vm = new RPStationWhatsOnFragmentVM();
        vm.setView(this);
        // No service id is read from the arguments; the data comes from the manager instance for
        // this app.
        vm.init(rpApp, RPStationWhatsOnManager.getInstance(rpApp));

        return rootView;
    }

    @Override
    public void bindData(RPStationWhatsOnFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void setAdapter(RPSectionAdapter adapter) {
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before the base teardown so that the recycler view stops
        // referring to it.
        if (binding != null) {
            binding.recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }
}
