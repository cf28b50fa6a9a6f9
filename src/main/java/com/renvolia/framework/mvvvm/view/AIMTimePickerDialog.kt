/*
 * Clickable frame that opens a time picker dialog fragment and keeps the chosen time. A click
 * finds the hosting FragmentActivity and shows the picker seeded with the current hour and minute.
 * The picker's callback stores the new TimeOfDay, then tells the data binding listener and the
 * plain listener.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.FragmentActivity
import app.logging3.error
import app.util2.TimeOfDay

@Suppress("MemberVisibilityCanBePrivate", "unused")
class AIMTimePickerDialog : FrameLayout, View.OnClickListener, TimePickerDialogFragment.TimeSetCallback {

    interface TimeSetListener {
        fun onTimeSet(time: TimeOfDay)
    }

    var time: TimeOfDay = TimeOfDay()
    /**
     * Called on each set so two-way data binding reads time back.
     */
    var timeChangeListener: InverseBindingListener? = null
    var onTimeSetListener: TimeSetListener? = null

    private fun showTimePicker(fragmentActivity: FragmentActivity) {
        try {
            TimePickerDialogFragment.getInstance(time.hour, time.minute).apply {
                setListener(this@AIMTimePickerDialog)
                show(fragmentActivity.supportFragmentManager, "timepicker")
            }
        } catch (e: IllegalStateException) {
            // A failure to show the dialog is logged instead of thrown.
            error(e, "Error loading AIMTimePickerFragment")
        }
    }

    private fun getActivity(): FragmentActivity? {
        var context = context
        // Unwraps nested ContextWrappers until a FragmentActivity turns up; without one the click
        // does nothing.
        while (context is ContextWrapper) {
            if (context is FragmentActivity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    override fun onClick(v: View) {
        getActivity()?.let {
            showTimePicker(it)
        }
    }

    override fun onTimeSet(hour: Int, minute: Int) {
        // time is replaced before either listener runs, so both see the new value.
        time = TimeOfDay(hour, minute)
        timeChangeListener?.onChange()
        onTimeSetListener?.onTimeSet(time)
    }

    constructor(context: Context) : super(context) { setOnClickListener(this) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { setOnClickListener(this) }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { setOnClickListener(this) }

}
