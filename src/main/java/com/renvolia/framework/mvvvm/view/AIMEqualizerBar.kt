package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.mvvvm.databinding.EqualizerBarBinding
import kotlin.math.roundToInt

/**
 * Extended [FrameLayout] to show a seek bar for a single equalizer frequency band
 *
 * The widget shows the frequency band in Hz that it represents, the decibel value of the current seek bar position,
 * and allows users to set an equalizer value for a specific band.
 */
class AIMEqualizerBar : FrameLayout {

    /**
     * These stay null until setDB receives all three values, and until then seek bar changes are
     * ignored.
     */
    var dB: Int? = null
    var maxDB: Int? = null
    var minDB: Int? = null
    var range: Int? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private var inflater: LayoutInflater? = null
    lateinit var binding: EqualizerBarBinding

    fun init() {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater!!, R.layout.equalizer_bar, this, true)
    }

    fun setOnSeekBarChangeListener(listener: (Int?) -> Unit) {
        binding.seekBar.onProgressChangeListener = listener
    }

    private var frequencyBand: Int? = null

    fun setFrequencyBand(band: Int?) {
        frequencyBand = band
        binding.band = "${band}Hz"
    }

    /**
     * If any argument is null, nothing changes. The progress runs from 0 to 100 as a share of the
     * range. For min -15, max 15 and dB 3, it is 18/30*100 = 60.
     */
    fun setDB(newDB: Int?, newMaxDB: Int?, newMinDB: Int?) {
        if (newDB == null || newMaxDB == null || newMinDB == null) return
        val newRange = newMaxDB - newMinDB
        // When the range is zero or negative, the progress is left alone but the labels and fields
        // still update.
        if (newRange > 0) binding.seekBar.setProgress((((newDB - newMinDB) / newRange.toFloat()) * 100f).roundToInt())
        binding.decibels = "${newDB}dB"
        dB = newDB
        maxDB = newMaxDB
        minDB = newMinDB
        range = newRange
    }

    interface AIMEqualizerBarListener {
        fun onUserChangedValue(value: Int)
    }
}
