/*
 * Binding adapter that writes progress only when the value actually changes.
 */
@file:JvmName("AIMHorizontalProgressPanelKt")

package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

@BindingAdapter("progress")
fun AIMHorizontalProgressPanel.setProgress(newValue: Int) {
    if (progress != newValue) progress = newValue
}
