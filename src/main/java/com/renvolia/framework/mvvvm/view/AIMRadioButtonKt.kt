/*
 * Data binding adapters for AIMRadioButton that turn a pair of colors into a checked/unchecked
 * ColorStateList for the button tint or the text, and that set the text size in sp or a single
 * text color. Each String overload converts its strings with toColor and hands the results to the
 * matching Int overload, so each state list is built in one place. A null color in a pair leaves
 * the button unchanged.
 */
package com.renvolia.framework.mvvvm.view

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor

@BindingAdapter("selectedButtonColor", "defaultButtonColor", requireAll = true)
fun com.renvolia.framework.mvvvm.view.AIMRadioButton.setButtonTintList(
    selectedButtonColor: Int?,
    defaultButtonColor: Int?
) {
    if (selectedButtonColor != null && defaultButtonColor != null) {
        // ColorStateList uses the first entry whose state set matches, so an unchecked button
        // (negative state_checked) gets the default color and a checked one the selected color.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                defaultButtonColor,
                selectedButtonColor
            )
        )
        setSupportButtonTintList(colorStateList)
    }
}

@BindingAdapter("selectedButtonColor", "defaultButtonColor", requireAll = true)
fun com.renvolia.framework.mvvvm.view.AIMRadioButton.setButtonTintList(
    selectedButtonColor: String?,
    defaultButtonColor: String?
) {
    if (selectedButtonColor != null && defaultButtonColor != null) {
        // Both strings are known to be non-null here, so the converted colors go straight to the
        // Int overload above.
        setButtonTintList(selectedButtonColor.toColor(), defaultButtonColor.toColor())
    }
}

@BindingAdapter("selectedTextColor", "defaultTextColor", requireAll = true)
fun com.renvolia.framework.mvvvm.view.AIMRadioButton.setTextColorSelector(
    selectedTextColor: Int?,
    defaultTextColor: Int?
) {
    if (selectedTextColor != null && defaultTextColor != null) {
        // The checked state gets the selected color. The empty state set matches every other
        // state, so it must stay last.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(
                selectedTextColor,
                defaultTextColor
            )
        )
        setTextColor(colorStateList)
    }
}

@BindingAdapter("selectedTextColor", "defaultTextColor", requireAll = true)
fun com.renvolia.framework.mvvvm.view.AIMRadioButton.setTextColorSelector(
    selectedTextColor: String?,
    defaultTextColor: String?
) {
    // Unlike the button-tint String overload, there is no null check here; a null string becomes a
    // null Int, and the Int overload then does nothing.
    setTextColorSelector(selectedTextColor?.toColor(), defaultTextColor?.toColor())
}

/**
 * A null size falls back to 0f, which sets a text size of zero sp rather than keeping the current
 * size.
 */
@BindingAdapter("textSizeSP", requireAll = true)
fun com.renvolia.framework.mvvvm.view.AIMRadioButton.setTextSizeSP(
    size: Float?
) = setTextSize(TypedValue.COMPLEX_UNIT_SP, size ?: 0f)

@BindingAdapter("textColor", requireAll = false)
fun com.renvolia.framework.mvvvm.view.AIMRadioButton.setTextColor(
    color: String?
) {
    // A null string leaves the current text color untouched.
    color?.let { setTextColor(color.toColor()) }
}
