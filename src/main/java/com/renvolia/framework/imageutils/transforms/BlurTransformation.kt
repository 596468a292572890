package com.renvolia.framework.imageutils.transforms

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.lang.ref.WeakReference
import java.security.MessageDigest

/**
 * A blur transformation utilising the inbuilt RenderScript framework.
 * A [context] is required, passed in as a WeakReference. A default blur
 * level of 10 can also be overridden.
 */
class BlurTransformation(val url: String?,
                         context: WeakReference<Context>,
                         val blur: Int = DEFAULT_BLUR) : BitmapTransformation() {

    companion object {
        const val DEFAULT_BLUR = 10
    }

    /** For callers that hold a plain [Context]; it is kept weakly. */
    constructor(url: String?, context: Context) : this(url, WeakReference(context))

    val context: WeakReference<Context> = context

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Blurs a mutable ARGB_8888 copy, so the pooled input bitmap is never written to.
        val bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true)

        // If the context has been collected, the unblurred copy is returned instead of failing.
        val context = this@BlurTransformation.context.get() ?: return bitmap

        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var script: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context)

            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED)
            output = Allocation.createTyped(rs, input?.type)

            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

            script?.setInput(input)
            // The blur intrinsic accepts radii above 0 up to 25, so a blur outside that range
            // throws here.
            script?.setRadius(blur.toFloat())
            script?.forEach(output)

            output?.copyTo(bitmap)
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rs?.destroy()
            } else {
                rs?.destroy()
            }
            input?.destroy()
            output?.destroy()
            script?.destroy()
        }
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val keyStringBuilder = StringBuilder()
        // The key holds the blur and the url, so each blur level of one url gets its own key.
        // A null url appends the text "null".
        keyStringBuilder.append("blurTransformation").append(blur).append(':').append(url)
        val keyString = keyStringBuilder.toString()
        // Kotlin's toByteArray defaults to UTF-8, so the key bytes are stable across devices.
        messageDigest.update(keyString.toByteArray())
    }
}
