// Stand-in for the Huawei location kit (HMS), which no registry serves: the callback of location
// updates, subclassed by the app.
package com.huawei.hms.location;

/**
 * Receives location updates and changes of location availability. Each method does nothing
 * unless overridden.
 */
public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
