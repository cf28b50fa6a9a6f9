/*
 * Wraps an OMID ad session for one ad and gates each tracking event on the session lifecycle. The
 * constructor builds the session through a factory and derives the ad-event and media-event
 * wrappers from it, leaving them null and logging analytics errors when no session results. Public
 * on* callbacks launch on a main-dispatcher coroutine and forward only while isStarted is true and
 * isFinished is false. startTracking makes the tracker active and replays interactions queued in
 * pendingStates. shutDown marks it finished for good; subclasses decide through onStartTracking
 * when tracking may begin.
 */
package cylalix

import androidx.annotation.VisibleForTesting
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.DefaultLogger
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.ImpressionType
import com.iab.omid.library.adswizz.adsession.media.InteractionType
import lorveno.AdSdk
import obleno.core.AdUtils
import com.iab.omid.library.adswizz.adsession.AdSession
import com.iab.omid.library.adswizz.adsession.VerificationScriptResource
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Abstract class for CYLALIX tracker.
 * */
abstract class CylalixTracker internal constructor(
    cylalixAdSessionFactory: CylalixAdSessionFactory,
    cylalixAdEventsFactory: CylalixAdEventsFactory,
    cylalixMediaEventsFactory: CylalixVideoEventsFactory,
    verificationScriptResources: List<VerificationScriptResource>,
    cylalixTrackerData: CylalixTrackerData,
    internal val creativeType: CreativeType,
    impressionType: ImpressionType

) {

    companion object {
        /**
         * Common tag for all loggers in this class
         */
        internal const val TAG = "CylalixTracker"
    }

    /**
     * Limits onImpression to one report per tracker; it is set right after the impression call,
     * even when adEvents is null.
     */
    internal var sentImpression: Boolean = false
    /**
     * Set once the session is started.
     */
    internal var isStarted = false
    /**
     * Set once the session is finished.
     */
    internal var isFinished = false
    /**
     * OMID context
     */
    internal val adSession: AdSession?
    /**
     * OMID external facing API for adEvents
     */
    internal val adEvents: CylalixAdEvents?
    /**
     * OMID external facing API for media events
     */
    internal val mediaEvents: CylalixMediaEvents?

    internal val coroutineScope: CoroutineScope
    /**
     * Skip delay of the ad, in seconds.
     */
    internal val skipDelaySec: Float
    /**
     * Holds input that arrives before startTracking; typed Any, but processInteractionType only
     * adds InteractionType values, and startTracking treats anything else as unknown.
     */
    internal val pendingStates = ArrayList<Any>()

    init {
        // The session may be null; everything derived from it is then null too, and all forwarding
        // below becomes a no-op through safe calls.
        adSession = cylalixAdSessionFactory.createNative(
            verificationScriptResources,
            creativeType,
            impressionType
        )

        // Without a session the run block logs a cylalix-bad-adEvents error and yields null, so
        // onLoaded and onImpression later find nothing to call.
        adEvents = adSession?.let {
            cylalixAdEventsFactory.create(it)
        } ?: run {
            AnalyticsEvent(
                name = "cylalix-bad-adEvents",
                group = "CYLALIX",
                level = AnalyticsCollector.Level.ERROR,
                keyValuePairs = mutableMapOf()
            ).let {
                // The analytics collector is optional; when it is null the event is simply not
                // recorded.
                AdSdk.analytics?.log(it)
            }
            null
        }

        // adSession can be null
        mediaEvents = adSession?.let {
            cylalixMediaEventsFactory.create(it)
        } ?: run {
            AnalyticsEvent(
                name = "cylalix-bad-media-events",
                group = "CYLALIX",
                level = AnalyticsCollector.Level.ERROR,
                keyValuePairs = mutableMapOf<String, String>()
            ).let {
                AdSdk.analytics?.log(it)
            }
            null
        }

        // Every public callback launches here, so OMID calls run later on the main dispatcher
        // rather than inside the caller's call.
        coroutineScope = CoroutineScope(Dispatchers.Main + CoroutineName(TAG))
        skipDelaySec = cylalixTrackerData.skipDelaySeconds
    }

    /**
     * Queues the interaction until the session starts, forwards it to OMID while the session
     * is active and drops it once the session is finished.
     */
    internal fun processInteractionType(interactionType: InteractionType) {
        // Three outcomes: before start the interaction is queued, after shutDown it is logged and
        // dropped, and while active it goes to OMID. A CLICK received before startTracking waits
        // in pendingStates until startTracking replays it.
        if (!isSessionActive()) {

            // notStarted is false once finished, so a tracker shut down before it ever started
            // drops interactions instead of queueing them.
            if (notStarted()) pendingStates.add(interactionType)
            else DefaultLogger.d(
                TAG,
                "Dropping InteractionType: $interactionType as the ad session is finished"
            )

            return
        }
        mediaEvents?.adUserInteraction(interactionType)
    }

    internal fun handleVolumeChange(volume: Float) {
        DefaultLogger.i(TAG, "handleVolumeChange() Calling CYLALIX audioEvents.volumeChange(newVolume = [$volume])")
        mediaEvents?.volumeChange(volume)
    }

    internal fun logAdLoadedError() {
        AnalyticsEvent(
            name = "cylalix-adLoaded-error",
            group = "CYLALIX",
            level = AnalyticsCollector.Level.ERROR,
            keyValuePairs = mutableMapOf<String, String>().apply {
                // The SDK error's raw value is stored as text because keyValuePairs maps strings
                // to strings.
                put("error",
                    SDKError.SDKErrorCode.MISSING_OMID_AD_EVENTS.rawValue.toString()
                )
            }
        ).let {
            AdSdk.analytics?.log(it)
        }
    }

    internal fun logAdLoadedOk() {
        AnalyticsEvent(
            name = "cylalix-adLoaded-ok",
            group = "CYLALIX",
            level = AnalyticsCollector.Level.INFO,
            keyValuePairs = emptyMap<String, String>()
        ).let {
            AdSdk.analytics?.log(it)
        }
    }

    /**
     * Recorded whenever onImpression refuses, which covers both an inactive session and a repeat
     * impression; the single error code does not tell them apart.
     */
    internal fun logImpressionError() {
        AnalyticsEvent(
            name = "cylalix-impression-error",
            group = "CYLALIX",
            level = AnalyticsCollector.Level.ERROR,
            keyValuePairs = mutableMapOf<String, String>().apply {
                put("error",
                    SDKError.SDKErrorCode.AD_SESSION_FINISHED_OR_IMPRESSION_ALREADY_SENT.rawValue.toString()
                )
            }
        ).let {
            AdSdk.analytics?.log(it)
        }
    }

    internal fun logImpressionOk() {
        AnalyticsEvent(
            name = "cylalix-impression-ok",
            group = "CYLALIX",
            level = AnalyticsCollector.Level.INFO,
            keyValuePairs = mutableMapOf<String, String>()
        ).let {
            AdSdk.analytics?.log(it)
        }
    }

    internal fun logSessionFinish() {
        AnalyticsEvent(
            name = "cylalix-adSession-finish",
            group = "CYLALIX",
            level = AnalyticsCollector.Level.INFO,
            keyValuePairs = emptyMap<String, String>()
        ).let {
            AdSdk.analytics?.log(it)
        }
    }

    /**
     * True once the session is started and until it is finished.
     */
    @VisibleForTesting
    internal fun isSessionActive(): Boolean = isStarted && !isFinished

    fun onComplete() {
        // The active check runs inside the coroutine, so it sees the state when the coroutine
        // executes, not when onComplete was called.
        coroutineScope.launch {
            if (isSessionActive()) mediaEvents?.complete()
        }
    }

    fun onError(message: String) {
        coroutineScope.launch {
            // Errors go to the ad session itself rather than to the media events, and are dropped
            // outside the active window.
            if (isSessionActive()) adSession?.error(message)
        }
    }

    fun onFirstQuartile() {
        coroutineScope.launch {
            if (isSessionActive()) mediaEvents?.firstQuartile()
        }
    }

    fun onImpression() {
        coroutineScope.launch {
            // After the first successful call sets sentImpression, a second onImpression only logs
            // cylalix-impression-error.
            if (!isSessionActive() || sentImpression) {
                logImpressionError()
                return@launch
            }
            adEvents?.impressionOccurred()
            sentImpression = true
            logImpressionOk()
        }
    }

    open fun onLifecycleDestroy() {}

    fun onLoaded(skipOffset: Double, autoPlay: Boolean) {
        coroutineScope.launch {
            // Unlike the other callbacks this one needs no active session, only adEvents, so
            // loaded can be reported before startTracking; a null adEvents is logged as an error
            // instead.
            val events = adEvents
            if (events == null) {
                logAdLoadedError()
                return@launch
            }
            events.loaded(skipOffset, autoPlay)
            logAdLoadedOk()
        }
    }

    fun onMidpoint() {
        coroutineScope.launch {
            if (isSessionActive()) mediaEvents?.midpoint()
        }
    }

    fun onPause() {
        coroutineScope.launch {
            if (isSessionActive()) mediaEvents?.pause()
        }
    }

    /**
     * @param volume new player volume
     */
    fun onPlayerVolumeChange(volume: Float) {
        coroutineScope.launch {
            // handleVolumeChange adds an info log but has no active check of its own, so the guard
            // lives here.
            if (isSessionActive()) handleVolumeChange(volume)
        }
    }

    fun onResume() {
        coroutineScope.launch {
            if (isSessionActive()) mediaEvents?.resume()
        }
    }

    fun onSkip() {
        coroutineScope.launch {
            if (isSessionActive()) mediaEvents?.skipped()
        }
    }

    fun onStart(videoDuration: Double, volume: Float) {
        coroutineScope.launch {
            // OMID's start takes a Float duration, so the Double is narrowed, 15.0 becoming 15.0f.
            if (isSessionActive()) mediaEvents?.start(videoDuration.toFloat(), volume)
        }
    }

    fun onThirdQuartile() {
        coroutineScope.launch {
            if (isSessionActive()) mediaEvents?.thirdQuartile()
        }
    }

    fun onUserInteraction(currentPlayerInteraction: InteractionType) {
        coroutineScope.launch {
            // No active check here; processInteractionType chooses between queueing, forwarding
            // and dropping.
            processInteractionType(currentPlayerInteraction)
        }
    }

    /**
     * Finishes the OMID ad session.
     * */
    fun shutDown() {
        coroutineScope.launch {
            // finish is sent only for an active session, but isFinished is set in every case, so a
            // tracker shut down before starting can never start later.
            if (isSessionActive()) {
                adSession?.finish()
                logSessionFinish()
            }
            isFinished = true
        }
    }

    /**
     *  Checks whether all conditions to start a session are met.
     */
    abstract fun onStartTracking(): Boolean

    internal fun startTracking() {
        if (isFinished) return
        DefaultLogger.i(TAG, "startTracking(): Calling CYLALIX adSession?.start()")
        // Analytics and session start run only when a session exists, yet isStarted is set either
        // way, so callbacks then pass the active check and reach only null-safe calls.
        adSession?.apply {
            AnalyticsEvent(
                name = "cylalix-adSession-start",
                group = "CYLALIX",
                level = AnalyticsCollector.Level.INFO,
                keyValuePairs = emptyMap<String, String>()
            ).let {
                AdSdk.analytics?.log(it)
            }
            start()
        }

        // Mark the session as started.
        isStarted = true

        // Replay runs after isStarted is set and the finished check passed, so each queued
        // interaction takes the forwarding branch in arrival order; two queued taps produce two
        // adUserInteraction calls.
        for (state in pendingStates) {
            when(state) {
                is InteractionType -> {
                    processInteractionType(state)
                }
                else -> {
                    // A non-InteractionType entry throws when AdUtils.isDebuggable() is true and
                    // is only logged otherwise.
                    if(AdUtils.isDebuggable()) {
                        throw IllegalArgumentException("Unknown pending state: [$state]")
                    } else {
                        DefaultLogger.d(TAG, "Unknown pending state: [$state]")
                    }
                }
            }
        }
        // Clearing keeps a repeated startTracking call from replaying the same interactions twice.
        pendingStates.clear()
    }

    /**
     * True while the session has neither started nor finished.
     */
    @VisibleForTesting
    internal fun notStarted(): Boolean = !isStarted && !isFinished

    /**
     * Records a missing video view in the OMID ad session as the session-start error code.
     */
    fun logSessionStartError() {
        AnalyticsEvent(
            name = "cylalix-adSession-start-error",
            group = "CYLALIX",
            level = AnalyticsCollector.Level.ERROR,
            keyValuePairs = mutableMapOf<String, String>().apply {
                put("error",
                    SDKError.SDKErrorCode.MISSING_VIDEO_VIEW_IN_OMID_AD_SESSION_ERROR.rawValue.toString()
                )
            }
        ).let {
            AdSdk.analytics?.log(it)
        }
    }
}
