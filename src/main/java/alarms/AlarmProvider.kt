package alarms

import java.util.HashMap

/**
 * Keeps and schedules alarms of type [A], configured by [C].
 */
abstract class AlarmProvider<C, A : AlarmEntry> {
    abstract var config: C
    abstract fun addAlarmListener(listener: AlarmListener)
    abstract fun removeAlarmListener(listener: AlarmListener)
    abstract fun alarmsAvailable(): Boolean
    abstract fun getAlarms(): HashMap<Int, A>
    abstract fun exists(alarm: A): Boolean
    abstract fun putAlarm(alarm: A)
    abstract fun removeAlarm(alarm: A)
}
