/*
 * Data-binding adapters that feed the frequency label, decibel values and a user-change listener
 * into AIMEqualizerBar, turning the percentage progress set by setDB back into decibels.
 */
@file:JvmName("AIMEqualizerBarKt")

package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import kotlin.math.roundToInt

@BindingAdapter("frequencyBand")
fun AIMEqualizerBar.setFrequencyBand(band: Int?) {
    setFrequencyBand(band)
}

@BindingAdapter(requireAll = true, value = ["dB", "maxDB", "minDB"])
fun AIMEqualizerBar.setCurrentDB(dB: Int?, maxDB: Int?, minDB: Int?) {
    setDB(dB, maxDB, minDB)
}

@BindingAdapter(requireAll = false, value = ["onProgressChanged"])
fun AIMEqualizerBar.setOnSeekBarChangeListener(progressChanged: AIMEqualizerBar.AIMEqualizerBarListener?) {
    setOnSeekBarChangeListener { progress ->
        range?.let {
            minDB?.let { minDB ->
                val newdB = (it / 100f * progress!!).roundToInt() + minDB
                if (dB == null || newdB != dB) {
                    binding.decibels = "${newdB}dB"
                    dB = newdB
                    progressChanged?.onUserChangedValue(newdB)
                }
            }
        }
    }
}
