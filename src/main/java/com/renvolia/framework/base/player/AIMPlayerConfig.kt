package com.renvolia.framework.base.player

import com.renvolia.framework.base.advert.AIMAdConfig
import com.renvolia.framework.base.analytics.AIMAnalyticsType
import com.renvolia.framework.base.equalizer.AIMEqualizerManager
import com.renvolia.framework.base.image.AIMImageRequestFactory

/**
 * AIM Player Config Type
 */
open class AIMPlayerConfig (
        // The maximum number of load errors that the player can experience
        open var maxLoadErrors: Int = DEFAULT_MAX_LOAD_ERRORS,
        // The time to reattempt loading if required
        open var retryTimeout: Long = DEFAULT_RETRY_TIMEOUT,
        // The time for the skip forward interval
        open var seekForwardIntervalMs: Long = DEFAULT_SEEK_INTERVAL,
        // The time for the skip backward interval
        open var seekBackwardIntervalMs: Long = DEFAULT_SEEK_INTERVAL,
        // Image request factory to be used when an image is required by the player
        open var imageRequestFactory: AIMImageRequestFactory?,
        // Analytics to be used with the player
        open var analytics: AIMAnalyticsType?,
        // The player provider router config for the player
        open var playerProviderRouter: AIMPlayerProviderRouterType,
        // The default player notification detail provider
        open var defaultPlayerNotificationDetailProvider: AIMDefaultPlayerNotificationDetailProvider? = null,
        // The optional equalizer manager
        open var equalizerManager: AIMEqualizerManager<*>? = null,
        // The optional wearable controller
        open var wearableController: AIMWearableControllerType? = null,
        // The ad config to be used with the player
        open var advertConfig: AIMAdConfig?,
        // Pending intent class
        open val notifPendingIntentClass: Class<*>? = null,
        // Main notification color
        open val notifColorStr: String? = null,
        // Media button controls
        open val notifMediaButtonConfig: AIMMediaButtonConfig? = null,
        // If the notification can be dismissed
        open val dismissibleNotifications: Boolean = true
) {
    /**
     * Defaults for the constructor parameters above; as compile-time constants they are inlined
     * wherever they are read.
     */
    companion object {
        /**
         * Load errors tolerated before the player treats loading as failed.
         */
        const val DEFAULT_MAX_LOAD_ERRORS: Int = 2
        /**
         * A negative value, so it can never be a real wait time; anything reading retryTimeout
         * must handle -1.
         */
        const val DEFAULT_RETRY_TIMEOUT: Long = -1L
        /**
         * 10000 ms = 10 seconds, shared by both the forward and the backward seek intervals.
         */
        const val DEFAULT_SEEK_INTERVAL: Long = 10000L
    }
}
