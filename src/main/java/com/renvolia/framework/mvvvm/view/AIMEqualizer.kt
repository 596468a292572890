/*
 * Builds an equalizer panel from an android.media.audiofx.Equalizer, with one inflated bar per
 * frequency band inside lytEquBars and a preset spinner. The spinner lists the equalizer's preset
 * names followed by a custom entry. Nothing appears until setEqualizer runs; it stores the
 * equalizer, rebuilds the bars, fills the spinner and selects the given position without reporting
 * that selection. When the user moves a bar, the change goes out through listener and the spinner
 * switches to the custom entry. The listener drives the view back through the controls object it
 * receives when attached. Band levels arrive in millibels and are shown in whole decibels.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.media.audiofx.Equalizer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.mvvvm.databinding.EqualizerBarWrapperBinding
import com.renvolia.framework.mvvvm.databinding.EqualizerLayoutBinding

/**
 * Extended [FrameLayout] to show seek bars for each equalizer frequency band
 */
class AIMEqualizer : FrameLayout {

    private var listener: EqualizerListener? = null

    private var inflater: LayoutInflater? = null
    private lateinit var binding: EqualizerLayoutBinding
    private var equalizer: Equalizer? = null
    /**
     * Bar bindings keyed by band index, so that setBandValue can later update one bar; a rebuild
     * overwrites the entries for the same indices.
     */
    private val equalizerBarBindings = HashMap<Int, EqualizerBarWrapperBinding>()
    /**
     * Preset names in spinner order; the custom entry is always last, so its index equals
     * numberOfPresets.
     */
    private var presets: ArrayList<String>? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater!!, R.layout.equalizer_layout, this, true)
    }

    private var onItemSelectedListener = object : AIMSpinner.OnItemSelectedListener {
        override fun onItemSelected(position: Int, id: Long) {
            setPreset(position)
        }

        override fun onNothingSelected() {
            // Do nothing
        }
    }

    /**
     * A known preset (index below numberOfPresets) redraws every bar from the equalizer's current
     * band levels, while the custom index skips the redraw. The listener is told the position in
     * both cases, and nothing happens before setEqualizer has stored an equalizer.
     */
    fun setPreset(position: Int) {
        equalizer?.let { equalizer ->
            if (position < equalizer.numberOfPresets) setEqualizerBars(equalizer)
            listener?.presetSelected(position)
        }
    }

    fun setEqualizer(equalizer: Equalizer, presetPosition: Int) {
        this.equalizer = equalizer
        setEqualizerBars(equalizer)
        setPresets(equalizer)
        // The listener is removed before selecting, so this programmatic selection is not handled
        // as a user choice, and it is re-added through post rather than straight away.
        binding.setOnItemSelectedListener(null)
        binding.spinnerPresets.setSelection(presetPosition)
        post { binding.setOnItemSelectedListener(onItemSelectedListener) }
    }

    private fun setEqualizerBars(equalizer: Equalizer) {
        val numberOfFrequencyBands = equalizer.numberOfBands
        // Levels are in millibels, so a range of [-1500, 1500] gives the bars minDB -15 and maxDB
        // 15.
        val equalizerBandLevelRange = equalizer.bandLevelRange
        val lowerEqualizerBandLevel = equalizerBandLevelRange[0]
        val upperEqualizerBandLevel = equalizer.bandLevelRange[1]
        // Old bars are removed first, so that calling setEqualizer again does not stack duplicate
        // rows.
        binding.lytEquBars.removeAllViews()
        val bars = binding.lytEquBars
        for (i in 0 until numberOfFrequencyBands) addEqualizerBar(bars, equalizer, i, lowerEqualizerBandLevel, upperEqualizerBandLevel)
    }

    private fun setBandValue(equalizerBandIndex: Int, value: Int) {
        equalizer?.let { equalizer ->
            equalizerBarBindings[equalizerBandIndex]?.setDB(value / 100)
            equalizerBarBindings[equalizerBandIndex]?.minDB = equalizer.bandLevelRange[0] / 100
            equalizerBarBindings[equalizerBandIndex]?.maxDB = equalizer.bandLevelRange[1] / 100
        }
    }

    /**
     * Handed to the listener through onAttached in setListener, so that the listener can push band
     * values and presets into this view or detach itself via clearDown.
     */
    private val controls = object : EqualizerControls {
        override fun setBandValue(equalizerBandIndex: Int, value: Int) {
            this@AIMEqualizer.setBandValue(equalizerBandIndex, value)
        }

        override fun setPreset(position: Int) {
            this@AIMEqualizer.setPreset(position)
        }

        override fun clearDown() {
            this@AIMEqualizer.setListener(null)
            this@AIMEqualizer.clearDown()
        }
    }

    private fun setPresets(equalizer: Equalizer) {
        val numberOfPresets = equalizer.numberOfPresets
        presets = ArrayList<String>().apply {
            for (i in 0 until numberOfPresets) add(equalizer.getPresetName(i.toShort()))
            add(context.getString(R.string.equ_custom_preset))
        }
        binding.spinnerPresets.adapter = ArrayAdapter(context, R.layout.equalizer_preset_spinner_item, presets!!.toTypedArray())
        binding.spinnerPresets.setSelection(equalizer.currentPreset.toInt())
    }

    private fun addEqualizerBar(parent: ViewGroup, equalizer: Equalizer, equalizerBandIndex: Int, lowerEqualizerBandLevel: Short, upperEqualizerBandLevel: Short) {
        inflater?.let { inflater ->
            val binder = EqualizerBarWrapperBinding.inflate(inflater, parent, true).apply {
                onProgressChangeListener = OnBarProgressChangeListener(equalizerBandIndex)
                // getCenterFreq reports milliHertz, so 60000 becomes a 60 Hz label.
                frequencyBand = equalizer.getCenterFreq(equalizerBandIndex.toShort()) / 1000
                setDB(equalizer.getBandLevel(equalizerBandIndex.toShort()) / 100)
                maxDB = upperEqualizerBandLevel / 100
                minDB = lowerEqualizerBandLevel / 100
            }
            equalizerBarBindings[equalizerBandIndex] = binder
        }
    }

    fun setListener(listener: EqualizerListener?) {
        this.listener = listener
        this.listener?.onAttached(controls)
    }

    private fun clearDown() {
        setListener(null)
    }

    inner class OnBarProgressChangeListener(private val equalizerBandIndex: Int) : AIMEqualizerBar.AIMEqualizerBarListener {
        override fun onUserChangedValue(value: Int) {
            listener?.onEqualizerChangeForBand(equalizerBandIndex, value)
            // Selecting the last entry marks the settings as custom. Once the spinner listener is
            // attached, this also reaches setPreset, which skips the bar redraw for that index.
            if (presets != null) binding.spinnerPresets.setSelection(presets!!.size - 1)
        }
    }
}
