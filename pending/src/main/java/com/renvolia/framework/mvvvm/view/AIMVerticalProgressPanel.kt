package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["progress"])
public fun AIMVerticalProgressPanel.setPanelProgress(newValue: Float?) {
    // Null is treated as 0. setProgress runs only when the value actually changes.
    val checkedValue = newValue ?: 0f

    if (progress != checkedValue) {
        setProgress(checkedValue)
        progress = checkedValue
    }

}
