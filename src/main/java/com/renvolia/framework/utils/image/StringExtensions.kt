/*
 * Starts an image load for a URL string by asking the factory for a new request provider and
 * setting the string as its image URL.
 */
package com.renvolia.framework.utils.image

import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.image.AIMImageRequestProvider

/**
 *
 * Image String Extension Methods
 * ------------------------------------------
 *
 */

fun String.loadImage(factory: AIMImageRequestFactory): AIMImageRequestProvider<*> {
    return newImageRequestFor(this, factory)
}

fun newImageRequestFor(imageUrl: String,
                       factory: AIMImageRequestFactory): AIMImageRequestProvider<*> {
    return factory.newInstance().setImageUrl(imageUrl)
}
