// Stand-in for the AdsWizz SDK, which no registry serves: told how a client-side ad request ended.
package com.adswizz.sdk.csapi.handlers;

import com.adswizz.sdk.AdswizzSDKError;
import com.adswizz.sdk.csapi.AdResponse;

/**
 * Told how a client-side ad request ended.
 */
public interface AdRequestHandlerInterface {

    void onResponseReady(AdResponse adResponse);

    void onResponseError(AdswizzSDKError adswizzSDKError);
}
