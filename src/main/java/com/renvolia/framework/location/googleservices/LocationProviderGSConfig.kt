package com.renvolia.framework.location.googleservices

import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.base.location.AIMLocationProviderConfig

/**
 * Location provider Google Services config
 *
 * @property lifecycleManager   lifecycle manager object
 *
 */
class LocationProviderGSConfig(var lifecycleManager: AIMAppLifecycleManager?) :
    AIMLocationProviderConfig() {

    companion object {

        /**
         * Shared default with no lifecycle manager; both the field and this instance are var, so
         * callers may replace either.
         */
        var defaultConfig = LocationProviderGSConfig(null)

    }
}
