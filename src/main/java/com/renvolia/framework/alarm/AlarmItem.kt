/*
 * A mutable alarm record whose `AlarmEntry` getters and setters read and write the constructor
 * fields. Only the id is fixed after construction. `Alarm` keys and persists these as JSON, and
 * `toString` prints repeat days by content rather than by array identity.
 */
package com.renvolia.framework.alarm

import alarms.AlarmEntry

class AlarmItem(
        private val alarmId: Int,
        var alarmHour: Int = 0,
        var alarmMinute: Int = 0,
        var alarmTimeUTC: Long = 0,
        var alarmRepeatDays: BooleanArray = BooleanArray(7) { false },
        var alarmSnoozeMin: Int = 0,
        var alarmIsEnabled: Boolean = false
) : AlarmEntry {

    override fun getId() = alarmId

    override fun getHour() = alarmHour
    override fun setHour(hour: Int) { alarmHour = hour }

    override fun getMinute() = alarmMinute
    override fun setMinute(minute: Int) { alarmMinute = minute }

    override fun getSnoozeMin() = alarmSnoozeMin
    override fun setSnoozeMin(snoozeMin: Int) { alarmSnoozeMin = snoozeMin }

    override fun getTimeUTC() = alarmTimeUTC
    override fun setTimeUTC(timeUTC: Long) { alarmTimeUTC = timeUTC }

    override fun isEnabled() = alarmIsEnabled
    override fun setEnabled(enabled: Boolean) { alarmIsEnabled = enabled }

    override fun repeatDays() = alarmRepeatDays
    override fun setRepeatDays(repeatDays: BooleanArray) { alarmRepeatDays = repeatDays }

    override fun toString(): String {
        return "AlarmItem(alarmId=$alarmId, alarmHour=$alarmHour, alarmMinute=$alarmMinute, alarmTimeUTC=$alarmTimeUTC, alarmRepeatDays=${alarmRepeatDays.contentToString()}, alarmSnoozeMin=$alarmSnoozeMin, alarmIsEnabled=$alarmIsEnabled)"
    }

}
