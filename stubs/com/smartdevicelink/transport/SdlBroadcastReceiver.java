// Stand-in for the SmartDeviceLink SDK's transport receiver, which no registry serves. It faces a
// Ford SYNC head unit, which this machine does not have: no head unit is ever connected, so
// queryForConnectedService finds none and onSdlEnabled is never called.
package com.smartdevicelink.transport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the SDL transport broadcasts and tells the app when a head unit wants to talk to it.
 */
public abstract class SdlBroadcastReceiver extends BroadcastReceiver {

    /**
     * The router service class the app uses.
     */
    public abstract Class<? extends SdlRouterService> defineLocalSdlRouterClass();

    /**
     * Called when a connected head unit enables SDL for the app.
     */
    public abstract void onSdlEnabled(Context context, Intent intent);

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * Asks the router services whether a head unit is connected. None ever is here.
     */
    public static void queryForConnectedService(Context context) {
    }
}
