package com.renvolia.framework.base.util.connectivity

import com.renvolia.framework.base.analytics.AIMAnalyticsType

// AIM CLASS
open class AIMNetworkManagerConfig(
    open var analytics: AIMAnalyticsType? = null
)
