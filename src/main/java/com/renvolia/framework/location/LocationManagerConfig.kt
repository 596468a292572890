/*
 * Holds the lifecycle manager and ordered provider list that LocationManager reads; the shared
 * default has neither, so requests find no provider and no permission prompt until replaced.
 */
package com.renvolia.framework.location

import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.base.location.AIMLocationManagerConfig
import com.renvolia.framework.base.location.AIMLocationProviderType

class LocationManagerConfig(var lifecycleManager: AIMAppLifecycleManager?,
                            var locationProviders: List<AIMLocationProviderType>?) :
        AIMLocationManagerConfig() {
    companion object {
        var defaultConfig = LocationManagerConfig(null, null)
    }
}
