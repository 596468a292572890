package com.renvolia.framework.mvvvm.view

/**
 * Listener of an [AIMEqualizer]: gets the view's controls once attached, then the user's band and
 * preset changes.
 */
interface EqualizerListener {

    fun onAttached(controls: EqualizerControls)

    /**
     * @param value the band level in dB
     */
    fun onEqualizerChangeForBand(equalizerBandIndex: Int, value: Int)

    fun presetSelected(position: Int)
}
