package com.renvolia.framework.mvvvm.view

/**
 * Drives an [AIMEqualizer] from its listener.
 */
interface EqualizerControls {

    /**
     * @param value the band level in millibels
     */
    fun setBandValue(equalizerBandIndex: Int, value: Int)

    fun setPreset(position: Int)

    /**
     * Detaches the listener from the view.
     */
    fun clearDown()
}
