/*
 * Exposes one alarm entry as LiveData for two-way editing. init stores the provider and entry,
 * copies the entry into the LiveData fields and registers for provider callbacks. Each change
 * handler edits the shared AlarmEntry and saves it with putAlarm only when the value differs, then
 * refreshes the matching LiveData. When enableAlarmOnUpdate is set, every saved day, snooze or
 * time change also enables the alarm. Provider callbacks for the same id reload the fields, and
 * onCleared unregisters. init must run before any other call, because the lateinit fields are read
 * everywhere.
 */
package app.alarm3

import androidx.lifecycle.MutableLiveData
import app.mvvm.LifecycleViewModel
import app.util2.TimeOfDay
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsTracker
import java.util.Calendar
import alarms.AlarmEntry
import alarms.AlarmListener
import alarms.AlarmProvider

class AlarmViewModel : LifecycleViewModel(),
    AlarmListener {
    private lateinit var alarm: AlarmEntry
    private lateinit var alarmProvider: AlarmProvider<*, AlarmEntry>
    private var analytics: AnalyticsTracker? = null
    private var enableAlarmOnUpdate = false
    val alarmEnabled = MutableLiveData<Boolean>()
    val alarmTime = MutableLiveData<TimeOfDay>()

    val monday = MutableLiveData<Boolean>()
    val tuesday = MutableLiveData<Boolean>()
    val wednesday = MutableLiveData<Boolean>()
    val thursday = MutableLiveData<Boolean>()
    val friday = MutableLiveData<Boolean>()
    val saturday = MutableLiveData<Boolean>()
    val sunday = MutableLiveData<Boolean>()

    /**
     * Snooze length in minutes, mirrored from the entry's snoozeMin.
     */
    val snooze = MutableLiveData<Int>()

    private fun loadAlarm(alarm: AlarmEntry) {
        // Shows the alarm as enabled only when the entry is enabled and the provider reports
        // alarms available; the entry's own flag is not changed here.
        alarmEnabled.value = alarm.isEnabled && alarmProvider.alarmsAvailable()

        if (alarmProvider.exists(alarm)) {
            alarmTime.value = TimeOfDay(
                alarm.hour,
                alarm.minute
            )
        } else {
            // An entry the provider does not hold yet defaults to the current time, so opening the
            // screen at 07:42 shows and sets 07:42.
            val calendar = Calendar.getInstance()
            alarmTime.value = TimeOfDay(
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)
            )
            // Sets the AlarmEntry object only; nothing is saved until a later putAlarm.
            alarm.hour = calendar.get(Calendar.HOUR_OF_DAY)
            alarm.minute = calendar.get(Calendar.MINUTE)
        }

        updateRepeatDays(alarm)
        snooze.value = alarm.snoozeMin
    }

    fun init(
        alarmProvider: AlarmProvider<*, AlarmEntry>,
        alarm: AlarmEntry,
        enableAlarmOnUpdate: Boolean = false,
        analytics: AnalyticsTracker? = null
    ) {
        this.alarmProvider = alarmProvider
        this.alarm = alarm
        this.enableAlarmOnUpdate = enableAlarmOnUpdate
        this.analytics = analytics



        loadAlarm(alarm)

        // Registration comes after loadAlarm, so the fields are filled before any callback is
        // handled.
        alarmProvider.addAlarmListener(this)
    }

    /**
     * The indexes run from Sunday at 0 to Saturday at 6, so repeatDays() must hold at least seven
     * values.
     */
    private fun updateRepeatDays(alarm: AlarmEntry) {
        sunday.value = alarm.repeatDays()[0]
        monday.value = alarm.repeatDays()[1]
        tuesday.value = alarm.repeatDays()[2]
        wednesday.value = alarm.repeatDays()[3]
        thursday.value = alarm.repeatDays()[4]
        friday.value = alarm.repeatDays()[5]
        saturday.value = alarm.repeatDays()[6]
    }

    override fun onAlarmCanceled(canceledAlarm: AlarmEntry) {
        // Matches by id, so cancelling another alarm is ignored; only the LiveData changes, not
        // the held entry.
        if (canceledAlarm.id == alarm.id)
            alarmEnabled.value = false
    }

    fun onAlarmDayChanged(
        day: Int?,
        isSet: Boolean
    ) {
        if (day == null)
            return

        // Uses the same Sunday-first index, 0 to 6; setting a day to the value it already has
        // causes no save.
        if (alarm.repeatDays()[day] != isSet) {
            alarm.repeatDays()[day] = isSet
            alarmProvider.putAlarm(alarm)
            updateRepeatDays(alarm)
            if (enableAlarmOnUpdate)
                // onAlarmEnableChange skips an unchanged flag, so this causes a second save only
                // if the alarm was disabled.
                onAlarmEnableChange(true)
        }
    }


    fun onAlarmEnableChange(enabled: Boolean?) {
        enabled ?: return // do nothing if null
        // The LiveData follows availability, but the saved flag follows the request: with alarms
        // unavailable, enabling stores isEnabled true while alarmEnabled shows false.
        alarmEnabled.value = (enabled && alarmProvider.alarmsAvailable())
        // Only a real change is saved and reported to analytics, as ON or OFF.
        if (alarm.isEnabled != enabled) {
            alarm.isEnabled = enabled
            alarmProvider.putAlarm(alarm)
            analytics?.sendAnalyticEvent(
                AIMAnalyticEvent(AIMAnalyticEvent.Event.ALARM_SET).apply {
                    values[AIMAnalyticEvent.PlaceHolder.ALARM_STATE] = if (enabled) "ON" else "OFF"
                })
        }
    }

    fun onAlarmSnoozeChange(snoozeMins: Int?) {
        snoozeMins ?: return // do nothing if null
        if (alarm.snoozeMin != snoozeMins) {
            alarm.snoozeMin = snoozeMins
            alarmProvider.putAlarm(alarm)
            snooze.value = snoozeMins
            if (enableAlarmOnUpdate)
                onAlarmEnableChange(true)
        }
    }

    fun onAlarmTimeChanged(
        time: TimeOfDay?
    ) {
        // Compares against the displayed time, so choosing the time already shown causes no save.
        if (time == null || alarmTime.value == time)
            return

        alarm.hour = time.hour
        alarm.minute = time.minute

        alarmProvider.putAlarm(alarm)
        alarmTime.value = time

        if (enableAlarmOnUpdate)
            onAlarmEnableChange(true)
    }

    override fun onAlarmUpdated(
        alarm: AlarmEntry
    ) {
        if (alarm.id != this.alarm.id)
            return
        // The updated entry replaces the held one, so later edits build on it; the listener is
        // detached while the fields reload and attached again afterwards.
        this.alarm = alarm
        alarmProvider.removeAlarmListener(this)
        loadAlarm(alarm)
        alarmProvider.addAlarmListener(this)
    }


    override fun onCleared() {
        // If init never ran, reading the lateinit provider here throws.
        alarmProvider.removeAlarmListener(this)
    }
}
