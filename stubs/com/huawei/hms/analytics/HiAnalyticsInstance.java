// Stand-in for the Huawei Analytics (HiAnalytics) SDK, which no registry serves: there is no
// analytics service on this machine, so events are accepted and go nowhere.
package com.huawei.hms.analytics;

import android.os.Bundle;

/**
 * Takes analytics events.
 */
public class HiAnalyticsInstance {

    HiAnalyticsInstance() {
    }

    /**
     * Reports an event; with no analytics service it is dropped.
     *
     * @param eventId name of the event
     * @param params  its parameters
     */
    public void onEvent(String eventId, Bundle params) {
    }
}
