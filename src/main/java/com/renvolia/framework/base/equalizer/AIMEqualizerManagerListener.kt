package com.renvolia.framework.base.equalizer

import android.media.audiofx.Equalizer

/**
 * Told of an equalizer manager's changes.
 */
interface AIMEqualizerManagerListener {

    fun onActiveChange(active: Boolean)

    /**
     * A new equalizer was made, e.g. for a new audio session.
     */
    fun onNewEqualizer(equalizer: Equalizer)

    fun onPresetSelected(name: String, position: Int)

    /**
     * @param value the band level in millibels
     */
    fun onBandValueChanged(name: String, position: Int, value: Int)
}
