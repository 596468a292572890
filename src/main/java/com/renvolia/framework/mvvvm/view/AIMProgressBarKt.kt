/*
 * Binding adapters for an AIMProgressBar's indeterminate tint, given as a color string or an Int,
 * and for its indeterminate mode. A null value returns before anything changes.
 */
package com.renvolia.framework.mvvvm.view

import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor

@BindingAdapter(value = ["indeterminateColor"], requireAll = false)
fun AIMProgressBar.setColor(color: String?) {
    this.setColor((color ?: return).toColor())
}

@BindingAdapter(value = ["indeterminateColor"], requireAll = false)
fun AIMProgressBar.setColor(color: Int?) {
    // Applies the color as a tint on the bar's indeterminate drawable.
    DrawableCompat.setTint(
            indeterminateDrawable,
            color ?: return
    )
}

@BindingAdapter(value = ["indeter"], requireAll = false)
fun AIMProgressBar.setIndeterminate(indeterminate: Boolean?) {
    isIndeterminate = indeterminate ?: return
}
