package alarms

/**
 * Hears of alarms being stored or canceled by an [AlarmProvider].
 */
interface AlarmListener {
    fun onAlarmUpdated(alarm: AlarmEntry)
    fun onAlarmCanceled(canceledAlarm: AlarmEntry)
}
