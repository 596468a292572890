package uk.co.eldavan.base.manager.showreminders;

import com.renvolia.framework.model.Settings;
import com.renvolia.framework.utils.ReminderEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.receiver.ShowReminderReceiver;

/**
 * Reminders the user sets on upcoming programmes of a station's schedule: each is an alarm that
 * shows a notification when the programme starts (ReminderEntry and ShowReminderReceiver). The
 * reminders live in the "Reminders" settings store, which the receiver also clears as they fire;
 * which programme each belongs to is kept in "ShowReminders", keyed by programme id.
 */
public class ShowRemindersManager {

    private static final String REMINDERS = "Reminders";
    private static final String SHOW_REMINDERS = "ShowReminders";

    private static ShowRemindersManager instance;

    private final RPMainApplication rpApp;
    private Settings reminders;
    private Settings showReminders;

    private ShowRemindersManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * The first caller's app is kept.
     */
    public static ShowRemindersManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new ShowRemindersManager(rpApp);
        }
        return instance;
    }

    public void init() {
        if (rpApp == null) return;
        reminders = new Settings();
        reminders.load(rpApp, REMINDERS);
        showReminders = new Settings();
        showReminders.load(rpApp, SHOW_REMINDERS);
    }

    /**
     * Whether a reminder is set, and has not fired yet, for the programme.
     */
    public boolean hasReminder(String serviceId) {
        if (showReminders == null || serviceId == null || !showReminders.contains(serviceId)) return false;
        // read again, as the receiver deletes a reminder from the store when it fires
        reminders.load(rpApp, REMINDERS);
        return reminders.contains(showReminders.getString(serviceId));
    }

    /**
     * Sets a reminder at the programme's start time (ms). False when reminders are switched off,
     * the time has passed or nothing could be stored.
     */
    public boolean setShowReminder(String stationId, String serviceId, long time, String name) {
        if (reminders == null || serviceId == null || !rpApp.isShowRemindersEnabled() || time <= System.currentTimeMillis()) {
            return false;
        }
        Date start = new Date(time);
        String timeText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(start);
        ReminderEntry entry = new ReminderEntry(ShowReminderReceiver.class, rpApp, name == null ? "" : name, timeText, start);
        reminders.load(rpApp, REMINDERS);
        String key = entry.name + start.getTime();
        reminders.set(key, entry.getDescriptionText());
        reminders.save();
        showReminders.set(serviceId, key);
        showReminders.save();
        return true;
    }

    /**
     * Cancels the programme's reminder. False when it had none.
     */
    public boolean clearShowReminder(String stationId, String serviceId, String name) {
        if (!hasReminder(serviceId)) return false;
        String key = showReminders.getString(serviceId);
        new ReminderEntry(reminders.getString(key)).disable(ShowReminderReceiver.class, rpApp);
        reminders.delete(key);
        reminders.save();
        showReminders.delete(serviceId);
        showReminders.save();
        return true;
    }
}
