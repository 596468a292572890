/*
 * Holds one programme reminder, schedules a broadcast for its time through AlarmManager and turns
 * it to and from a '~'-separated text form. The receiver-class constructor and set store the
 * fields and call enable at once; the text constructor only parses. The request code is derived
 * from the reminder time, so disable can rebuild it from time alone.
 */
package com.renvolia.framework.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

public class ReminderEntry {

    public Date time;
    public String name;
    public String timeText;

    public ReminderEntry(Class receiverClass, Context context, String name, String timeText, Date time) {
        set(receiverClass, context, name, timeText, time);
    }

    public ReminderEntry(String descriptionText) {
        // Expects name~timeText~millis as written by getDescriptionText, so name and timeText must
        // not contain '~'.
        String[] tmp = descriptionText.split("~");
        name = tmp[0];
        timeText = tmp[1];
        time = new Date();
        time.setTime(Long.parseLong(tmp[2]));
    }

    public void set(Class receiverClass, Context context, String name, String timeText, Date time) {
        this.name = name;
        this.timeText = timeText;
        this.time = time;

        enable(receiverClass, context);
    }

    public void enable(Class receiverClass, Context context) {
        Date currentTime = new Date();
        long alarmTime = time.getTime();
        // Reminders whose time has passed are not scheduled at all.
        if (alarmTime > currentTime.getTime()) {
            Intent intent = new Intent(context, receiverClass);
            // Minutes since the epoch, e.g. 1,700,000,000,000 ms gives 28,333,333, so reminders in
            // the same minute share one request code.
            int requestCode = (int)(alarmTime / 60000);

            //set alarm
            intent.setAction("Start");
            // BaseReminderReceiver uses this id as the settings key to delete the fired reminder.
            intent.putExtra("Id", name + time.getTime());
            intent.putExtra("Title", "Program Reminder");
            intent.putExtra("Message", name + " is starting now...");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime, AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    public void disable(Class receiverClass, Context context) {
        int requestCode = (int)(time.getTime() / 60000);

        //cancel alarm
        Intent intent = new Intent(context, receiverClass);
        intent.setAction("Start");
        // No extras are added: PendingIntent matching ignores them, so this still finds the alarm
        // enable set.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // Reminders set by earlier versions used (int)time.getTime() / 60000 as request code.
        int earlierRequestCode = (int)time.getTime() / 60000;
        if (earlierRequestCode != requestCode)
            alarmManager.cancel(PendingIntent.getBroadcast(context, earlierRequestCode, intent, PendingIntent.FLAG_IMMUTABLE));
    }

    public String getDescriptionText() {
        return name + "~" + timeText + "~" + time.getTime();
    }

}
