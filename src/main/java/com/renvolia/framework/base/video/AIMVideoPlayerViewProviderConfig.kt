/*
 * Holds the shared retry settings for video view providers. Concrete subclasses inherit retrying
 * on by default, with a starting delay and a limit on how many attempts are made.
 */
package com.renvolia.framework.base.video

/**
 * The class is abstract, so only a concrete subclass can be built. Each open var can be changed
 * after construction.
 */
abstract class AIMVideoPlayerViewProviderConfig(open var handleRetries: Boolean = true
                                                , open var retryDelayMs : Long = DEFAULT_RETRY_DELAY
                                                , open var maxRetryCount: Int = DEFAULT_MAX_RETRY_COUNT) {
    companion object {
        const val DEFAULT_RETRY_DELAY = 1000L               // First Retry Delay is 1 second
        const val DEFAULT_MAX_RETRY_COUNT = 3               // Max Retries is 3
    }
}
