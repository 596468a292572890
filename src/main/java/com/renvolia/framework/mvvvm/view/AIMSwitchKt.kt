/*
 * Binding adapters that tint an AIMSwitch's track and thumb drawables through the color extension;
 * a null color leaves the drawable as it is.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.image.color

@BindingAdapter("trackColor", requireAll = true)
fun com.renvolia.framework.mvvvm.view.AIMSwitch.setTrackColor(color: Int?) {
    if (color == null) return
    trackDrawable.color(color)
}
@BindingAdapter("thumbColor", requireAll = true)
fun com.renvolia.framework.mvvvm.view.AIMSwitch.setThumbColor(color: Int?) {
    if (color == null) return
    thumbDrawable.color(color)
}
