package com.renvolia.framework.base.image

import android.content.Context
import android.widget.ImageView

/**
 * One image request. Each setter returns the request so calls can be chained, and load sends it
 * either into an [ImageView] or to an [AIMImageTarget].
 *
 * @param Transform the kind of transform the loader applies to the image
 */
interface AIMImageRequestProvider<Transform> {
    fun setImageUrl(imageUrl: String): AIMImageRequestProvider<Transform>

    /**
     * The drawable resource shown when the image fails; -1 for none
     */
    fun setErrorImageRes(errorImageRes: Int): AIMImageRequestProvider<Transform>
    fun setErrorImageUrl(errorImageUrl: String?): AIMImageRequestProvider<Transform>
    fun setTransform(transform: Transform): AIMImageRequestProvider<Transform>
    fun setErrorTransform(transform: Transform): AIMImageRequestProvider<Transform>
    fun setImageWidth(width: Int): AIMImageRequestProvider<Transform>
    fun setImageHeight(height: Int): AIMImageRequestProvider<Transform>
    fun setImageColor(color: Int): AIMImageRequestProvider<Transform>
    fun setImageAlpha(alpha: Float): AIMImageRequestProvider<Transform>

    fun load(imageView: ImageView)
    fun load(context: Context, target: AIMImageTarget)
}
