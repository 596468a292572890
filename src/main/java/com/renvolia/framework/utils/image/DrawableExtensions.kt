/*
 * Helpers that tint, fade, wrap in ripples and rasterize drawables. Extension methods forward to
 * top-level functions. Both ripple builders share getPressedColorSelector, and the state-list
 * tinting runs the single-colour colorDrawable on each child it creates.
 */
package com.renvolia.framework.utils.image

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.SparseArray
import com.renvolia.framework.utils.extensions.toColor

/**
 *
 * Drawable Extension Methods
 * ------------------------------------------
 *
 */

fun Drawable.color(color: Int) = colorDrawable(color, this)
fun Drawable.color(color: Int, states: SparseArray<Int>) = colorDrawable(color, states, this)
fun Drawable.applyAlpha(alpha: Float) = applyAlphaToDrawable(this, alpha)
fun Drawable.rippleDrawable(normalColor: Int,
                            pressedColor: Int,
                            pressedStateOpacity: Float) = getRippleDrawable(this,
                                                                            normalColor,
                                                                            pressedColor,
                                                                            pressedStateOpacity)

fun Drawable.toBitmap() = getBitmapFromDrawable(this)

fun getRippleDrawable(normalDrawable: Drawable,
                      normalColor: Int,
                      pressedColor: Int,
                      pressedStateOpacity: Float): Drawable {
    val colorStateList = getPressedColorSelector(normalColor, pressedColor)

    // When normalColor is 0 a white mask is passed, so the ripple still has bounds to draw in over
    // transparent content.
    val drawable = RippleDrawable(colorStateList, normalDrawable, if (normalColor == 0) ColorDrawable(
            Color.WHITE) else null)
    // Opacity is tripled then capped: 0.2 gives 153, while anything above one third gives 255.
    drawable.alpha = (pressedStateOpacity * 3 * 255).toInt().coerceAtMost(255)
    return drawable
}

fun getColorRippleDrawable(normalColor: Int, pressedColor: Int, pressedStateOpacity: Float): Drawable {
    val colorStateList = getPressedColorSelector(normalColor, pressedColor)

    // Same as getRippleDrawable except the ripple's content is a plain ColorDrawable of
    // normalColor.
    val colorDrawable = getColorDrawableFromColor(normalColor)

    val drawable = RippleDrawable(colorStateList, colorDrawable, if (normalColor == 0) ColorDrawable(
            Color.WHITE) else null)
    drawable.alpha = (pressedStateOpacity * 3 * 255).toInt().coerceAtMost(255)
    return drawable
}

fun getPressedColorSelector(normalColor: Int,
                            pressedColor: Int): ColorStateList {
    // The single empty state set matches every state, so the ripple always uses pressedColor.
    return ColorStateList(
            arrayOf(
                    intArrayOf()),
            intArrayOf(
                    pressedColor)
    )
}

fun getColorDrawableFromColor(color: Int): ColorDrawable {
    return ColorDrawable(color)
}

fun getColorDrawableFromColor(color: String): ColorDrawable {
    return getColorDrawableFromColor(color.toColor())
}

fun applyAlphaToDrawable(drawable: Drawable, alpha: Float) {
    // Maps 0..1 to 0..255 with truncation, e.g. 0.5 gives 127; any negative alpha means fully
    // opaque.
    val i = if (alpha >= 0) (255 * alpha).toInt() else 255
    drawable.alpha = i
}

fun colorDrawable(color: Int, drawable: Drawable?): Drawable? {
    if (drawable == null) return null
    // mutate keeps the filter from spreading to other drawables that share this one's constant
    // state; SRC_ATOP keeps the image's alpha and replaces its colour.
    val mutatedDrawable = drawable.mutate()
    val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    mutatedDrawable.colorFilter = colorFilter
    return drawable
}

fun colorDrawable(defaultColor: Int, imageColorStates: SparseArray<Int>, resource: Drawable): Drawable {
    // Each key of imageColorStates is a state attribute and its value the tint for that state;
    // resource must be a BitmapDrawable, since every child is cast to one below.
    val out = StateListDrawable()
    val statesSize = imageColorStates.size()
    (0 until statesSize).forEach {
        val stateSet = intArrayOf(imageColorStates.keyAt(it))
        out.addState(stateSet, resource.constantState?.newDrawable()?.mutate())
    }
    // StateListDrawable picks the first matching state set and the empty set matches all, so the
    // default has to come after the keyed states.
    out.addState(IntArray(0), resource.constantState?.newDrawable()?.mutate()) // applying default value - which is the last value to be applied

    val containerState = out.constantState as DrawableContainer.DrawableContainerState
    val children = containerState.children
    val childCount = containerState.childCount
    if (childCount == 0) return out
    // Children keep insertion order, so child i matches key i and the last child is the default;
    // e.g. one pressed key gives child 0 in the pressed colour and child 1 in defaultColor.
    for (index in 0 until childCount) {
        val innerDrawable = children[index] as BitmapDrawable
        if (index < imageColorStates.size()) {
            val color = imageColorStates.get(imageColorStates.keyAt(index))
            colorDrawable(color, innerDrawable)
        }
    }
    val defaultDrawable = children[(childCount - 1)] as BitmapDrawable
    colorDrawable(defaultColor, defaultDrawable)
    return out
}

fun getBitmapFromDrawable(drawable: Drawable): Bitmap? {
    return if (drawable is BitmapDrawable) {
        // Returns the drawable's own bitmap rather than drawing a new one.
        drawable.bitmap
    } else {
        try {
            val bitmap: Bitmap
            if (drawable is ColorDrawable) {
                // A ColorDrawable has no intrinsic size, so a 2x2 bitmap is enough to hold its
                // fill.
                bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
            } else {
                // Drawables without an intrinsic size report -1 here, which makes createBitmap
                // throw; the catch below turns that into null.
                bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            }

            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
