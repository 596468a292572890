// Stand-in for the Huawei location kit (HMS), which no registry serves: whether locations can be
// had. Without HMS Core they can't.
package com.huawei.hms.location;

/**
 * Whether the location service can currently deliver locations.
 */
public class LocationAvailability {

    private LocationAvailability() {
    }

    /**
     * @return false: there is no HMS location service here
     */
    public boolean isLocationAvailable() {
        return false;
    }
}
