/*
 * Data-binding adapters that style a view's background and text color from layout attributes.
 * Several adapters come in pairs, one taking color ints and one taking color strings that are
 * converted with toColor. A null argument makes an adapter do nothing, and the three-attribute
 * adapters act only when every value is present.
 */
package com.renvolia.framework.mvvvm

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.framework.utils.image.color
import com.renvolia.framework.utils.image.rippleDrawable

@BindingAdapter(value = ["backgroundDrawableTint"], requireAll = false)
fun View.setBackgroundDrawableTint(@ColorInt color: Int?) {
    // Acts only on the existing background, so a view without a background, or a null color, is
    // left unchanged.
    color?.let { background?.color(it) }
}

@BindingAdapter(value = ["backgroundDrawableTint"], requireAll = false)
fun View.setBackgroundDrawableTint(color: String?) {
    // The converted value goes to the Int overload above, so the same null and no-background rules
    // apply.
    color?.let { setBackgroundDrawableTint(color.toColor()) }
}

@BindingAdapter(value = ["backgroundColor"], requireAll = false)
fun View.setBackgroundColor(color: String?) {
    // With an Int argument, the View member setBackgroundColor is the function called, not this
    // String extension, so the call does not recurse.
    color?.let { setBackgroundColor(color.toColor()) }
}

@BindingAdapter(value = ["textColor"], requireAll = false)
fun AppCompatTextView.setTextColor(color: String?) {
    color?.let { setTextColor(color.toColor()) }
}

@BindingAdapter(value = ["backgroundGradientLinear"], requireAll = false)
fun View.setBackgroundGradientLinear(@ColorInt gradient: IntArray?) {
    gradient?.let {
        val shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                // The gradient runs from top to bottom over the full height, and null positions
                // space the colors evenly. Three colors, for example, sit at 0, height/2 and
                // height. Because resize receives the drawable's size, the gradient follows the
                // view's height.
                return LinearGradient(0f, 0f, 0f, height.toFloat(), gradient, null, Shader.TileMode.REPEAT)
            }
        }
        val paintDrawable = PaintDrawable()
        paintDrawable.shape = RectShape()
        paintDrawable.shaderFactory = shaderFactory
        background = paintDrawable
    }
}

@BindingAdapter(
    value = [
        "rippleDrawableColorDefault",
        "rippleDrawableColorSelected",
        "rippleDrawableAlpha"
    ], requireAll = true
)
fun View.setBackgroundRippleDrawableColor(
    @ColorInt rippleDrawableColorDefault: Int?,
    @ColorInt rippleDrawableColorSelected: Int?,
    rippleDrawableAlpha: Float?
) {
    // With requireAll = true, binding calls this only when all three attributes are set. The null
    // check still skips any that are bound to null.
    if (rippleDrawableColorDefault != null && rippleDrawableColorSelected != null && rippleDrawableAlpha != null)
        // With no existing background, background?. yields null, so the view is left without a
        // background.
        background = background?.rippleDrawable(
            normalColor = rippleDrawableColorDefault,
            pressedColor = rippleDrawableColorSelected,
            pressedStateOpacity = rippleDrawableAlpha
        )
}

@BindingAdapter(
    value = [
        "rippleDrawableColorDefault",
        "rippleDrawableColorSelected",
        "rippleDrawableAlpha"
    ], requireAll = true
)
fun View.setBackgroundRippleDrawableColor(
    rippleDrawableColorDefault: String?,
    rippleDrawableColorSelected: String?,
    rippleDrawableAlpha: Float?
) {
    if (rippleDrawableColorDefault != null && rippleDrawableColorSelected != null && rippleDrawableAlpha != null)
        // This matches the Int version, except that both colors go through toColor first.
        background = background?.rippleDrawable(
            normalColor = rippleDrawableColorDefault.toColor(),
            pressedColor = rippleDrawableColorSelected.toColor(),
            pressedStateOpacity = rippleDrawableAlpha
        )
}

@BindingAdapter(value = ["backgroundColor", "borderColor", "borderWidth"], requireAll = true)
fun View.setBackgroundColorWithBorder(
    backgroundColor: String?,
    borderColor: String?,
    borderWidth: Int?
) {
    if (backgroundColor != null && borderColor != null && borderWidth != null) setBackgroundColorWithBorder(
        backgroundColor.toColor(),
        borderColor.toColor(),
        borderWidth
    )
}

@BindingAdapter(value = ["backgroundColor", "borderColor", "borderWidth"], requireAll = true)
fun View.setBackgroundColorWithBorder(
    backgroundColor: Int?,
    borderColor: Int?,
    borderWidth: Int?
) {
    if (backgroundColor != null && borderColor != null && borderWidth != null) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(backgroundColor)
        // setStroke takes the width in pixels, so a borderWidth of 2 draws a 2 px border. The new
        // drawable replaces any earlier background, such as a tint or gradient.
        gradientDrawable.setStroke(borderWidth, borderColor)
        background = gradientDrawable
    }
}
