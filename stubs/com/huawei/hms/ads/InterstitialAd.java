// Stand-in for the Huawei Ads SDK, which no registry serves: a full-screen ad. There is no HMS
// ad service on this machine, so every request fails to fill.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad: loaded with {@link #loadAd}, then shown with {@link #show}.
 */
public class InterstitialAd {

    /** Error code given to {@link AdListener#onAdFailed} when no ad could be served. */
    private static final int ERROR_CODE_NO_AD = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Requests an ad. No ad service answers, so the listener is told on the main thread that no ad
     * was loaded.
     */
    public void loadAd(AdParam adParam) {
        final AdListener listener = adListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onAdFailed(ERROR_CODE_NO_AD));
        }
    }

    /**
     * Shows the loaded ad; as none is ever loaded, nothing is shown.
     */
    public void show(Activity activity) {
    }
}
