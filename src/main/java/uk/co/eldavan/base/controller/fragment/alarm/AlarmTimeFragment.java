/*
 * Lets the user set an alarm's hour and minute with a 24-hour time picker. The alarm item arrives
 * serialized in the fragment arguments and is read back in onCreate. onCreateView then presets the
 * picker from it when both stored values are non-negative. Every picker change writes the new time
 * into the item and notifies the inherited alarmFragmentListener. onStop and getAlarm copy the
 * picker's current time into the item again, notifying the listener first if the time differs.
 */
package uk.co.eldavan.base.controller.fragment.alarm;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.model.RadioplayerAlarms;

public class AlarmTimeFragment extends AlarmFragment {

    /**
     * Key shared by newInstance, which stores the alarm, and onCreate, which reads it back.
     */
    private static final String ARG_PARAM_ALARM = "param_alarm";

    private TimePicker timePicker;
    private RadioplayerAlarms.AlarmItem alarmItem;

    /**
     * Pass the alarm through the arguments bundle so onCreate can recover it when the fragment is
     * created or recreated.
     */
    public static AlarmTimeFragment newInstance(RadioplayerAlarms.AlarmItem alarm) {
        AlarmTimeFragment fragment = new AlarmTimeFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_ALARM, alarm);
        fragment.setArguments(args);
        return fragment;
    }

    public RadioplayerAlarms.AlarmItem getAlarmItem() {
        return alarmItem;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments alarmItem stays null, yet onCreateView reads it directly and needs
            // it to be set.
            alarmItem = (RadioplayerAlarms.AlarmItem) getArguments().getSerializable(ARG_PARAM_ALARM);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // timePicker is only set once onCreateView has run, and alarmItem only when arguments were
        // present.
        if (timePicker != null && alarmItem != null) {
            if (timePicker.getCurrentHour() != alarmItem.getHour()
                    || timePicker.getCurrentMinute() != alarmItem.getMinute()) {
                // The listener is called before setTime below, so at that moment the item still
                // holds its previous time.
                alarmFragmentListener.onAlarmDetailChange(alarmItem);
            }
            alarmItem.setTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        }
    }

    /**
     * Fires on each user change while the view exists, keeping the item and the listener in step
     * with the picker.
     */
    private TimePicker.OnTimeChangedListener onAlarmTimeChangeListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            alarmItem.setTime(hourOfDay, minute);
            alarmFragmentListener.onAlarmDetailChange(alarmItem);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_alarm_time, container, false);
        timePicker = (TimePicker) v.findViewById(R.id.timePickerAlarm);
        // With the 24-hour view the picker's hour runs from 0 to 23, with no AM/PM split.
        timePicker.setIs24HourView(true);
        int hour = alarmItem.getHour();
        int minute = alarmItem.getMinute();
        // The picker is preset only when neither stored value is negative; otherwise it keeps the
        // time it opened with.
        if (hour >= 0 && minute >= 0) {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        }
        // Registered after the preset above, so loading the stored time does not count as a
        // change.
        timePicker.setOnTimeChangedListener(onAlarmTimeChangeListener);
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Does the same sync as onStop, so callers get the on-screen time even while the fragment is
     * still visible.
     */
    @Override
    public RadioplayerAlarms.AlarmItem getAlarm() {
        if (alarmItem != null && timePicker != null) {
            if (timePicker.getCurrentHour() != alarmItem.getHour()
                    || timePicker.getCurrentMinute() != alarmItem.getMinute()) {
                alarmFragmentListener.onAlarmDetailChange(alarmItem);
            }
            alarmItem.setTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        }
        return alarmItem;
    }

    /**
     * Dark mode has no effect on this picker.
     */
    @Override
    protected void setDarkMode(boolean darkMode) {

    }
}
