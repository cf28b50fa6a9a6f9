/*
 * Connects one detector and its keyed actions to the ad manager. At construction it registers
 * itself as a weak listener on the detector and on every action. Detector callbacks start the
 * matching action, with background rules on Android Q and later, and may skip the ad. Action
 * callbacks become skip or extend calls, fired tracking URLs, notifications and analytics events.
 * The mutable state is the outer listener and the one-shot skipRequested flag; didFinish detaches
 * all listeners and cleanup finishes the detector.
 */
package interactive.detector

import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.extensions.getCurrentPositionFromVastExtensions
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.utils.common.extension.appendQueryParams
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.interactivead.InteractivityEvent
import com.obleno.interactivead.internal.model.PlayMediaFileParams
import com.obleno.interactivead.internal.model.SpeechParams
import com.obleno.interactivead.o.InteractiveTrackingKey
import java.lang.ref.WeakReference
import z0.AdBaseManagerForModules
import z0.ModuleAd
import obleno.core.NotificationHelper
import app.action.ActionListener
import ad.interactive.BackgroundStartableAction
import app.action.InteractiveAction
import ad.interactive.NegativeAction
import ad.interactive.InteractiveAd
import app.detection.Detector
import app.detection.DetectorListener
import app.detection.InteractiveDetector
import speech.SpeechDetector
import lorveno.AdSdk
import raltetor.AdLogger
import app.ads.interactivity.BackgroundActionsRegistry
import app.fire.ClickTrackingFirer

/**
 * Actions are keyed by Any but looked up with the Int actionId the detector reports. As a data
 * class, equality and hashCode use only these four constructor properties, not the private vars
 * below.
 */
data class InteractiveDetectorHandler constructor(val adBaseManagerForModules: AdBaseManagerForModules,
        val adData: ModuleAd,
        val detector: Detector,
        val actions: Map<Any, InteractiveAction>) : DetectorListener, ActionListener {

    init {
        (detector as InteractiveDetector).listener = WeakReference(this)
        actions.values.forEach {
            // Every action reports back through actionInternalEvent, actionTrackEvent and
            // actionDidFinish on this handler.
            it.listener = WeakReference(this)
        }
    }

    private var advertisingId: String? = null
    private var limitAdTrackingEnabled = true
    /**
     * Every notification goes through get(), so once the outer listener is collected it silently
     * receives nothing.
     */
    private var listener: WeakReference<InteractivityListener>? = null
    /**
     * Set only in skipAdIfNeeded and never reset here, so this handler asks the ad manager to skip
     * at most once.
     */
    private var skipRequested: Boolean = false

    internal fun getAdvertisingID() = advertisingId

    internal fun setAdvertisingID(advertisingID: String?){
        advertisingId = advertisingID
    }

    internal fun isLimitAdTrackingEnabled() = limitAdTrackingEnabled

    internal fun setLimitAdTrackingEnabled(limitAdTrackingEnabled: Boolean){
        this.limitAdTrackingEnabled = limitAdTrackingEnabled
    }

    internal fun getListener() = listener

    internal fun setListener(listener: WeakReference<InteractivityListener>?){
        this.listener = listener
    }

    /**
     * Only three events are handled and any other is ignored. The captured listener is
     * dereferenced after the ad-manager call, so the outer listener hears of a skip or extension
     * after it was requested.
     */
    override fun actionInternalEvent(action: InteractiveAction, event: InteractivityEvent) {
        val strongListener = listener
        when (event) {
            InteractivityEvent.AD_WILL_BE_SKIPPED -> {
                strongListener?.get()?.didReceiveInteractivityEvent(this, event)
            }
            InteractivityEvent.SKIP_AD -> {
                // The skip is issued before the listener is told, unlike AD_WILL_BE_SKIPPED, which
                // only notifies.
                adBaseManagerForModules.skipAd()
                strongListener?.get()?.didReceiveInteractivityEvent(this, event)
            }
            InteractivityEvent.EXTEND_AD -> {
                // Without PlayMediaFileParams the method returns early: no ad is added and no
                // listener is notified.
                val params = ((action.actionTypeData.params) as? PlayMediaFileParams) ?: return
                // The extension ad's id is the current id plus a suffix, for example "42" becomes
                // "42-ExtAd"; a null id gives just "-ExtAd".
                adBaseManagerForModules.addAd(InteractiveAd("${adData.id ?: ""}-ExtAd", params))
                strongListener?.get()?.didReceiveInteractivityEvent(this, event)
            }
            else -> {

            }
        }
    }

    override fun actionTrackEvent(action: InteractiveAction, key: InteractiveTrackingKey, queryParams: Map<String, String>?) {

        // key.value selects both the notification and the tracking URL list. Each is optional, and the
        // analytics log is written either way.
        val notification = action.actionTypeData.notifications?.get(key.value)
        if (notification != null) {
            val notificationHelper = NotificationHelper()
            notificationHelper.showNotification(notification.title, notification.text, notification.bigIconURL, true, null)
        }
        val itemUrls = action.actionTypeData.trackingEvents?.get(key.value)
        if (itemUrls != null) {
            fireTrackingEvents(itemUrls, queryParams)
        }
        logActionTrackEvent(action, key)
    }

    override fun actionDidFinish(action: InteractiveAction) {
        logActionDidFinish(action)
    }

    /**
     * Picks how to start the detected action, schedules a delayed skip check and logs the
     * detection. An unknown actionId starts nothing but still schedules the check and logs.
     */
    override fun didDetect(detector: Detector, actionId: Int) {
        val methodTypeData = this.detector.methodTypeData
        // True only for a SpeechDetector whose params are SpeechParams with variableListening set;
        // in that mode negative actions are never started from here.
        val isVariableListening = if (this.detector is SpeechDetector && (methodTypeData.params as? SpeechParams)?.variableListening == true) true else false
        // Background rules apply only when the app is not in the foreground on API 29 or higher;
        // otherwise the else branch starts any found action.
        if (!AdSdk.isInForeground && Utils.getAndroidSdkVersion() >= Build.VERSION_CODES.Q) {
            when (val action = actions[actionId]) {
                null -> {
                }
                is BackgroundStartableAction -> {
                    action.start()
                }
                is NegativeAction -> {
                    if (!isVariableListening) {
                        action.start()
                    }
                }
                else -> {
                    // Actions that cannot start in the background are queued in the shared
                    // registry instead of being started.
                    BackgroundActionsRegistry.backgroundActionsList.add(actions[actionId])
                }
            }
        } else {
            val action = actions[actionId]
            if (action != null) {
                if (action is NegativeAction) {
                    if (!isVariableListening) {
                        action.start()
                    }
                } else {
                    action.start()
                }
            }
        }

        // Runs on the main looper one second later, whichever branch ran. Example: a
        // variable-listening speech detector detects a negative action, which is not started, and
        // about one second later the ad is skipped once.
        Handler(Looper.getMainLooper()).postDelayed({
            skipAdIfNeeded()
        }, 1000)
        logDidDetect(actionId)
    }

    override fun didFail(detector: Detector, error: Error) {
        // Unlike didDetect, the skip check here runs at once, without a delay.
        logDidFail(error)
        skipAdIfNeeded()
    }

    /**
     * Detaches the detector and all actions before telling the outer listener, so no further
     * callbacks reach this handler afterwards. The same unchecked cast as in init applies.
     */
    override fun didFinish(detector: Detector) {
        (detector as InteractiveDetector).listener = null
        actions.values.forEach {
            it.listener = null
        }
        listener?.get()?.didFinish(this)
        logDidFinish()
    }

    override fun didNotDetect(detector: Detector) {
        // The skip check runs before the event is logged.
        skipAdIfNeeded()
        logDidNotDetect()
    }

    override fun didPause(detector: Detector) {
        logDidPause()
    }

    override fun didResume(detector: Detector) {
        logDidResume()
    }

    override fun didStart(detector: Detector) {
        logDidStart()
    }

    override fun didStop(detector: Detector) {
        logDidStop()
    }

    /**
     * Mirrors actionTrackEvent but reads notifications and URLs from the reporting detector's
     * methodTypeData; actionId is used only for the analytics intent.
     */
    override fun detectionTrackingEvents(detector: Detector, key: InteractiveTrackingKey, queryParams: Map<String, String>?, actionId: Int?) {
        val notification = detector.methodTypeData.notifications?.get(key.value)
        if (notification != null) {
            val notificationHelper = NotificationHelper()
            notificationHelper.showNotification(notification.title, notification.text, notification.bigIconURL, true, null)
        }

        val itemUrls = detector.methodTypeData.trackingEvents?.get(key.value)
        itemUrls?.let { urls ->
            fireTrackingEvents(urls, queryParams)
        }
        logDetectionTrackingEventsFired(key, queryParams, actionId)
    }

    /**
     * Returns the outer listener's decision, or false when no listener is set or it has been
     * collected.
     */
    override fun shouldOverrideCouponPresenting(couponUri: Uri): Boolean {
        listener?.let {
            it.get()?.let { notNullListener ->
                return notNullListener.shouldOverrideCouponPresenting(this, couponUri)
            }
        }
        return false
    }

    /**
     * Does nothing for detectors that are not InteractiveDetector; otherwise finish is called
     * before cleanUp.
     */
    fun cleanup() {
        (detector as? InteractiveDetector)?.run {
            finish()
            cleanUp()
        }
    }

    /**
     * The position is computed first and passed along; states outside the listed set are not
     * forwarded. For non-speech detectors the position is null.
     */
    internal fun adBaseManagerStateChanged(playbackState: AdEvent.AdEventType.PlaybackStateEvent) {
        val currentPosition = getPlayHeadOffsetForInteractive()

        val shouldForwardToDetector = playbackState == AdEvent.AdEventType.PlaybackStateEvent.InitializedEvent
                || playbackState == AdEvent.AdEventType.PlaybackStateEvent.CompletedEvent
                || playbackState == AdEvent.AdEventType.PlaybackStateEvent.UnknownEvent
                || playbackState == AdEvent.AdEventType.PlaybackStateEvent.PreparingForPlayEvent
                || playbackState == AdEvent.AdEventType.PlaybackStateEvent.ReadyForPlayEvent
                || playbackState == AdEvent.AdEventType.PlaybackStateEvent.WillStartBufferingEvent
                || playbackState == AdEvent.AdEventType.PlaybackStateEvent.DidFinishBufferingEvent
                || playbackState == AdEvent.AdEventType.PlaybackStateEvent.DidStartPlayingEvent
                || playbackState == AdEvent.AdEventType.PlaybackStateEvent.DidResumePlayingEvent
                || playbackState == AdEvent.AdEventType.PlaybackStateEvent.DidPausePlayingEvent
                || playbackState == AdEvent.AdEventType.PlaybackStateEvent.DidFinishPlayingEvent
                || playbackState == AdEvent.AdEventType.PlaybackStateEvent.AdUpdatedEvent
                || playbackState == AdEvent.AdEventType.PlaybackStateEvent.DidSkipEvent

        if (shouldForwardToDetector) {
            (detector as? InteractiveDetector)?.adBaseManagerStateChanged(playbackState, currentPosition)
            return
        }
    }

    companion object {

        // Joins the given parameters into a "key=value&key=value" query string
        private fun joinQueryParams(params: Map<String, String?>?): String {
            // Example: {a=1, b=2} builds "&a=1&b=2", and the leading "&" is dropped to give
            // "a=1&b=2". A null or empty map gives "". Values are inserted as given, so a null
            // value becomes the text "null", and key order follows the map's iteration.
            var result = ""
            params?.let {
                for (key in it.keys) {
                    result += "&$key=${it[key]}"
                }
                if (result.isNotEmpty()) {
                    result = result.substring(1)
                }
            }
            return result
        }
    }

    /**
     * The query string is built once and appended to every URL, each of which is fired with macro
     * expansion against the ad manager.
     */
    private fun fireTrackingEvents(urlList: List<String>, trackingEventsQueryParams: Map<String, String>? = null) {
        val queryParamsString = joinQueryParams(trackingEventsQueryParams)
        urlList.forEach { originalUrlString ->
            val urlString = appendQueryParams(originalUrlString, queryParamsString)
            ClickTrackingFirer.fireWithMacroExpansion(urlString, adBaseManagerForModules, null, null)
        }
    }

    @VisibleForTesting
    internal fun getPlayHeadOffsetForInteractive(): Double? {
        if (detector is SpeechDetector) {
            val activePlayHead = adBaseManagerForModules.player?.currentPlayHeadWithDurationCap ?: 0.0
            val initialPlayHead = adData.getCurrentPositionFromVastExtensions()
            val currentPosition: Double? = if (initialPlayHead != null) {
                activePlayHead - initialPlayHead
            } else {
                null
            }
            return currentPosition
        } else {
            return null
        }
    }

    @VisibleForTesting
    internal fun logDidStart() {
        val parameters = mutableMapOf<String, Any?>().apply {
            putAll(defaultAnalyticsParams(adBaseManagerForModules, adData, null))
            put("detector", detector.methodTypeData.id.value)
        }
        val level = AnalyticsCollector.Level.INFO
        var customData = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()

        AdSdk.analytics?.log(AnalyticsEvent("interactive-manager-detector-started", "IADS", level, parameters, customData))
        AdLogger.log(LogType.d, "Interactive", "$detector - didStart")
    }

    @VisibleForTesting
    internal fun logDidFinish() {
        val parameters = mutableMapOf<String, Any?>().apply {
            putAll(defaultAnalyticsParams(adBaseManagerForModules, adData, null))
            put("detector", detector.methodTypeData.id.value)
        }
        val level = AnalyticsCollector.Level.INFO
        var customData = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()

        AdSdk.analytics?.log(AnalyticsEvent("interactive-manager-detector-finished", "IADS", level, parameters, customData))
    }

    @VisibleForTesting
    internal fun logDidDetect(actionId: Int) {
        val parameters = mutableMapOf<String, Any?>().apply {
            putAll(defaultAnalyticsParams(adBaseManagerForModules, adData, null))
            put("detector", detector.methodTypeData.id.value)
            // The action id is added only when the action exists and its id value is non-null.
            actions[actionId]?.actionTypeData?.id?.value?.let { put("action", it) }
        }
        val level = AnalyticsCollector.Level.INFO
        var customData = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()

        AdSdk.analytics?.log(AnalyticsEvent("interactive-manager-detector-detected", "IADS", level, parameters, customData))
        AdLogger.log(LogType.d, "Interactive", "$detector - didDetect")
    }

    @VisibleForTesting
    internal fun logDidNotDetect() {
        val parameters = mutableMapOf<String, Any?>().apply {
            putAll(defaultAnalyticsParams(adBaseManagerForModules, adData, null))
            put("detector", detector.methodTypeData.id.value)
        }
        val level = AnalyticsCollector.Level.INFO
        var customData = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()

        AdSdk.analytics?.log(AnalyticsEvent("interactive-manager-detector-not-detected", "IADS", level, parameters, customData))
        AdLogger.log(LogType.d, "Interactive", "$detector - didNotDetect")
    }

    @VisibleForTesting
    internal fun logDidFail(error: Error) {
        val parameters = mutableMapOf<String, Any?>().apply {
            putAll(defaultAnalyticsParams(adBaseManagerForModules, adData, null))
            put("detector", detector.methodTypeData.id.value)
            put("error", SDKError.SDKErrorCode.DETECTION_FAILED_ERROR.rawValue.toString())
            error.localizedMessage?.let { put("errorMessage", it.take(200)) }
        }
        val level = AnalyticsCollector.Level.ERROR
        var customData = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()

        AdSdk.analytics?.log(AnalyticsEvent("interactive-manager-detector-error", "IADS", level, parameters, customData))
    }

    @VisibleForTesting
    internal fun logDidPause() {
        val parameters = mutableMapOf<String, Any?>().apply {
            putAll(defaultAnalyticsParams(adBaseManagerForModules, adData, null))
            put("detector", detector.methodTypeData.id.value)
        }
        val level = AnalyticsCollector.Level.INFO
        var customData = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()

        AdSdk.analytics?.log(AnalyticsEvent("interactive-manager-detector-paused", "IADS", level, parameters, customData))
    }

    @VisibleForTesting
    internal fun logDidResume() {
        val parameters = mutableMapOf<String, Any?>().apply {
            putAll(defaultAnalyticsParams(adBaseManagerForModules, adData, null))
            put("detector", detector.methodTypeData.id.value)
        }
        val level = AnalyticsCollector.Level.INFO
        var customData = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()

        AdSdk.analytics?.log(AnalyticsEvent("interactive-manager-detector-resumed", "IADS", level, parameters, customData))
    }

    @VisibleForTesting
    internal fun logDidStop() {
        val parameters = mutableMapOf<String, Any?>().apply {
            putAll(defaultAnalyticsParams(adBaseManagerForModules, adData, null))
            put("detector", detector.methodTypeData.id.value)
        }
        val level = AnalyticsCollector.Level.INFO
        var customData = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()

        AdSdk.analytics?.log(AnalyticsEvent("interactive-manager-detector-stopped", "IADS", level, parameters, customData))
        AdLogger.log(LogType.d, "Interactive", "$detector - didStop")
    }

    @VisibleForTesting
    internal fun logDetectionTrackingEventsFired(trackingKey: InteractiveTrackingKey, queryParams: Map<String, String>?, actionId: Int?,) {
        val parameters = mutableMapOf<String, Any?>().apply {
            putAll(defaultAnalyticsParams(adBaseManagerForModules, adData, null))
            put("detector", detector.methodTypeData.id.value)
            put("event", trackingKey.value)
        }
        val level = AnalyticsCollector.Level.INFO
        val customData = mutableMapOf<String, Any>()
        customData.putAll(adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap().orEmpty())

        if (detector is SpeechDetector) {
            var intent: String? = null
            // The value under this fixed query key is recorded as the transcription when present.
            val transcription = queryParams?.get("aw_0_awz.triggerKeyword")
            // Counts as positive unless the id maps to a NegativeAction, so a null actionId or an
            // unknown id both give "positive".
            val isPositive = actionId?.let { actions[actionId] } !is NegativeAction

            var currentIntent = if(isPositive) "positive" else "negative"
            // DETECTED gives positive or negative, NOT_DETECTED and NO_SPEECH give "silence", and
            // any other key gives "error".
            intent = when(trackingKey) {
                InteractiveTrackingKey.DETECTED -> {
                    currentIntent
                }
                InteractiveTrackingKey.NOT_DETECTED , InteractiveTrackingKey.NO_SPEECH -> {
                    "silence"
                }
                else -> {
                    "error"
                }
            }


            // An empty meta map is created when absent. An existing meta is written into only if
            // it is a MutableMap; otherwise the safe cast yields null and nothing is added.
            if(!customData.containsKey("meta")){
                customData["meta"] = mutableMapOf<String, Any>()
            }
            try {
                (customData["meta"] as? MutableMap<String,Any>)?.let { meta ->
                    intent?.let {
                        meta.put("intent", intent)
                    }
                    transcription?.let {
                        meta.put("transcription", transcription)
                    }
                }
            } catch (ex: Exception){
                AdLogger.log(LogType.e, "Interactive", "'meta' field in analyticsLifecycle.customData is not of Map<String, String> type $ex ")
            }

        }
        AdSdk.analytics?.log(AnalyticsEvent("interactive-manager-detector-event-fire", "IADS", level, parameters, customData))
    }

    @VisibleForTesting
    internal fun logActionTrackEvent(action: InteractiveAction, key: InteractiveTrackingKey) {
        val parameters = mutableMapOf<String, Any?>().apply {
            putAll(defaultAnalyticsParams(adBaseManagerForModules, adData, null))
            action.actionTypeData.id.value?.let { put("action", it) }
            put("event", key.value)
        }
        val level = AnalyticsCollector.Level.INFO
        val customData = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
        AdSdk.analytics?.log(AnalyticsEvent("interactive-manager-detector-action-event-fire", "IADS", level, parameters, customData))
    }

    @VisibleForTesting
    override fun logActionDidFinish(action: InteractiveAction) {
        val parameters = mutableMapOf<String, Any?>().apply {
            putAll(defaultAnalyticsParams(adBaseManagerForModules, adData, null))
            action.actionTypeData.id.value?.let { put("action", it) }
        }
        val level = AnalyticsCollector.Level.INFO
        val customData = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
        AdSdk.analytics?.log(AnalyticsEvent("interactive-manager-detector-action-finished", "IADS", level, parameters, customData))
    }

    /**
     * Skips only for a variable-listening speech detector and only the first time. The flag is set
     * before skipAd, so the delayed check after didDetect and the checks from didFail or
     * didNotDetect together trigger a single skip. The outer listener then receives SKIP_AD.
     */
    internal fun  skipAdIfNeeded()  {
        val methodTypeData = this.detector.methodTypeData
        val isVariableListening = if (this.detector is SpeechDetector && (methodTypeData.params as? SpeechParams)?.variableListening == true) true else false

        if (this.detector is SpeechDetector && isVariableListening && !this.skipRequested) {
            this.skipRequested = true
            val strongListener = listener
            adBaseManagerForModules.skipAd()
            strongListener?.let {
                it.get()?.let { notNullListener ->
                    notNullListener.didReceiveInteractivityEvent(this,InteractivityEvent.SKIP_AD)
                }
            }
        }
    }
}
