/*
 * Collects the wearable providers, the handler used at app start, and an optional image request
 * factory.
 */
package com.renvolia.framework.base.wearable

import com.renvolia.framework.base.image.AIMImageRequestFactory

open class AIMWearableConfig(open var wearableProviders: List<AIMWearableProvider<*>>
                    , open val appInitHandler: AIMWearableAppInitHandler
                    , open var imageRequestFactory : AIMImageRequestFactory? = null)
