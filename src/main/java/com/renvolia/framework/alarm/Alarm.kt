/*
 * A singleton that keeps alarms keyed by id, saves them as JSON in shared preferences and
 * schedules them as AlarmManager alarm clocks. `init` must run first: it loads the saved map and
 * stores the context that later scheduling reads. `putAlarm` stores an alarm, then schedules or
 * cancels it, persists, and notifies listeners. On Android 12 and later without exact-alarm
 * permission, `setAlarm` asks for the permission and returns -1, and `putAlarm` turns that result
 * into a disabled alarm.
 */
package com.renvolia.framework.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.AlarmManagerCompat
import alarms.AlarmEntry
import alarms.AlarmListener
import alarms.AlarmProvider
import app.logging3.debug
import app.logging3.info
import app.resources5.AlarmPermissionDialog
import app.resources5.AlarmReceiver
import com.google.gson.Gson
import com.renvolia.framework.gson.fromJson
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList

object Alarm : AlarmProvider<AlarmConfig, AlarmItem>() {

    /**
     * Filled by `init` with the application context from `AlarmInitializer`.
     */
    private var contextRef: WeakReference<Context?> = WeakReference(null)

    override var config: AlarmConfig = AlarmConfig.defaultConfig

    private var preferences: SharedPreferences? = null
    /**
     * The key is `getId()`, which also serves as the broadcast PendingIntent request code, so each
     * id maps to one scheduled broadcast.
     */
    private var alarms: HashMap<Int, AlarmItem> = HashMap()
    private val listeners = CopyOnWriteArrayList<AlarmListener>()

    /**
     * Initialises the component
     *
     * @param context a valid [Context] object
     */
    fun init(context: Context) {
        debug(this, "init")

        contextRef = WeakReference(context)
        preferences = context.getSharedPreferences("alarm_settings", Context.MODE_PRIVATE)

        val json = preferences?.getString("alarms", null)
        // If nothing is saved, the map stays empty; otherwise it is replaced wholesale by the
        // decoded one.
        json?.let { alarms = it.fromJson() }
    }

    /**
     * Set all [AlarmItem]'s that are
     * currently stored and marked enabled.
     *
     * @param context a valid [Context] object
     * @param receiver the receiver that handles the alarm broadcast
     */
    internal fun reAssignAlarms(context: Context, receiver: Class<out AlarmReceiver>) {
        info(this, "reAssignAlarms")
        // Each enabled alarm is rescheduled, but the returned times are ignored, so the stored
        // `timeUTC` values are not refreshed here.
        getAlarms().forEach { alarm ->
            if (alarm.value.isEnabled())
                setAlarm(alarm.value, context, receiver)
        }
    }

    /**
     * Set an alarm, if it was set, returns the [Long] time in millis (UTC), otherwise -1
     *
     * @param alarmItem the alarm to set
     * @param context a valid [Context] object
     * @param receiver the receiver that handles the alarm broadcast
     * @return [Long] time in millis (UTC)
     */
    fun setAlarm(alarmItem: AlarmEntry, context: Context, receiver: Class<out AlarmReceiver>): Long {
        info(this, "setAlarm :- $alarmItem")
        //check if we have permission
        val alarmManager = contextRef.get()?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            when (alarmManager.canScheduleExactAlarms()) {
                true -> {
                    return scheduleAlarmClock(alarmManager, alarmItem, context, receiver)
                }
                false -> {
                    info(this, "Exact alarms are not enabled, requesting user enables them to set an alarm")
                    // The dialog is shown only when the current activity is an AppCompatActivity
                    // whose state is not yet saved, because a fragment transaction after state
                    // saving throws. Either way this path ends at -1.
                    config.lifecycleManager?.currentActivity?.also { activity ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            (activity as? AppCompatActivity)?.also { appCompatActivity ->
                                if (!appCompatActivity.supportFragmentManager.isStateSaved) {
                                    AlarmPermissionDialog(config.languageStrings.ex_alarm_perm_title, config.languageStrings.ex_alarm_perm_message, config.languageStrings.ex_alarm_perm_settingsBtnText, config.languageStrings.ex_alarm_perm_cancelBtnText).show(appCompatActivity.supportFragmentManager, "ExactAlarmsDialog")
                                }
                            }
                        }
                    }
                }
            }
        } else {
            return scheduleAlarmClock(alarmManager, alarmItem, context, receiver)
        }

        // -1 means not scheduled; it is reached only on the missing-permission path.
        return -1L
    }

    /**
     * Cancels an alarm, if it was set
     *
     * @param alarmItem the alarm to cancel
     * @param context a valid [Context] object
     */
    private fun cancelAlarm(alarmItem: AlarmEntry, context: Context, receiver: Class<out AlarmReceiver>) {
        info(this, "cancelAlarm :- $alarmItem")
        // The action, extra, request code and flags match those in `scheduleAlarmClock`, so the
        // PendingIntent built here matches the scheduled one and `cancel` removes it.
        val intent = Intent(context, receiver)
        intent.action = "Start"
        intent.putExtra("alarm_edit_request", alarmItem.getId())
        val pendingIntent =
                PendingIntent.getBroadcast(
                        context,
                        alarmItem.getId(),
                        intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
                )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)

        // Listeners are told of the cancellation even when no alarm was scheduled for this id.
        notifyAlarmCanceled(alarmItem)
    }

    /**
     * Builds today's date at the alarm's hour and minute in the default time zone, with seconds
     * set to 0 but milliseconds kept from now. For example, at 22:15:30.250 an alarm for 07:00
     * gives today's 07:00:00.250, which is past, so tomorrow's 07:00:00.250 is used. Repeat days
     * and snooze are not read here.
     */
    private fun scheduleAlarmClock(alarmManager: AlarmManager, alarm: AlarmEntry, context: Context, receiver: Class<out AlarmReceiver>): Long {
        val now = Date(System.currentTimeMillis())
        val calendar = GregorianCalendar(TimeZone.getDefault())
        calendar.time = now
        calendar.set(Calendar.HOUR_OF_DAY, alarm.getHour())
        calendar.set(Calendar.MINUTE, alarm.getMinute())
        calendar.set(Calendar.SECOND, 0)
        var alarmTime: Long = calendar.time.time
        if (alarmTime < now.time) {
            // Adds one calendar day, so across a daylight-saving change the wall-clock time stays
            // the same.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            alarmTime = calendar.time.time
        }

        //Set the alarm here.
        val intent = Intent(context, receiver)
        intent.action = "Start"
        intent.putExtra("alarm_edit_request", alarm.getId())

        val pIntent =
                PendingIntent.getBroadcast(
                        context,
                        alarm.getId(),
                        intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
                )

        val packageManager = context.packageManager
        val packageName: String = context.packageName
        // Without a launch intent the alarm is not scheduled and -1 is returned.
        val intentSub = packageManager.getLaunchIntentForPackage(packageName) ?: return -1L
        // A random action makes this intent differ from earlier ones. Because request code 0 is
        // shared across alarms, each call then gets its own PendingIntent instead of updating an
        // existing one.
        intentSub.action = Math.random().toString()
        intentSub.putExtra("alarm_edit_request", true)
        // This is the alarm clock's show intent, the activity the system opens when the user taps
        // the upcoming-alarm info.
        val showIntent = PendingIntent.getActivity(
                context,
                0,
                intentSub,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Fires `pIntent` exactly at `alarmTime` as an alarm clock; the returned value is that UTC
        // millisecond time.
        AlarmManagerCompat.setAlarmClock(alarmManager, alarmTime, showIntent, pIntent)

        return alarmTime
    }

    /**
     * Saves all alarms to preferences
     *
     */
    private fun persistAlarms() {
        debug(this, "persistAlarms")
        preferences?.apply {
            val editor = edit()
            // The whole map is serialised on every save.
            editor.putString("alarms", Gson().toJson(alarms))
            editor.apply()
        }
    }

    override fun addAlarmListener(listener: AlarmListener) {
        // Duplicate registrations are ignored.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeAlarmListener(listener: AlarmListener) {
        listeners.remove(listener)
    }

    private fun notifyAlarmUpdated(alarm: AlarmEntry) {
        listeners.forEach {
            it.onAlarmUpdated(alarm)
        }
    }

    private fun notifyAlarmCanceled(alarm: AlarmEntry) {
        listeners.forEach {
            it.onAlarmCanceled(alarm)
        }
    }

    override fun alarmsAvailable(): Boolean {
        // Gives false when the context is gone. Before Android 12 it always gives true; from 12
        // on, the exact-alarm permission decides.
        val alarmManager = contextRef.get()?.getSystemService(Context.ALARM_SERVICE) as AlarmManager? ?: return false
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms())
    }

    /**
     * Returns the internal map itself, so changes made through it are neither scheduled nor
     * persisted until `putAlarm` or `removeAlarm` runs.
     */
    override fun getAlarms(): HashMap<Int, AlarmItem> {
        return alarms
    }

    val context: Context?
        get() = contextRef.get()

    override fun exists(alarm: AlarmItem): Boolean {
        return alarms.containsKey(alarm.getId())
    }

    override fun putAlarm(alarm: AlarmItem) {
        info(this, "putAlarm :- $alarm")
        alarms[alarm.getId()] = alarm

        // If scheduling fails, the alarm is disabled and any earlier broadcast cancelled, and its
        // time becomes -1. Otherwise the time becomes the scheduled UTC millis.
        if (alarm.isEnabled()) {
            context?.also { context ->
                val timeInMillis = setAlarm(alarm, context, config.receiver)
                if (timeInMillis < 0) {
                    alarm.alarmIsEnabled = false
                    cancelAlarm(alarm, context, config.receiver)
                }

                alarm.setTimeUTC(timeInMillis)
            }
        } else {
            context?.also { context ->
                cancelAlarm(alarm, context, config.receiver)
            }
        }

        // Persisting after scheduling saves the disabled flag and time, and listeners are notified
        // only after the save.
        persistAlarms()
        notifyAlarmUpdated(alarm)
    }

    override fun removeAlarm(alarm: AlarmItem) {
        info(this, "removeAlarm :- $alarm")
        // Removal notifies listeners only through `cancelAlarm`'s cancel event, and only when a
        // context is available.
        alarms.remove(alarm.getId())

        context?.also { context ->
            cancelAlarm(alarm, context, config.receiver)
        }

        persistAlarms()
    }

}
