/*
 * Lets the user choose the weekdays on which an alarm repeats. It shows a list with one entry per
 * full day name from the alarm_days_full resource. Each entry starts selected only when the
 * alarm's days map holds true for that name. When an entry is toggled, both the list item and the
 * alarm's days map are updated, and the host is given the changed alarm through the base class
 * listener.
 */
package uk.co.eldavan.base.controller.fragment.alarm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.adapter.alarm.AlarmRepeatAdapter;
import uk.co.eldavan.base.model.AlarmRepeatItem;
import uk.co.eldavan.base.model.RadioplayerAlarms.AlarmItem;

/**
 * A fragment representing the list of days of the week on which an alarm repeats.
 */
public class AlarmRepeatFragment extends AlarmFragment {

    private static final int DAYS_IN_WEEK = 7;
    private static final String ARG_PARAM_ALARM = "param_alarm";

    private RPMainApplication app;

    private RecyclerView daysRecyclerView;
    private AlarmRepeatAdapter mAlarmRepeatListAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Built in the same order as alarm_days_full, so an adapter position is also an index here.
     */
    private ArrayList<AlarmRepeatItem> daysOfWeek;

    /**
     * Read from the arguments in onCreate. onCreateView and the toggle handler both expect it and
     * its days map to be non-null.
     */
    private AlarmItem alarmItem;

    public static AlarmRepeatFragment newInstance(AlarmItem alarmItem) {
        AlarmRepeatFragment fragment = new AlarmRepeatFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_ALARM, alarmItem);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mandatory constructor for instantiating the fragment.
     */
    public AlarmRepeatFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            alarmItem = (AlarmItem) getArguments().getSerializable(ARG_PARAM_ALARM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This reuses the same picker layout as the station picker, a single RecyclerView.
        View view = inflater.inflate(R.layout.fragment_alarm_picker, container, false);

        daysRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        daysRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        daysRecyclerView.setLayoutManager(mLayoutManager);

        // Get days of the week
        String[] daysFull = getActivity().getResources().getStringArray(R.array.alarm_days_full);

        // Create an array of AlarmRepeatItems for the the Days of the week
        daysOfWeek = new ArrayList<>();
        for (String aDaysFull : daysFull) {
            // A day the map does not contain starts unselected. A contained key must map to a
            // non-null Boolean, because the value is unboxed here.
            if (alarmItem.days.containsKey(aDaysFull) && alarmItem.days.get(aDaysFull)) {
                daysOfWeek.add(new AlarmRepeatItem(aDaysFull, true));
            } else {
                daysOfWeek.add(new AlarmRepeatItem(aDaysFull, false));
            }
        }

        // Create an Adapter with this array
        mAlarmRepeatListAdapter = new AlarmRepeatAdapter(getActivity(), daysOfWeek);

        // Hook up the eventlistener
        mAlarmRepeatListAdapter.setEventListener(dayPickerEventListener);

        // Assign the adapater to the Recyclerview
        daysRecyclerView.setAdapter(mAlarmRepeatListAdapter);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        app = RPMainApplication.getInstance();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void setDarkMode(boolean isDarkModeOn) {

    }

    @Override
    public AlarmItem getAlarm() {
        return alarmItem;
    }

    /**
     * Called by the adapter with the new state and the row index. A null list or a negative index
     * is ignored.
     */
    private AlarmRepeatAdapter.EventListener dayPickerEventListener = new AlarmRepeatAdapter
            .EventListener() {

        @Override
        public void onStationSelectionChange(boolean isSelected, int position) {
            if (daysOfWeek == null || position < 0) {
                return;
            }

            // Assign the selected state to the day at the selected position
            daysOfWeek.get(position).selected = isSelected;
            // Writes under the full day name, the same key the main alarm screen reads when it
            // builds its repeat text.
            alarmItem.days.put(daysOfWeek.get(position).title, isSelected);

            // The same alarm object is passed to the host after every toggle, so the host sees
            // each change as it happens.
            alarmFragmentListener.onAlarmDetailChange(alarmItem);

        }

    };

}
