/*
 * Binding adapters for AIMImageButton that tint the icon from an Int or String colour, start or
 * stop an AnimationDrawable, and set the image from a resource id.
 */
@file:JvmName("AIMImageButtonKt")

package com.renvolia.framework.mvvvm.view

import android.graphics.drawable.AnimationDrawable
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.framework.utils.image.color

@BindingAdapter(requireAll = true, value = ["imageColor"])
fun AIMImageButton.setImageIconColor(color: Int?) {
    if (color == null) return
    else drawable.color(color)
}

@BindingAdapter(requireAll = true, value = ["imageColor"])
fun AIMImageButton.setImageIconColor(color: String?) {
    color?.let { setImageIconColor(it.toColor()) }
}

@BindingAdapter(requireAll = false, value = ["animate", "oneShot"])
fun AIMImageButton.setAnimate(animate: Boolean?, oneShot: Boolean?) {
    // Nothing happens unless animate is bound and the current drawable is an AnimationDrawable.
    if (animate == null || drawable !is AnimationDrawable) return
    else (drawable as AnimationDrawable).apply {
        // An unbound oneShot defaults to playing the animation once.
        isOneShot = oneShot ?: true
        if (animate) start() else stop()
    }
}

@BindingAdapter("android:src")
fun AIMImageButton.setImageRes(@DrawableRes resource: Int?) {
    // A null resource keeps the current image.
    if (resource != null) setImageResource(resource)
}
