package com.renvolia.framework.mvvvm.view

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor

@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AimButton.setTextColorSelector(selectedTextColor: Int?, defaultTextColor: Int?) {
    // requireAll means both colours are given together; if either is null, the current text colour
    // is kept.
    if (selectedTextColor == null || defaultTextColor == null) return
    // ColorStateList uses the first state set that matches, and the empty set matches every state,
    // so pressed must come first.
    val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf())
    val colors = intArrayOf(selectedTextColor, defaultTextColor)
    val cslColor = ColorStateList(states, colors)
    this.setTextColor(cslColor)

}

@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AimButton.setTextColorSelector(selectedTextColor: String?, defaultTextColor: String?) {

    // A null string stays null, so the Int overload then makes no change.
    val selectedTextColorParsed = if (selectedTextColor == null) null else selectedTextColor.toColor()

    val defaultTextColorParsed = if (defaultTextColor != null) defaultTextColor.toColor() else null

    setTextColorSelector(selectedTextColorParsed, defaultTextColorParsed)
}


@BindingAdapter(value = ["textSizeSP"], requireAll = true)
fun AimButton.setTextSizeSP(size: Float?) {

    // A null size becomes 0sp.
    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, size ?: 0f)
}


@BindingAdapter(value = ["textColor"], requireAll = true)
fun AimButton.setTextColor(color: String?) {
    if (color == null) return
    this.setTextColor(color.toColor())
}

@BindingAdapter(value = ["textColor"], requireAll = true)
fun AimButton.setTextColor(color: Int?) {
    if (color == null) return
    this.setTextColor(color)
}
