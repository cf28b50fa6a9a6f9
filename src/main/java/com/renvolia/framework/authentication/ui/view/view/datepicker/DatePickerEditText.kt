/*
 * An EditText that by default cannot take focus and instead opens a DatePickerDialogFragment on a
 * tap, handing it the current callback. The binding adapters set that callback and can switch the
 * field into keypad mode, where it is focusable and typed into directly with no dialog. The
 * callback is read only at tap time, so it must be set before the user taps.
 */
package com.renvolia.framework.authentication.ui.view.view.datepicker

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import app.logging3.w

class DatePickerEditText : AppCompatEditText, View.OnClickListener {

    /**
     * Copied into the fragment when the dialog opens, so replacing it later does not affect a
     * dialog already showing.
     */
    internal var callback: DatePickerCallback? = null

    constructor (context: Context) : super(context) {
        init()
    }

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor (context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Turns off focus so that a tap reaches the click listener instead of raising the soft
     * keyboard; setKeyPadEntry(false) also calls this to restore picker mode.
     */
    private fun init() {
        isFocusable = false
        isFocusableInTouchMode = false
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // If no FragmentActivity is found in the context chain, the tap does nothing.
        getActivity()?.apply {
            try {
                DatePickerDialogFragment().apply {
                    init(callback)
                    show(supportFragmentManager, "datepicker")
                }
            } catch (e: IllegalStateException) {
                this@DatePickerEditText.w(e)
            }
        }
    }

    // Walks the context wrappers to find the hosting activity.
    private fun getActivity(): FragmentActivity? {
        var context: Context = getContext()
        // Ends at the first context that is not a wrapper and returns null when no
        // FragmentActivity was passed on the way.
        while (context is ContextWrapper) {
            if (context is FragmentActivity)
                return context
            context = context.baseContext
        }
        return null
    }

    /**
     * With true, the field becomes focusable and its click listener is removed, so no dialog
     * opens; with false, init puts picker mode back.
     */
    internal fun setKeyPadEntry(keypadEntry: Boolean) {
        if (keypadEntry) {
            isFocusable = true
            isFocusableInTouchMode = true
            setOnClickListener(null)
        } else
            init()
    }

    interface DatePickerCallback {
        fun onDateSet(year: Int, monthOfYear: Int, day: Int)
        fun onCancelDateSet()
    }

}
