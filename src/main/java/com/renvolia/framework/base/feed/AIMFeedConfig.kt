/*
 * Holds the mutable settings for one feed: update interval, allowed load errors, loading strategy,
 * bundled fallback resource and its provider, which is the only setting without a default.
 */
package com.renvolia.framework.base.feed

import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor

class AIMFeedConfig(
        var updateIntervalMs: Long = FEED_UPDATE_INTERVAL_NONE,
        var maxLoadErrors: Int = DEFAULT_MAX_LOAD_ERRORS,
        var loadingStrategy: LoadingStrategy = LoadingStrategy.NETWORK_FALLBACK_TO_DISK,
        var provider: AIMFeedProvider<*>,
        var bundledResourceDescriptor: AIMBundledResourceDescriptor? = null) {

    companion object {
        /**
         * A negative sentinel, used as the default for updateIntervalMs.
         */
        const val FEED_UPDATE_INTERVAL_NONE: Long = -1
        const val DEFAULT_MAX_LOAD_ERRORS = 2
    }
}
