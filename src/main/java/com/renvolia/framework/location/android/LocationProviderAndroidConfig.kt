/*
 * Holds the optional lifecycle manager that LocationProviderAndroid uses to register activity
 * callbacks and find the current activity.
 */
package com.renvolia.framework.location.android

import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.base.location.AIMLocationProviderConfig

class LocationProviderAndroidConfig(var lifecycleManager: AIMAppLifecycleManager?) :
    AIMLocationProviderConfig() {

    companion object {

        var defaultConfig = LocationProviderAndroidConfig(null)
    }
}
