package uk.co.eldavan.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import uk.co.eldavan.base.controller.RPMainApplication;

/**
 * Follows the device's location while a page is bound to it, so the nearby stations stay current;
 * updates stop when the last page unbinds.
 */
public class RadioPlayerLocationService extends Service {

    /**
     * Gives the bound page the service.
     */
    public class LocationBinder extends Binder {
        public RadioPlayerLocationService getService() {
            return RadioPlayerLocationService.this;
        }
    }

    private final IBinder binder = new LocationBinder();

    @Override
    public IBinder onBind(Intent intent) {
        RPMainApplication app = RPMainApplication.getInstance();
        if (app != null) app.startLocationUpdates(false);
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        RPMainApplication app = RPMainApplication.getInstance();
        if (app != null) app.stopLocationUpdates();
        return false;
    }
}
