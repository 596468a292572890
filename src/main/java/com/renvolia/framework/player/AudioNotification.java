package com.renvolia.framework.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.renvolia.framework.R;

/**
 * The player notification of one audio service: shows what is playing with a play or pause
 * action, keeps the service in the foreground while it is shown, and opens the intro activity when
 * tapped.
 */
public class AudioNotification {

    private static final String CHANNEL_ID = "player";

    private final Service service;
    private final NotificationManager notificationManager;

    /** The activity opened from the notification; none when null */
    public Class introActivityClass;

    /** Accent colour of the notification; the system's when null */
    public Integer colour;

    private boolean shown;

    public AudioNotification(Service service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.notification_channel_player), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Shows the notification and moves the service to the foreground.
     */
    public void createNotification(int id, int smallImageId, Bitmap largeImage, String tickerText, String line1, String line2, boolean isPlaying, boolean isPaused) {
        service.startForeground(id, build(smallImageId, largeImage, tickerText, line1, line2, isPlaying, isPaused));
        shown = true;
    }

    /**
     * Replaces the notification shown under id.
     */
    public void updateNotification(int id, int smallImageId, Bitmap largeImage, String tickerText, String line1, String line2, boolean isPlaying, boolean isPaused) {
        notificationManager.notify(id, build(smallImageId, largeImage, tickerText, line1, line2, isPlaying, isPaused));
        shown = true;
    }

    /**
     * Removes the notification and takes the service out of the foreground.
     */
    public void cancel(int id) {
        service.stopForeground(true);
        notificationManager.cancel(id);
        shown = false;
    }

    public boolean isShown() {
        return shown;
    }

    private Notification build(int smallImageId, Bitmap largeImage, String tickerText, String line1, String line2, boolean isPlaying, boolean isPaused) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(smallImageId != 0 ? smallImageId : R.drawable.ic_player_notification)
                .setLargeIcon(largeImage)
                .setTicker(tickerText)
                .setContentTitle(line1)
                .setContentText(line2 != null ? line2 : tickerText)
                .setOngoing(isPlaying && !isPaused)
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0));
        if (colour != null) builder.setColor(colour);
        if (introActivityClass != null) {
            builder.setContentIntent(PendingIntent.getActivity(service, 0, new Intent(service, introActivityClass),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        if (isPlaying && !isPaused) {
            builder.addAction(R.drawable.ic_player_pause, service.getString(R.string.notification_action_pause), action(AudioService.ACTION_PAUSE));
        } else {
            builder.addAction(R.drawable.ic_player_play, service.getString(R.string.notification_action_play), action(AudioService.ACTION_PLAY));
        }
        return builder.build();
    }

    private PendingIntent action(String action) {
        Intent intent = new Intent(service, service.getClass()).setAction(action);
        return PendingIntent.getService(service, action.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
