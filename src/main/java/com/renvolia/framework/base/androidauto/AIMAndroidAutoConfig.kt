/*
 * Bundles the player, media session and app-level collaborators plus the lock-screen settings an
 * Android Auto integration is built from; every property is open for subclass overrides.
 */
package com.renvolia.framework.base.androidauto

import com.renvolia.framework.base.analytics.AIMAnalyticsType
import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.player.AIMMediaSessionHandler
import com.renvolia.framework.base.player.AIMPlayer

open class AIMAndroidAutoConfig(
    open val player: AIMPlayer<*>?,
    open val mediaSessionHandler: AIMMediaSessionHandler?,
    imageRequestFactory: AIMImageRequestFactory?,
    analytics: AIMAnalyticsType?,
    open val lifecycleManager: AIMAppLifecycleManager?,
    open val lockAppWhenRunning: Boolean,
    open val lockscreenActivityClass: Class<*>
) {

    /**
     * The image request factory and analytics are vars, unlike the other dependencies, so either
     * can be assigned or replaced after construction.
     */
    open var imageRequestFactory: AIMImageRequestFactory? = imageRequestFactory

    open var analytics: AIMAnalyticsType? = analytics

    companion object
}
