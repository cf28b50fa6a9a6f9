/*
 * Finds this app's own widget provider classes and asks each to redraw its placed widgets, and
 * starts, binds and stops the foreground widget service. init must run first: it keeps the context
 * weakly, opens the widget preferences, collects the providers and updates them all. Each update
 * is a FORCED_UPDATE broadcast carrying the provider's widget ids, sent at once while the display
 * is on and through an immediate alarm otherwise. Once onServiceBound hands over the service, it
 * is promoted to foreground on API 26 and later.
 */
package app.resources3

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_CANCEL_CURRENT
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.IBinder

import androidx.annotation.RequiresApi

import app.auth.config.ConfigBinder
import app.display.isDisplayOn
import app.logging3.d
import app.logging3.w
import com.renvolia.framework.widgets.WidgetService
import widget.AppInitialiser

import java.lang.ref.WeakReference

/**
 * It is its own ServiceConnection, so bindService and unbindService both pass this object.
 */
object WidgetManager : ConfigBinder<WidgetConfig>(), ServiceConnection {

    lateinit var preferences: SharedPreferences
        private set

    /**
     * Returns null once the context has been garbage-collected, and throws if init has not yet set
     * the weak reference.
     */
    fun getContext(): Context? = context.get()

    override var config: WidgetConfig = WidgetConfig.defaultConfig

    private var widgetClasses: MutableList<Class<*>> = mutableListOf()
    private var widgetService: WidgetService? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Set true by startService as soon as bindService is called and by both bind callbacks; only a
     * successful unbindService clears it.
     */
    private var serviceBound = false

    /**
     * Does nothing below API 26, when no notification can be built, or before onServiceBound has
     * supplied the service.
     */
    private fun pushServiceToForeground() {
        d("pushServiceToForeground")
        if (SDK_INT >= VERSION_CODES.O) getNotification()?.let { notification ->
            widgetService?.startForeground(987, notification)
        }
    }

    /**
     * The channel's id, name and description all equal the app_name string, with no badge and no
     * sound; it is only registered once init has set notificationManager, and null is returned
     * when the context is gone.
     */
    @RequiresApi(VERSION_CODES.O)
    fun getNotification(): Notification? = getContext()?.let { context ->
        val channelId: String = context.getString(R.string.app_name).let {
            val channelId = it
            val channelName = it
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance)
            val description = it
            channel.description = description
            channel.setShowBadge(false)
            channel.setSound(null, null)
            notificationManager?.createNotificationChannel(channel)
            channelId
        }
        Notification.Builder(context, channelId).setContentTitle(
            context.getString(R.string.app_name)
        ).setContentText(
            context.getString(R.string.widgets_app_starting_up)
        ).setSmallIcon(
            R.drawable.widgets_small_notification_icon
        ).build()
    }

    /**
     * Must run before anything that reads context or preferences; calling it again replaces the
     * context and rebuilds widgetClasses rather than appending duplicates.
     */
    fun init(context: Context) {
        d("init")

        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        this.context = WeakReference(context)
        preferences =
            context.getSharedPreferences("widget_preferences", Context.MODE_PRIVATE)
        widgetClasses = mutableListOf()

        // get the registered widgets
        val widgetIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        val resolveList =
            context.packageManager.queryBroadcastReceivers(widgetIntent, 0)
        for (resolveInfo: ResolveInfo in resolveList) {
            // Entries without activityInfo are skipped, and only receivers declared in this app's
            // own package are kept, so other apps' providers are never loaded here.
            val activityInfo: ActivityInfo = resolveInfo.activityInfo ?: continue
            if (activityInfo.packageName == context.packageName) {
                val widgetClass: Class<*> = Class.forName(activityInfo.name)
                widgetClasses.add(widgetClass)
            }
        }

        // update the registered widgets
        triggerUpdateAll()
    }

    private var appStateMonitor: AppInitialiser? = null

    fun getAppStateMonitor(): AppInitialiser? = appStateMonitor

    fun setAppStateMonitor(appStateMonitor: AppInitialiser) {
        this.appStateMonitor = appStateMonitor
    }

    fun isAppInitialised(): Boolean = appStateMonitor?.isAppInitialised() ?: false

    /**
     * This is the only place widgetService is stored, so the foreground promotion happens here
     * rather than in onServiceConnected.
     */
    fun onServiceBound(widgetService: WidgetService) {
        d("onServiceBound")
        this.widgetService = widgetService
        serviceBound = true
        pushServiceToForeground()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        d("onServiceConnected")
        serviceBound = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        d("onServiceDisconnected")
    }

    internal fun startService() {
        d("startService")
        getContext()?.apply {
            if (SDK_INT >= VERSION_CODES.O) {
                startForegroundService(Intent(this, WidgetService::class.java))
            } else {
                startService(Intent(this, WidgetService::class.java))
            }
            bindService(Intent(this, WidgetService::class.java), this@WidgetManager, Context.BIND_AUTO_CREATE)
            serviceBound = true
        }
    }

    internal fun stopService() {
        d("stopService")
        // unbindService throws IllegalArgumentException when this connection is not registered;
        // that case is logged and serviceBound stays true.
        if (serviceBound) getContext()?.apply {
            try {
                unbindService(this@WidgetManager)
                serviceBound = false
            } catch (e: IllegalArgumentException) {
                w(e, "Cannot unbind")
            }
        }
        // Stops the service even if unbinding was skipped or failed, as long as onServiceBound has
        // supplied it.
        widgetService?.stopSelf()
    }

    fun triggerUpdate(clazz: Class<*>) {
        d("triggerUpdate : $clazz")
        // trigger the updates if the widgets are there
        getContext()?.apply context@{
            // only trigger the update if there are widgets there
            AppWidgetManager.getInstance(this)?.apply {
                val appWidgetIds: IntArray = getAppWidgetIds(ComponentName(this@context, clazz))
                // Providers with no placed widgets get no broadcast at all.
                if (appWidgetIds.isNotEmpty()) {
                    // this checks if device display is on
                    if (isDisplayOn()) {
                        val intent = Intent(this@context, clazz)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = ACTION_FORCED_UPDATE
                        intent.putExtra(WIDGET_IDS_KEY, appWidgetIds)
                        sendBroadcast(intent)
                    } else {
                        val intent = Intent(this@context, clazz)
                        intent.action = ACTION_FORCED_UPDATE
                        intent.putExtra(WIDGET_IDS_KEY, appWidgetIds)
                        // Request code 0 with FLAG_CANCEL_CURRENT replaces any pending alarm for
                        // the same provider class, so repeated calls while the display is off
                        // leave one alarm per provider; FLAG_IMMUTABLE is added from API 31.
                        val pendingIntent: PendingIntent =
                            PendingIntent.getBroadcast(
                                this@context,
                                0,
                                intent,
                                if (SDK_INT >= VERSION_CODES.S) FLAG_IMMUTABLE or FLAG_CANCEL_CURRENT
                                else FLAG_CANCEL_CURRENT
                            )
                        (getSystemService(Context.ALARM_SERVICE) as AlarmManager?)?.set(
                            AlarmManager.RTC,
                            System.currentTimeMillis(),
                            pendingIntent
                        )
                    }
                }
            }
        }
    }

    fun triggerUpdateAll() {
        d("triggerUpdateAll")
        for (i: Int in widgetClasses.indices) triggerUpdate(widgetClasses[i])
    }

    internal const val ACTION_FORCED_UPDATE = "FORCED_UPDATE"
    internal const val WIDGET_IDS_KEY = "widget_provider_widget_ids"

    private lateinit var context: WeakReference<Context>
}
