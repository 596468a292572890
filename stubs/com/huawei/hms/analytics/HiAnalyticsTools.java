// Stand-in for the Huawei Analytics (HiAnalytics) SDK, which no registry serves: its log switch,
// which has nothing to log here.
package com.huawei.hms.analytics;

/**
 * Debug tools of HiAnalytics.
 */
public class HiAnalyticsTools {

    /**
     * Turns on the SDK's logging; events go nowhere here, so there is nothing to log.
     */
    public static void enableLog() {
    }
}
