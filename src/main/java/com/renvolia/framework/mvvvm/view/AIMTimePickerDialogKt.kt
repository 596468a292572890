/*
 * Two-way data binding adapters for an AIMTimePickerDialog's Time, plus a binding for its time-set
 * listener.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.renvolia.framework.mvvvm.model.Time

@BindingAdapter("hour")
fun AIMTimePickerDialog.setTime(newValue: Time) {
    // Writing only on a real change keeps a two-way binding from assigning the same value again.
    if (this.time != newValue)
        this.time = newValue
}

@InverseBindingAdapter(attribute = "time")
fun AIMTimePickerDialog.getTime(): Time = this.time

@BindingAdapter("timeAttrChanged")
fun AIMTimePickerDialog.setListeners(
    attrChange: InverseBindingListener
) {
    // Data binding passes its InverseBindingListener here; when the dialog calls it, the new value
    // is read back through getTime.
    setTimeChangeListener(attrChange)
}

@BindingAdapter("onTimeSet")
fun AIMTimePickerDialog.setOnTimeSetListener(
    listener: AIMTimePickerDialog.OnTimeSetListener
) {
    setOnTimeSetListener(listener)
}
