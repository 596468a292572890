/*
 * Holds the HMS location provider settings, adding a nullable lifecycle manager to the base
 * config; the shared default starts without one.
 */
package com.renvolia.framework.location.hms

import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.base.location.AIMLocationProviderConfig

class LocationProviderHMSConfig(
    var lifecycleManager: AIMAppLifecycleManager?
) : AIMLocationProviderConfig() {

    companion object {
        var defaultConfig: LocationProviderHMSConfig = LocationProviderHMSConfig(
            lifecycleManager = null
        )
    }

}
