package com.renvolia.framework.base.equalizer

import android.media.audiofx.Equalizer

/**
 * Manages the player's equalizer: whether it is on, its preset and its band levels. Changes are
 * reported to the added listeners.
 */
interface AIMEqualizerManagerType {

    fun addEqualizerListener(listener: AIMEqualizerManagerListener)

    fun removeEqualizerListener(listener: AIMEqualizerManagerListener)

    /**
     * @return the equalizer on the player's audio session, or null before there is one
     */
    fun getCurrentEqualizer(): Equalizer?

    fun getCurrentPreset(): Short

    fun isActive(): Boolean

    fun setActive(active: Boolean)

    /**
     * @param level the band level in millibels
     */
    fun setBandLevel(band: Short, level: Short)

    fun usePreset(preset: Short)
}
