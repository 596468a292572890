/*
 * Shows the settings of one alarm as rows: station, time, repeat days and volume, plus an on/off
 * switch. The alarm first comes from the arguments bundle in onCreate. On every onResume it is
 * replaced by the host's copy, obtained through AlarmMainFragmentListener.getAlarm, and the rows
 * are redrawn. Tapping a row only forwards to the host, which opens the matching editor. The
 * switch writes its state straight into the shown alarm object. Text and divider colours follow
 * the dark mode setting through the base class.
 */
package uk.co.eldavan.base.controller.fragment.alarm;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.RadioplayerAlarms.AlarmItem;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AlarmMainFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AlarmMainFragment extends AlarmFragment {
    /**
     * Bundle key under which newInstance stores the alarm and onCreate reads it back.
     */
    private static final String ARG_PARAM_ALARM = "param_alarm";

    private String mParam1;
    private String mParam2;

    private SwitchCompat switchAlarmOnOff;
    private LinearLayout lytStationRow;
    private LinearLayout lytAlarmTimeRow;
    private LinearLayout lytRepeatRow;
    private LinearLayout lytVolumeRow;

    private TextView txtVwEnableAlarmTitle;
    private TextView txtVwStationTitle;
    private TextView txtVwTimeTitle;
    private TextView txtVwRepeatTitle;
    private TextView txtVwVolumeTitle;

    private TextView txtVwStation;
    private TextView txtVwTime;
    private TextView txtVwRepeat;
    private TextView txtVwVolume;

    private View vwDivider0;
    private View vwDivider1;
    private View vwDivider2;
    private View vwDivider3;
    private View vwDivider4;

    /**
     * The alarm on screen. It is set from the arguments, then replaced from the host in onResume
     * and returned by getAlarm.
     */
    private AlarmItem alarmItem;

    /**
     * Set in onAttach(Activity) and cleared in onDetach. The row click handlers call through it,
     * so they rely on the fragment being attached.
     */
    private AlarmMainFragmentListener mListener;

    public static AlarmMainFragment newInstance(AlarmItem alarmItem) {
        AlarmMainFragment fragment = new AlarmMainFragment();
        Bundle args = new Bundle();
        // The alarm travels as a Serializable inside the arguments, which the framework keeps when
        // it recreates the fragment.
        args.putSerializable(ARG_PARAM_ALARM, alarmItem);
        fragment.setArguments(args);
        return fragment;
    }

    public AlarmMainFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated here rather than in the base class, which only styles it
        // afterwards.
        View root = inflater.inflate(R.layout.fragment_alarm_main, container, false);

        switchAlarmOnOff = (SwitchCompat) root.findViewById(R.id.switchAlarmOnOff);
        lytStationRow = (LinearLayout) root.findViewById(R.id.lytStationRow);
        lytAlarmTimeRow = (LinearLayout) root.findViewById(R.id.lytAlarmTimeRow);
        lytRepeatRow = (LinearLayout) root.findViewById(R.id.lytAlarmRepeatRow);
        lytVolumeRow = (LinearLayout) root.findViewById(R.id.lytAlarmVolumeRow);

        txtVwEnableAlarmTitle = (TextView) root.findViewById(R.id.txtVwEnableAlarmTitle);
        txtVwStationTitle = (TextView) root.findViewById(R.id.txtVwStationTitle);
        txtVwTimeTitle = (TextView) root.findViewById(R.id.txtVwTimeTitle);
        txtVwRepeatTitle = (TextView) root.findViewById(R.id.txtVwRepeatTitle);
        txtVwVolumeTitle = (TextView) root.findViewById(R.id.txtVwVolumeTitle);

        txtVwStation = (TextView) root.findViewById(R.id.txtVwStation);
        txtVwTime = (TextView) root.findViewById(R.id.txtVwTime);
        txtVwRepeat = (TextView) root.findViewById(R.id.txtVwRepeat);
        txtVwVolume = (TextView) root.findViewById(R.id.txtVwVolume);

        vwDivider0 = root.findViewById(R.id.vwDivider0);
        vwDivider1 = root.findViewById(R.id.vwDivider1);
        vwDivider2 = root.findViewById(R.id.vwDivider2);
        vwDivider3 = root.findViewById(R.id.vwDivider3);
        vwDivider4 = root.findViewById(R.id.vwDivider4);

        // Each row hands its tap to a different host callback.
        lytStationRow.setOnClickListener(onStationRowClick);
        lytAlarmTimeRow.setOnClickListener(onAlarmTimeRowClick);
        lytRepeatRow.setOnClickListener(onRepeatRowClick);
        lytVolumeRow.setOnClickListener(onVolumeRowClick);

        // At this point only the alarm from the arguments is known. onResume redraws with the
        // host's copy.
        refreshUI(alarmItem);

        // This comes after every findViewById so that the base class's setDarkMode call finds the
        // views non-null and colours them. Its return value is ignored.
        super.onCreateView(inflater, container, savedInstanceState);

        return root;
    }

    @Override
    protected void setDarkMode(boolean isDarkModeOn) {
        // Each view is null-checked, so calling this before the lookups in onCreateView changes
        // nothing. Value and title texts switch between the platform white (dark) and black
        // (light).
        if (txtVwStation != null) {
            Resources r = getResources();
            txtVwStation.setTextColor(isDarkModeOn ? r.getColor(android.R.color.white) : r.getColor(android.R.color.black));
        }
        if (txtVwTime != null) {
            Resources r = getResources();
            txtVwTime.setTextColor(isDarkModeOn ? r.getColor(android.R.color.white) : r.getColor(android.R.color.black));
        }
        if (txtVwRepeat != null) {
            Resources r = getResources();
            txtVwRepeat.setTextColor(isDarkModeOn ? r.getColor(android.R.color.white) : r.getColor(android.R.color.black));
        }
        if (txtVwVolume != null) {
            Resources r = getResources();
            txtVwVolume.setTextColor(isDarkModeOn ? r.getColor(android.R.color.white) : r.getColor(android.R.color.black));
        }

        if (txtVwEnableAlarmTitle != null) {
            Resources r = getResources();
            txtVwEnableAlarmTitle.setTextColor(isDarkModeOn ? r.getColor(android.R.color.white) : r.getColor(android.R.color.black));
        }
        if (txtVwStationTitle != null) {
            Resources r = getResources();
            txtVwStationTitle.setTextColor(isDarkModeOn ? r.getColor(android.R.color.white) : r.getColor(android.R.color.black));
        }
        if (txtVwTimeTitle != null) {
            Resources r = getResources();
            txtVwTimeTitle.setTextColor(isDarkModeOn ? r.getColor(android.R.color.white) : r.getColor(android.R.color.black));
        }
        if (txtVwRepeatTitle != null) {
            Resources r = getResources();
            txtVwRepeatTitle.setTextColor(isDarkModeOn ? r.getColor(android.R.color.white) : r.getColor(android.R.color.black));
        }
        if (txtVwVolumeTitle != null) {
            Resources r = getResources();
            txtVwVolumeTitle.setTextColor(isDarkModeOn ? r.getColor(android.R.color.white) : r.getColor(android.R.color.black));
        }

        // Dividers use the app colour grey_45 in dark mode and grey_c4 in light mode.
        if (vwDivider0 != null) {
            vwDivider0.setBackgroundResource(isDarkModeOn ? R.color.grey_45 : R.color.grey_c4);
        }
        if (vwDivider1 != null) {
            vwDivider1.setBackgroundResource(isDarkModeOn ? R.color.grey_45 : R.color.grey_c4);
        }
        if (vwDivider2 != null) {
            vwDivider2.setBackgroundResource(isDarkModeOn ? R.color.grey_45 : R.color.grey_c4);
        }
        if (vwDivider3 != null) {
            vwDivider3.setBackgroundResource(isDarkModeOn ? R.color.grey_45 : R.color.grey_c4);
        }
        if (vwDivider4 != null) {
            vwDivider4.setBackgroundResource(isDarkModeOn ? R.color.grey_45 : R.color.grey_c4);
        }
    }

    /**
     * Each row listener just forwards its tap to the host through mListener.
     */
    private View.OnClickListener onStationRowClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mListener.onSelectStation();
        }
    };

    private View.OnClickListener onAlarmTimeRowClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mListener.onSelectAlarmTime();
        }
    };

    private View.OnClickListener onRepeatRowClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mListener.onSelectRepeatDays();
        }
    };

    private View.OnClickListener onVolumeRowClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mListener.onSelectVolume();
        }
    };

    /**
     * A null alarm leaves the views exactly as they were inflated.
     */
    private void refreshUI(final AlarmItem alarmItem) {
        if (alarmItem == null) {
            return;
        }

        RPMainApplication.getInstance();

        // Get the station name
        String stationName = "";

        // If surprise me then display surprise me
        if (alarmItem.stationId.equals("-123")) {
            // "-123" and "-124" are the ids the station picker gives its surprise me and last
            // played entries, so they map to fixed labels. Any other id is looked up as a live
            // service. An id with no match shows an empty name.
            stationName = getResources().getString(R.string.alarm_surprise_me);
        } else if (alarmItem.stationId.equals("-124")) {
            stationName = getResources().getString(R.string.alarm_last_played_station);
        } else {
            // Get the corresponding station
            Services.Service station = Services.getInstance().getLiveServiceById(alarmItem
                    .stationId);
            if (station != null) {
                stationName = station.getServiceName();
            }
        }
        txtVwStation.setText(stationName);

        // Get the alarm time
        txtVwTime.setText(alarmItem.getTime());

        // Get the shortened repeat days and full day names
        String[] daysShortened = getResources().getStringArray(R.array.alarm_days_shortened);
        String[] daysFull = getResources().getStringArray(R.array.alarm_days_full);

        // Loop around each of the repeating days
        String repeatDays = "";
        // A day is listed only when both of its names are present and getBoolNullSafe reports its
        // map entry as true. For example, if the set days have the short names A and B, the loop
        // builds "A, B, " and the trim below leaves "A, B".
        if (alarmItem.days != null && daysFull != null && daysShortened != null) {
            for (int index = 0; index < daysShortened.length; index++) {
                if (daysFull[index] != null &&
                        RPUtils.getBoolNullSafe(alarmItem.days.get(daysFull[index])) &&
                        daysShortened[index] != null) {
                    repeatDays += (daysShortened[index] + ", ");
                }
            }

            // Get rid of the last ", "
            int lastCommaIndex = repeatDays.lastIndexOf(", ");
            repeatDays = (lastCommaIndex >= 0) ? repeatDays.substring(0, lastCommaIndex) :
                    repeatDays;
        }
        // An empty result means no day is set, or the days map was null. Either case shows the
        // no-repeat text.
        if (repeatDays.length() == 0) {
            txtVwRepeat.setText(R.string.alarm_repeat_no_alarms);
        } else {
            txtVwRepeat.setText(repeatDays);
        }

        // Get the Volume
        txtVwVolume.setText(alarmItem.volume + "%");

        // Set up the switch to enable or disable alarms
        // The listener is detached while the checked state is set, so setting it does not
        // count as a user change
        switchAlarmOnOff.post(new Runnable() {
            @Override
            public void run() {
                switchAlarmOnOff.setOnCheckedChangeListener(null);
                switchAlarmOnOff.setChecked(alarmItem.isSet);
                switchAlarmOnOff.setOnCheckedChangeListener(new CompoundButton
                        .OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        alarmItem.isSet = isChecked;
                    }
                });
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If there are no arguments, alarmItem stays null until onResume asks the host for it.
            alarmItem = (AlarmItem) getArguments().getSerializable(ARG_PARAM_ALARM);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The base class's onAttach(Context) reaches this overload through the support
            // Fragment. So the host activity must implement both AlarmMainFragmentListener and
            // AlarmFragmentListener.
            mListener = (AlarmMainFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Removing the listener while stopped stops any switch change from being written to the
        // alarm. refreshUI attaches a new one on the next resume.
        switchAlarmOnOff.setOnCheckedChangeListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Taking the host's copy on each resume makes edits made in the station, time, repeat or
        // volume screens show when the user returns here.
        alarmItem = mListener.getAlarm();

        refreshUI(alarmItem);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the row click handlers have no host to call.
        mListener = null;
    }

    @Override
    public AlarmItem getAlarm() {
        return alarmItem;
    }

    /**
     * Callbacks the host activity must provide: the current alarm, and one method per row that
     * opens its editor.
     */
    public interface AlarmMainFragmentListener {
        AlarmItem getAlarm();

        void onSelectStation();

        void onSelectAlarmTime();

        void onSelectRepeatDays();

        void onSelectVolume();
    }
}
