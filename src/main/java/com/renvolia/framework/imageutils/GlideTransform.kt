package com.renvolia.framework.imageutils

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/**
 * The transform handed to an image request: holds the Glide [BitmapTransformation] to apply,
 * which [RequestProvider] passes on to Glide. Applied by itself it leaves the image as it is.
 */
class GlideTransform : BitmapTransformation() {

    private var transform: BitmapTransformation? = null

    /**
     * The Glide transformation to apply, if one is set
     */
    internal val glideTransformation: BitmapTransformation?
        get() = transform

    fun setTransform(transform: BitmapTransformation) {
        this.transform = transform
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap = toTransform

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("glideTransform".toByteArray())
        transform?.updateDiskCacheKey(messageDigest)
    }
}
