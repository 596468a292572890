package com.renvolia.framework.chromecast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the application when casting is enabled in its config: starts {@link AimChromecast}
 * and keeps running so the Cast session outlives the screens. Stops itself when Cast is not
 * available.
 */
public class AimChromecastService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        AimChromecast.getInstance().init(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!AimChromecast.getInstance().isInitialised()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
