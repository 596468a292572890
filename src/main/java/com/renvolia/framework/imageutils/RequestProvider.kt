/*
 * Builder-style Glide request: each setter stores one option and returns the provider, and both
 * load overloads build the request through buildRequest and options. The ImageView overload tints
 * and fades the view itself and lets Glide fill it. The context overload routes the result through
 * a CustomTarget that tints and fades a copy of the drawable before passing it to the
 * AIMImageTarget, and reports failure as an exception.
 */
package com.renvolia.framework.imageutils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.renvolia.framework.base.image.AIMImageRequestProvider
import com.renvolia.framework.base.image.AIMImageTarget

/**
 * One Glide image request, as handed out by [RequestFactory]. When the image fails, the error
 * image url is loaded (with the error transform), then the error image resource is shown.
 */
class RequestProvider : AIMImageRequestProvider<BitmapTransformation> {

    private var imageUrl: String? = null
    /**
     * NO_RES (-1) marks "no error resource"; options adds error(res) only once a real resource is
     * set.
     */
    private var errorImageRes = NO_RES
    private var errorImageUrl: String? = null
    private var transform: BitmapTransformation? = null
    private var errorTransform: BitmapTransformation? = null
    /**
     * Both stay -1 until set; override needs both 0 or more, so width 200 with height unset skips
     * it and Glide sizes to the target.
     */
    private var imageWidth = NO_SIZE
    private var imageHeight = NO_SIZE
    private var imageColor: Int? = null
    private var imageAlpha: Float? = null

    override fun setImageUrl(imageUrl: String) = apply { this.imageUrl = imageUrl }
    override fun setErrorImageRes(errorImageRes: Int) = apply { this.errorImageRes = errorImageRes }
    override fun setErrorImageUrl(errorImageUrl: String?) = apply { this.errorImageUrl = errorImageUrl }
    override fun setTransform(transform: BitmapTransformation) = apply { this.transform = transform }
    override fun setErrorTransform(transform: BitmapTransformation) = apply { this.errorTransform = transform }
    override fun setImageWidth(width: Int) = apply { this.imageWidth = width }
    override fun setImageHeight(height: Int) = apply { this.imageHeight = height }
    override fun setImageColor(color: Int) = apply { this.imageColor = color }
    override fun setImageAlpha(alpha: Float) = apply { this.imageAlpha = alpha }

    override fun load(imageView: ImageView) {
        // SRC_ATOP keeps the image's own alpha and paints the color over its opaque pixels,
        // tinting its shape.
        imageColor?.let { imageView.setColorFilter(it, PorterDuff.Mode.SRC_ATOP) }
        imageAlpha?.let { imageView.alpha = it }
        buildRequest(Glide.with(imageView)).into(imageView)
    }

    /**
     * The target gets a copy of the loaded drawable, so it may keep it after Glide reuses the
     * bitmap.
     */
    override fun load(context: Context, target: AIMImageTarget) {
        buildRequest(Glide.with(context)).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // If copy gives null, the drawable Glide owns is passed on instead.
                val drawable = copy(context, resource) ?: resource
                imageColor?.let { drawable.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP) }
                // Drawable alpha runs 0 to 255, so the float is scaled and truncated: 0.5 gives
                // 127.
                imageAlpha?.let { drawable.alpha = (it * 255).toInt() }
                target.onResourceReady(drawable)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // With an error url set this comes after the error request has failed too, yet the
                // message names only the main url.
                target.onException(Exception("Image could not be loaded: $imageUrl"))
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun buildRequest(requestManager: RequestManager): RequestBuilder<Drawable> {
        var request = options(requestManager.load(imageUrl), transform)
        // Only when an error url is set does the request get a fallback request, built with
        // errorTransform instead of transform.
        errorImageUrl?.let { url ->
            request = request.error(options(requestManager.load(url), errorTransform))
        }
        return request
    }

    private fun options(request: RequestBuilder<Drawable>, transform: BitmapTransformation?): RequestBuilder<Drawable> {
        var options = request
        // A GlideTransform is unwrapped to the transformation it holds; holding none, the wrapper
        // itself is applied, which returns the bitmap unchanged.
        transform?.let { options = options.transform((it as? GlideTransform)?.glideTransformation ?: it) }
        if (imageWidth >= 0 && imageHeight >= 0) options = options.override(imageWidth, imageHeight)
        // Applied to each request built here, the main one and the error-url one alike.
        if (errorImageRes != NO_RES) options = options.error(errorImageRes)
        return options
    }

    companion object {
        private const val NO_RES = -1
        private const val NO_SIZE = -1
    }
}
