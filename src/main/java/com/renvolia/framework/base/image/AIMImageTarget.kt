package com.renvolia.framework.base.image

import android.graphics.drawable.Drawable

/**
 * Receives the result of an image request loaded without a view.
 */
interface AIMImageTarget {
    /**
     * The image could not be loaded
     */
    fun onException(e: Exception): Boolean

    /**
     * The image is loaded
     */
    fun onResourceReady(drawable: Drawable): Boolean
}
