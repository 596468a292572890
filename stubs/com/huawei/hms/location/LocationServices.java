// Stand-in for the Huawei location kit (HMS), which no registry serves: hands out its clients.
package com.huawei.hms.location;

import android.app.Activity;
import android.content.Context;

/**
 * Entry point of the HMS location kit.
 */
public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
