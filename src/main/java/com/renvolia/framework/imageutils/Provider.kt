/*
 * Copies the bitmap behind a drawable into a new BitmapDrawable that uses the given context's
 * resources.
 */
package com.renvolia.framework.imageutils

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable

/**
 * For a TransitionDrawable only layer 1 is copied, and the result is null when that drawable is
 * not a BitmapDrawable.
 */
internal fun copy(
    context: Context,
    drawable: Drawable
): Drawable? =
    (if (drawable is TransitionDrawable) drawable.getDrawable(1) else drawable).run {
        (this as? BitmapDrawable)?.bitmap?.run {
            BitmapDrawable(
                context.resources,
                copy(config!!, isMutable)
            )
        }
    }
