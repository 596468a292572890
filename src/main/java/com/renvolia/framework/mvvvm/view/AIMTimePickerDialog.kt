package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.FragmentActivity
import com.renvolia.framework.mvvvm.model.Time
import java.util.Calendar

/**
 * Shows a time of day; a tap opens a time picker, and the time picked is shown, handed to the
 * two-way binding and passed to the [OnTimeSetListener].
 */
open class AIMTimePickerDialog : AppCompatTextView, AIMTimePickerFragment.TimePickerCallback {

    /**
     * Shown in the device's 12- or 24-hour format, e.g. "07:30".
     */
    var time: Time = Time(0, 0)
        set(value) {
            field = value
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, value.hour)
            calendar.set(Calendar.MINUTE, value.minute)
            text = DateFormat.getTimeFormat(context).format(calendar.time)
        }

    private var timeChangeListener: InverseBindingListener? = null
    private var onTimeSetListener: OnTimeSetListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        setOnClickListener { showTimePicker() }
    }

    fun setTimeChangeListener(listener: InverseBindingListener?) {
        timeChangeListener = listener
    }

    fun setOnTimeSetListener(listener: OnTimeSetListener?) {
        onTimeSetListener = listener
    }

    /**
     * The picker is a dialog fragment, so it opens only when the view is in a FragmentActivity.
     */
    private fun showTimePicker() {
        val activity = context as? FragmentActivity ?: return
        AIMTimePickerFragment.getInstance(time.hour, time.minute).also {
            it.setListener(this)
            it.show(activity.supportFragmentManager, "AIMTimePickerDialog")
        }
    }

    /**
     * A picker that the system recreated, e.g. after a rotation, hands the time picked to this
     * view again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activity = context as? FragmentActivity ?: return
        (activity.supportFragmentManager.findFragmentByTag("AIMTimePickerDialog") as? AIMTimePickerFragment)?.setListener(this)
    }

    override fun onTimeSet(hour: Int, minute: Int) {
        time = Time(hour, minute)
        timeChangeListener?.onChange()
        onTimeSetListener?.onTimeSet(time)
    }

    /**
     * Told the time the user picked.
     */
    interface OnTimeSetListener {
        fun onTimeSet(time: Time)
    }
}
