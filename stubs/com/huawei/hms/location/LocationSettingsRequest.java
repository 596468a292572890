// Stand-in for the Huawei location kit (HMS), which no registry serves: the location requests
// whose device settings are to be checked.
package com.huawei.hms.location;

import java.util.ArrayList;
import java.util.List;

/**
 * The location requests that {@link SettingsClient#checkLocationSettings} checks the device
 * settings for. Made with {@link Builder}.
 */
public class LocationSettingsRequest {

    private final List<LocationRequest> locationRequests;

    private LocationSettingsRequest(List<LocationRequest> locationRequests) {
        this.locationRequests = locationRequests;
    }

    /**
     * Collects the location requests to check.
     */
    public static class Builder {

        private final List<LocationRequest> locationRequests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            locationRequests.add(request);
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(locationRequests));
        }
    }
}
