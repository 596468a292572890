/*
 * Binding adapters that tint the background and icon of an AIMFloatingActionButton; the String
 * form converts through toColor and reuses the Int form.
 */
@file:JvmName("AIMFloatingActionButtonKt")

package com.renvolia.framework.mvvvm.view

import android.content.res.ColorStateList
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.framework.utils.image.color

@BindingAdapter("backgroundColor")
fun AIMFloatingActionButton.setBackgroundTintList(color: String?) {
    setBackgroundTintList(color?.toColor())
}

@BindingAdapter("backgroundColor")
fun AIMFloatingActionButton.setBackgroundTintList(color: Int?) {
    // A null colour leaves the current tint unchanged.
    if (color == null) return
    else backgroundTintList = ColorStateList.valueOf(color)
}

@BindingAdapter("imageColor")
fun AIMFloatingActionButton.setImageColor(color: Int?) {
    if (color == null) return
    // The drawable returned by color replaces the current image.
    drawable.color(color).apply { setImageDrawable(this) }
}
