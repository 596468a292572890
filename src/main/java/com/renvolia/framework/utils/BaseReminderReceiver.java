package com.renvolia.framework.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.renvolia.framework.model.Settings;

/**
 * Shows a reminder notification and removes the reminder from the "Reminders" settings, its alarm
 * cancelled. Subclasses set introClass, the activity opened on tap, and the notification's
 * channelId and smallIcon.
 */
public class BaseReminderReceiver extends BroadcastReceiver {
    public static final int NOTIFICATION_ID = 1;

    protected Class introClass;
    protected String channelId;
    protected int smallIcon;

    public NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Settings settings = new Settings();
        settings.load(context, "Reminders");

        // The intent must carry extras. ReminderEntry sends Id as the name followed by the epoch
        // millis.
        Bundle extras = intent.getExtras();
        String reminderId = extras.getString("Id");
        String title = extras.getString("Title");
        String message = extras.getString("Message");

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, introClass), PendingIntent.FLAG_IMMUTABLE);

        // create notification
        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(pendingIntent);

        builder.setContentText(message == null ? "Programme starting soon..." : message);
        builder.setContentTitle(title == null ? "Programme reminder" : title);

        // A fixed id means a new reminder replaces any that is still showing.
        notificationManager.notify(NOTIFICATION_ID, builder.build());

        // the alarm repeats daily, so a reminder that has fired is cancelled as well as deleted
        if (settings.contains(reminderId)) new ReminderEntry(settings.getString(reminderId)).disable(getClass(), context);
        settings.delete(reminderId);
        settings.save();
    }
}
