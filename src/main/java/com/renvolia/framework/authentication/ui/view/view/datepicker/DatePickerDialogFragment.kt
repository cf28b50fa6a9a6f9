/*
 * A dialog fragment that shows a spinner-styled date dialog opened on today's date, with future
 * dates blocked. It forwards a picked date, or a cancel, to the DatePickerCallback given through
 * init. The callback lives only in a plain field, so init must be called before show; while it is
 * null, both events are dropped by the safe calls.
 */
package com.renvolia.framework.authentication.ui.view.view.datepicker

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import app.datepicker.DatePickerDialog
import resources.R
import java.util.Calendar

class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Holds the same object reference that the edit text had when it opened the dialog.
     */
    private var callback: DatePickerEditText.DatePickerCallback? = null

    fun init(callback: DatePickerEditText.DatePickerCallback?) {
        this.callback = callback
    }

    /**
     * Tells the callback first, then lets the superclass finish the cancel; a dismiss that is not
     * a cancel does not come through here.
     */
    override fun onCancel(dialog: DialogInterface) {
        callback?.onCancelDateSet()
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A single Calendar reading gives both the initial date and the upper limit, so they
        // always agree.
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged.
        val month = now.get(Calendar.MONTH)
        val day = now.get(Calendar.DAY_OF_MONTH)
        return DatePickerDialog(requireActivity(), R.style.SpinnerDatePickerDialogTheme, this, year, month, day).apply {
            // Setting maxDate to the current moment makes today the latest day that can be picked.
            datePicker.maxDate = now.timeInMillis
        }
    }

    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, day: Int) {
        // monthOfYear is handed on exactly as the dialog reports it, with no offset added.
        callback?.onDateSet(year, monthOfYear, day)
    }

}
