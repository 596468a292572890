/*
 * Binding adapter that forwards the start and end of a user drag on an AIMSeekBar to an
 * AIMSeekProgressListener, reporting the progress only when the thumb is released.
 */
package com.renvolia.framework.mvvvm.view

import android.widget.SeekBar
import androidx.databinding.BindingAdapter

@BindingAdapter("android:onProgressChanged", requireAll = false)
fun com.renvolia.framework.mvvvm.view.AIMSeekBar.setOnSeekBarChangeListener(progressChanged: com.renvolia.framework.mvvvm.view.AIMSeekBar.AIMSeekProgressListener?) {
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        // Progress changes made while dragging or from code are ignored; only onStopTrackingTouch
        // reports a value.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            progressChanged?.onUserStartChangedSeekProgress()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            progressChanged?.onUserChangedSeekProgress(seekBar.progress)
        }
    })
}
