/*
 * Plays a break of ads through a PlayerProxy, keeping a per-ad playback state and passing each
 * state change to three kinds of listeners. prepare() chooses and configures the player, rebuilds
 * the parallel per-ad lists inherited from AdBreakState, enqueues every media URL and moves to the
 * first ad. From then on, player callbacks drive the state machine. They mark ads as started,
 * buffering, ended or failed, and advanceToNextAd either moves currentAdIndex forward or ends the
 * break by reporting missing and unplayable ads and detaching from the player. The ad, state,
 * started-flag and duration lists share one index, so prepare must run before play, and every
 * insertion or removal must touch all of them together.
 */
package manager

import ads4.AdTrackingUrls as AdBaseManagerAdapter
import ads4.AdEventListener as AdBaseManagerListener
import lorveno.PlayerListener
import lorveno.PlayerProxy
import admanager.AdManager as AdManagerInterface
import admanager.AdManagerListener
import admanager.AdManagerSettings
import z0.AdBaseManagerModuleListener
import z0.ModuleAd
import z0.ModuleEvent
import app.player4.tryToGetInternalAdPlayerInstance
import analytics.AnalyticsCustomData
import analytics.AnalyticsLifecycle
import androidx.annotation.VisibleForTesting
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.AdLifecycleEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackStateEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.PositionEvent
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.cache.AssetQuality
import com.ad.core.cache.CachePolicy
import com.ad.core.macro.MacroContext
import com.ad.core.utils.common.extension.toMillisecondsTimestamp
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.currentTime
import com.obleno.common.playerState
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.PlayerState
import com.obleno.common.macro.VASTErrorCode
import app.module.ModuleEventImpl
import ad.util.safeSetValue
import java.lang.ref.WeakReference
import app.ads.PalNonceHandler
import player2.PlayerStatus
import ads.tracking.AdBreakState
import ads.tracking.AdStateEvent
import ads.tracking.BufferController
import ads.tracking.ContinuousPlayRunnable
import lorveno.AdSdk
import obleno.core.AdUtils

/**
 * Only ads with hasFoundMediaFile reach the superclass list. noAdsErrorMap is keyed by a count of
 * ads and maps to URLs that are reported as having returned no ad. maxAds is the number of ads the
 * break was expected to hold.
 */
class AdManager(
    private val initialAds: List<ModuleAd>,
    val noAdsErrorMap: Map<Int, List<String>>?,
    val maxAds: Int,
    val enableExpectedAdsReporting: Boolean
) : AdBreakState(initialAds.filter { it.hasFoundMediaFile }.toMutableList()), AdManagerInterface, PlayerListener {

    // only the ads for which a media file was found are played
    private val playableAds: List<ModuleAd> = initialAds.filter { it.hasFoundMediaFile }

    override var analyticsLifecycle: AnalyticsLifecycle? = null
    override var macroContext: MacroContext? = null
    override var videoViewId: Int? = null
    override var adManagerSettings: AdManagerSettings? = null

    // Overwritten from adManagerSettings in prepare(); when it contains CachePolicy.ASSETS, the
    // player receives a cache hint.
    var cachePolicy: Set<CachePolicy> = emptySet()
    // Applied to each ad in prepare() only when maxBitRate is not positive.
    var assetQuality: AssetQuality = AssetQuality.HIGH
    // A value of 0 or less means no cap; a positive value replaces assetQuality as each ad's
    // preferredMaxBitRate.
    private var maxBitRate: Int = 0
    var enqueueEnabled: Boolean = true
    override var palNonceHandler: PalNonceHandler? = null

    @VisibleForTesting
    internal var adBaseManagerListener: AdBaseManagerListener? = null

    @VisibleForTesting
    internal var adManagerListener: AdManagerListener? = null

    @VisibleForTesting
    internal var adManagerModuleListeners: HashSet<AdBaseManagerModuleListener> = hashSetOf()

    @VisibleForTesting
    override var adBaseManagerAdapter: AdBaseManagerAdapter? = null

    override var player: PlayerProxy? = null

    // Becomes true after prepare() registers with the player and false once the break ends or
    // prepare() re-registers. endCurrentAd and playCurrentAd do nothing while it is false.
    internal var isListeningToAdPlayer: Boolean = false

    // Reset to 0 by prepare() and incremented each time the index lands on an ad that will be
    // played; passed to MacroContext as the play count.
    private var playCount: Int = 0
    // Set when the last ad is passed. Together with an empty list, it stops checkIfAdCanBePlayed,
    // skipAd and skipCurrentAd from closing the break a second time.
    private var finished: Boolean = false

    override var continuousPlay: BufferController? = null
    // Set by onEnded just before it ends the ad, so advanceToNextAd can restart playback for the
    // next ad when play() had been requested.
    private var onEndedCalled: Boolean = false

    // Set by play() and cleared by reset(); it decides whether the next ad starts on its own after
    // an ad ends or the track changes.
    internal var playHasBeenCalled: Boolean = false

    // The runnable reaches this manager only through a WeakReference, so the runnable alone does
    // not keep the manager reachable.
    override val verificationRunnable: ContinuousPlayRunnable = ContinuousPlayRunnable(WeakReference(this))

    // Closes the current ad and always advances when listening, even with no current ad. A null
    // fromSeek counts as a normal end. After a seek only quartiles are checked, so jumping to the
    // end does not count as watching.
    internal fun endCurrentAd(fromSeek: Boolean?) {
        val checkQuartilesOnly = fromSeek ?: false
        if (isListeningToAdPlayer) {
            if (currentAdIndex != -1) {
                if (checkQuartilesOnly) {
                    // Example: if the recorded playhead is 14.8 and the player is at 15.0, the
                    // difference of 0.2 is within 0.5 and the quartiles are checked. After a jump
                    // to 30.0 they are not.
                    val playhead = currentTime
                    // quartiles are checked only when the playhead is close to the recorded one
                    if (!(Math.abs(playhead - (continuousPlay?.lastPlayhead ?: 0.0)) > 0.5)) {
                        checkCurrentAdQuartiles(playhead)
                    }
                } else {
                    checkNow()
                }
                // Recording stops before the final check, so continuous playback is not counted
                // past the end of the ad.
                continuousPlay?.stopRecordingContinuousPlay()
                if (!checkQuartilesOnly) {
                    checkNow()
                }
                // Finishing is reported only for an ad that actually started. tryToUpdateAdState
                // accepts this transition even from an error state.
                if (adStartedPlaying[currentAdIndex]) {
                    updateAdStateAndNotify(currentAdIndex, PlaybackStateEvent.DidFinishPlayingEvent)
                }
            }
            advanceToNextAd()
        }
    }

    // logPause, logPlay and logResume build the same INFO event for the given ad and differ only
    // in the event name. Each attaches the lifecycle's custom params when there are any.
    private fun logPause(ad: ModuleAd?) {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param.putAll(defaultAnalyticsParams(this, ad, null))

        val pauseEvent = AnalyticsEvent(
            "ad-manager-pause",
            "ADREN",
            AnalyticsCollector.Level.INFO,
            param,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        AdSdk.analytics?.log(pauseEvent)
    }

    internal fun logPlay(ad: ModuleAd?) {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param.putAll(defaultAnalyticsParams(this, ad, null))

        val playEvent = AnalyticsEvent(
            "ad-manager-play",
            "ADREN",
            AnalyticsCollector.Level.INFO,
            param,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        AdSdk.analytics?.log(playEvent)
    }

    private fun logResume(ad: ModuleAd?) {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param.putAll(defaultAnalyticsParams(this, ad, null))

        val resumeEvent = AnalyticsEvent(
            "ad-manager-resume",
            "ADREN",
            AnalyticsCollector.Level.INFO,
            param,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        AdSdk.analytics?.log(resumeEvent)
    }

    // Starts the current ad at most once, because the adStartedPlaying flag blocks a second run at
    // the same index. If the state change to DidStartPlayingEvent is refused (for example, the ad
    // has already failed), nothing else happens.
    internal fun playCurrentAd() {
        if (isListeningToAdPlayer) {
            val adIndex = currentAdIndex
            if (adIndex != -1) {
                if (adStartedPlaying.getOrNull(adIndex) != true) {
                    val ad = ads.getOrNull(adIndex)
                    // Uses the index as the count of ads played so far. Example: when the third ad
                    // (index 2) starts, the noAdsErrorMap entry for 2 is reported.
                    notifyNoAdUrls(adIndex)
                    if (tryToUpdateAdState(adIndex, PlaybackStateEvent.DidStartPlayingEvent)) {
                        adStartedPlaying.safeSetValue(adIndex, true)
                        // The duration is taken from the player only when none is stored yet, so
                        // an earlier value is kept.
                        if (adDurationList.getOrNull(adIndex) == null) {
                            adDurationList.safeSetValue(adIndex, player?.duration)
                        }
                        if (ad != null) {
                            // Progress positions are anchored at the current playhead, so an ad
                            // that starts late is measured from where it actually began.
                            positionTracker.addProgressPositions(ad, currentTime)
                        }
                        continuousPlay?.startRecordingContinuousPlay()
                        checkNow()
                        if (ad != null) {
                            // Impressions are reported after the start has been recorded and
                            // checked, and before listeners hear DidStartPlayingEvent.
                            impressionsAndTrackingsReporting.reportImpressions(this, ad, true)
                        }
                        notifyEvent(AdStateEvent(PlaybackStateEvent.DidStartPlayingEvent, ad))
                    }
                }
            }
        }
    }

    // Resolves which ad the error belongs to. With no ad given and a current ad present, the
    // current ad is used; otherwise the index comes from ads.indexOf. The analytics event is
    // logged in every case, but the state change and listener calls need a resolved ad.
    private fun notifyErrorInternal(adData: ModuleAd?, errorMessage: String, code: VASTErrorCode?) {
        var adIndex = currentAdIndex
        var errorAd = adData
        if (errorAd == null && adIndex != -1) {
            errorAd = ads[adIndex]
        } else {
            adIndex = ads.indexOf(errorAd)
        }

        val param: MutableMap<String, Any?> = mutableMapOf()
        param.putAll(defaultAnalyticsParams(this, errorAd, null))
        param["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
        // Messages are cut to 200 characters. A missing VAST code falls back to
        // GENERAL_LINEAR_ERROR.
        param["errorMessage"] = errorMessage.take(200)
        param["vastError"] = (code ?: VASTErrorCode.GENERAL_LINEAR_ERROR).toInt().toString()

        val errorEvent = AnalyticsEvent(
            "ad-manager-error",
            "ADREN",
            AnalyticsCollector.Level.ERROR,
            param,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        AdSdk.analytics?.log(errorEvent)

        if (errorAd != null) {
            // An ad records its first error only. Later errors for the same ad are logged but
            // neither reported nor sent to listeners again.
            if (adStateList[adIndex] != PlaybackStateEvent.PlaybackErrorEvent) {
                adStateList[adIndex] = PlaybackStateEvent.PlaybackErrorEvent
                impressionsAndTrackingsReporting.reportErrors(this, errorAd, code, true)
                val error = Error(errorMessage)
                // The player may supply its own event type; otherwise AdErrorEvent is used.
                val errorEventType = player?.errorEventType ?: AdLifecycleEvent.AdErrorEvent
                val ae = AdStateEvent(errorEventType, errorAd)
                // An error on a queued ad that is not current only marks its state. Listeners see
                // a PlaybackErrorEvent for it later, when advanceToNextAd passes over that index.
                if (adIndex == currentAdIndex) {
                    adBaseManagerListener?.onEventErrorReceived(this, ae, error)
                    adManagerListener?.onEventErrorReceived(this, errorAd, error)
                    adManagerModuleListeners.forEach {
                        it.onEventErrorReceived(this, ae, error)
                    }
                }
            }
        }
    }

    @VisibleForTesting
    override fun addAd(adData: ModuleAd) {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param.putAll(defaultAnalyticsParams(this, adData, null))

        val addEvent = AnalyticsEvent(
            "ad-manager-add-ad",
            "ADREN",
            AnalyticsCollector.Level.INFO,
            param,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        AdSdk.analytics?.log(addEvent)

        adsList.add(currentAdIndex + 1, adData)
        // New ads start as InitializedEvent, so advanceToNextAd will call load on them.
        adStateList.add(currentAdIndex + 1, PlaybackStateEvent.InitializedEvent)
        adStartedPlaying.add(currentAdIndex + 1, false)
        adDurationList.add(null)
        notifyModuleEvent(ModuleEventImpl(AdLifecycleEvent.AdAddedEvent, this, adData))
        notifyEvent(AdStateEvent(PlaybackStateEvent.InitializedEvent, adData))
        player?.enqueue(adData.mediaUrlString ?: "", currentAdIndex + 1)
    }

    // A HashSet holds the listeners, so adding an equal listener again has no effect.
    fun addModuleListener(listener: AdBaseManagerModuleListener) {
        adManagerModuleListeners.add(listener)
    }

    // Returns false only when the list is empty and the break has not finished; in that case the
    // break is closed first. A current ad in error is skipped. If there is still no current ad, an
    // integration event is logged but true is returned anyway.
    internal fun checkIfAdCanBePlayed(): Boolean {
        if (currentAdIndex == -1 && ads.isEmpty() && !finished) {
            advanceToNextAd()
            return false
        }

        if (currentAdIndex != -1 && adStateList[currentAdIndex] == PlaybackStateEvent.PlaybackErrorEvent) {
            advanceToNextAd()
        }

        if (currentAdIndex == -1) {
            val param: MutableMap<String, Any?> = mutableMapOf()
            param.putAll(defaultAnalyticsParams(this, null, null))

            val playEvent = AnalyticsEvent(
                "ad-manager-play-no-prepare",
                "INTEGRATION",
                AnalyticsCollector.Level.INFO,
                param,
                analyticsLifecycle?.customData?.params?.toMap()
            )
            AdSdk.analytics?.log(playEvent)
        }

        return true
    }

    // Acts only when the master volume differs from the cached systemVolume. The current player
    // volume (0.0 without a player) is then used to send volume events.
    override fun checkVolume() {
        val volume = player?.volume ?: 0.0f
        val masterVolume = getMasterVolume()
        if (this.systemVolume != masterVolume) {
            this.systemVolume = masterVolume
            AdUtils.runIfOnMainThread {
                sendEventsForCurrentVolume(volume)
            }
        }
    }

    // Moves to the next playable ad or ends the break. The outgoing ad is closed first. An ad in
    // error is announced again; any other ad is marked CompletedEvent, which tryToUpdateAdState
    // may refuse.
    private fun advanceToNextAd() {
        // first check the state of the last ad
        if (currentAdIndex >= 0 && currentAdIndex <= ads.size - 1) {
            val lastAdState = adStateList[currentAdIndex]
            if (lastAdState == PlaybackStateEvent.PlaybackErrorEvent) {
                notifyEvent(AdStateEvent(lastAdState, ads.getOrNull(currentAdIndex)))
            } else {
                // otherwise the last ad is marked as completed
                updateAdStateAndNotify(currentAdIndex, PlaybackStateEvent.CompletedEvent)
            }
        }

        // check if there is a next ad or not
        if (currentAdIndex == ads.size - 1) {
            // Used when fewer ads arrived than expected. Example: maxAds 3, two ads, last index 1.
            // The noAdsErrorMap entry for 2 is reported, and the loop over i = 2 sends one
            // NoAdEvent and one empty-ad report.
            if (enableExpectedAdsReporting && maxAds > 0 && currentAdIndex < maxAds - 1) {
                noAdsErrorMap?.get(ads.size)?.let { listEmptyAdUrls ->
                    reportEmptyAd(ads.getOrNull(currentAdIndex))
                    listEmptyAdUrls.forEach {
                        impressionsAndTrackingsReporting.reportNoAdUrl(this, it)
                    }
                }

                for (i in ads.size until maxAds) {
                    notifyEvent(AdStateEvent(AdLifecycleEvent.NoAdEvent, null))
                    impressionsAndTrackingsReporting.reportEmptyAdUrl(this@AdManager)
                }
            } else {
                // Otherwise only the noAdsErrorMap entry keyed by the total ad count is reported.
                notifyNoAdUrls(ads.size)
            }
            // The ads that were filtered out for having no media file get reported before the
            // index is reset.
            handleNotPlayableAds()
            // The index is reset before AllAdsCompletedEvent, so listeners see no current ad.
            // Setting finished and dropping the listener stops further callbacks from advancing
            // again.
            currentAdIndex = -1
            notifyEvent(AdStateEvent(PlaybackStateEvent.AllAdsCompletedEvent, null))
            stopMonitoring()
            continuousPlay = null
            finished = true
            player?.removeListener(this@AdManager)
            isListeningToAdPlayer = false
            player?.reset()
        } else {
            currentAdIndex += 1
            // Mute is recomputed for each ad. A zero player volume or a zero system volume both
            // count as muted.
            systemVolume = getMasterVolume()
            isMute = player?.volume == 0.0f || systemVolume == 0
            // Ads marked NotUsedEvent (for example by reset) only have their state sent, then the
            // method recurses. A run of such ads is skipped one call per ad.
            if (adStateList[currentAdIndex] == PlaybackStateEvent.NotUsedEvent) {
                sendEventsForCurrentAdState()
                advanceToNextAd()
                return
            }
            // A queued ad that failed earlier is skipped. The recursive call announces its error
            // while leaving it.
            if (adStateList[currentAdIndex] == PlaybackStateEvent.PlaybackErrorEvent) {
                advanceToNextAd()
                return
            }
            // Each ad gets a fresh buffer tracker, and the tracking and position helpers are
            // cleaned so counts from the previous ad do not carry over.
            continuousPlay = BufferController({ currentTime }, { player?.isPlaying ?: false })
            impressionsAndTrackingsReporting.cleanup()
            positionTracker.cleanup()
            playCount += 1

            // Resumes from whatever the player already reported for this preloaded ad: a fresh ad
            // is loaded, a buffering ad starts buffer tracking, and a ready ad fires the Loaded
            // position at once.
            when (adStateList[currentAdIndex]) {
                PlaybackStateEvent.InitializedEvent -> {
                    player?.load(ads[currentAdIndex].mediaUrlString ?: "")
                }
                PlaybackStateEvent.WillStartBufferingEvent -> {
                    continuousPlay?.let {
                        it.startBuffering()
                    }
                }
                PlaybackStateEvent.ReadyForPlayEvent -> {
                    positionTracker.newPositionReached(PositionEvent.LoadedEvent)?.let {
                        notifyPositionsReached(it)
                    }
                }
                else -> Unit
            }
            // After an ad ends on its own, the next ad starts automatically only if the integrator
            // had called play().
            if (onEndedCalled) {
                onEndedCalled = false
                if (playHasBeenCalled) {
                    play()
                }
            }
        }
    }

    override var analyticsCustomData: AnalyticsCustomData?
        get() {
            return analyticsLifecycle?.customData
        }
        set(analyticsCustomData) {
            // The id of an existing lifecycle is kept, so analytics stay grouped under it; a new
            // lifecycle is created only when none exists.
            this.analyticsLifecycle = this.analyticsLifecycle?.let {
                AnalyticsLifecycle(analyticsCustomData, it.id)
            } ?: run {
                AnalyticsLifecycle(analyticsCustomData)
            }
        }

    // Builds macro values from the ad player while an ad is current and from the integrator's
    // content player otherwise. The current time is filled either way, but player time and content
    // time are exclusive. The stored macroContext is passed through Utils.deepCopy (or a new
    // MacroContext is used when that gives null), updated with these values and returned.
    internal fun getCurrentMacroContext(): MacroContext {
        val currentM = if (currentAdIndex != -1) player?.currentTime else AdSdk.integratorContext?.contentPlayer?.currentTime
        val playerM = if (currentAdIndex != -1) player?.currentTime else null
        val contentM = if (currentAdIndex == -1) AdSdk.integratorContext?.contentPlayer?.currentTime else null
        val creativeD = if (currentAdIndex != -1) {
            ads[currentAdIndex].mediaUrlString
        } else { null }
        val adServingIdD = if (currentAdIndex != -1) {
            ads[currentAdIndex].inlineAd?.inLine?.adServingId
        } else { null }

        val playerCapabilitiesM = if (currentAdIndex != -1) {
            player?.playerCapabilities
        } else {
            AdSdk.integratorContext?.contentPlayer?.playerCapabilities
        }
        val playerStateD: List<PlayerState>?

        if (currentAdIndex != -1) {
            playerStateD = player?.playerState
        } else {
            playerStateD = AdSdk.integratorContext?.contentPlayer?.playerState
        }
        val adTypeD = if (currentAdIndex != -1) ads[currentAdIndex].apparentAdType() else AdSdk.integratorContext?.adType

        val clientUA = player?.clientUA

        val context = MacroContext(
            null,
            null,
            currentM,
            contentM,
            null,
            null,
            playCount,
            null,
            adTypeD,
            null,
            null,
            clientUA,
            null,
            null,
            null,
            null,
            null,
            playerCapabilitiesM,
            playerStateD,
            playerM,
            creativeD,
            adServingIdD
        )
        val resultContext = Utils.deepCopy(macroContext) ?: MacroContext()
        resultContext.updateContext(context)
        return resultContext
    }

    override val currentTime: Double
        get() {
            // Without a player the time is 0.0, which also makes play() treat the ad as not yet
            // started.
            return player?.currentTime ?: 0.0
        }

    @VisibleForTesting
    internal fun handleNotPlayableAds() {
        // The ads in initialAds that have no media file are reported as NotUsed with a VAST
        // error.
        if (initialAds.size > playableAds.size) {
            for (notPlayableAd in initialAds.filter { !it.hasFoundMediaFile }) {
                notPlayableAd.let {
                    // ads without a playable media file are reported as not used
                    val ae = AdStateEvent(PlaybackStateEvent.NotUsedEvent, it)
                    val vastErrorCode = VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER
                    impressionsAndTrackingsReporting.reportErrors(this, it, vastErrorCode, true)

                    val param: MutableMap<String, Any?> = mutableMapOf()
                    param.putAll(defaultAnalyticsParams(this, it, null))
                    param["error"] = SDKError.SDKErrorCode.PARSING_ERROR.rawValue.toString()
                    param["vastError"] = vastErrorCode.toInt().toString()

                    val vastErrorEvent = AnalyticsEvent(
                        "trigger-vast-error",
                        "ADREP",
                        AnalyticsCollector.Level.INFO,
                        param,
                        analyticsLifecycle?.customData?.params?.toMap()
                    )
                    AdSdk.analytics?.log(vastErrorEvent)
                    notifyEvent(ae)
                }
            }
        }
    }

    override fun isAdFiringEnabled(adIndex: Int): Boolean {
        return true
    }

    // Listeners are called in a fixed order: the base listener, the manager listener, then every
    // module listener.
    override fun notifyEvent(event: AdEvent) {
        adBaseManagerListener?.onEventReceived(this, event)
        adManagerListener?.onEventReceived(this, event)
        adManagerModuleListeners.forEach {
            it.onEventReceived(this@AdManager, event)
        }
    }

    override fun notifyModuleEvent(moduleEvent: ModuleEvent) {
        adManagerModuleListeners.forEach {
            it.onModuleEventReceived(this, moduleEvent)
        }
    }

    // Like the other player callbacks, this runs through AdUtils.runIfOnMainThread before touching
    // state. The buffer tracker starts before the state change is announced.
    override fun onBuffering() {
        AdUtils.runIfOnMainThread {
            continuousPlay?.startBuffering()
            updateAdStateAndNotify(currentAdIndex, PlaybackStateEvent.WillStartBufferingEvent)
        }
    }

    override fun onBufferingFinished() {
        AdUtils.runIfOnMainThread {
            updateAdStateAndNotify(currentAdIndex, PlaybackStateEvent.DidFinishBufferingEvent)
        }
    }

    // The flag must be set before endCurrentAd, because advanceToNextAd reads it to decide whether
    // to auto-play the next ad.
    override fun onEnded() {
        AdUtils.runIfOnMainThread {
            onEndedCalled = true
            endCurrentAd(false)
        }
    }

    // The player's error code is not used. Only the message is, and notifyError searches it for a
    // creative URL.
    override fun onError(
        errorMessage: String?,
        playerError: PlayerStatus.PlayerError
    ) {
        AdUtils.runIfOnMainThread {
            notifyError(errorMessage, null)
        }
    }

    override fun onLoading(position: Int?) {
        AdUtils.runIfOnMainThread {
            // Loading of later enqueued ads is ignored here, so only the current ad starts buffer
            // tracking.
            if (position == currentAdIndex) {
                continuousPlay?.startBuffering()
            }
        }
    }

    override fun onLoadingFinished(position: Int?) {
        AdUtils.runIfOnMainThread {
            position?.let { adIndex ->
                if (tryToUpdateAdState(adIndex, PlaybackStateEvent.ReadyForPlayEvent) && adIndex == currentAdIndex) {
                    positionTracker.newPositionReached(PositionEvent.LoadedEvent)?.let {
                        notifyPositionsReached(it)
                    }
                }
            }
        }
    }

    override fun onPause() {
        AdUtils.runIfOnMainThread {
            logPause(ads.getOrNull(currentAdIndex))
            updateAdStateAndNotify(currentAdIndex, PlaybackStateEvent.DidPausePlayingEvent)
        }
    }

    override fun onPlay() {
        AdUtils.runIfOnMainThread {
            logPlay(ads.getOrNull(currentAdIndex))
            playCurrentAd()
        }
    }

    override fun onResume() {
        AdUtils.runIfOnMainThread {
            logResume(ads.getOrNull(currentAdIndex))
            updateAdStateAndNotify(currentAdIndex, PlaybackStateEvent.DidResumePlayingEvent)
        }
    }

    // A seek to the end takes the quartile-only path, so skipped content is not credited.
    override fun onSeekToTrackEnd(position: Int) {
        AdUtils.runIfOnMainThread {
            endCurrentAd(true)
        }
    }

    // The ad is reported as failed, with GENERAL_LINEAR_ERROR, but the index does not move here.
    override fun onSkipAd(error: Error) {
        AdUtils.runIfOnMainThread {
            notifyError(error.message, VASTErrorCode.GENERAL_LINEAR_ERROR)
        }
    }

    override fun onSkipFromPlayer(error: Error?) {
        AdUtils.runIfOnMainThread {
            // Passing false ends the ad directly instead of asking the player to seek again.
            skipAdInternal(false)
        }
    }

    // The player has already switched tracks, so the ad is ended normally. The next ad starts only
    // if play() was requested and an ad can be played.
    override fun onTrackChanged(position: Int) {
        AdUtils.runIfOnMainThread {
            endCurrentAd(false)
            if (playHasBeenCalled && checkIfAdCanBePlayed()) {
                playCurrentAd()
            }
        }
    }

    override fun onVolumeChanged(volume: Float) {
        AdUtils.runIfOnMainThread {
            sendEventsForCurrentVolume(volume)
        }
    }

    // Without a current ad, an integration event is logged and the state is UnknownEvent, so the
    // player is not paused. Otherwise it pauses only in playing, buffering or ready states.
    override fun pause() {
        if (currentAdIndex == -1) {
            val param: MutableMap<String, Any?> = mutableMapOf()
            param.putAll(defaultAnalyticsParams(this, null, null))

            val pauseEvent = AnalyticsEvent(
                "ad-manager-pause-no-prepare",
                "INTEGRATION",
                AnalyticsCollector.Level.INFO,
                param,
                analyticsLifecycle?.customData?.params?.toMap()
            )
            AdSdk.analytics?.log(pauseEvent)
        }

        player?.let { player ->
            val lastAdState = if (currentAdIndex == -1) PlaybackStateEvent.UnknownEvent else adStateList[currentAdIndex]
            if (lastAdState == PlaybackStateEvent.DidStartPlayingEvent ||
                lastAdState == PlaybackStateEvent.DidResumePlayingEvent ||
                lastAdState == PlaybackStateEvent.WillStartBufferingEvent ||
                lastAdState == PlaybackStateEvent.ReadyForPlayEvent ||
                lastAdState == PlaybackStateEvent.ReadyForPlayEvent ||
                lastAdState == PlaybackStateEvent.DidFinishBufferingEvent) {
                player.pause()
            }
        }
    }

    // Starts the player only for an ad that has not begun (initialized, buffering or ready) and
    // whose playhead is at 0.0. Calls in other states still set playHasBeenCalled, so the next ad
    // starts on its own.
    override fun play() {
        playHasBeenCalled = true
        if (checkIfAdCanBePlayed()) {
            player?.let { player ->
                val adStateForPlay = if (currentAdIndex == -1) PlaybackStateEvent.UnknownEvent else adStateList[currentAdIndex]
                if (adStateForPlay == PlaybackStateEvent.InitializedEvent ||
                    adStateForPlay == PlaybackStateEvent.WillStartBufferingEvent ||
                    adStateForPlay == PlaybackStateEvent.ReadyForPlayEvent) {
                    if (player.currentTime == 0.0) {
                        player.play()
                    }
                }
            }
        }
    }

    // Resets the break to its starting point and must run before play(). It restores the playable
    // ads (undoing addAd/removeAd), detaches from any old player, reads the settings and builds
    // the player. It then rebuilds the per-ad lists, registers, enqueues and moves to the first
    // ad.
    override fun prepare() {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param.putAll(defaultAnalyticsParams(this, null, null))

        val prepareEvent = AnalyticsEvent(
            "ad-manager-prepare",
            "ADREN",
            AnalyticsCollector.Level.INFO,
            param,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        AdSdk.analytics?.log(prepareEvent)

        adsList.clear()
        adsList.addAll(playableAds)

        if (isListeningToAdPlayer) {
            player?.removeListener(this)
            isListeningToAdPlayer = false
        }
        adManagerSettings?.cachePolicy?.let {
            cachePolicy = it
        }
        adManagerSettings?.assetQuality?.let {
            assetQuality = it
        }
        adManagerSettings?.let {
            enqueueEnabled = it.enqueueEnabled
        }
        adManagerSettings?.videoViewId?.let {
            videoViewId = it
        }
        adManagerSettings?.maxBitRate?.let {
            maxBitRate = it
        }
        // Only a positive timeout is passed on. Example: 0.0 or a missing setting gives null.
        val interval: Double? = if ((adManagerSettings?.timeoutIntervalForResources ?: 0.0) > 0.0) {
            adManagerSettings?.timeoutIntervalForResources
        } else {
            null
        }
        val cacheEnabled = cachePolicy.contains(CachePolicy.ASSETS)
        // Player choice order: a media player state instance, then an ad player instance given the
        // cache and enqueue hints, then an internal instance. The audio-focus option is passed
        // only when settings exist.
        player = adManagerSettings?.let { adManagerSettings ->
            if (adManagerSettings.mediaPlayerStateInstance != null) {
                PlayerProxy(adManagerSettings.mediaPlayerStateInstance)
            } else if (adManagerSettings.adPlayerInstance != null) {
                val adPlayer = adManagerSettings.adPlayerInstance
                adPlayer.cacheAssetsHint = cacheEnabled
                adPlayer.enqueueEnabledHint = enqueueEnabled
                PlayerProxy(adPlayer)
            } else {
                val adPlayer = tryToGetInternalAdPlayerInstance(
                    cacheEnabled,
                    enqueueEnabled,
                    interval,
                    adManagerSettings.automaticallyManageAudioFocus
                )
                PlayerProxy(adPlayer)
            }
        } ?: run {
            val adPlayer = tryToGetInternalAdPlayerInstance(
                cacheEnabled,
                enqueueEnabled,
                interval
            )
            PlayerProxy(adPlayer)
        }
        // A positive bit-rate cap takes precedence, and such ads do not get assetQuality.
        for (ad in ads) {
            if (maxBitRate > 0) {
                ad.preferredMaxBitRate = maxBitRate
            } else {
                ad.assetQuality = assetQuality
            }
        }
        this.continuousPlay = BufferController({ currentTime }, { player?.isPlaying ?: false })
        systemVolume = getMasterVolume()
        notifyEvent(AdStateEvent(PlaybackStateEvent.PreparingForPlayEvent, null))
        // The index and counters are reset before the lists are rebuilt, so every index from 0
        // starts as InitializedEvent with no start flag or duration.
        currentAdIndex = -1
        playCount = 0
        finished = false
        adStateList.clear()
        adStartedPlaying.clear()
        adDurationList.clear()
        for (i in 0 until ads.size) {
            adStateList.add(PlaybackStateEvent.InitializedEvent)
            adStartedPlaying.add(false)
            adDurationList.add(null)
            val ae = AdStateEvent(adStateList[i], ads[i])
            notifyEvent(ae)
        }
        // Registration happens before enqueueing, so loading callbacks for the enqueued ads reach
        // this manager.
        player?.addListener(this, playableAds.map { it.instanceId })
        isListeningToAdPlayer = true
        ads.forEachIndexed { index, ad ->
            player?.enqueue(ad.mediaUrlString ?: "", index)
        }

        val moduleEvent = ModuleEventImpl(AdLifecycleEvent.PrepareEvent, this)
        notifyModuleEvent(moduleEvent)
        startMonitoring()
        // With no playable ads, listeners get ReadyForPlayEvent with no ad instead of a first ad.
        if (!ads.isEmpty()) {
            advanceToNextAd()
        } else {
            val ae = AdStateEvent(PlaybackStateEvent.ReadyForPlayEvent, null)
            notifyEvent(ae)
        }
    }

    @VisibleForTesting
    internal fun removeAd(adData: ModuleAd) {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param.putAll(defaultAnalyticsParams(this, adData, null))

        val removeEvent = AnalyticsEvent(
            "ad-manager-remove-ad",
            "ADREN",
            AnalyticsCollector.Level.INFO,
            param,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        AdSdk.analytics?.log(removeEvent)

        val adPosition = ads.indexOf(adData)
        if (adPosition != -1) {
            if (currentAdIndex == adPosition) {
                skipAdInternal(true)
            }
            player?.dequeue(adPosition)
            adsList.removeAt(adPosition)
            adStateList.removeAt(adPosition)
            adStartedPlaying.removeAt(adPosition)
            adDurationList.removeAt(adPosition)
            if (currentAdIndex >= adPosition) {
                currentAdIndex -= 1
            }
            val moduleEvent = ModuleEventImpl(AdLifecycleEvent.AdRemovedEvent, this, adData)
            notifyModuleEvent(moduleEvent)
        }
    }

    override fun removeAdBaseManagerAdapter() {
        adBaseManagerAdapter = null
    }

    override fun removeAdBaseManagerListener() {
        adBaseManagerListener = null
    }

    override fun removeAdManagerListener() {
        adManagerListener = null
    }

    // Clears the play request and, with a player present, marks every ad after the current one as
    // NotUsedEvent. It then skips the current ad without the detailed report and releases the
    // player. Without a player, only the log and the flag change happen.
    override fun reset() {
        val ad = ads.getOrNull(currentAdIndex)
        val param: MutableMap<String, Any?> = mutableMapOf()
        param.putAll(defaultAnalyticsParams(this, ad, null))

        val resetEvent = AnalyticsEvent(
            "ad-manager-reset",
            "ADREN",
            AnalyticsCollector.Level.INFO,
            param,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        AdSdk.analytics?.log(resetEvent)

        playHasBeenCalled = false
        player?.let { player ->
            if (this.currentAdIndex != -1) {
                // only the following ads are marked as not used
                for (index in this.currentAdIndex + 1 until ads.size) {
                    adStateList[index] = PlaybackStateEvent.NotUsedEvent
                }
            }
            // Passing false skips the player seek and hands the ad straight to the seek-to-end
            // callback path.
            skipCurrentAd(false, false)
            player.reset()
            player.release()
            this.player = null
        }
    }

    // Restarts the player when the current ad is paused or has not begun; with no current ad
    // (UnknownEvent), nothing happens.
    override fun resume() {
        player?.let { player ->
            val lastAdState = if (currentAdIndex == -1) PlaybackStateEvent.UnknownEvent else adStateList[currentAdIndex]
            if (lastAdState == PlaybackStateEvent.DidPausePlayingEvent ||
                lastAdState == PlaybackStateEvent.WillStartBufferingEvent ||
                lastAdState == PlaybackStateEvent.ReadyForPlayEvent ||
                lastAdState == PlaybackStateEvent.ReadyForPlayEvent ||
                lastAdState == PlaybackStateEvent.DidFinishBufferingEvent) {
                player.play()
            }
        }
    }

    override fun setAdapter(adapter: AdBaseManagerAdapter) {
        this.adBaseManagerAdapter = adapter
    }

    override fun setListener(listener: AdBaseManagerListener) {
        this.adBaseManagerListener = listener
    }

    override fun setListener(listener: AdManagerListener) {
        this.adManagerListener = listener
    }

    // Needs a player. A current ad is reported as failed and then ended through the seek path. An
    // empty, unfinished break is closed instead.
    override fun skipAd(error: Error) {
        if (player != null) {
            if (currentAdIndex != -1 && currentAdIndex < ads.size) {
                notifyError(error.message, VASTErrorCode.GENERAL_LINEAR_ERROR)
                onSeekToTrackEnd(currentAdIndex)
                return
            }
            if (ads.isEmpty() && !finished) {
                advanceToNextAd()
            }
        }
    }

    override fun skipAd() {
        skipAdInternal(true)
    }

    // Logs an integration event when there is no current ad, then logs the skip. With true, the
    // player is asked to seek to the track end and its callback ends the ad; with false, the ad is
    // ended directly.
    internal fun skipAdInternal(reportSkippingEvent: Boolean) {
        if (currentAdIndex == -1) {
            val param: MutableMap<String, Any?> = mutableMapOf()
            param.putAll(defaultAnalyticsParams(this, null, null))

            val skipEvent = AnalyticsEvent(
                "ad-manager-skip-no-prepare",
                "INTEGRATION",
                AnalyticsCollector.Level.INFO,
                param,
                analyticsLifecycle?.customData?.params?.toMap()
            )
            AdSdk.analytics?.log(skipEvent)
        }

        val ad = ads.getOrNull(currentAdIndex)
        val param: MutableMap<String, Any?> = mutableMapOf()
        param.putAll(defaultAnalyticsParams(this, ad, null))

        val skipEvent = AnalyticsEvent(
            "ad-manager-skip",
            "ADREN",
            AnalyticsCollector.Level.INFO,
            param,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        AdSdk.analytics?.log(skipEvent)
        skipCurrentAd(reportSkippingEvent, true)
    }

    // Marks a started ad as DidSkipEvent and an unstarted one as NotUsedEvent, writing the state
    // directly so an error state is replaced. The detailed report also sends the state and logs
    // the playhead in milliseconds and whether the ad had a skip offset.
    private fun skipCurrentAd(
        reportSkippingEvent: Boolean,
        detailedSkipReport: Boolean
    ) {
        val player = player ?: return
        if (currentAdIndex != -1) {
            if (adStartedPlaying[currentAdIndex]) {
                adStateList[currentAdIndex] = PlaybackStateEvent.DidSkipEvent
            } else {
                adStateList[currentAdIndex] = PlaybackStateEvent.NotUsedEvent
            }
            if (detailedSkipReport) {
                sendEventsForCurrentAdState()
                val ad = ads.getOrNull(currentAdIndex)
                val param: MutableMap<String, Any?> = mutableMapOf()
                param.putAll(defaultAnalyticsParams(this, ad, null))
                this.player?.let {
                    param["playhead"] = it.currentTime.toMillisecondsTimestamp()
                }
                param["skippable"] = ad?.skipOffset != null

                val skipEvent = AnalyticsEvent(
                    "ad-manager-skip-ad",
                    "ADREN",
                    AnalyticsCollector.Level.INFO,
                    param,
                    analyticsLifecycle?.customData?.params?.toMap()
                )
                AdSdk.analytics?.log(skipEvent)
            }
            // Once the break has finished, no further end is triggered for the skipped ad.
            if (!finished) {
                if (reportSkippingEvent) {
                    player.seekToTrackEnd()
                } else {
                    onSeekToTrackEnd(currentAdIndex)
                }
            }
        } else if (ads.isEmpty() && !finished) {
            advanceToNextAd()
        }
    }

    @VisibleForTesting
    internal fun updateAdStateAndNotify(adIndex: Int, newEvent: PlaybackStateEvent): Boolean {
        if (tryToUpdateAdState(adIndex, newEvent)) {
            val ad = ads.getOrNull(adIndex)
            val ae = AdStateEvent(newEvent, ad)
            notifyEvent(ae)
            return true
        }
        return false
    }

    // Returns false without notifying when the index has no state. A failed ad keeps its error
    // state: from PlaybackErrorEvent, only DidFinishPlayingEvent, UnknownEvent or another
    // PlaybackErrorEvent are accepted. Example: a pause on a failed ad is refused and sent to
    // listeners as AdErrorEvent.
    private fun tryToUpdateAdState(adIndex: Int, newState: PlaybackStateEvent): Boolean {
        val prevState = adStateList.getOrNull(adIndex) ?: return false
        val shouldForceAdTransation = (newState == PlaybackStateEvent.DidFinishPlayingEvent &&
                prevState == PlaybackStateEvent.PlaybackErrorEvent)
        val shouldNotUseAd = (newState == PlaybackStateEvent.UnknownEvent &&
                prevState == PlaybackStateEvent.PlaybackErrorEvent)
        val shouldNotChange = (newState == PlaybackStateEvent.PlaybackErrorEvent &&
                prevState == PlaybackStateEvent.PlaybackErrorEvent)

        // a failed ad only accepts a few state changes
        if (prevState == PlaybackStateEvent.PlaybackErrorEvent &&
            !shouldForceAdTransation &&
            !shouldNotChange &&
            !shouldNotUseAd) {
            val ad = ads.getOrNull(adIndex)
            val ae = AdStateEvent(AdLifecycleEvent.AdErrorEvent, ad)
            notifyEvent(ae)
            return false
        }
        adStateList.safeSetValue(adIndex, newState)
        return true
    }

    private fun notifyError(errorMessage: String?, code: VASTErrorCode?) {
        // The message falls back to the code's description, then to "Unknown error".
        val message = errorMessage ?: code?.errorDescription() ?: "Unknown error"
        var errorAd: ModuleAd? = null

        // here we check if the error contains the creative url
        if (errorMessage != null) {
            // The first ad whose non-blank media URL appears in the message, ignoring case, gets
            // the error. With no match, notifyErrorInternal uses the current ad.
            for (ad in ads) {
                val creativeUrl = ad.mediaUrlString
                if (creativeUrl != null && !creativeUrl.isBlank() && errorMessage.contains(creativeUrl, ignoreCase = true)) {
                    errorAd = ad
                    break
                }
            }
        }
        notifyErrorInternal(errorAd, message, code)
    }

    // Looks up the URLs recorded for this count of ads. Each URL becomes a NoAdEvent carrying the
    // URL under EVENT_NO_AD_URL_KEY and is reported as having returned no ad. The empty-ad
    // analytics event is logged once per matched count.
    private fun notifyNoAdUrls(adPlayedSoFar: Int) {
        noAdsErrorMap?.get(adPlayedSoFar)?.let { listEmptyAdUrls ->

            reportEmptyAd(ads.getOrNull(currentAdIndex))

            listEmptyAdUrls.forEach {
                val ae = AdStateEvent(
                    AdLifecycleEvent.NoAdEvent,
                    null,
                    mapOf(AdEvent.ExtraAdDataKeys.EVENT_NO_AD_URL_KEY.rawValue to it)
                )
                notifyEvent(ae)
                impressionsAndTrackingsReporting.reportNoAdUrls(this, it, true)
            }
        }
    }

    // Only logs an analytics event for the given ad, which may be null; no ad state changes.
    private fun reportEmptyAd(adData: ModuleAd?) {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param.putAll(defaultAnalyticsParams(this, adData, null))

        val emptyAdEvent = AnalyticsEvent(
            "ad-manager-empty-ad",
            "ADREN",
            AnalyticsCollector.Level.INFO,
            param,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        AdSdk.analytics?.log(emptyAdEvent)
    }
}
