/*
 * Data binding adapter that loads an image URL into an ImageView through a request provider. It
 * sets error fallbacks, blur, size, tint and alpha on the provider, then makes a single load call.
 */
package com.renvolia.framework.imageutils.extensions.imageview

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.renvolia.framework.imageutils.GlideTransform
import com.renvolia.framework.imageutils.RequestFactory
import com.renvolia.framework.imageutils.extensions.string.loadImage
import com.renvolia.framework.imageutils.transforms.BlurTransformation

import java.lang.ref.WeakReference

import kotlin.math.roundToInt

@BindingAdapter(
    requireAll = false,
    value = [
        "imageUrl",
        "errorImageUrl",
        "errorImageRes",
        "blurRadius",
        "imageWidth",
        "imageHeight",
        "imageTintColor",
        "imageAlpha"
    ]
)
/**
 * requireAll is false, so any of these attributes may be absent, and each setting below is applied
 * only when its value is given.
 */
fun ImageView.setImageUrl(
    url: String?,
    errorUrl: String?,
    errorRes: Int?,
    blurRadius: Int?,
    imageWidth: Float?,
    imageHeight: Float?,
    imageTintColor: Int?,
    imageAlpha: Float?
) {

    // A null url is passed to the provider as an empty string.
    val provider = (url ?: "")
        .loadImage(RequestFactory())

    errorRes?.let { provider.setErrorImageRes(it) }
    // errorUrl is passed on even when it is null.
    provider.setErrorImageUrl(errorUrl)

    // Blur applies only for a positive radius. The same radius also blurs the error image,
    // with its own transform instance.
    if (blurRadius != null && blurRadius > 0) {
        GlideTransform().also { transform ->
            transform.setTransform(BlurTransformation(url, WeakReference(context), blurRadius))
            provider.setTransform(transform)
        }
    }

    if (blurRadius != null && blurRadius > 0) {
        GlideTransform().also { transform ->
            transform.setTransform(BlurTransformation(errorUrl, WeakReference(context), blurRadius))
            provider.setErrorTransform(transform)
        }
    }

    // Size is set only when both dimensions are present and not negative, so zero passes. Values
    // are rounded, for example 120.5 becomes 121.
    if (imageWidth != null && imageHeight != null && imageWidth >= 0 && imageHeight >= 0) {
        provider.setImageHeight(imageHeight.roundToInt())
        provider.setImageWidth(imageWidth.roundToInt())
    }
    imageTintColor?.let { provider.setImageColor(it) }
    imageAlpha?.let { provider.setImageAlpha(it) }

    // The load call must come last so that every setting above applies to this request.
    provider.load(this)
}
