/*
 * Holds one alarm clock entry, schedules it as a daily repeating wake-up broadcast through
 * AlarmManager, and turns it to and from a '-'-separated text form for storage. Both constructors
 * that take a receiver class go through set, which stores the fields and calls enable at once, so
 * building such an entry also arms its alarm; the text constructor only parses and arms nothing.
 * disable cancels by rebuilding the same broadcast intent and request code that enable used, so id
 * must not change between the two calls.
 */
package com.renvolia.framework.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AlarmEntry {

    /**
     * Used as the PendingIntent request code, so two entries with the same id share one scheduled
     * alarm.
     */
    public int id = 0;
    public int hour;
    public int minute;
    public boolean oneOff;
    public boolean[] repeatDays;
    public String stationId;
    /**
     * Stays -1 for entries built without station details, whether by the short constructor or from
     * a short text form.
     */
    public int snoozeMins = -1;
    public String name = null;
    public boolean enabled;
    public long alarmTime;

    public AlarmEntry(Class receiverClass, Context context, int id, boolean[] repeatDays, boolean oneOff, int hour, int minute) {
        set(receiverClass, context, id, repeatDays, oneOff, hour, minute);
    }


    public AlarmEntry(Class receiverClass, Context context, int id, boolean[] repeatDays, boolean oneOff, int hour, int minute, String stationId, int snoozeMins, String name) {
        set(receiverClass, context, id, repeatDays, oneOff, hour, minute, stationId, snoozeMins, name);
    }

    public AlarmEntry(String descriptionText) {
        // Tokens follow getDescriptionText: id, seven day flags, oneOff, hour, minute, enabled,
        // then optionally stationId, snoozeMins and name, then optionally alarmTime; since the
        // split is on '-', a station id or name holding '-' would shift every later token.
        String[] tmp = descriptionText.split("-");
        //id
        id = Integer.parseInt(tmp[0]);

        //days
        repeatDays = new boolean[7];
        for (int i = 1; i < 8; i++)
            repeatDays[i-1] = Boolean.parseBoolean(tmp[i]);

        //oneoff
        oneOff = Boolean.parseBoolean(tmp[8]);

        //hour and minute
        hour = Integer.parseInt(tmp[9]);
        minute = Integer.parseInt(tmp[10]);

        //enabled
        enabled = Boolean.parseBoolean(tmp[11]);

        // The token count picks the layout: 15 means station fields without alarmTime, 16 adds
        // alarmTime, 13 means alarmTime alone after enabled, and 12 or 14 leave alarmTime at 0.
        if (tmp.length >= 15) {
            //station
            stationId = tmp[12];

            //snooze
            snoozeMins = Integer.parseInt(tmp[13]);

            //name
            name = tmp[14];

            //alarmTime
            if (tmp.length == 16)
                alarmTime = Long.parseLong(tmp[15]);
        } else if (tmp.length == 13) {
            //alarmTime
            alarmTime = Long.parseLong(tmp[12]);
        }
    }

    @Override
    public String toString() {
        return "AlarmEntry{" +
                "id=" + id +
                ", hour=" + hour +
                ", minute=" + minute +
                ", oneOff=" + oneOff +
                ", repeatDays=" + Arrays.toString(repeatDays) +
                ", stationId='" + stationId + '\'' +
                ", snoozeMins=" + snoozeMins +
                ", name='" + name + '\'' +
                ", enabled=" + enabled +
                ", alarmTime=" + alarmTime +
                '}';
    }

    public void set(Class receiverClass, Context context, int id, boolean[] repeatDays, boolean oneOff, int hour, int minute) {
        this.id = id;
        this.repeatDays = repeatDays;
        this.oneOff = oneOff;
        this.hour = hour;
        this.minute = minute;

        // Keeps the time that enable actually scheduled, which may be tomorrow rather than today.
        alarmTime = enable(receiverClass, context);
    }

    public void set(Class receiverClass, Context context, int id, boolean[] repeatDays, boolean oneOff, int hour, int minute, String stationId, int snoozeMins, String name) {
        this.id = id;
        this.repeatDays = repeatDays;
        this.oneOff = oneOff;
        this.hour = hour;
        this.minute = minute;
        this.stationId = stationId;
        this.snoozeMins = snoozeMins;
        this.name = name;

        alarmTime = enable(receiverClass, context);
    }


    public long enable(Class receiverClass, Context context) {
        Date currentTime = new Date();

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(currentTime);
        // Starts from today's date with the clock set to hour:minute:00; at 07:30 with hour 7 and
        // minute 0 the result is already past, so 24 hours are added and the alarm first fires at
        // 07:00 tomorrow.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        long alarmTime = calendar.getTime().getTime();

        if (alarmTime < currentTime.getTime()) {
            calendar.add(Calendar.HOUR_OF_DAY, 24);
            alarmTime = calendar.getTime().getTime();
        }

        //set alarm
        enabled = true;
        Intent intent = new Intent(context, receiverClass);
        intent.setAction("Start");
        intent.putExtra("AlarmId", id);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Fires every day from alarmTime; neither oneOff nor repeatDays is consulted here.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime, AlarmManager.INTERVAL_DAY, pendingIntent);

        return alarmTime;
    }

    public void disable(Class receiverClass, Context context) {
        enabled = false;

        //cancel alarm
        Intent intent = new Intent(context, receiverClass);
        // Action, receiver class and request code must match enable's intent for cancel to find
        // it; extras are not part of that match.
        intent.setAction("Start");
        intent.putExtra("AlarmId", id);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    public String getDescriptionText() {
        StringBuilder sb = new StringBuilder();
        sb.append(id).append("-");

        // Writes one flag per array element, while the text constructor reads back exactly seven.
        if (repeatDays != null)
            for (int i = 0; i < repeatDays.length; i++) {
                sb.append(repeatDays[i]).append("-");
            }

        sb.append(oneOff).append("-");
        sb.append(hour).append("-");
        sb.append(minute).append("-");
        sb.append(enabled);

        // Station fields are written only when both stationId and name are set, giving the
        // 16-token form; otherwise alarmTime follows enabled directly, giving 13 tokens.
        if (stationId != null && name != null) {
            sb.append("-")
                    .append(stationId).append("-")
                    .append(snoozeMins).append("-")
                    .append(name).append("-")
                    .append(alarmTime);
        } else {
            sb.append("-")
                    .append(alarmTime);
        }

        return sb.toString();
    }

}
