/*
 * Hands out a new Glide-backed RequestProvider on each newInstance call, so options set on one
 * request never reach another.
 */
package com.renvolia.framework.imageutils

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.image.AIMImageRequestProvider

/**
 * Image request factory that loads images through Glide.
 */
class RequestFactory : AIMImageRequestFactory {
    override fun newInstance(): AIMImageRequestProvider<BitmapTransformation> = RequestProvider()
}
