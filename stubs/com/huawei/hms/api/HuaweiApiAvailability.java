// Stand-in for the Huawei Mobile Services availability API, which no registry serves:
// this machine has no HMS Core, so the check answers SERVICE_MISSING and the app takes its
// Google/Android path.
package com.huawei.hms.api;

import android.content.Context;

/**
 * Tells whether Huawei Mobile Services can be used on this device.
 */
public class HuaweiApiAvailability {

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * @param context any context
     * @return {@link ConnectionResult#SERVICE_MISSING}: HMS Core is not installed here
     */
    public int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
