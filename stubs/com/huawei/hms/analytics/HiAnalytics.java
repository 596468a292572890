// Stand-in for the Huawei Analytics (HiAnalytics) SDK, which no registry serves: hands out the
// instance that takes events.
package com.huawei.hms.analytics;

import android.content.Context;

/**
 * Entry point of HiAnalytics.
 */
public class HiAnalytics {

    private static final HiAnalyticsInstance INSTANCE = new HiAnalyticsInstance();

    /**
     * @return the instance that events are reported to
     */
    public static HiAnalyticsInstance getInstance(Context context) {
        return INSTANCE;
    }
}
