// Stand-in for the Huawei location kit (HMS), which no registry serves: checks the device's
// location settings. There is no HMS Core on this machine, so every check fails.
package com.huawei.hms.location;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

/**
 * Checks whether the device's settings allow the location requests given.
 */
public class SettingsClient {

    SettingsClient(Activity activity) {
    }

    /**
     * @return a task that fails: there is no location service to check the settings with
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Tasks.fromException(new Exception("HMS Core is not available"));
    }
}
