/*
 * Base foreground service that shows the alarm notification and routes its buttons back to the
 * subclass. A start without an action, as sent by AlarmReceiver, enters the foreground with the
 * notification and then calls handleAlarm. A start whose action equals the class-prefixed snooze
 * or cancel action calls onSnooze or onCancel instead, and any other action is ignored. The alarm
 * id travels under the "alarm_edit_request" extra in both directions. notificationManager is set
 * in onCreate and used by buildNotification, so the notification can only be built after onCreate
 * has run.
 */
package app.resources5

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import app.logging3.debug
import app.logging3.info
import com.renvolia.framework.alarm.Alarm

/**
 * Service for the alarm. Should be subclassed to handleAlarm, snooze and cancel alarm.
 */
abstract class AlarmService : Service() {

    // --------------------------------------------------------------------------------
    // Publics
    // --------------------------------------------------------------------------------
    companion object {
        /**
         * These are action suffixes appended to the runtime class name. For a subclass
         * pkg.MyAlarmService the snooze action is "pkg.MyAlarmService.action.SNOOZE", so each
         * subclass gets its own actions.
         */
        const val ACTION_SNOOZE = ".action.SNOOZE"
        const val ACTION_CANCEL = ".action.CANCEL"
        /**
         * Extra key for the notification id given to the action builders; onStartCommand reads
         * only "alarm_edit_request".
         */
        const val EXTRA_REQUEST_ID = "request_id"
    }


    // --------------------------------------------------------------------------------
    // Private vals / vars
    // --------------------------------------------------------------------------------
    private lateinit var notificationManager: NotificationManager


    // --------------------------------------------------------------------------------
    // Private functions
    // --------------------------------------------------------------------------------
    private fun buildCancelAction(context: Service, @Suppress("SameParameterValue") id: Int, requestId: Int?) : NotificationCompat.Action {
        // Explicit intent to the runtime class with the cancel action, so tapping the button
        // delivers it back to this service's onStartCommand, which routes it to onCancel.
        val cancelIntent = Intent("${javaClass.name}$ACTION_CANCEL", null, context, javaClass)
        cancelIntent.putExtra(EXTRA_REQUEST_ID, id)
        cancelIntent.putExtra("alarm_edit_request", requestId)

        // FLAG_UPDATE_CURRENT lets a later notification refresh the extras, such as the alarm id,
        // of an existing PendingIntent; API 31+ also requires an explicit mutability flag, here
        // immutable.
        var flags = PendingIntent.FLAG_UPDATE_CURRENT

        if (SDK_INT >= Build.VERSION_CODES.S) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }

        // Request code 148 differs from the snooze action's 147, which keeps the two
        // PendingIntents apart.
        val cancelPendingIntent = PendingIntent.getService(context, 148, cancelIntent, flags)

        return NotificationCompat.Action.Builder(
            DrawableIds.ic_alarm_cancel_black_24dp,
            Alarm.config.languageStrings.alarmCancel,
            cancelPendingIntent
        ).build()
    }

    private fun buildSnoozeAction(context: Service, @Suppress("SameParameterValue") id: Int, requestId: Int?) : NotificationCompat.Action {
        // Built the same way as the cancel action, but with the snooze action, so onStartCommand
        // routes it to onSnooze.
        val snoozeIntent = Intent("${javaClass.name}$ACTION_SNOOZE", null, context, javaClass)
        snoozeIntent.putExtra(EXTRA_REQUEST_ID, id)
        snoozeIntent.putExtra("alarm_edit_request", requestId)

        var flags = PendingIntent.FLAG_UPDATE_CURRENT

        if (SDK_INT >= Build.VERSION_CODES.S) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }

        val snoozePendingIntent = PendingIntent.getService(context, 147, snoozeIntent, flags)

        return NotificationCompat.Action.Builder(
            DrawableIds.ic_alarm_snooze_black_24dp,
            Alarm.config.languageStrings.alarmSnooze,
            snoozePendingIntent
        ).build()
    }

    private fun stopForegroundNotification() {
        info(this, "stopForeground()")
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
    }


    // --------------------------------------------------------------------------------
    // Notification functions
    // --------------------------------------------------------------------------------
    protected open fun buildNotification(requestId: Int?) : Notification {
        // Does the alarm support the snooze?
        var showSnooze = false

        // Snooze and cancel buttons are added only if the alarm exists and its alarmSnoozeMin is
        // above zero; an unknown or null id gives a plain notification.
        Alarm.getAlarms()[requestId]?.let { alarmItem ->
            alarmItem.alarmSnoozeMin.let { snooze ->
                if (snooze > 0) {
                    showSnooze = true
                }
            }
        }


        val appName = getString(StringResources.app_name)
        // The channel id is derived from the app name, so every build of the notification targets
        // the same channel.
        val channelId = "$appName Alarm"

        if (SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val name = channelId
            val descriptionText = channelId
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = descriptionText
            // Importance is raised to high before registration, and the channel sound is cleared
            // so the channel plays no sound.
            channel.importance = NotificationManager.IMPORTANCE_HIGH
            channel.setSound(null, null)
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(getString(StringResources.app_name))
            .setContentText(Alarm.config.languageStrings.alarmNotificationText)
            .setSmallIcon(DrawableIds.alarm_notification_small_icon)

        if (showSnooze) {
            // Both actions use id 444, the same id under which enterForeground posts the
            // notification.
            builder.addAction(buildSnoozeAction(this, 444, requestId))
            builder.addAction(buildCancelAction(this, 444, requestId))
        }

        return builder.build()
    }

    fun enterForeground(requestId: Int?) {
        info(this, "enterForeground()")

        // Called from onStartCommand before handleAlarm, which meets the foreground requirement of
        // a service started with startForegroundService.
        ServiceCompat.startForeground(
            this,
            444,
            buildNotification(requestId),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED
        )
    }


    // --------------------------------------------------------------------------------
    // Abstract functions
    // --------------------------------------------------------------------------------
    abstract fun onSnooze(requestId: Int?)
    abstract fun onCancel(requestId: Int?)
    abstract fun handleAlarm(requestId: Int?)


    // --------------------------------------------------------------------------------
    // Overrides
    // --------------------------------------------------------------------------------
    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onDestroy() {
        // stopForeground is called only on API 26+, matching the API level from which
        // AlarmReceiver starts the service in the foreground.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            stopForegroundNotification()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val ret = super.onStartCommand(intent, flags, startId)

        // Stays null without extras; with extras but no "alarm_edit_request" key, Bundle.getInt
        // yields 0.
        var requestId: Int? = null
        val action = intent?.action
        intent?.let { i ->
            i.extras?.let { e ->
                requestId = e.getInt("alarm_edit_request")
            }
        }

        debug(this, "action: $action")

        action?.let { a ->
            when (a) {
                ("${javaClass.name}$ACTION_SNOOZE") -> {
                    onSnooze(requestId)
                    return ret
                }

                ("${javaClass.name}$ACTION_CANCEL") -> {
                    onCancel(requestId)
                    return ret
                }
            }
            // Any other action returns here without entering the foreground or handling an alarm.
            return ret
        }

        // Reached only when the intent or its action is null, which is how AlarmReceiver starts
        // the service.
        enterForeground(requestId)
        handleAlarm(requestId)
        return ret
    }
}
