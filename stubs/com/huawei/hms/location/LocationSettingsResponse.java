// Stand-in for the Huawei location kit (HMS), which no registry serves: the answer of a settings
// check that passed (never given here, as there is no HMS Core).
package com.huawei.hms.location;

/**
 * The answer of a location settings check that passed.
 */
public class LocationSettingsResponse {

    private LocationSettingsResponse() {
    }
}
