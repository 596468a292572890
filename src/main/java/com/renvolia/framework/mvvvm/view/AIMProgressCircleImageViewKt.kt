/*
 * Binds progress, skipping the set when the value is unchanged, which avoids a redundant redraw.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

@BindingAdapter("progress") fun AIMProgressCircleImageView.setProgress(newValue: Float) {
    if (progress != newValue) progress = newValue
}
