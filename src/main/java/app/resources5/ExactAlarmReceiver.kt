/*
 * Reacts to the broadcast sent when the app's exact-alarm permission state changes. On that
 * broadcast it initialises Alarm and reassigns the stored alarms using the subclass's
 * alarmReceiverClass. Every other action, and a missing intent, action or context, is ignored.
 */
package app.resources5

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.logging2.AppLogger
import app.logging3.debug
import app.resources.AppContextHolder
import com.renvolia.framework.alarm.Alarm

/**
 * Broadcast receiver which can be subclassed to listen for exact alarm permission changes
 */
abstract class ExactAlarmReceiver : BroadcastReceiver() {

    // --------------------------------------------------------------------------------
    // Abstract vals
    // --------------------------------------------------------------------------------
    abstract val alarmReceiverClass: Class<out AlarmReceiver>


    // --------------------------------------------------------------------------------
    // Overrides
    // --------------------------------------------------------------------------------
    override fun onReceive(context: Context?, intent: Intent?) {
        AppContextHolder.logger = AppLogger

        // The action is matched as a literal string equal to AlarmManager's
        // ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED, a broadcast introduced with API
        // 31.
        intent?.let { i ->
            i.action?.let { action ->

                if (action == "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED") {
                    debug(this, "SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED")

                    context?.let { c ->
                        // Set the alarm here.
                        Alarm.init(c)
                        Alarm.reAssignAlarms(c, alarmReceiverClass)
                    }
                }
            }
        }
    }
}
