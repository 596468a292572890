/*
 * Turns a URL string into an image request: loadImage delegates to newImageRequestFor, which takes
 * a fresh request from the factory and sets the URL on it.
 */
package com.renvolia.framework.imageutils.extensions.string

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.renvolia.framework.base.image.AIMImageRequestProvider
import com.renvolia.framework.imageutils.RequestFactory

fun String.loadImage(factory: RequestFactory): AIMImageRequestProvider<BitmapTransformation> {
    return newImageRequestFor(this, factory)
}

fun newImageRequestFor(imageUrl: String, factory: RequestFactory): AIMImageRequestProvider<BitmapTransformation> {
    return factory.newInstance().setImageUrl(imageUrl)
}
