/*
 * Groups the settings a video player needs: the view provider, optional analytics and image
 * request factory, and how far each seek step moves.
 */
package com.renvolia.framework.base.video

import com.renvolia.framework.base.analytics.AIMAnalyticsType
import com.renvolia.framework.base.image.AIMImageRequestFactory

open class AIMVideoConfig(open val videoPlayerViewProvider : AIMVideoPlayerViewProvider<*>
                     , open var analytics: AIMAnalyticsType? = null
                     , open var seekForwardIntervalMs : Long = 10 * 1000
                     , open var seekBackwardIntervalMs : Long = 10 * 1000
                     , open var imageRequestFactory: AIMImageRequestFactory?)
