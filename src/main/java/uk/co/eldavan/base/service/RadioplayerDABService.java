package uk.co.eldavan.base.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.dab.RPDabManager;

/**
 * Keeps DAB playback running in the foreground, with the DAB manager's notification, while the
 * tuner plays a station. The DAB manager starts and stops it.
 */
public class RadioplayerDABService extends Service {

    private static final int NOTIFICATION_ID = 4;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RPMainApplication app = RPMainApplication.getInstance();
        Notification notification = app == null ? null : RPDabManager.getInstance(app).getNotification();
        if (notification != null) {
            startForeground(NOTIFICATION_ID, notification);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
