/*
 * Process-wide entry point of the ad SDK. `initialize` stores the application context, registers
 * activity callbacks and a process lifecycle observer, creates analytics, and adds the companion
 * and video-surface listeners to the module dispatcher. The observer tracks foreground state and
 * pushes it to `SdkHost` and to the registered `ProcessStateListener`s. `cleanup` undoes that
 * setup.
 */
package lorveno

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import raltetor.AdLogger
import ad.analytics.AdAnalytics
import ad.analytics.manager.AnalyticsManager
import ad.companion.CompanionEventListener
import player2.SdkHost
import ad.lifecycle.ActivityCallbacks
import z0.ModuleEventDispatcher
import ad.companion2.AdCompanionOptions
import app.fire.ClickTrackingFirer
import ad.util.AndroidCompat
import ad.video.VideoSurfaceRegistry
import com.obleno.common.log.LogType

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object AdSdk {
    var applicationContext: Context? = null
        private set

    var analytics: AdAnalytics? = null
        private set

    var xpaid: String? = null

    /**
     * Defaults to true and is replaced by the value in each `AdCompanionOptions` passed to
     * `setAdCompanionOptions`.
     */
    internal var optimizeCompanionDisplay: Boolean = true

    var integratorContext: IntegratorContext? = null

    /**
     * Held weakly, so this reference does not keep an activity alive.
     */
    var currentActivity: WeakReference<Activity>? = null

    /**
     * Unregistering the activity callbacks goes through `applicationContext`, so it has to run
     * before that context is nulled two lines later. If the order were swapped, the callbacks
     * would stay registered.
     */
    fun cleanup() {
        VideoSurfaceRegistry.cleanup()
        CompanionEventListener.cleanup()
        ClickTrackingFirer.cleanup()
        ModuleEventDispatcher.removeAll()
        analytics = null
        SdkHost.analytics = null
        xpaid = null
        (applicationContext as? Application)
            ?.unregisterActivityLifecycleCallbacks(activityCallbacks)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appLifecycleObserver)
        applicationContext = null
        SdkHost.setMainContext(null)
    }

    private val activityCallbacks = ActivityCallbacks()

    val applicationName: String
        get() {
            // Before `initialize`, or after `cleanup`, both app-info getters return an empty
            // string.
            val context = applicationContext ?: return ""
            val applicationInfo = context.applicationInfo
            val labelId = applicationInfo.labelRes
            // A `labelRes` of 0 means the label is not a string resource, so the non-localized
            // label is used instead.
            return if (labelId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(labelId)
        }

    val applicationVersion: String
        get() {
            val context = applicationContext ?: return ""
            return try {
                // A null `versionName` becomes an empty string. A `NameNotFoundException` is
                // printed and also yields an empty string.
                AndroidCompat.getPackageInfo(context.packageManager, context.packageName, 0).versionName.orEmpty()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
        }

    fun initialize(context: Context) {
        // Only the application context is kept here, while `SdkHost` receives the context exactly
        // as passed.
        applicationContext = context.applicationContext
        SdkHost.setMainContext(context)
        (applicationContext as? Application)?.registerActivityLifecycleCallbacks(activityCallbacks)
        // Adding an observer to a lifecycle that is already started replays `onStart` at once. So
        // if the process is in the foreground, `isInForeground` is already true before the next
        // line sends it to `SdkHost`.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        SdkHost.setIsInForeground(isInForeground)
        analytics = AnalyticsManager()
        SdkHost.analytics = analytics
        ModuleEventDispatcher.apply {
            initialize()
            add(CompanionEventListener)
            add(VideoSurfaceRegistry)
        }
    }

    var isInForeground: Boolean = false
        private set

    fun addListener(listener: ProcessStateListener) {
        // `addIfAbsent` keeps duplicates out, so a listener gets one callback per state change.
        listenerList.addIfAbsent(listener)
    }

    interface ProcessStateListener {
        fun onUpdateProcessState(newForegroundState: Boolean)
    }

    fun removeListener(listener: ProcessStateListener) {
        listenerList.remove(listener)
    }

    fun setAdCompanionOptions(adCompanionOptions: AdCompanionOptions) {
        CompanionEventListener.companionManager.options = adCompanionOptions
        optimizeCompanionDisplay = adCompanionOptions.optimizeCompanionDisplay
    }

    @VisibleForTesting
    internal val appLifecycleObserver: DefaultLifecycleObserver =
        object : DefaultLifecycleObserver {
            // On start, listeners are notified before `SdkHost`. On stop, `SdkHost` is updated
            // first.
            override fun onStart(owner: LifecycleOwner) {
                AdLogger.log(LogType.d, "AdSDK lifecycle", "Foreground")
                isInForeground = true
                listenerList.forEach { it.onUpdateProcessState(isInForeground) }
                SdkHost.setIsInForeground(true)
            }

            override fun onStop(owner: LifecycleOwner) {
                AdLogger.log(LogType.d, "AdSDK lifecycle", "Background")
                isInForeground = false
                SdkHost.setIsInForeground(false)
                listenerList.forEach { it.onUpdateProcessState(isInForeground) }
            }
        }

    @VisibleForTesting
    internal var listenerList = CopyOnWriteArrayList<ProcessStateListener>()
}
