/*
 * Drives playback of a stream through a PlayerProxy and keeps the state of the ad break that is
 * currently running. adBreakDetected creates an AdBreakManager for the first announced break,
 * notifies listeners, logs analytics and starts a main-thread timer that calls adBreakFinished
 * when the break's remaining time runs out. getAdFromUrl then requests the ad or inserts a
 * placeholder ad. PausePlaybackHandler and ResumePlaybackHandler use the public timing fields to
 * stop and restart that timer, and MetadataAssembler buffers split metadata in the
 * partial-metadata fields. cleanup detaches the player listener and drops the finish task, so no
 * timer can be posted after it runs.
 */
package com.ad.core.streaming

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import androidx.annotation.VisibleForTesting
import com.ad.core.AdvertisementSettings
import com.ad.core.adFetcher.model.Ad
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.utils.common.extension.toMillisecondsTimestamp
import com.obleno.common.AdPlayer
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.core.request.AdRequestLambda
import ad.playback.AdBreakManager
import lorveno.AdSdk
import lorveno.PlayerListener
import lorveno.PlayerProxy
import ads.streaming.AdManagerStreamingSettings
import analytics.AnalyticsLifecycle
import ads4.AdBaseManager
import talrolin.CompanionAdSource
import z0.ModuleAd
import z0.ModuleEventDispatcher
import playerlistener.AdStreamPlayerListener
import app.player4.tryToGetInternalAdPlayerInstance
import ad.model.VallaNo
import ad.model.Creative
import ad.model.Linear
import ad.model.InLine

/**
 * Used for determining using secure connection when retrieving ad from the url.
 */
const val AUTOMATICALLY_SECURE_CONNECTION_FOR_AD_URL = true

/**
 * Used for determining if the player should automatically request and abandon audio focus
 * when starting and stopping playback.
 */
const val AUTOMATICALLY_MANAGE_AUDIO_FOCUS = false

/**
 * Subclasses supply onMetadataFromPlayer; settings may be null, and then the constants above and
 * the internal player are used.
 */
abstract class AdStreamManager(val settings: AdManagerStreamingSettings?) {
    /**
     * Non-null only from the first adBreakDetected call until adBreakFinished clears it; most
     * break operations are no-ops while it is null.
     */
    internal var adBreakManager: AdBreakManager? = null
    internal val currentAdBaseManager: AdBaseManager?
        get() = adBreakManager

    /**
     * Set by playUri; the pause and resume handlers notify listeners only when it is non-null.
     */
    var latestUri: Uri? = null
    var listenerList: MutableList<AdStreamListener> = mutableListOf()

    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    var adBreakFinishTask: Runnable? = Runnable { adBreakFinished() }
    @JvmField
    var pausedAtTimestamp: Long = 0
    @JvmField
    var remainingAdBreakMillis: Long = -1L
    @JvmField
    val partialMetadataContent = StringBuilder()
    @JvmField
    var partialMetadataTimestamp: Long? = null
    val automaticallySecureConnectionForAdURL: Boolean = settings?.automaticallySecureConnectionForAdURL ?: AUTOMATICALLY_SECURE_CONNECTION_FOR_AD_URL
    val automaticallyManageAudioFocus: Boolean = settings?.automaticallyManageAudioFocus ?: AUTOMATICALLY_MANAGE_AUDIO_FOCUS

    @JvmField
    var stopped = true

    /**
     * True while an ad media file is playing instead of the stream.
     */
    var isPlayingExtendedAd = false
    var player: PlayerProxy
    var playerListener: PlayerListener? = AdStreamPlayerListener(this)

    init {
        // A caller-supplied player gets asset caching turned off and the enqueue hint from
        // settings before it is wrapped.
        player = if (settings?.adPlayerInstance != null) {
            (settings.adPlayerInstance!!).apply {
                cacheAssetsHint = false
                enqueueEnabledHint = settings.enqueueEnabled
            }.let {
                PlayerProxy(it)
            }
        } else {
            // Without a supplied player, the internal instance is used and only the audio-focus
            // flag comes from settings.
            tryToGetInternalAdPlayerInstance(
                false,
                false,
                null,
                settings?.automaticallyManageAudioFocus ?: AUTOMATICALLY_MANAGE_AUDIO_FOCUS
            ).let { PlayerProxy(it) }
        }
        // Routes player events back to this manager; cleanup removes the same listener.
        playerListener?.let { player.addListener(it) }
    }

    abstract fun onMetadataFromPlayer(metadataList: List<AdPlayer.MetadataItem>, metadataTimestamp: Long)

    /**
     * Remaining time is the announced duration minus the delay since the break was received; for
     * example, if the duration converts to 30000 ms, the break arrived at uptime 10000 and it is
     * now 10500, the remaining time is 29500.
     */
    fun adBreakDetected(url: String?, adId: String?, durationInSeconds: Double, timeReceivedTimeInMillis: Long) {
        val elapsedTimeInMillis = Utils.uptimeMillis - timeReceivedTimeInMillis
        remainingAdBreakMillis = durationInSeconds.toMillisecondsTimestamp() - elapsedTimeInMillis

        // Only the first detection of a break creates a manager; later detections during the same
        // break reuse it and only reset the timer and add an ad.
        if (adBreakManager == null) {
            adBreakManager = AdBreakManager().apply {
                videoViewId = settings?.videoViewId
            }
            adBreakManager?.let { adBreakManager ->
                for (listener in listenerList) {
                    adBreakManager.let {
                        listener.adBreakStarted(this, adBreakManager)
                    }
                }
                val params = mutableMapOf<String, Any?>()
                // getOrNull yields null when currentAdIndex is outside the ad list, and the
                // analytics params are built with a null ad.
                val currentAd = adBreakManager?.let { it.ads.getOrNull(it.currentAdIndex) }
                params.putAll(defaultAnalyticsParams(adBreakManager, currentAd, null))
                AdSdk.analytics?.log(AnalyticsEvent(
                    "ad-stream-manager-ad-break-started",
                    "ADREN",
                    AnalyticsCollector.Level.INFO,
                    params,
                    adBreakManager.analyticsLifecycle?.customData?.params?.toMap()
                ))
                ModuleEventDispatcher.adBaseManagerCreatedWith(adBreakManager)
                // Activation happens after listeners, analytics and the module dispatcher have
                // seen the new manager.
                adBreakManager.activate(player)
            }
        }

        // The pending task is removed before it is posted again, so only one finish is scheduled,
        // timed from this detection; if the remaining time is negative, the delay has already
        // passed and the task runs as soon as the main loop reaches it.
        if (adBreakManager != null) {
            pausedAtTimestamp = Utils.uptimeMillis
            adBreakFinishTask?.let {
                handler.removeCallbacks(it)
                handler.postDelayed(it, remainingAdBreakMillis)
            }
        }

        // Runs on every detection, so each announced ad is added to the active break.
        getAdFromUrl(
            url = url,
            adId = adId,
            durationInSeconds = durationInSeconds,
            timeReceivedTimeInMillis = timeReceivedTimeInMillis
        )
    }

    /**
     * Does nothing when no break is active; it cancels the pending timer so a direct call is not
     * followed by a second one from the handler.
     */
    fun adBreakFinished() {
        adBreakManager?.let { adBreakManager ->
            adBreakFinishTask?.let {
                handler.removeCallbacks(it)
            }
            adBreakManager.deactivate()

            for (listener in listenerList) {
                listener.adBreakEnded(this, adBreakManager)
            }
            val params = mutableMapOf<String, Any?>()
            val currentAd = adBreakManager.let { it.ads.getOrNull(it.currentAdIndex) }
            params.putAll(defaultAnalyticsParams(adBreakManager, currentAd, null))
            AdSdk.analytics?.log(AnalyticsEvent(
                "ad-stream-manager-ad-break-ended",
                "ADREN",
                AnalyticsCollector.Level.INFO,
                params,
                adBreakManager.analyticsLifecycle?.customData?.params?.toMap()
            ))
            // Clearing the manager lets the next adBreakDetected start a fresh break.
            this.adBreakManager = null
        }
    }

    internal fun playMediaFile(ad: ModuleAd): Boolean {
        adBreakFinishTask?.let {
            handler.removeCallbacks(it)
        }
        pausedAtTimestamp = 0
        remainingAdBreakMillis = -1L
        player.reset()
        val url = ad.mediaUrlString ?: return false
        try {
            if (!Patterns.WEB_URL.matcher(url).matches() && !url.startsWith("rawresource://")) {
                return false
            }
            // Set before playback so that stop leaves the break open and the pause and resume
            // handlers skip timer handling.
            isPlayingExtendedAd = true
            player.enqueue(url, 0)
            player.load(url)
            player.play()
            // The ad joins the break only after play() returns without throwing.
            adBreakManager?.insertAd(ad, null, null, true)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    fun pause() {
        player.pause()
    }

    fun resume() {
        player.play()
    }

    /**
     * Input that is not a web URL is ignored without logging; exceptions from parsing or playback
     * are logged with a fallback message.
     */
    open fun play(url: String) {
        try {
            if (!Patterns.WEB_URL.matcher(url).matches()) {
                // Not a URL.
                return
            }
            val uri = Uri.parse(url)
            playUri(uri, false)
        } catch (exception: Exception) {
            logPlayError(exception.message ?: "unknown")
        }
    }

    /**
     * Clears the extended-ad flag because the stream replaces any ad media; isReconnecting
     * suppresses willStartPlayingUrl, and exceptions end the call without reporting.
     */
    fun playUri(uri: Uri, isReconnecting: Boolean) {
        try {
            isPlayingExtendedAd = false
            val url = uri.toString()
            player.enqueue(url, 0)
            player.load(url)
            if (!isReconnecting) {
                for (listener in listenerList) {
                    listener.willStartPlayingUrl(this, uri)
                }
            }
            latestUri = uri
            player.play()
        } catch (exception: Exception) {}
    }

    fun addListener(listener: AdStreamListener) {
        // Adding the same listener twice has no effect, so each listener is notified once per
        // event.
        if (!listenerList.contains(listener)) {
            listenerList.add(listener)
        }
    }

    fun removeListener(listener: AdStreamListener) {
        listenerList.remove(listener)
    }

    open fun onFirstChunkPlay() {}

    /**
     * While an extended ad plays, the break is left open and only the player is reset.
     */
    open fun stop() {
        stopped = true
        if (!isPlayingExtendedAd) {
            adBreakFinished()
        }
        player.reset()
    }

    /**
     * After this call, player events no longer reach the manager and the finish timer can neither
     * fire nor be posted again.
     */
    open fun cleanup() {
        playerListener?.let { player.removeListener(it) }
        playerListener = null
        adBreakFinishTask?.let { handler.removeCallbacks(it) }
        adBreakFinishTask = null
    }

    interface AdStreamListener {
        fun willStartPlayingUrl(adStreamManager: AdStreamManager, url: Uri)
        fun didPausePlayingUrl(adStreamManager: AdStreamManager, url: Uri)
        fun didResumePlayingUrl(adStreamManager: AdStreamManager, url: Uri)
        fun didFinishPlayingUrl(adStreamManager: AdStreamManager, url: Uri)
        fun adBreakStarted(adStreamManager: AdStreamManager, adBaseManager: AdBaseManager)
        fun adBreakEnded(adStreamManager: AdStreamManager, adBaseManager: AdBaseManager)
        fun onDvrMetadataReceived(adStreamManager: AdStreamManager, dvrBufferInfo: DvrBufferInfo)
        fun onError(adStreamManager: AdStreamManager, error: Error)
        fun onMetadataChanged(adStreamManager: AdStreamManager, metadataItem: AdPlayer.MetadataItem)
    }

    /**
     * Ignored when no break is active.
     */
    fun companionDetected(adId: String, htmlData: String) {
        adBreakManager?.addCompanion(adId, htmlData)
    }

    /**
     * Ignored when no break is active.
     */
    fun markCompanionOnAd(adId: String) {
        adBreakManager?.markCompanionOnAd(adId)
    }

    /**
     * Triggers ad fetch with vast url.
     * Creates a dummy ad with the given url to inject it into the AdBreakManager to enqueue in the queue of available ads.
     */
    @VisibleForTesting
    internal fun getAdFromUrl(url: String?, adId: String?, durationInSeconds: Double, timeReceivedTimeInMillis: Long) {
        //Create a dummy ad. This ad will be replaced with the actual downloaded ad.
        val ad = CompanionAdSource(
            inlineAd = Ad(
                inLine = InLine(
                    creatives = mutableListOf(
                        Creative(
                            linear = Linear(),
                            vallaNo = VallaNo(companionList = mutableListOf())
                        )
                    )
                )
            ),
            wrapperAds = listOf()
        )

        // Request the ad from the url; the dummy ad is inserted when there is no url or the request fails.
        url?.let {
            try {
                AdvertisementSettings.getAdvertisingSettings(
                    AdRequestLambda(
                        streamingController = this,
                        url = it,
                        ad = ad,
                        adId = adId,
                        position = durationInSeconds,
                        timeOffset = timeReceivedTimeInMillis
                    )
                )
                // On success the request takes over, so the placeholder is inserted only when
                // there is no URL or the request throws.
                return
            } catch (exception: Exception) {
                val errorMessage = exception.message ?: "unknown"
                AdSdk.analytics?.log(AnalyticsEvent(
                    "ad-stream-manager-load-ad-error",
                    "ADREN",
                    AnalyticsCollector.Level.ERROR,
                    mutableMapOf<String, String>().apply {
                        this["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
                        // The message is truncated to 200 characters before logging.
                        this["errorMessage"] = errorMessage.take(200)
                    }
                ))
            }
        }
        // The ID is assigned only on the placeholder path.
        ad.id = adId

        adBreakManager?.let {
            // The placeholder insertion needs an analytics lifecycle, so one is created from the
            // manager's custom data if it is missing.
            if (it.analyticsLifecycle == null) {
                it.analyticsLifecycle = AnalyticsLifecycle(it.analyticsCustomData)
            }
        }

        // Carries the break duration and receive time, with false to mark it as not a played media
        // file, unlike playMediaFile's true.
        adBreakManager?.insertAd(ad, durationInSeconds, timeReceivedTimeInMillis, false)
    }

    @VisibleForTesting
    internal fun logPlayError(error: String) {
        AdSdk.analytics?.log(AnalyticsEvent(
            "ad-stream-manager-play-error",
            "ADREN",
            AnalyticsCollector.Level.ERROR,
            mutableMapOf<String, String>().apply {
                this["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
                this["errorMessage"] = error.take(200)
            }
        ))
    }
}
