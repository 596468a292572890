// Stand-in for the AdsWizz SDK, which no registry serves: why an ad request failed.
package com.adswizz.sdk;

/**
 * Why an AdsWizz request failed.
 */
public class AdswizzSDKError {

    private final String message;

    public AdswizzSDKError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdswizzSDKError: " + message;
    }
}
