package uk.co.eldavan.base.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.Settings;
import com.renvolia.framework.utils.AlarmEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.receiver.AlarmReceiver;

/**
 * The user's alarms: an in-memory list kept in step with the "Alarms" settings store, and the
 * scheduling of each alarm with the system alarm manager (through AlarmEntry, which fires once a
 * day at the alarm time; the receiver then checks the repeat days).
 */
public class RadioplayerAlarms {

    private static final String SETTINGS_NAME = "Alarms";
    private static final String KEY_ALARMS = "alarms";

    /** Station id meaning "a random station". */
    public static final String STATION_SURPRISE_ME = "-123";
    /** Station id meaning "the station last played". */
    public static final String STATION_LAST_PLAYED = "-124";

    public static final List<AlarmItem> ITEMS = new ArrayList<>();

    /**
     * Adds the alarm to the list and saves the list.
     */
    public static void addItem(AlarmItem item, Context context) {
        if (item == null) return;
        ITEMS.add(item);
        persist(context);
    }

    /**
     * Replaces the stored alarm with the same id by this one, rescheduling it when it is set.
     */
    public static void updateAlarm(AlarmItem item, Context context) {
        if (item == null) return;
        for (int i = 0; i < ITEMS.size(); i++) {
            if (ITEMS.get(i).id.equals(item.id)) {
                ITEMS.set(i, item);
                break;
            }
        }
        if (item.isSet) {
            schedule(item, AlarmReceiver.class, context);
        }
    }

    public static AlarmItem getItem(String id) {
        for (AlarmItem item : ITEMS) {
            if (item.id.equals(id)) return item;
        }
        return null;
    }

    /**
     * One more than the highest id in use, so "1" for the first alarm.
     */
    public static String getUniqueId() {
        int max = 0;
        for (AlarmItem item : ITEMS) {
            try {
                max = Math.max(max, Integer.parseInt(item.id));
            } catch (NumberFormatException e) {
                // ids are always numeric here
            }
        }
        return String.valueOf(max + 1);
    }

    /**
     * Schedules the alarm with the given id to fire through receiverClass.
     */
    public static void enable(Class receiverClass, Context context, String id) {
        AlarmItem item = getItem(id);
        if (item == null) return;
        item.isSet = true;
        schedule(item, receiverClass, context);
    }

    /**
     * Cancels the alarm with the given id.
     */
    public static void disable(Class receiverClass, Context context, String id) {
        AlarmItem item = getItem(id);
        if (item == null) return;
        item.isSet = false;
        // AlarmEntry's text form: id, seven day flags, one-off, hour, minute, enabled. Cancelling
        // matches on receiver, action and id only.
        new AlarmEntry(item.id + "-false-false-false-false-false-false-false-true-0-0-false").disable(receiverClass, context);
    }

    /**
     * AlarmEntry schedules itself when constructed.
     */
    private static void schedule(AlarmItem item, Class receiverClass, Context context) {
        new AlarmEntry(receiverClass, context, Integer.parseInt(item.id), item.getRepeatDays(context),
                !item.repeats(), item.hour, item.minute, item.stationId, 0, item.title);
    }

    /**
     * Writes the whole list to the settings store.
     */
    public static void persist(Context context) {
        if (context == null) return;
        Settings settings = new Settings();
        settings.load(context, SETTINGS_NAME);
        settings.set(KEY_ALARMS, new Gson().toJson(ITEMS));
        settings.save();
    }

    /**
     * Replaces the list with the one stored. A missing or unreadable store leaves it empty.
     */
    public static void repopulateFromCache(Context context) {
        ITEMS.clear();
        if (context == null) return;
        Settings settings = new Settings();
        settings.load(context, SETTINGS_NAME);
        String json = settings.getString(KEY_ALARMS);
        if (json == null) return;
        try {
            List<AlarmItem> stored = new Gson().fromJson(json, new TypeToken<ArrayList<AlarmItem>>() {}.getType());
            if (stored != null) ITEMS.addAll(stored);
        } catch (JsonSyntaxException e) {
            Log.w("Stored alarms unreadable", e);
        }
    }

    /**
     * One alarm: its time, the days it repeats on (keyed by the full day names of
     * R.array.alarm_days_full, Monday first), the station to play (a random one until the user picks
     * one) and the volume in percent.
     */
    public static class AlarmItem implements Serializable {
        public String id;
        public String title;
        public int hour = 7;
        public int minute = 0;
        public HashMap<String, Boolean> days = new HashMap<>();
        public String stationId = STATION_SURPRISE_ME;
        public int volume = 50;
        public boolean isSet;

        public AlarmItem(String title) {
            this.id = getUniqueId();
            this.title = title;
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setTime(int hour, int minute) {
            this.hour = hour;
            this.minute = minute;
        }

        /**
         * The time as "HH:mm", e.g. "07:05".
         */
        public String getTime() {
            return String.format(Locale.ENGLISH, "%02d:%02d", hour, minute);
        }

        public boolean repeats() {
            if (days == null) return false;
            for (Boolean on : days.values()) {
                if (Boolean.TRUE.equals(on)) return true;
            }
            return false;
        }

        /**
         * Seven flags, Monday first, in the order of R.array.alarm_days_full.
         */
        public boolean[] getRepeatDays(Context context) {
            boolean[] repeat = new boolean[7];
            if (context == null || days == null) return repeat;
            String[] names = context.getResources().getStringArray(R.array.alarm_days_full);
            for (int i = 0; i < names.length && i < 7; i++) {
                repeat[i] = Boolean.TRUE.equals(days.get(names[i]));
            }
            return repeat;
        }
    }
}
