// Stand-in for the Huawei location kit (HMS), which no registry serves: the locations of one
// update.
package com.huawei.hms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * The locations delivered by one update, oldest first.
 */
public class LocationResult {

    private final List<Location> locations = new ArrayList<>();

    private LocationResult() {
    }

    public List<Location> getLocations() {
        return locations;
    }

    /**
     * @return the newest location, or null when there is none
     */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
