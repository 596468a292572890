// Stand-in for the Huawei Ads SDK, which no registry serves: initialising it does nothing, as
// there is no HMS ad service on this machine.
package com.huawei.hms.ads;

import android.content.Context;

/**
 * Entry point of the Huawei Ads SDK.
 */
public class HwAds {

    /**
     * Initialises the SDK; with no ad service there is nothing to set up.
     */
    public static void init(Context context) {
    }
}
