// Stand-in for the Huawei Mobile Services availability API, which no registry serves:
// the status codes of an availability check.
package com.huawei.hms.api;

/**
 * Status codes answered by {@link HuaweiApiAvailability#isHuaweiMobileServicesAvailable}.
 */
public class ConnectionResult {

    /** Huawei Mobile Services are available. */
    public static final int SUCCESS = 0;

    /** Huawei Mobile Services are not installed on the device. */
    public static final int SERVICE_MISSING = 1;
}
