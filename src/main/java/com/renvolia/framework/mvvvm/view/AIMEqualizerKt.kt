/*
 * Binding adapters for AIMEqualizer that forward the listener, which setListener hands the
 * controls object, and apply the equalizer only once both it and presetPosition are bound to
 * non-null values.
 */
@file:JvmName("AIMEqualizerKt")

package com.renvolia.framework.mvvvm.view

import android.media.audiofx.Equalizer
import androidx.databinding.BindingAdapter

@BindingAdapter("listener")
fun AIMEqualizer.setListener(listener: EqualizerListener?) {
    setListener(listener)
    if (listener == null) setListener(null)
    else setListener(listener)
}

@BindingAdapter("equalizer", "presetPosition")
fun AIMEqualizer.setEqualizerConfig(equalizer: Equalizer?, presetPosition: Int?) {
    if (equalizer == null || presetPosition == null) return
    else setEqualizer(equalizer, presetPosition)
}
