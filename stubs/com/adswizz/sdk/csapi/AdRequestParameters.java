// Stand-in for the AdsWizz SDK, which no registry serves: the parameters of a client-side ad
// request.
package com.adswizz.sdk.csapi;

/**
 * Parameters of a client-side ad request.
 */
public class AdRequestParameters {

    /** the AdsWizz zone the ad is asked for */
    public String zoneId;
}
