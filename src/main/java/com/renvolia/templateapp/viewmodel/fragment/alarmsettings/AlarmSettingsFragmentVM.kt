/*
 * Drives an alarm settings screen: init points the page indexer at the alarm page, sets up the
 * child alarm view model, keeps the provider and alarm, and publishes a localized summary of the
 * alarm's repeat days through the repeatDays LiveData. The strings field must be assigned before
 * init, because init reads it for the fallback page title, the day names and the summary. After
 * init the view model listens to the provider and rebuilds the summary when the same alarm
 * changes. onCleared removes that listener.
 */
package com.renvolia.templateapp.viewmodel.fragment.alarmsettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.alarm3.AlarmViewModel as AlarmVM
import base.BaseViewModel

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer

import alarms.AlarmEntry
import alarms.AlarmListener
import alarms.AlarmProvider

import app.color.PrimaryColor as ThemeColor

class AlarmSettingsFragmentVM : BaseViewModel<AlarmSettingsFragmentVM.View>(), AlarmListener {

    val alarmVM: AlarmVM by ChildAIMViewModelLazy(this, AlarmVM::class)

    /**
     * Indexed from Sunday at 0 to Saturday at 6, the same order as the companion patterns and the
     * alarm's repeatDays array.
     */
    private val dayNames = arrayOfNulls<String>(7)
    var repeatDays = MutableLiveData<String>()

    private var alarmProvider: AlarmProvider<*, *>? = null
    private var alarm: AlarmEntry? = null

    lateinit var primaryColor: ThemeColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style


    // region init ////////////////////////////////////////////////////////////////////////////

    private fun updateRepeatDaysText(alarm: AlarmEntry, strings: Languages.Language.Strings) {
        val days = alarm.repeatDays()
        // Named patterns are checked first, so a full week gives the everyday text rather than a
        // list of seven names.
        repeatDays.value = when {
            days matches WEEKDAYS -> strings.alarm_repeat_weekdays
            days matches WEEKENDS -> strings.alarm_repeat_weekends
            days matches EVERYDAY -> strings.alarm_repeat_everyday
            days matches NONE -> strings.alarm_repeat_none
            else -> {
                // For any other pattern, the names of the set days are joined with ", ". For
                // example, Mon and Wed (indices 1 and 3) give "Mon, Wed, " before trimming. If the
                // array length is not seven, nothing is added and the none text is used.
                var daysString = ""
                if (dayNames.size == days.size) {
                    for (index in days.indices) {
                        if (days[index]) daysString += "${dayNames[index]}, "
                    }
                }
                if (daysString.isEmpty()) strings.alarm_repeat_none ?: ""
                else {
                    val lastIndexOfComma = daysString.lastIndexOf(", ")
                    // The trim happens only when the last separator is past index 0. Text made of
                    // only an empty day name and a separator keeps it.
                    if (lastIndexOfComma > 0) {
                        val stringBuilder = StringBuilder(daysString)
                        // Removes the whole last separator, comma and space,
                        // e.g. "Mon, Wed, " becomes "Mon, Wed".
                        stringBuilder.replace(lastIndexOfComma, lastIndexOfComma + 2, "")
                        daysString = stringBuilder.toString()
                    }
                    daysString
                }
            }
        }
    }

    /**
     * A null on either side or a length difference counts as no match. Otherwise elements are
     * compared in order, stopping at the first difference.
     */
    private infix fun BooleanArray?.matches(other: BooleanArray?) =
        when {
            this == null || other == null -> false
            this.size != other.size -> false
            else -> {
                var ret = true
                for (index in this.indices) {
                    if (this[index] != other[index]) {
                        ret = false; break
                    }
                }
                ret
            }
        }

    /**
     * Maps position to name through index + 1, so position 0 gets the Sunday string.
     */
    private fun loadDayNames(strings: Languages.Language.Strings) = (0 until dayNames.size).forEach { index ->
        when (index + 1) {
            1 -> dayNames[index] = strings.day_sun
            2 -> dayNames[index] = strings.day_mon
            3 -> dayNames[index] = strings.day_tue
            4 -> dayNames[index] = strings.day_wed
            5 -> dayNames[index] = strings.day_thu
            6 -> dayNames[index] = strings.day_fri
            7 -> dayNames[index] = strings.day_sat
        }
    }

    fun init(alarmProvider: AlarmProvider<*, *>, alarm: AlarmEntry, pageIndexer: PageIndexer?) {
        // set page to alarm
        pageIndexer?.setPageAndNotifyListeners(
            PageIndexer.Page.ALARM,
            TemplateAppCore
                .getCurrentStationFeaturesByType(Startup.FeatureType.ALARM).firstOrNull()
                ?: Startup.Station.Feature().apply {
                    type = Startup.FeatureType.ALARM
                    title = strings.alarm_page_title
                }
        )
        // init alarmVM
        alarmProvider?.let { alarmVM.init(it, alarm, true) }
        this.alarmProvider = alarmProvider
        this.alarm = alarm
        // Day names must be loaded before the summary is built, or the custom-pattern branch would
        // join nulls.
        loadDayNames(strings)
        updateRepeatDaysText(alarm, strings)
        // The listener is registered only after the first summary exists, so updates refine an
        // already set value.
        alarmProvider.addAlarmListener(this)
        view?.bindData(this)
    }

    public override fun onCleared() {
        super.onCleared()
        alarmProvider?.removeAlarmListener(this)
    }

    // endregion init ////////////////////////////////////////////////////////////////////////////


    // region listeners ///////////////////////////////////////////////////////////////////////////

    override fun onAlarmUpdated(alarm: AlarmEntry) {
        // The provider may report any alarm, so updates are filtered by the id of the alarm passed
        // to init.
        if (alarm.id != this.alarm?.id)
            return
        updateRepeatDaysText(alarm, strings)
    }

    override fun onAlarmCanceled(canceledAlarm: AlarmEntry) {/* intentionally blank */
    }

    fun showAlarmDays() {
        view?.showAlarmDays()
    }

    // endregion listeners ////////////////////////////////////////////////////////////////////////


    companion object {
        /**
         * With Sunday at index 0, WEEKDAYS sets Monday through Friday and WEEKENDS sets only the
         * two ends.
         */
        private val WEEKDAYS =                booleanArrayOf(false, true, true, true, true, true, false)
        private val WEEKENDS =                booleanArrayOf(true, false, false, false, false, false, true)
        private val EVERYDAY =                booleanArrayOf(true, true, true, true, true, true, true)
        private val NONE =                    booleanArrayOf(false, false, false, false, false, false, false)
    }

    interface View : BaseViewModel.BaseViewI<AlarmSettingsFragmentVM> {
        override fun bindData(viewModel: AlarmSettingsFragmentVM)
        fun showAlarmDays()
    }

}
