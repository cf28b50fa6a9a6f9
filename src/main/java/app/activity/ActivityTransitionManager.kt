/*
 * Registers for Google Play services activity transition updates and buffers the results for
 * polling. The constructor builds enter and exit transitions for five activity types. initialize
 * then creates a broadcast PendingIntent and checks the activity recognition permission; if it is
 * granted, it requests updates and registers a TransitionReceiver for the same action. That
 * receiver appends ActivityData entries to activityDataList. getDataForPolling hands them out in
 * batches of at most pollSize, and cleanup unregisters everything and drops the buffer. initialize
 * must run before enableActivityTransitions or disableActivityTransition can succeed, because both
 * need pendingIntent.
 */
package app.activity

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import lorveno.AdSdk
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.datacollector.callbacks.ListenerClearErrorAction
import com.obleno.datacollector.callbacks.ListenerClearErrorHandler
import com.obleno.datacollector.callbacks.ListenerClearRunnable
import com.obleno.datacollector.callbacks.ListenerClearTask
import com.obleno.datacollector.internal.model.ActivityData
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import permission.PermissionChecker

/**
 * A class which uses Google Play Service's activity recognition module for getting user's activity state data
 * Below Android 10 the GMS ACTIVITY_RECOGNITION permission is checked, from Android 10 on the runtime ACTIVITY_RECOGNITION permission
 */
internal class ActivityTransitionManager(private val pollSize: Int, listener: AnalyticsFeed? = null) {

    /**
     * Filled by TransitionReceiver with one entry per transition event, trimmed by
     * getDataForPolling and emptied by cleanup.
     */
    @VisibleForTesting
    internal val activityDataList = ArrayList<ActivityData>()

    companion object {
        // The PendingIntent built in initialize, the receiver's IntentFilter and the action check
        // in TransitionReceiver all use this value, so all three must stay identical for
        // broadcasts to arrive.
        @VisibleForTesting
        internal const val TRANSITIONS_RECEIVER_ACTION =
            "com.obleno.datacollector.TRANSITIONS_RECEIVER_ACTION"

        // Maps a DetectedActivity code to a label; any code outside the five listed types gives
        // "UNKNOWN".
        @VisibleForTesting
        internal fun toActivityString(activity: Int): String {
            return when (activity) {
                DetectedActivity.IN_VEHICLE -> "IN VEHICLE"
                DetectedActivity.ON_BICYCLE -> "ON BICYCLE"
                DetectedActivity.WALKING -> "WALKING"
                DetectedActivity.RUNNING -> "RUNNING"
                DetectedActivity.STILL -> "STILL"
                else -> "UNKNOWN"
            }
        }

        // Used by TransitionReceiver to label each event; codes other than enter and exit give
        // "UNKNOWN".
        @VisibleForTesting
        internal fun toTransitionType(transitionType: Int): String {
            return when (transitionType) {
                ActivityTransition.ACTIVITY_TRANSITION_ENTER -> "ENTER"
                ActivityTransition.ACTIVITY_TRANSITION_EXIT -> "EXIT"
                else -> "UNKNOWN"
            }

        }
    }

    /**
     * Null until initialize runs with a context, and null again after cleanup; while it is null,
     * enabling and disabling fail at once through their error callbacks.
     */
    private var pendingIntent: PendingIntent? = null
    /**
     * Evaluated once at construction; it picks which permission check initialize uses.
     */
    private val isAndroid10Plus =
        Utils.androidSdkVersion >= Build.VERSION_CODES.Q
    /**
     * The ten transitions requested from Play services, an enter and an exit for each of five
     * activity types, filled once in init and wrapped into a request by enableActivityTransitions.
     */
    @VisibleForTesting
    internal val activityTransitionList: MutableList<ActivityTransition> =
        ArrayList()

    /**
     * Weak references let listeners be garbage collected without a call to removeListener. The
     * copy-on-write list lets addListener and removeListener remove entries inside forEach, since
     * each iteration walks a snapshot.
     */
    @VisibleForTesting
    internal var listenerList = CopyOnWriteArrayList<WeakReference<AnalyticsFeed>>()
    /**
     * Built with this manager so that onReceive can append to activityDataList; initialize
     * registers it and cleanup unregisters it.
     */
    @VisibleForTesting
    internal var transitionReceiver: BroadcastReceiver = TransitionReceiver(this)

    /**
     * The optional constructor listener goes through addListener, so it is deduplicated the same
     * way as listeners added later.
     */
    init {
        listener?.let { addListener(it) }
        activityTransitionList.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build()
        )
        activityTransitionList.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build()
        )
        activityTransitionList.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build()
        )
        activityTransitionList.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build()
        )
        activityTransitionList.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.RUNNING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build()
        )
        activityTransitionList.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.RUNNING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build()
        )
        activityTransitionList.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_BICYCLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build()
        )
        activityTransitionList.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_BICYCLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build()
        )
        activityTransitionList.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build()
        )
        activityTransitionList.add(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build()
        )
    }


    /**
     * Listeners are compared by equality of the referent, so adding the same feed twice keeps one
     * entry; the return inside forEach exits addListener itself because forEach is inline.
     */
    fun addListener(listener: AnalyticsFeed) {
        //remove abandoned weak references
        listenerList.forEach {
            if (it.get() == null)
                listenerList.remove(it)
        }
        //return if listener already contained
        listenerList.forEach {
            if (it.get() == listener)
                return
        }
        //add listener
        listenerList.add(WeakReference(listener))
    }

    fun removeListener(listener: AnalyticsFeed) {
        //remove abandoned weak references
        listenerList.forEach {
            if (it.get() == null)
                listenerList.remove(it)
        }
        // Removes every reference whose referent equals the listener; a listener that is not
        // present leaves the list unchanged.
        listenerList.forEach {
            if (it.get() == listener)
                listenerList.remove(it)
        }
    }

    /**
     * Clears resources used by the manager
     */
    fun cleanup() {
        // unregisterReceiver throws if the receiver was never registered, for example when the
        // permission was denied in initialize. The exception is swallowed so that cleanup carries
        // on.
        AdSdk.applicationContext?.let {
            try {
                it.unregisterReceiver(transitionReceiver)
            } catch (ex: Exception) {

            }
        }
        // Must run before pendingIntent is cleared, since disableActivityTransition reads it
        // synchronously and fails immediately when it is null.
        disableActivityTransition(
            ListenerClearTask(this),
            ListenerClearErrorHandler(this)
        )
        pendingIntent = null
        activityDataList.clear()
    }

    /**
     * Disables activity transitions retrieval
     * @param unregisterSuccess callback block for successfully unregistering
     * @param unregisterFail callback block for failed unregister request
     */
    @VisibleForTesting
    internal fun disableActivityTransition(
        unregisterSuccess: () -> Unit,
        unregisterFail: (e: Exception) -> Unit
    ) {
        // Both early exits call unregisterFail synchronously; otherwise the callbacks run later,
        // when the Play services task completes.
        val context = AdSdk.applicationContext
        if (context == null) {
            unregisterFail.invoke(Exception("ApplicationContext is null"))
            return
        }
        if (pendingIntent == null) {
            unregisterFail.invoke(Exception("Provided pending intent is null"))
            return
        }
        val client = ActivityRecognition.getClient(context)
        val task = client.removeActivityTransitionUpdates(pendingIntent!!)
        task.addOnSuccessListener { unregisterSuccess.invoke() }
            .addOnFailureListener { unregisterFail.invoke(it) }
    }

    /**
     * Enables activity transitions retrieval
     * @param registerSuccess callback block for successfully registering
     * @param registerFail callback block for failed register request
     */
    @VisibleForTesting
    internal fun enableActivityTransitions(
        registerSuccess: () -> Unit,
        registerFail: (e: Exception) -> Unit
    ) {
        // A missing context, or a pendingIntent that initialize has not yet set, fails
        // synchronously. Otherwise the outcome arrives asynchronously through the task listeners.
        val request = ActivityTransitionRequest(activityTransitionList)
        val context = AdSdk.applicationContext
        if (context == null) {
            registerFail.invoke(Exception("ApplicationContext is null"))
            return
        }
        if (pendingIntent == null) {
            registerFail.invoke(Exception("Provided pending intent is null"))
            return
        }
        val client = ActivityRecognition.getClient(context)
        val task = client.requestActivityTransitionUpdates(request, pendingIntent!!)
        task.addOnSuccessListener { registerSuccess.invoke() }
            .addOnFailureListener { registerFail.invoke(it) }
    }

    /**
     * Creates string containing transition activity data
     * Each position in the string is reserved for a particular activity type, which can be [1] or [0]
     * 'STILL', 'RUNNING', 'WALKING', 'ON_BICYCLE', 'IN_VEHICLE'
     */
    @VisibleForTesting
    internal fun getActivitiesString(activity: Int): String {
        // Starts with all five flags off. For example, WALKING sets index 2 and yields "00100",
        // while any other activity code returns "00000".
        val sb = StringBuilder("00000")
        when (activity) {
            DetectedActivity.IN_VEHICLE -> {
                sb.setCharAt(4, '1')
            }
            DetectedActivity.ON_BICYCLE -> {
                sb.setCharAt(3, '1')
            }
            DetectedActivity.WALKING -> {
                sb.setCharAt(2, '1')
            }
            DetectedActivity.RUNNING -> {
                sb.setCharAt(1, '1')
            }
            DetectedActivity.STILL -> {
                sb.setCharAt(0, '1')
            }
        }
        return sb.toString()
    }

    /**
     * Returns the latest 'pollSize' entries and keeps only the most recent one
     */
    internal fun getDataForPolling(): List<ActivityData> {
        // With five entries and pollSize 3, the third to fifth entries are returned and only the
        // fifth stays, so it may appear again in the next poll. An empty list returns an empty
        // list, and pollSize 0 returns nothing but still trims.
        val subList = activityDataList.takeLast(pollSize)
        activityDataList.removeAll(activityDataList.dropLast(1))
        return subList
    }

    /**
     * Creates the 'pendingIntent' and, when permitted, requests transitions and registers the transition receiver
     * Check authStatus for GMS lower than Android 10: 'com.google.android.gms.permission.ACTIVITY_RECOGNITION'
     * otherwise checkSelfPermission
     */
    internal fun initialize() {
        // Without an application context nothing happens: no PendingIntent, no request and no
        // receiver. The broadcast intent is bound to this app's package and is immutable.
        AdSdk.applicationContext?.let { context ->
            pendingIntent = PendingIntent.getBroadcast(
                context,
                123,
                Intent(TRANSITIONS_RECEIVER_ACTION).setPackage(context.packageName),
                PendingIntent.FLAG_IMMUTABLE
            )
            // Below Android 10 the result comes from PermissionChecker.getPermissionStatus. From
            // Android 10 on, checkSelfPermission must return 0, the value of
            // PackageManager.PERMISSION_GRANTED. A null context yields false.
            val authStatus = AdSdk.applicationContext?.let { appContext ->
                if (!isAndroid10Plus) PermissionChecker.getPermissionStatus("com.google.android.gms.permission.ACTIVITY_RECOGNITION") else PermissionChecker.checkSelfPermission(
                    appContext,
                    "android.permission.ACTIVITY_RECOGNITION"
                ) == 0
            } ?: false

            // When the permission is granted, the request is issued first and the receiver is
            // registered right after; the request itself completes asynchronously.
            if (authStatus) {
                AdSdk.analytics?.log(AnalyticsEvent("start-motion-activity-ok", "INTEGRATION", AnalyticsCollector.Level.ERROR, emptyMap()))
                enableActivityTransitions(
                    ListenerClearRunnable(this),
                    ListenerClearErrorAction(this)
                )

                // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the
                // receiver; ContextCompat applies the flag as the platform version allows.
                ContextCompat.registerReceiver(
                    context, transitionReceiver,
                    IntentFilter(TRANSITIONS_RECEIVER_ACTION),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            } else {
                // A denied permission only logs an event: pendingIntent stays set, but no updates
                // are requested and the receiver is not registered, which is why cleanup tolerates
                // unregister failures.
                AdSdk.analytics?.log(AnalyticsEvent("motion-activity-not-authorised", "INTEGRATION", AnalyticsCollector.Level.ERROR, emptyMap()))
            }
        }
    }
}
