/*
 * Registers the app's four notification channels and posts, replaces or cancels the single
 * new-episode notification. A lazily created singleton holds the application. Each method returns
 * quietly when that application or the system NotificationManager is missing. On Android 8 and
 * later, initNotifications must run before showNewEpisodeNotification, because a notification
 * posted to a channel that does not exist is not shown.
 */
package uk.co.eldavan.base.manager.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;

/**
 * The app's notification channels (playback, downloads, reminders, new episodes) and the new
 * episode notification.
 */
public class RPNotificationManager {

    /**
     * Android keys the user's per-channel settings by these ids, so renaming one creates a new
     * channel on devices that already have the old one.
     */
    public static final String CHANNEL_PLAYBACK = "playback";
    public static final String CHANNEL_DOWNLOADS = "downloads";
    public static final String CHANNEL_REMINDERS = "reminders";
    public static final String CHANNEL_NEW_EPISODES = "new_episodes";

    /**
     * Serves as both the notification id and the PendingIntent request code. Because of this, each
     * new-episode post replaces the previous one, and cleanUp can cancel it.
     */
    private static final int NEW_EPISODES_NOTIFICATION_ID = 2;

    private static RPNotificationManager instance;

    private final RPMainApplication rpApp;

    private RPNotificationManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * The first caller's app is kept.
     */
    public static RPNotificationManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new RPNotificationManager(rpApp);
        }
        return instance;
    }

    /**
     * Creates the channels (Android 8 and later).
     */
    public void initNotifications() {
        // NotificationChannel exists only from Android 8 (API 26). Returning early keeps older
        // releases from touching it, and there the builder's channel id has no effect.
        if (rpApp == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = (NotificationManager) rpApp.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        // Playback and downloads get LOW importance, so they appear without sound, while reminders
        // and new episodes use DEFAULT. Re-creating a channel that already exists leaves its
        // importance as the user set it.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_PLAYBACK, rpApp.getString(R.string.notification_channel_playback), NotificationManager.IMPORTANCE_LOW));
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_DOWNLOADS, rpApp.getString(R.string.notification_channel_downloads), NotificationManager.IMPORTANCE_LOW));
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_REMINDERS, rpApp.getString(R.string.notification_channel_reminders), NotificationManager.IMPORTANCE_DEFAULT));
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_NEW_EPISODES, rpApp.getString(R.string.notification_channel_new_episodes), NotificationManager.IMPORTANCE_DEFAULT));
    }

    /**
     * Tells the user a favourite show has a new episode; a tap opens that show. One notification
     * at a time, the latest replacing the last.
     */
    public void showNewEpisodeNotification(String seriesId, String showName) {
        if (rpApp == null) return;
        NotificationManager manager = (NotificationManager) rpApp.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        // The tap opens the intro activity, which receives the series id in the "show_series"
        // extra.
        Intent intent = new Intent(rpApp, rpApp.getIntroActivityClass());
        intent.putExtra("show_series", seriesId);
        // NEW_TASK is needed because the activity is started from outside any activity. CLEAR_TOP
        // removes activities stacked above an existing instance of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code and intent stay the same on every call. FLAG_UPDATE_CURRENT is what
        // swaps in the newest seriesId; without it, the earlier extra would be kept and the tap
        // would open an older show.
        PendingIntent pendingIntent = PendingIntent.getActivity(rpApp, NEW_EPISODES_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(rpApp, CHANNEL_NEW_EPISODES)
                .setSmallIcon(R.drawable.launcher)
                .setContentTitle(rpApp.getString(R.string.notification_new_episode_title))
                .setContentText(showName)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(NEW_EPISODES_NOTIFICATION_ID, builder.build());
    }

    public void cleanUp() {
        if (rpApp == null) return;
        NotificationManager manager = (NotificationManager) rpApp.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancel(NEW_EPISODES_NOTIFICATION_ID);
    }
}
