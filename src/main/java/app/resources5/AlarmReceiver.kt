/*
 * Receives an alarm broadcast that carries an alarm id under "alarm_edit_request" and holds a
 * partial wake lock while it handles it. After initialising Alarm, it looks the id up there. If
 * the alarm applies today, or has no repeat days at all, it starts the subclass's serviceClass
 * with the same id. A one-shot alarm is then disabled and stored. Repeating alarms, and alarms not
 * due today, go back to Alarm.setAlarm with this receiver's class. Subclasses only supply
 * serviceClass.
 */
package app.resources5

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.PowerManager
import app.logging2.AppLogger
import app.logging3.info
import app.resources.AppContextHolder
import com.renvolia.framework.alarm.Alarm
import com.renvolia.framework.alarm.AlarmItem
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import time.fromMinutes
import time.toMillis

/**
 * Broadcast receiver which can be subclassed to listen for alarm events
 */
abstract class AlarmReceiver : BroadcastReceiver() {

    companion object {}

    // --------------------------------------------------------------------------------
    // Vals / vars
    // --------------------------------------------------------------------------------
    abstract val serviceClass: Class<out Service>
    /**
     * Holds the intent of the last service start; each call to startAlarmService replaces it.
     */
    private var serviceIntent: Intent? = null

    private fun startAlarmService(context: Context, serviceClass: Class<out Service>, alarmItem: AlarmItem) {
        serviceIntent = Intent(context, serviceClass)
        // Same key that AlarmService.onStartCommand reads to recover the alarm id.
        serviceIntent?.putExtra("alarm_edit_request", alarmItem.id)

        // On API 26+ the service is started as a foreground service, which obliges it to call
        // startForeground soon; AlarmService does this in onStartCommand through enterForeground.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent)
        } else {
            context.startService(serviceIntent)
        }
    }


    // --------------------------------------------------------------------------------
    // Overrides
    // --------------------------------------------------------------------------------
    override fun onReceive(context: Context?, intent: Intent?) {
        // Assigned before the first info call so that logging has a logger in this entry point.
        AppContextHolder.logger = AppLogger
        info(this, "onReceive()")

        context?.let { c ->
            // The 'power' app service for handling the alarm.
            val powerManager = c.getSystemService(Context.POWER_SERVICE) as PowerManager
            val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "${c.getString(StringResources.app_name)}:AimAlarmWakeLock")
            // The timeout caps how long the lock is held even if the release at the end is never
            // reached.
            wakeLock?.acquire(10L.fromMinutes().toMillis()) // Wake lock for maximum of 10 minutes ("fromMinutes(10)")

            // Init the alarm.
            Alarm.init(c)

            // Let's extract the extas from the intent.
            intent?.extras?.let { ext ->
                // Get the alarm id.
                val alarmId = ext.getInt("alarm_edit_request")

                // Get the alarm item.
                Alarm.getAlarms()[alarmId]?.let { alarmItem ->
                    info(alarmItem, alarmItem.toString())
                    val calendar = GregorianCalendar()
                    calendar.time = Date()
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the index is 0-based
                    // from Sunday: a Wednesday gives 4 - 1 = 3.
                    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1

                    // A repeat set with no true entry marks a one-shot alarm, which rings whatever
                    // the day.
                    if (alarmItem.repeatDays()[dayOfWeek] || !alarmItem.repeatDays().contains(true)) {
                        // Start the service for foreground work.
                        startAlarmService(c, serviceClass, alarmItem)

                        if (!alarmItem.repeatDays().contains(true)) {
                            alarmItem.isEnabled = false
                            Alarm.putAlarm(alarmItem)
                        } else {
                            Alarm.setAlarm(alarmItem, c, this::class.java)
                        }
                    } else {
                        // Not due today: the alarm does not ring and is only handed back to
                        // Alarm.setAlarm.
                        Alarm.setAlarm(alarmItem, c, this::class.java)
                    }
                }
            }

            // Let's be nice and free the wake lock immediately.
            wakeLock?.let { wl ->
                if (wl.isHeld) wl.release()
            }
        }
    }
}
