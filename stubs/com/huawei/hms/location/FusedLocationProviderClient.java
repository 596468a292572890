// Stand-in for the Huawei location kit (HMS), which no registry serves: the client of the fused
// location service. There is no HMS Core on this machine, so every call's task fails.
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

/**
 * Asks the HMS fused location service for locations.
 */
public class FusedLocationProviderClient {

    FusedLocationProviderClient(Context context) {
    }

    /**
     * @return a task that fails: there is no location service to ask
     */
    public Task<Location> getLastLocation() {
        return Tasks.fromException(new Exception("HMS Core is not available"));
    }

    /**
     * Registers callback for updates matching request, delivered on looper. There is no location
     * service, so the callback is never called and the task fails.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Tasks.fromException(new Exception("HMS Core is not available"));
    }

    /**
     * Detaches callback from updates. There is no location service, so the task fails.
     */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.fromException(new Exception("HMS Core is not available"));
    }
}
