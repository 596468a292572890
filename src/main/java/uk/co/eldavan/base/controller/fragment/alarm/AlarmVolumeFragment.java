/*
 * Lets the user set an alarm's volume with a seek bar. The alarm item comes from the fragment
 * arguments, as in the time fragment. The bar starts at the item's volume. The value is written
 * back, and alarmFragmentListener notified, only when the user lifts their finger, so one drag
 * gives one notification. getAlarm returns the item unchanged, since the volume is already stored
 * in it.
 */
package uk.co.eldavan.base.controller.fragment.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.model.RadioplayerAlarms;

public class AlarmVolumeFragment extends AlarmFragment {

    /**
     * Key shared by newInstance and onCreate for the serialized alarm.
     */
    private static final String ARG_PARAM_ALARM = "param_alarm";

    private RadioplayerAlarms.AlarmItem alarmItem;

    public static AlarmVolumeFragment newInstance(RadioplayerAlarms.AlarmItem alarmItem) {
        AlarmVolumeFragment fragment = new AlarmVolumeFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_ALARM, alarmItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If no arguments were set, alarmItem stays null, and onCreateView would then fail on
            // alarmItem.volume.
            alarmItem = (RadioplayerAlarms.AlarmItem) getArguments().getSerializable(ARG_PARAM_ALARM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_alarm_volume, container, false);
        SeekBar seekBar = (SeekBar) v.findViewById(R.id.seekBarVolume);
        // Progress and volume use the same scale: a stored volume of 40 puts the thumb at 40, and
        // releasing it at 65 stores 65.
        seekBar.setProgress(alarmItem.volume);
        seekBar.setOnSeekBarChangeListener(seekChangeListener);

        return v;
    }

    private SeekBar.OnSeekBarChangeListener seekChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // Progress during a drag is ignored; only the final position is used.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Read the final position here, at release, so intermediate values never reach the
            // item or the listener.
            alarmItem.volume = (seekBar.getProgress());
            alarmFragmentListener.onAlarmDetailChange(alarmItem);
        }
    };

    @Override
    public RadioplayerAlarms.AlarmItem getAlarm() {
        return alarmItem;
    }

    @Override
    protected void setDarkMode(boolean darkMode) {

    }
}
