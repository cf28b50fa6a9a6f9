package app.datepicker

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.DatePicker
import androidx.annotation.StyleRes
import java.util.Calendar

/**
 * Dialog that hosts a single inflated DatePicker with OK and Cancel buttons. Either a Calendar or
 * explicit year, month and day seed the picker; when a Calendar is given it wins and the -1
 * placeholders are overwritten.
 */
class DatePickerDialog private constructor(context: Context,
                                           @StyleRes themeResId: Int,
                                           private var listener: OnDateSetListener?,
                                           calendar: Calendar?,
                                           private var year: Int,
                                           private var month: Int,
                                           private var dayOfMonth: Int) : AlertDialog(context, resolveThemeId(context, themeResId)),
        DialogInterface.OnClickListener,
        DatePicker.OnDateChangedListener {

    /**
     * @return The [DatePicker] contained in this Dialog.
     */
    val datePicker: DatePicker

    init {
        // The dialog's own (themed) context, not the constructor argument
        val context = this.context
        val inflater = LayoutInflater.from(context)

        datePicker = inflater.inflate(R.layout.view_date_picker, null) as DatePicker
        // A non-null calendar replaces the passed-in fields, so the -1 values from the Calendar
        // constructors never reach the picker.
        if (calendar != null) {
            this.year = calendar.get(Calendar.YEAR)
            this.month = calendar.get(Calendar.MONTH)
            this.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        }
        // Month is zero-based as in Calendar, so 0 is January and 11 is December.
        datePicker.init(this.year, this.month, this.dayOfMonth, this)

        setView(datePicker)
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), this)
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this)
    }

    constructor(context: Context) : this(context, 0)

    /**
     * Without a date argument the picker opens on the current date from Calendar.getInstance().
     */
    constructor(context: Context, @StyleRes themeResId: Int) : this(context, themeResId, null, Calendar.getInstance(), -1, -1, -1)

    constructor(context: Context, listener: OnDateSetListener, calendar: Calendar) : this(context, 0, listener, calendar)

    constructor(context: Context, @StyleRes themeResId: Int, listener: OnDateSetListener, calendar: Calendar) : this(context, themeResId, listener, calendar, -1, -1, -1)

    constructor(context: Context, listener: OnDateSetListener, year: Int, month: Int, dayOfMonth: Int) : this(context, 0, listener, year, month, dayOfMonth)

    constructor(context: Context, @StyleRes themeResId: Int, listener: OnDateSetListener, year: Int, monthOfYear: Int, dayOfMonth: Int) : this(context, themeResId, listener, null, year, monthOfYear, dayOfMonth)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            // With no listener, OK does nothing here beyond the dialog's default dismissal.
            DialogInterface.BUTTON_POSITIVE -> if (listener != null) {
                // Clearing focus first lets a value still being typed into the picker commit
                // before it is read.
                datePicker.clearFocus()
                listener!!.onDateSet(datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth)
            }

            DialogInterface.BUTTON_NEGATIVE ->
                cancel()
        }
    }

    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Re-initialising with the same date keeps this dialog as the picker's change listener.
        datePicker.init(year, monthOfYear, dayOfMonth, this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Missing keys read back as 0, which would set the picker to year 0, January, day 0.
        val year = savedInstanceState.getInt("year")
        val month = savedInstanceState.getInt("month")
        val day = savedInstanceState.getInt("day")
        datePicker.init(year, month, day, this)
    }

    /**
     * Keys "year", "month" and "day" must match the ones read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Bundle {
        val state = super.onSaveInstanceState()
        state.putInt("year", datePicker.year)
        state.putInt("month", datePicker.month)
        state.putInt("day", datePicker.dayOfMonth)
        return state
    }

    /**
     * Sets the listener to be called when the date is set in this dialog.
     *
     * @param listener The listener to call.
     */
    fun setOnDateSetListener(listener: OnDateSetListener) {
        this.listener = listener
    }

    /**
     * Updates the date shown in the picker.
     *
     * @param year       The year.
     * @param month      The month of the year.
     * @param dayOfMonth The day of the month.
     */
    fun updateDate(year: Int, month: Int, dayOfMonth: Int) {
        datePicker.updateDate(year, month, dayOfMonth)
    }

    /**
     * The listener used to indicate the user has finished selecting a date.
     */
    interface OnDateSetListener {

        /**
         * @param view         The view associated with this listener.
         * @param year         The year that was set.
         * @param month        The month that was set (0-11) for compatibility
         * with [Calendar].
         * @param dayOfMonth   The day of the month that was set.
         */
        fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int)
    }

    companion object {
        @StyleRes
        private fun resolveThemeId(context: Context, @StyleRes themeResId: Int): Int {
            // A theme id of 0 means "use the current theme's date picker dialog theme"; any other
            // id is used as given.
            return when (themeResId){
                0 -> {
                    // Obtain the date picker dialog theme:
                    val outValue = TypedValue()
                    context.theme.resolveAttribute(android.R.attr.datePickerDialogTheme, outValue, true)
                    outValue.resourceId
                }
                else ->
                    themeResId
            }
        }
    }
}
