package com.renvolia.framework.mvvvm.view

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment

class AIMTimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    internal var listener: TimePickerCallback? = null
    /**
     * Initial time for the dialog. Set only through getInstance and not kept in arguments; a
     * dialog recreated by the system restores the time from its own saved state.
     */
    private var hour: Int = 0
    private var minute: Int = 0

    fun setListener(listener: TimePickerCallback) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 12- or 24-hour display follows the device setting, not the caller.
        return TimePickerDialog(activity, this, hour, minute, DateFormat.is24HourFormat(activity))
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // With no listener set, the chosen time is dropped.
        listener?.onTimeSet(hourOfDay, minute)
    }

    companion object {
        fun getInstance(hour: Int, minute: Int): AIMTimePickerFragment {
            val fragment = AIMTimePickerFragment()
            fragment.hour = hour
            fragment.minute = minute
            return fragment
        }
    }

    interface TimePickerCallback {
        fun onTimeSet(hour: Int, minute: Int)
    }
}
