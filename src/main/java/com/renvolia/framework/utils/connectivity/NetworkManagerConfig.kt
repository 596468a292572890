/*
 * Passes the optional analytics value to the base config and offers a shared default built with no
 * analytics.
 */
package com.renvolia.framework.utils.connectivity

import com.renvolia.framework.base.analytics.AIMAnalyticsType
import com.renvolia.framework.base.util.connectivity.AIMNetworkManagerConfig

class NetworkManagerConfig(
    override var analytics: AIMAnalyticsType? = null
) : AIMNetworkManagerConfig(analytics) {

    companion object {
        /**
         * A single shared instance, and analytics is a var, so a change made through it is seen by
         * all users.
         */
        val defaultConfig = NetworkManagerConfig()
    }
}
