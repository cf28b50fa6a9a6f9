package alarms

import java.util.HashMap

/**
 * Keeps and schedules alarms of type [A], configured by [C].
 */
abstract class AlarmProvider<C, out A : AlarmEntry> {
    abstract var config: C
    abstract fun addAlarmListener(listener: AlarmListener)
    abstract fun removeAlarmListener(listener: AlarmListener)
    abstract fun alarmsAvailable(): Boolean
    abstract fun getAlarms(): HashMap<Int, @UnsafeVariance A>
    abstract fun exists(alarm: @UnsafeVariance A): Boolean
    abstract fun putAlarm(alarm: @UnsafeVariance A)
    abstract fun removeAlarm(alarm: @UnsafeVariance A)
}
