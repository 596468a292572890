// Stand-in for the SmartDeviceLink SDK's router service (see SdlBroadcastReceiver): the service
// that would carry the connection to a Ford SYNC head unit. No head unit exists here.
package com.smartdevicelink.transport;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Routes SDL traffic between the head unit and the apps on the phone.
 */
public class SdlRouterService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
