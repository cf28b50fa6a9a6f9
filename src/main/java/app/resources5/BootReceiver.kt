/*
 * On a boot-completed broadcast, initialises Alarm and asks it to reassign the stored alarms using
 * the subclass's alarmReceiverClass. Any other action is only logged. A missing intent, action or
 * context leads to no rescheduling.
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
 * Broadcast receiver which can be subclassed to listen for boot events
 */
abstract class BootReceiver : BroadcastReceiver() {

    // --------------------------------------------------------------------------------
    // Abstract vals
    // --------------------------------------------------------------------------------
    abstract val alarmReceiverClass: Class<out AlarmReceiver>


    // --------------------------------------------------------------------------------
    // Overrides
    // --------------------------------------------------------------------------------
    override fun onReceive(context: Context?, intent: Intent?) {
        AppContextHolder.logger = AppLogger

        intent?.let { i ->
            i.action?.let { action ->
                debug(this, "ON BOOT RECEIVE")

                context?.let { c ->
                    if (action == Intent.ACTION_BOOT_COMPLETED) {
                        // Set the alarm here.
                        Alarm.init(c)
                        // Same init-then-reassign order as ExactAlarmReceiver, with the receiver
                        // class supplied by the subclass.
                        Alarm.reAssignAlarms(c, alarmReceiverClass)
                    }
                }
            }
        }
    }
}
