/*
 * Lists one day of a station's schedule. newInstance stores the day's programmes in the arguments.
 * onCreateView inflates the layout and gives it a wrapped linear layout manager, then starts the
 * view model with that list read back from the arguments. setItems builds the list adapter over a
 * given list, and onDestroyView detaches the adapter again before the base teardown.
 */
package uk.co.eldavan.base.controller.fragment.station.schedule.day;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.adapter.playableitem.RPPlayableItemAdapter;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.databinding.FragmentRpstationScheduleDayBinding;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.viewmodel.fragment.station.schedule.day.RPStationScheduleDayFragmentVM;

/**
 * One day of a station's schedule: its programmes in order. A live programme opens the station, a
 * past one its episode; a programme to come offers a reminder.
 */
public class RPStationScheduleDayFragment extends RPFragment<RPStationScheduleDayFragmentVM, RPFragment.RPFragmentCallback, FragmentRpstationScheduleDayBinding>
        implements RPStationScheduleDayFragmentVM.ViewInterface {

    /**
     * Argument key under which newInstance stores the programme list and onCreateView reads it
     * back.
     */
    private static final String SCHEDULE_ITEMS = "schedule_items";

    /**
     * The page for one day's programmes.
     */
    public static RPStationScheduleDayFragment newInstance(ObservableArrayList<Services.Service> services) {
        final RPStationScheduleDayFragment fragment = new RPStationScheduleDayFragment();
        final Bundle args = new Bundle();
        // The list goes in as a Serializable. An ObservableArrayList is an ArrayList and so is
        // Serializable, but its Service elements must be Serializable too for the arguments to be
        // saved.
        args.putSerializable(SCHEDULE_ITEMS, services);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpstation_schedule_day, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setLayoutManager(new RPWrappedLinearLayoutManager(getActivity()));

        vm = new RPStationScheduleDayFragmentVM();
        vm.setView(this);
        // The unchecked cast relies on newInstance having stored this exact list type under
        // SCHEDULE_ITEMS.
        vm.init(rpApp, (ObservableArrayList<Services.Service>) getArguments().getSerializable(SCHEDULE_ITEMS));

        return rootView;
    }

    @Override
    public void setItems(ObservableArrayList<Services.Service> services) {
        // Before onCreateView sets binding there is no recycler view, so the call is ignored.
        if (binding == null) {
            return;
        }
        // Each call replaces the adapter with a new one over the given list, with this fragment as
        // its view.
        binding.recyclerView.setAdapter(new RPPlayableItemAdapter(rpApp, services,
                RPPlayableItemAdapter.LayoutType.LIST_STATION_SCHEDULE, RPSection.SectionType.SCHEDULE_EPISODES, this, true));
    }

    @Override
    public void bindData(RPStationScheduleDayFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter, which was built with this fragment, stops the recycler view from
        // holding on to it.
        if (binding != null) {
            binding.recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }
}
