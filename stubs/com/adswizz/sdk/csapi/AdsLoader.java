// Stand-in for the AdsWizz SDK, which no registry serves: requests client-side ads. There is no
// AdsWizz ad server on this machine, so every request fails to fill.
package com.adswizz.sdk.csapi;

import android.os.Handler;
import android.os.Looper;

import com.adswizz.sdk.AdswizzSDKError;
import com.adswizz.sdk.csapi.handlers.AdRequestHandlerInterface;

/**
 * Requests client-side ads.
 */
public class AdsLoader {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Requests an ad for the parameters' zone. No ad server answers, so the handler is told of an
     * error on the main thread.
     */
    public void requestAd(AdRequestParameters parameters, AdRequestHandlerInterface handler) {
        mainHandler.post(() -> handler.onResponseError(new AdswizzSDKError("no ad for zone " + parameters.zoneId)));
    }
}
