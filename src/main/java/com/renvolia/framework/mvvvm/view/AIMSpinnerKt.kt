/*
 * Binding adapter that adapts AIMSpinner's own OnItemSelectedListener to the platform AdapterView
 * listener, passing on only the position and row id of the selection.
 */
package com.renvolia.framework.mvvvm.view

import android.view.View
import android.widget.AdapterView
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["onItemSelected"])
fun com.renvolia.framework.mvvvm.view.AIMSpinner.setOnItemSelectedListener(listener: com.renvolia.framework.mvvvm.view.AIMSpinner.OnItemSelectedListener?) {
    this.setOnItemSelectedListener(
        if (listener == null) null else object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                listener.onItemSelected(position, id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                listener.onNothingSelected()
            }
        })
}
