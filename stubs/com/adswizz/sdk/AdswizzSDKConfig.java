// Stand-in for the AdsWizz SDK, which no registry serves: settings given to the SDK at init.
package com.adswizz.sdk;

/**
 * Settings of the AdsWizz SDK.
 */
public class AdswizzSDKConfig {

    /**
     * The user's GDPR consent, passed on with ad requests.
     */
    public enum GDPRConsent {
        GRANTED
    }

    /** the user's GDPR consent */
    public GDPRConsent gdprConsentValue;
}
