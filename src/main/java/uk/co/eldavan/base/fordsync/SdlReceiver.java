package uk.co.eldavan.base.fordsync;

import android.content.Context;
import android.content.Intent;

import com.smartdevicelink.proxy.rpc.enums.LockScreenStatus;
import com.smartdevicelink.transport.SdlBroadcastReceiver;
import com.smartdevicelink.transport.SdlRouterService;

/**
 * Hears when a Ford SYNC head unit enables SmartDeviceLink for the app; while connected the phone
 * shows its lock screen, as driver-distraction rules require.
 */
public class SdlReceiver extends SdlBroadcastReceiver {

    @Override
    public Class<? extends SdlRouterService> defineLocalSdlRouterClass() {
        return SdlRouterService.class;
    }

    @Override
    public void onSdlEnabled(Context context, Intent intent) {
        LockScreenActivity.updateLockScreenStatus(context, LockScreenStatus.REQUIRED);
    }
}
