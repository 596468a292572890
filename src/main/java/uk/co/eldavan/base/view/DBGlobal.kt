/*
 * Extension helpers and data-binding adapters that turn colour strings or ints into drawables and
 * apply them to views. Colour strings go through stringToColor, which caches parsed values in
 * colorMap and falls back to black. Each String adapter parses its colours and then delegates to
 * the matching Int overload. Tinting changes the view's existing background in place, while the
 * ripple, gradient and border adapters assign a new background drawable.
 */
package uk.co.eldavan.base.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

/**
 * Only successful parses are stored, so an unparsable string is parsed and logged again on every
 * call.
 */
private val colorMap = HashMap<String, Int>()

fun String.toColor() = stringToColor(this)

fun stringToColor(color: String): Int {
    var c = colorMap[color]
    if (null == c) {
        try {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read; each
            // catch falls back to black without caching.
            colorMap[color] = Color.parseColor(color)
            c = colorMap[color]
        } catch (e: IllegalArgumentException) {
            Log.w("error parsing color $color", e)
            c = Color.BLACK
        } catch (e: StringIndexOutOfBoundsException) {
            Log.w("error parsing color $color", e)
            c = Color.BLACK
        }
    }
    return c ?: Color.BLACK
}

fun Drawable.color(color: Int) = colorDrawable(color, this)

fun colorDrawable(color: Int, drawable: Drawable?): Drawable? {
    return if (null == drawable)
        null
    else {
        // mutate() keeps the filter from reaching other drawables that share this one's constant
        // state. SRC_ATOP paints the colour only over pixels that are already drawn, so
        // transparent areas stay transparent. The same instance is returned.
        drawable.mutate().colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        drawable
    }
}

fun Drawable.rippleDrawable(normalColor: Int, pressedColor: Int, pressedStateOpacity: Float) =
    getRippleDrawable(this, normalColor, pressedColor, pressedStateOpacity)

fun getRippleDrawable(normalDrawable: Drawable, normalColor: Int, pressedColor: Int, pressedStateOpacity: Float): Drawable {
    return RippleDrawable(
        getPressedColorSelector(normalColor, pressedColor),
        normalDrawable,
        if (normalColor == 0) ColorDrawable(Color.WHITE) else null
    ).apply {
        // The opacity is tripled, scaled to 0..255 and capped at the top only: 0.2 gives 153,
        // while 0.5 gives 382, which is capped to 255.
        alpha = (pressedStateOpacity * 3 * 255.toFloat()).toInt().coerceAtMost(255)
    }
}

fun getPressedColorSelector(normalColor: Int, pressedColor: Int): ColorStateList {
    // The single empty state set matches every state, so the ripple uses pressedColor whatever the
    // view's state.
    return ColorStateList(
        arrayOf(
            intArrayOf()
        ),
        intArrayOf(
            pressedColor
        )
    )
}

@BindingAdapter(value = ["elevation"], requireAll = false)
fun View.setElevation(elevation: Float?) {
    // A null binding value resets elevation to 0.
    setElevation(elevation ?: 0F)
}

@BindingAdapter(value = ["backgroundDrawableTint"], requireAll = false)
fun View.setBackgroundDrawableTint(color: Int?) {
    // With no background this does nothing; otherwise the background is tinted in place and not
    // reassigned.
    color?.let {
        (background?.color(color))
    }
}

@BindingAdapter(value = ["backgroundDrawableTint"], requireAll = false)
fun View.setBackgroundDrawableTint(color: String?) {
    color?.let {
        // An unparsable string becomes a black tint.
        setBackgroundDrawableTint(it.toColor())
    }
}

@BindingAdapter(value = ["backgroundColor"], requireAll = false)
fun View.setBackgroundColor(color: String?) {
    color?.let {
        setBackgroundColor(it.toColor())
    }
}

@BindingAdapter(value = ["textColor"], requireAll = false)
fun AppCompatTextView.setTextColor(color: String?) {
    color?.let {
        setTextColor(it.toColor())
    }
}

@BindingAdapter(value = ["backgroundGradientLinear"], requireAll = false)
fun View.setBackgroundGradientLinear(gradient: IntArray?) {
    // A null array leaves the current background untouched.
    gradient ?: return

    val factory = object : ShapeDrawable.ShaderFactory() {
        override fun resize(width: Int, height: Int): Shader {
            // resize gets the drawable's size, so the gradient runs from top to bottom with the
            // colours evenly spaced. LinearGradient needs at least two colours.
            return LinearGradient(
                0f, 0f, 0f, height.toFloat(), gradient, null, Shader.TileMode.REPEAT
            )
        }
    }

    background = PaintDrawable().apply {
        shape = RectShape()
        shaderFactory = factory
    }
}

@BindingAdapter(value = ["rippleDrawableColorDefault", "rippleDrawableColorSelected", "rippleDrawableAlpha"], requireAll = true)
fun View.setBackgroundRippleDrawableColor(rippleDrawableColorDefault: Int?, rippleDrawableColorSelected: Int?, rippleDrawableAlpha: Float?) {
    // Even with requireAll, bound values can still be null, so the adapter returns early.
    if (rippleDrawableColorDefault == null || rippleDrawableColorSelected == null || rippleDrawableAlpha == null) return
    // Each call wraps the current background, so binding again nests one ripple inside another.
    background =
        background?.rippleDrawable(rippleDrawableColorDefault, rippleDrawableColorSelected, rippleDrawableAlpha)
}

@BindingAdapter(value = ["rippleDrawableColorDefault", "rippleDrawableColorSelected", "rippleDrawableAlpha"], requireAll = true)
fun View.setBackgroundRippleDrawableColor(rippleDrawableColorDefault: String?, rippleDrawableColorSelected: String?, rippleDrawableAlpha: Float?) {
    if (rippleDrawableColorDefault == null || rippleDrawableColorSelected == null || rippleDrawableAlpha == null) return
    background = background?.rippleDrawable(rippleDrawableColorDefault.toColor(), rippleDrawableColorSelected.toColor(), rippleDrawableAlpha)
}

@BindingAdapter(value = ["backgroundColor", "borderColor", "borderWidth"], requireAll = true)
fun View.setBackgroundColorWithBorder(backgroundColor: String?, borderColor: String?, borderWidth: Int?) {
    if (backgroundColor == null || borderColor == null || borderWidth == null) return
    setBackgroundColorWithBorder(backgroundColor.toColor(), borderColor.toColor(), borderWidth)
}

@BindingAdapter(value = ["backgroundColor", "borderColor", "borderWidth"], requireAll = true)
fun View.setBackgroundColorWithBorder(backgroundColor: Int?, borderColor: Int?, borderWidth: Int?) {
    if (backgroundColor == null || borderColor == null || borderWidth == null) return

    // This replaces any existing background. The stroke width is in pixels.
    background = GradientDrawable().apply {
        setColor(backgroundColor)
        setStroke(borderWidth, borderColor)
    }
}
