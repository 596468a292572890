/*
 * Lets the user choose which station an alarm plays. The list is built from the app's recent and
 * favourite services, with the alarm's current stationId marked as selected. Picking an entry
 * clears every other selection, stores that entry's id in the alarm, redraws the list and hands
 * the alarm to the host.
 */
package uk.co.eldavan.base.controller.fragment.alarm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.adapter.alarm.AlarmStationPickerAdapter;
import uk.co.eldavan.base.model.AlarmStationItem;
import uk.co.eldavan.base.model.RadioplayerAlarms.AlarmItem;
import uk.co.eldavan.base.model.Services;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AlarmStationPickerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AlarmStationPickerFragment extends AlarmFragment {
    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM_ALARM = "param_alarm";
    /**
     * Set in onAttach. getAlarmStations reads favourites and recent services from it.
     */
    private RPMainApplication app;

    private RecyclerView stationsRecyclerView;
    private AlarmStationPickerAdapter mAlarmStationListAdapter;
    private LinearLayoutManager mLayoutManager;

    private ArrayList<AlarmStationItem> alarmStations;

    private AlarmItem alarmItem;

    public static AlarmStationPickerFragment newInstance(AlarmItem alarmItem) {
        AlarmStationPickerFragment fragment = new AlarmStationPickerFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_ALARM, alarmItem);
        fragment.setArguments(args);
        return fragment;
    }

    public AlarmStationPickerFragment() {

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
        View view = inflater.inflate(R.layout.fragment_alarm_picker, container, false);

        stationsRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        stationsRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());

        stationsRecyclerView.setLayoutManager(mLayoutManager);

        // Create an array of AlarmStationItems for the user's favourite stations
        alarmStations = getAlarmStations(alarmItem.stationId);

        // Create an adapter
        mAlarmStationListAdapter = new AlarmStationPickerAdapter(getActivity(), alarmStations);
        // Hook up the event listener
        mAlarmStationListAdapter.setEventListener(stationPickerEventListener);
        stationsRecyclerView.setAdapter(mAlarmStationListAdapter);

        return view;
    }

    /**
     * The result is ordered last played, then surprise me, then the non-external favourites or a
     * single placeholder. For example, with favourites X (internal) and Y (external), the list is
     * last played, surprise me, X.
     */
    private ArrayList<AlarmStationItem> getAlarmStations(String selectedStationId) {
        ArrayList<Services.Service> favouritesList = app.getFavouriteStations();

        // Create an arraylist to store all the station options, surprise me, last played and
        // the user's favourites
        ArrayList<AlarmStationItem> stations = new ArrayList<>();

        // Index 0 of the recent services is what the last played entry stands for.
        ObservableArrayList<Services.Service> recentServices = app.getRecentServices();

        // Add the last played station to the arraylist (disabled when there is none or it is an
        // external player station)
        AlarmStationItem lastPlayedStation = new AlarmStationItem();
        // "-124" and "-123" are the ids the main alarm screen recognises for these two fixed
        // entries.
        lastPlayedStation.id = "-124";
        if (selectedStationId != null && lastPlayedStation.id.equals(selectedStationId)) {
            lastPlayedStation.isSelectedForAlarm = true;
        }
        lastPlayedStation.name = getResources().getString(R.string.alarm_last_played_station);
        // With no recent service, or when the newest one uses an external player, the entry is
        // disabled and its selection is cleared even if the alarm's id matched it.
        if (recentServices.size() == 0 || recentServices.get(0).usesExternalPlayer()) {
            lastPlayedStation.enabled = false;
            lastPlayedStation.isSelectedForAlarm = false;
        }
        stations.add(lastPlayedStation);

        // Add the Surprise me station to the arraylist
        AlarmStationItem surpriseMeStation = new AlarmStationItem();
        surpriseMeStation.id = "-123";
        if (selectedStationId != null && surpriseMeStation.id.equals(selectedStationId)) {
            surpriseMeStation.isSelectedForAlarm = true;
        }
        surpriseMeStation.name = getResources().getString(R.string.alarm_surprise_me);
        stations.add(surpriseMeStation);

        // Add in the user's non-external favourites, unless there are none or the only one is
        // an external player service, in which case a placeholder is added
        if (favouritesList.size() == 0 || (favouritesList.size() == 1 && favouritesList.get(0)
                .usesExternalPlayer())) {
            // The placeholder gets a label and the isPlaceholder flag. Its id is never assigned
            // here.
            AlarmStationItem addStations = new AlarmStationItem();
            addStations.name = getResources().getString(R.string.alarm_add_favourites);
            addStations.isPlaceholder = true;
            stations.add(addStations);

        } else {
            for (Services.Service station : favouritesList) {
                AlarmStationItem alarmStation = new AlarmStationItem();
                alarmStation.id = station.id;
                // alarmStation.id is compared against the selected id before the external check,
                // so a skipped service never marks anything.
                if (selectedStationId != null && alarmStation.id.equals(selectedStationId)) {
                    alarmStation.isSelectedForAlarm = true;
                }
                alarmStation.name = station.getServiceName();
                // Services that use an external player are left out of the list.
                if (!station.usesExternalPlayer()) {
                    stations.add(alarmStation);
                }
            }
        }
        return stations;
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
     * Selection is single-choice. Every entry is cleared before the chosen position is marked, and
     * the chosen entry's id becomes the alarm's stationId.
     */
    private AlarmStationPickerAdapter.EventListener stationPickerEventListener = new AlarmStationPickerAdapter
            .EventListener() {

        @Override
        public void onStationSelectionChange(boolean isSelected, int position) {
            if (alarmStations == null || position < 0) {
                return;
            }
            // Clear all the selected options
            for (AlarmStationItem station : alarmStations) {
                station.isSelectedForAlarm = false;
            }
            // Set the selected station
            alarmStations.get(position).isSelectedForAlarm = true;

            // Store this ID
            alarmItem.stationId = alarmStations.get(position).id;

            // Refresh the list
            stationsRecyclerView.getAdapter().notifyDataSetChanged();

            // The host receives the same alarm object with its new stationId.
            alarmFragmentListener.onAlarmDetailChange(alarmItem);
        }

    };

}
