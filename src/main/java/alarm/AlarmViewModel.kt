/*
 * Drives an alarm's detail screen and publishes a text label for the days the alarm repeats on.
 * The label is chosen by comparing the alarm's seven repeat flags with fixed patterns; any other
 * mix is shown as a list of the selected day names. init announces the page, passes the provider
 * and alarm to a parent alarm view model and keeps both. It then fills the day names, computes the
 * label, registers for provider updates and binds the view. strings must be set before init,
 * because init always reads it; updates for the same alarm id recompute the label, and onCleared
 * unregisters the listener.
 */
package alarm

import alarms.AlarmEntry
import alarms.AlarmListener
import alarms.AlarmProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.color.PrimaryColor
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import app.mvvm.ViewBoundViewModel
import java.util.Calendar

class AlarmViewModel : ViewBoundViewModel<AlarmViewModel.AlarmView>(), AlarmListener {

    companion object {
        /**
         * Index i is the day Calendar numbers i + 1, the same order loadDayNames fills, so index 0
         * is Sunday and WEEKDAYS sets indexes 1 to 5 (Monday to Friday).
         */
        private val WEEKDAYS = booleanArrayOf(false, true, true, true, true, true, false)
        private val WEEKENDS = booleanArrayOf(true, false, false, false, false, false, true)
        private val EVERYDAY = booleanArrayOf(true, true, true, true, true, true, true)
        private val NONE = booleanArrayOf(false, false, false, false, false, false, false)
    }

    /**
     * Kept so that onCleared can remove this view model from the provider's listeners.
     */
    private var alarmProvider: AlarmProvider<*, *>? = null
    /**
     * Kept only for its id, so that onAlarmUpdated can ignore other alarms.
     */
    private var alarm: AlarmEntry? = null

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * init hands this parent view model the provider and the alarm, passing true as the third
     * argument.
     */
    val alarmVM: app.alarm3.AlarmViewModel by ParentViewModelLazy(
        this, app.alarm3.AlarmViewModel::class
    )

    /**
     * Names of days
     */
    private val dayNames = arrayOfNulls<String>(7)

    /**
     * Repeat Days label
     */
    var repeatDays = MutableLiveData<String>()

    /**
     * Updates the label showing which days this alarm repeats on.
     */
    private fun updateRepeatLabel(
        alarm: AlarmEntry,
        strings: Languages.Language.Strings
    ) {
        val repeatText: String?
        val days = alarm.repeatDays()
        val daysSelected: String?

        when {
            // The four patterns are distinct, so at most one branch matches. For example, flags
            // [F,T,F,T,F,F,F] match none of them and fall to else, which lists the Monday and
            // Wednesday names.
            matchesDays(days = days, otherDays = WEEKDAYS) -> {
                daysSelected = strings.alarm_repeat_weekdays
            }
            matchesDays(days = days, otherDays = WEEKENDS) -> {
                daysSelected = strings.alarm_repeat_weekends
            }
            matchesDays(days = days, otherDays = EVERYDAY) -> {
                daysSelected = strings.alarm_repeat_everyday
            }
            matchesDays(days = days, otherDays = NONE) -> {
                daysSelected = strings.alarm_repeat_none
            }
            else -> {
                // Some other arrangement constructed by the user.

                var dayNamesString = ""

                // A repeat array whose length is not seven matches no pattern and skips this loop.
                // The string stays empty and the label falls back to alarm_repeat_none; a
                // seven-flag array reaching here always has at least one true flag.
                if (dayNames.size == days.size) {
                    for (i in days.indices) {
                        if (days[i]) {
                            dayNamesString += "${dayNames[i]}, "
                        }
                    }
                }

                daysSelected = if (dayNamesString.isEmpty()) {
                    // The user has not selected anything...so it means that it is 'none'
                    strings.alarm_repeat_none ?: ""
                } else {
                    // Trailing ", " is trimmed whole, comma and space, so "Mon, Wed, " becomes
                    // "Mon, Wed".
                    val lastIndex = dayNamesString.lastIndexOf(", ")
                    if (lastIndex > 0) {
                        dayNamesString =
                            StringBuilder(dayNamesString).replace(lastIndex, lastIndex + 2, "")
                                .toString()
                    }
                    dayNamesString
                }
            }
        }

        repeatText = daysSelected

        // LiveData.setValue must run on the main thread, so init and onAlarmUpdated are expected
        // there.
        repeatDays.value = repeatText
    }

    /**
     * Checks if a collection of days matches that of another collection of days.
     * True if the days are the same and false if different.
     */
    private fun matchesDays(days: BooleanArray?, otherDays: BooleanArray?): Boolean {
        // A null on either side or a length mismatch is never a match. Otherwise the loop stops at
        // the first differing index; WEEKDAYS against EVERYDAY fails at index 0.
        var match = true

        if (days == null || otherDays == null) {
            match = false
        } else {
            if (days.size != otherDays.size) {
                match = false
            } else {
                for (i in days.indices) {
                    if (days[i] != otherDays[i]) {
                        match = false
                        break
                    }
                }
            }
        }

        return match
    }

    /**
     * Fills the day names in calendar order, starting with Sunday.
     */
    private fun loadDayNames(strings: Languages.Language.Strings) {
        // i + 1 maps index 0 to Calendar.SUNDAY (1) through index 6 to Calendar.SATURDAY (7), so
        // the else branch never runs for this seven-slot array.
        for (i in dayNames.indices) {
            when (i + 1) {
                Calendar.SUNDAY -> dayNames[i] = strings.day_sun
                Calendar.MONDAY -> dayNames[i] = strings.day_mon
                Calendar.TUESDAY -> dayNames[i] = strings.day_tue
                Calendar.WEDNESDAY -> dayNames[i] = strings.day_wed
                Calendar.THURSDAY -> dayNames[i] = strings.day_thu
                Calendar.FRIDAY -> dayNames[i] = strings.day_fri
                Calendar.SATURDAY -> dayNames[i] = strings.day_sat
                else -> {
                }
            }
        }
    }

    /**
     * The parameter is non-nullable, so the let block below runs on every call. The listener is
     * registered only after alarm is stored and the label is computed, so callbacks compare
     * against this alarm.
     */
    fun init(alarmProvider: AlarmProvider<*, *>, alarm: AlarmEntry, pageIndexer: PageIndexer?) {

        // Uses the station's first ALARM feature; if there is none, it builds a new ALARM feature
        // titled with alarm_page_title.
        pageIndexer?.setPageAndNotifyListeners(
            PageIndexer.Page.ALARM,
            TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.ALARM)
                .firstOrNull()
                ?: Startup.Station.Feature().apply {
                    type = Startup.FeatureType.ALARM
                    title = strings.alarm_page_title
                })

        alarmProvider?.let {
            alarmVM.init(it, alarm, true)
        }

        this.alarmProvider = alarmProvider
        this.alarm = alarm

        loadDayNames(strings)

        updateRepeatLabel(alarm, strings)

        alarmProvider.addAlarmListener(this)

        view?.bindData(this)
    }

    /**
     * Keeps the repeat label in step with edits to this screen's alarm made through the provider
     * while this screen is open.
     */
    override fun onAlarmUpdated(alarm: AlarmEntry) {
        // Updates for any other alarm id leave the label unchanged.
        if (alarm.id != this.alarm?.id)
            return
        updateRepeatLabel(alarm, strings)
    }

    override fun onAlarmCanceled(canceledAlarm: AlarmEntry) {

    }

    override fun onCleared() {
        super.onCleared()

        // Stops the provider from calling back into a cleared view model.
        alarmProvider?.removeAlarmListener(this)
    }

    fun showAlarmDays() {
        // Does nothing when no view is bound.
        view?.showAlarmDays()
    }

    /**
     * bindData is called at the end of init; showAlarmDays is forwarded from this view model's
     * method of the same name.
     */
    interface AlarmView : ViewBoundViewModel.ViewBinderI<AlarmViewModel> {
        override fun bindData(viewModel: AlarmViewModel)
        fun showAlarmDays()
    }
}
