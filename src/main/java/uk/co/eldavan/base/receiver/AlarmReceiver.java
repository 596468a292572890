package uk.co.eldavan.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.model.RadioplayerAlarms;
import uk.co.eldavan.base.model.Services;

/**
 * Fires an alarm: on a day the alarm is set for (any day for a one-off alarm, which then switches
 * itself off), sets the volume and plays the chosen station, a random one ("surprise me"), the
 * last played, or the built-in alarm sound when none can be found. The app is initialised first
 * when it is not running.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int alarmId = intent.getIntExtra("AlarmId", -1);
        RadioplayerAlarms.repopulateFromCache(context);
        final RadioplayerAlarms.AlarmItem alarm = RadioplayerAlarms.getItem(String.valueOf(alarmId));
        if (alarm == null || !alarm.isSet) return;

        if (alarm.repeats()) {
            int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday = 0
            if (!alarm.getRepeatDays(context)[today]) return;
        } else {
            RadioplayerAlarms.disable(AlarmReceiver.class, context, alarm.id);
            RadioplayerAlarms.persist(context);
        }

        final RPMainApplication app = RPMainApplication.getInstance();
        if (app == null) return;
        app.pendingAlarm = alarm;
        app.setAppVolume(app.getMaxVolume() * alarm.volume / 100);
        if (app.isAppInitialised()) {
            play(app, alarm);
        } else {
            app.initApp(() -> play(app, alarm), true);
        }
    }

    private static void play(RPMainApplication app, RadioplayerAlarms.AlarmItem alarm) {
        Services.Service service;
        if (RadioplayerAlarms.STATION_SURPRISE_ME.equals(alarm.stationId)) {
            service = Services.getInstance().getRandomLiveService();
        } else if (RadioplayerAlarms.STATION_LAST_PLAYED.equals(alarm.stationId)) {
            service = app.getMostRecentService();
        } else {
            service = app.getLiveServiceForId(alarm.stationId);
        }
        if (service == null) {
            service = Services.getInstance().newAlarmServiceInstance();
        }
        RPAnalyticsManager.getInstance(app).alarmFired(alarm);
        service.play(RPPlaybackManager.getInstance(app), RPAnalyticsManager.Origin.EXTERNAL.label);
        app.pendingAlarm = null;
    }
}
