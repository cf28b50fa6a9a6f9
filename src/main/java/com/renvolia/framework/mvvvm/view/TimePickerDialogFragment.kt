/*
 * Dialog fragment that shows a platform TimePickerDialog opened at a given hour and minute, and
 * passes the picked time on to a TimeSetCallback. Create it with getInstance and attach the
 * callback before it is shown.
 */
package com.renvolia.framework.mvvvm.view

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment

class TimePickerDialogFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    private var hour: Int = 0
    private var min: Int = 0
    internal var listener: TimeSetCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment itself is the set listener, and the 24-hour clock follows the user's system
        // setting.
        return TimePickerDialog(activity, this, hour, min, DateFormat.is24HourFormat(activity))
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // With no callback attached, the picked time is dropped.
        this.listener?.onTimeSet(hourOfDay, minute)
    }

    fun setListener(listener: TimeSetCallback) {
        this.listener = listener
    }

    companion object {
        fun getInstance(hour: Int, minute: Int): TimePickerDialogFragment {
            val dialog = TimePickerDialogFragment()
            dialog.hour = hour
            dialog.min = minute
            return dialog
        }
    }

    interface TimeSetCallback {
        fun onTimeSet(hour: Int, minute: Int)
    }
}
