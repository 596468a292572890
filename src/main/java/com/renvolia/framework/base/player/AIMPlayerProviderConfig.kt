package com.renvolia.framework.base.player

/**
 * This is the AIM Player provider config base that should be used with the relevant [AIMPlayerProviderType]
 *
 * @param handleRetries Should the provider handle retries when playback errors occur
 * @param retryDelayMs How long to delay after an error occurs before attempting again
 * @param maxRetryCount The maximum number of retries before moving on to the next source
 */
abstract class AIMPlayerProviderConfig(
        open var handleRetries: Boolean = true,
        open var retryDelayMs: Long = Companion.DEFAULT_RETRY_DELAY,
        open var maxRetryCount: Int = Companion.DEFAULT_MAX_RETRY_COUNT
) {
    /**
     * With both defaults, a failing source waits about 3 × 1000 ms = 3 seconds in retry delays
     * before moving on. Load time is not included.
     */
    companion object {
        const val DEFAULT_RETRY_DELAY = 1000L
        const val DEFAULT_MAX_RETRY_COUNT = 3
    }
}
