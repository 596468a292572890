// Stand-in for the Huawei Ads SDK, which no registry serves: the listener of an ad's life cycle,
// subclassed by the app.
package com.huawei.hms.ads;

/**
 * Told when an ad loads, fails to load or is closed. Each method does nothing unless overridden.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    /**
     * @param errorCode why no ad was loaded
     */
    public void onAdFailed(int errorCode) {
    }

    public void onAdClosed() {
    }
}
