package manager

import ads4.AdTrackingUrls as AdBaseManagerAdapter
import ads4.AdEventListener as AdBaseManagerListener
import lorveno.LorveNo
import lorveno.PlayerListener
import lorveno.PlayerProxy
import admanager.AdManager as AdManagerInterface
import admanager.AdManagerListener
import admanager.AdManagerSettings
import z0.AdBaseManagerModuleListener
import z0.ModuleAd
import z0.ModuleEvent
import adplayer.AdPlayerProvider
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
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.PlayerState
import com.obleno.common.macro.VASTErrorCode
import app.module.ModuleEventImpl
import ad.util.safeSetValue
import java.lang.ref.WeakReference
import app.ads.PalNonceHandler
import player.MediaPlayerState
import ads.tracking.AdBreakState
import ads.tracking.AdStateEvent
import ads.tracking.BufferController
import tracking.InteractiveTrackingKey
import lorveno.AdSdk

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

    var cachePolicy: Set<CachePolicy> = emptySet()
    var assetQuality: AssetQuality = AssetQuality.HIGH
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

    internal var isListeningToAdPlayer: Boolean = false

    private var playCount: Int = 0
    private var finished: Boolean = false

    override var continuousPlay: BufferController? = null
    private var onEndedCalled: Boolean = false

    private var playHasBeenCalled: Boolean = false

    override val verificationRunnable: InteractiveTrackingKey = InteractiveTrackingKey(WeakReference<AdManager>(this))

    // fromSeek set to true means a seek to the track end. Quartiles are checked only when the
    // playhead is within 0.5 s of the last recorded playhead, so a seek jump does not fire
    // quartiles that were never reached.
    internal fun endCurrentAd(fromSeek: Boolean?) {
        val checkQuartilesOnly = fromSeek ?: false
        if (isListeningToAdPlayer) {
            if (currentIndex != -1) {
                if (checkQuartilesOnly) {
                    val playhead = currentPlayhead()
                    // quartiles are checked only when the playhead is close to the recorded one
                    if (!(Math.abs(playhead - (continuousPlay?.lastPlayhead ?: 0.0)) > 0.5)) {
                        checkCurrentAdQuartiles(playhead)
                    }
                } else {
                    checkNow()
                }
                continuousPlay?.stopRecordingContinuousPlay()
                checkNow()
                // DidFinishPlaying is reported only for an ad that really started. An ad that was
                // skipped before it started finishes silently, and advanceToNextAd then marks it
                // Completed.
                if (played[currentIndex]) {
                    updateAdStateAndNotify(currentIndex, PlaybackStateEvent.DidFinishPlaying)
                }
            }
            advanceToNextAd()
        }
    }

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
        LorveNo.analytics?.log(pauseEvent)
    }

    private fun logPlay(ad: ModuleAd?) {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param.putAll(defaultAnalyticsParams(this, ad, null))

        val playEvent = AnalyticsEvent(
            "ad-manager-play",
            "ADREN",
            AnalyticsCollector.Level.INFO,
            param,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        LorveNo.analytics?.log(playEvent)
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
        LorveNo.analytics?.log(resumeEvent)
    }

    internal fun playCurrentAd() {
        if (isListeningToAdPlayer) {
            val adIndex = currentIndex
            if (adIndex != -1) {
                // This guard keeps impressions and DidStartPlaying from being reported twice when
                // the player sends onPlay again for the same ad.
                if (played.getOrNull(adIndex) != true) {
                    val ad = ads.getOrNull(adIndex)
                    notifyNoAdUrls(adIndex)
                    if (tryToUpdateAdState(adIndex, PlaybackStateEvent.DidStartPlaying)) {
                        played.safeSetValue(adIndex, true)
                        // The duration is captured only the first time, so a later call cannot
                        // overwrite a known duration with the player's value for a different item.
                        if (durations.getOrNull(adIndex) == null) {
                            durations.safeSetValue(adIndex, player?.duration)
                        }
                        if (ad != null) {
                            trackingPositionsOrder.addProgressPositions(ad, currentPlayhead())
                        }
                        continuousPlay?.startRecordingContinuousPlay()
                        checkNow()
                        if (ad != null) {
                            reporter.reportImpressions(this, ad, true)
                        }
                        notifyEvent(AdStateEvent(PlaybackStateEvent.DidStartPlaying, ad))
                    }
                }
            }
        }
    }

    // When no ad is given, the error is attributed to the current ad. Otherwise its index is
    // looked up, and it is -1 if the ad is not in ads; with errorAd null that also covers the
    // no-current-ad case.
    private fun notifyErrorInternal(adData: ModuleAd?, errorMessage: String, code: VASTErrorCode?) {
        var adIndex = currentIndex
        var errorAd = adData
        if (errorAd == null && adIndex != -1) {
            errorAd = ads[adIndex]
        } else {
            adIndex = ads.indexOf(errorAd)
        }

        val param: MutableMap<String, Any?> = mutableMapOf()
        param.putAll(defaultAnalyticsParams(this, errorAd, null))
        param["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
        // The message is capped at 200 characters to keep the analytics payload bounded.
        param["errorMessage"] = errorMessage.take(200)
        param["vastError"] = (code ?: VASTErrorCode.GENERAL_LINEAR_ERROR).toInt().toString()

        val errorEvent = AnalyticsEvent(
            "ad-manager-error",
            "ADREN",
            AnalyticsCollector.Level.ERROR,
            param,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        LorveNo.analytics?.log(errorEvent)

        if (errorAd != null) {
            // The failure is reported once per ad. Listeners hear about the error only if it
            // concerns the ad that is currently playing, while errors for queued ads just mark
            // them Failed so they are skipped later.
            if (states[adIndex] != PlaybackStateEvent.Failed) {
                states[adIndex] = PlaybackStateEvent.Failed
                reporter.reportErrors(this, errorAd, code, true)
                val error = Error(errorMessage)
                val errorEventType = player?.errorEventType ?: AdLifecycleEvent.PlaybackError
                val ae = AdStateEvent(errorEventType, errorAd)
                if (adIndex == currentIndex) {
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
        LorveNo.analytics?.log(addEvent)

        // The new ad goes right after the current one. states and played are inserted at the same
        // place, but durations is appended at the end, so from this point durations may not line
        // up with ads by index.
        ads.add(currentIndex + 1, adData)
        states.add(currentIndex + 1, PlaybackStateEvent.Initialized)
        played.add(currentIndex + 1, false)
        durations.add(null)
        notifyModuleEvent(ModuleEventImpl(AdLifecycleEvent.AdAdded, this, adData))
        notifyEvent(AdStateEvent(PlaybackStateEvent.Initialized, adData))
        // A missing media URL is enqueued as an empty string rather than skipping the enqueue, so
        // the player's queue positions stay aligned with ads.
        player?.enqueue(adData.mediaUrlString ?: "", currentIndex + 1)
    }

    fun addModuleListener(listener: AdBaseManagerModuleListener) {
        adManagerModuleListeners.add(listener)
    }

    // Returns false only when an empty break has just been finished. A current ad that has failed
    // is skipped over before playing. Playing before prepare() is logged as an integration issue
    // but still returns true.
    private fun checkIfAdCanBePlayed(): Boolean {
        if (currentIndex == -1 && ads.isEmpty() && !finished) {
            advanceToNextAd()
            return false
        }

        if (currentIndex != -1 && states[currentIndex] == PlaybackStateEvent.Failed) {
            advanceToNextAd()
        }

        if (currentIndex == -1) {
            val param: MutableMap<String, Any?> = mutableMapOf()
            param.putAll(defaultAnalyticsParams(this, null, null))

            val playEvent = AnalyticsEvent(
                "ad-manager-play-no-prepare",
                "INTEGRATION",
                AnalyticsCollector.Level.INFO,
                param,
                analyticsLifecycle?.customData?.params?.toMap()
            )
            LorveNo.analytics?.log(playEvent)
        }

        return true
    }

    override fun checkVolume() {
        val volume = player?.volume ?: 0.0f
        val masterVolume = getMasterVolume()
        // Volume events are sent only when the master volume has actually changed since the last
        // check.
        if (this.masterVolume != masterVolume) {
            this.masterVolume = masterVolume
            AdSdk.runIfOnMainThread {
                sendEventsForCurrentVolume(volume)
            }
        }
    }

    // Closes out the current ad, then moves to the next one or finishes the break. It calls itself
    // again to skip over ads marked NotUsed or Failed, so a run of such ads is passed in one call.
    // The recursion depth is at most the number of remaining ads.
    private fun advanceToNextAd() {
        // first check the state of the last ad
        if (currentIndex >= 0 && currentIndex <= ads.size - 1) {
            val lastAdState = states[currentIndex]
            if (lastAdState == PlaybackStateEvent.Failed) {
                notifyEvent(AdStateEvent(lastAdState, ads.getOrNull(currentIndex)))
            } else {
                // otherwise the last ad is marked as completed
                updateAdStateAndNotify(currentIndex, PlaybackStateEvent.Completed)
            }
        }

        // check if there is a next ad or not
        if (currentIndex == ads.size - 1) {
            // Expected-ads reporting covers the slots between the ads that were delivered and
            // maxAds. For example, with maxAds = 4 and 2 ads, each of slots 2 and 3 gets one NoAd
            // event and one empty-ad-URL report.
            if (enableExpectedAdsReporting && maxAds > 0 && currentIndex < maxAds - 1) {
                noAdsErrorMap?.get(ads.size)?.let { listEmptyAdUrls ->
                    reportEmptyAd(ads.getOrNull(currentIndex))
                    listEmptyAdUrls.forEach {
                        reporter.reportNoAdUrl(this, it)
                    }
                }

                for (i in ads.size until maxAds) {
                    notifyEvent(AdStateEvent(AdLifecycleEvent.NoAd, null))
                    reporter.reportEmptyAdUrl(this@AdManager)
                }
            } else {
                notifyNoAdUrls(ads.size)
            }
            // The ads that were filtered out for having no media file get reported before the
            // index is reset, because handleNotPlayableAds compares currentIndex against
            // initialAds.size.
            handleNotPlayableAds()
            currentIndex = -1
            notifyEvent(AdStateEvent(PlaybackStateEvent.AllAdsCompleted, null))
            stopMonitoring()
            continuousPlay = null
            finished = true
            player?.removeListener(this@AdManager)
            isListeningToAdPlayer = false
            // Once finished is set, skips and empty-break checks stop advancing, and the player is
            // detached so its callbacks no longer reach this manager. A new prepare() clears
            // finished again.
            player?.reset()
        } else {
            currentIndex += 1
            masterVolume = getMasterVolume()
            muted = player?.volume == 0.0f || masterVolume == 0
            if (states[currentIndex] == PlaybackStateEvent.NotUsed) {
                sendEventsForCurrentAdState()
                advanceToNextAd()
                return
            }
            if (states[currentIndex] == PlaybackStateEvent.Failed) {
                advanceToNextAd()
                return
            }
            // Each ad gets a fresh BufferController, and the reporter and tracking positions are
            // cleared. Without this, continuous-play time and quartile progress would carry over
            // from the previous ad.
            continuousPlay = BufferController({ getCurrentTime() }, { muted })
            reporter.cleanup()
            trackingPositionsOrder.cleanup()
            playCount += 1

            // The new ad's stored state tells us how far the player got while the ad was enqueued.
            // Loading, buffering and the Loaded position are replayed here for that ad.
            when (states[currentIndex]) {
                PlaybackStateEvent.Initialized -> {
                    player?.load(ads[currentIndex].mediaUrlString ?: "")
                }
                PlaybackStateEvent.BufferingStarted -> {
                    continuousPlay?.let {
                        it.startBuffering()
                    }
                }
                PlaybackStateEvent.ReadyForPlay -> {
                    trackingPositionsOrder.newPositionReached(PositionEvent.Loaded)?.let {
                        sendEventsForPositions(it)
                    }
                }
                else -> Unit
            }
            // If the player ended an ad on its own after play() had been requested, playback
            // continues with the next ad. onEndedCalled is cleared first so that this happens only
            // once per ended ad.
            if (onEndedCalled) {
                onEndedCalled = false
                if (playHasBeenCalled) {
                    play()
                }
            }
        }
    }

    override fun getAnalyticsCustomData(): AnalyticsCustomData? {
        return analyticsLifecycle?.customData
    }

    internal fun getCurrentMacroContext(): MacroContext {
        // With an ad active, time, capabilities and state come from the ad player. Otherwise they
        // come from the integrator's content player, so macros get filled from whichever player is
        // in front of the user.
        val currentM = if (currentIndex != -1) player?.currentTime else LorveNo.integratorContext?.contentPlayer?.currentTime
        val playerM = if (currentIndex != -1) player?.currentTime else null
        val contentM = if (currentIndex == -1) LorveNo.integratorContext?.contentPlayer?.currentTime else null
        val creativeD = if (currentIndex != -1) {
            ads[currentIndex].mediaUrlString
        } else { null }
        val adServingIdD = if (currentIndex != -1) {
            ads[currentIndex].inlineAd?.inLine?.adServingId
        } else { null }

        val playerCapabilitiesM = if (currentIndex != -1) {
            player?.playerCapabilities
        } else {
            LorveNo.integratorContext?.contentPlayer?.playerCapabilities
        }
        val playerStateD: List<PlayerState>?

        if (currentIndex != -1) {
            playerStateD = player?.playerState
        } else {
            playerStateD = LorveNo.integratorContext?.contentPlayer?.playerState
        }
        val adTypeD = if (currentIndex != -1) ads[currentIndex].apparentAdType() else LorveNo.integratorContext?.adType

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
        // The configured macroContext is deep-copied before runtime values are merged in, so each
        // call starts from the unmodified base context.
        val resultContext = Utils.deepCopy(macroContext) ?: MacroContext()
        resultContext.updateContext(context)
        return resultContext
    }

    override fun getCurrentTime(): Double {
        return player?.currentTime ?: 0.0
    }

    @VisibleForTesting
    internal fun handleNotPlayableAds() {
        // The ads at index ads.size and beyond in initialAds are reported as NotUsed with a VAST
        // error. This assumes that every ad left out of playableAds comes after the playable ones.
        if (initialAds.size > ads.size && currentIndex < initialAds.size) {
            val startIndex = ads.size
            val totalAdsCount = initialAds.size
            for (i in startIndex until totalAdsCount) {
                initialAds.getOrNull(i)?.let {
                    // ads without a playable media file are reported as not used
                    val ae = AdStateEvent(PlaybackStateEvent.NotUsed, it)
                    val vastErrorCode = VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER
                    reporter.reportErrors(this, it, vastErrorCode, true)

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
                    LorveNo.analytics?.log(vastErrorEvent)
                    notifyEvent(ae)
                }
            }
        }
    }

    override fun isAdFiringEnabled(adIndex: Int): Boolean {
        return true
    }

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

    override fun onBuffering() {
        AdSdk.runIfOnMainThread {
            continuousPlay?.startBuffering()
            updateAdStateAndNotify(currentIndex, PlaybackStateEvent.BufferingStarted)
        }
    }

    override fun onBufferingFinished() {
        AdSdk.runIfOnMainThread {
            updateAdStateAndNotify(currentIndex, PlaybackStateEvent.BufferingFinished)
        }
    }

    override fun onEnded() {
        AdSdk.runIfOnMainThread {
            onEndedCalled = true
            endCurrentAd(false)
        }
    }

    override fun onError(
        errorMessage: String?,
        playerError: MediaPlayerState.PlayerError
    ) {
        AdSdk.runIfOnMainThread {
            notifyError(errorMessage, null)
        }
    }

    override fun onLoading(position: Int?) {
        AdSdk.runIfOnMainThread {
            // Buffering is counted only for the ad that is currently shown. Loading of items
            // queued ahead is ignored here.
            if (position == currentIndex) {
                continuousPlay?.startBuffering()
            }
        }
    }

    override fun onLoadingFinished(position: Int?) {
        AdSdk.runIfOnMainThread {
            position?.let { adIndex ->
                if (tryToUpdateAdState(adIndex, PlaybackStateEvent.ReadyForPlay) && adIndex == currentIndex) {
                    trackingPositionsOrder.newPositionReached(PositionEvent.Loaded)?.let {
                        sendEventsForPositions(it)
                    }
                }
            }
        }
    }

    override fun onPause() {
        AdSdk.runIfOnMainThread {
            logPause(ads.getOrNull(currentIndex))
            updateAdStateAndNotify(currentIndex, PlaybackStateEvent.DidPausePlaying)
        }
    }

    override fun onPlay() {
        AdSdk.runIfOnMainThread {
            logPlay(ads.getOrNull(currentIndex))
            playCurrentAd()
        }
    }

    override fun onResume() {
        AdSdk.runIfOnMainThread {
            logResume(ads.getOrNull(currentIndex))
            updateAdStateAndNotify(currentIndex, PlaybackStateEvent.DidResumePlaying)
        }
    }

    override fun onSeekToTrackEnd(position: Int) {
        AdSdk.runIfOnMainThread {
            endCurrentAd(true)
        }
    }

    override fun onSkipAd(error: Error) {
        AdSdk.runIfOnMainThread {
            notifyError(error.message, VASTErrorCode.GENERAL_LINEAR_ERROR)
        }
    }

    override fun onSkipFromPlayer(error: Error?) {
        AdSdk.runIfOnMainThread {
            skipAdInternal(false)
        }
    }

    override fun onTrackChanged(position: Int) {
        AdSdk.runIfOnMainThread {
            endCurrentAd(false)
            // After the player switches tracks on its own, the next ad starts only if the
            // integrator has already asked for playback.
            if (playHasBeenCalled && checkIfAdCanBePlayed()) {
                playCurrentAd()
            }
        }
    }

    override fun onVolumeChanged(volume: Float) {
        AdSdk.runIfOnMainThread {
            sendEventsForCurrentVolume(volume)
        }
    }

    override fun pause() {
        if (currentIndex == -1) {
            val param: MutableMap<String, Any?> = mutableMapOf()
            param.putAll(defaultAnalyticsParams(this, null, null))

            val pauseEvent = AnalyticsEvent(
                "ad-manager-pause-no-prepare",
                "INTEGRATION",
                AnalyticsCollector.Level.INFO,
                param,
                analyticsLifecycle?.customData?.params?.toMap()
            )
            LorveNo.analytics?.log(pauseEvent)
        }

        player?.let { player ->
            val lastAdState = if (currentIndex == -1) PlaybackStateEvent.Unknown else states[currentIndex]
            if (lastAdState == PlaybackStateEvent.DidStartPlaying ||
                lastAdState == PlaybackStateEvent.DidResumePlaying ||
                lastAdState == PlaybackStateEvent.BufferingStarted ||
                lastAdState == PlaybackStateEvent.ReadyForPlay ||
                lastAdState == PlaybackStateEvent.LoadingFinished ||
                lastAdState == PlaybackStateEvent.BufferingFinished) {
                player.pause()
            }
        }
    }

    override fun play() {
        playHasBeenCalled = true
        if (checkIfAdCanBePlayed()) {
            player?.let { player ->
                val adStateForPlay = if (currentIndex == -1) PlaybackStateEvent.Unknown else states[currentIndex]
                if (adStateForPlay == PlaybackStateEvent.Initialized ||
                    adStateForPlay == PlaybackStateEvent.BufferingStarted ||
                    adStateForPlay == PlaybackStateEvent.ReadyForPlay) {
                    // The player is started only from position 0. This keeps play() from
                    // restarting or duplicating an ad that has already progressed; resume() is for
                    // that case.
                    if (player.currentTime == 0.0) {
                        player.play()
                    }
                }
            }
        }
    }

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
        LorveNo.analytics?.log(prepareEvent)

        // prepare() can be called again. ads is rebuilt from the playable ads, the old player
        // listener is removed and all per-ad state is reset, so any ads added or removed since the
        // last prepare are discarded.
        ads.clear()
        ads.addAll(playableAds)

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
        // A timeout of zero, a negative timeout or no timeout at all are all passed on as null.
        val interval: Double? = if ((adManagerSettings?.timeoutIntervalForResources ?: 0.0) > 0.0) {
            adManagerSettings?.timeoutIntervalForResources
        } else {
            null
        }
        val cacheEnabled = cachePolicy.contains(CachePolicy.ASSETS)
        // The player is chosen in this order: an injected media-player state, an injected ad
        // player (given cache and enqueue hints), or the internal player.
        player = adManagerSettings?.let { adManagerSettings ->
            if (adManagerSettings.mediaPlayerStateInstance != null) {
                PlayerProxy(adManagerSettings.mediaPlayerStateInstance)
            } else if (adManagerSettings.adPlayerInstance != null) {
                val adPlayer = adManagerSettings.adPlayerInstance
                adPlayer.cacheAssetsHint = cacheEnabled
                adPlayer.enqueueEnabledHint = enqueueEnabled
                PlayerProxy(adPlayer)
            } else {
                val adPlayer = AdPlayerProvider.tryToGetInternalAdPlayerInstance(
                    cacheEnabled,
                    enqueueEnabled,
                    interval,
                    adManagerSettings.automaticallyManageAudioFocus
                )
                PlayerProxy(adPlayer)
            }
        } ?: run {
            val adPlayer = AdPlayerProvider.tryToGetInternalAdPlayerInstance(
                cacheEnabled,
                enqueueEnabled,
                interval
            )
            PlayerProxy(adPlayer)
        }
        for (ad in ads) {
            // A positive maxBitRate replaces the asset-quality preference.
            if (maxBitRate > 0) {
                ad.setPreferredMaxBitRate(maxBitRate)
            } else {
                ad.setAssetQuality(assetQuality)
            }
        }
        this.continuousPlay = BufferController({ getCurrentTime() }, { muted })
        masterVolume = getMasterVolume()
        notifyEvent(AdStateEvent(PlaybackStateEvent.PreparingForPlay, null))
        currentIndex = -1
        playCount = 0
        finished = false
        states.clear()
        played.clear()
        durations.clear()
        for (i in 0 until ads.size) {
            states.add(PlaybackStateEvent.Initialized)
            played.add(false)
            durations.add(null)
            val ae = AdStateEvent(states[i], ads[i])
            notifyEvent(ae)
        }
        // The listener must be attached before the ads are enqueued so that no loading callbacks
        // for queue positions are missed.
        player?.addListener(this, playableAds.map { it.instanceId })
        isListeningToAdPlayer = true
        ads.forEachIndexed { index, ad ->
            player?.enqueue(ad.mediaUrlString ?: "", index)
        }

        val moduleEvent = ModuleEventImpl(AdLifecycleEvent.Prepare, this)
        notifyModuleEvent(moduleEvent)
        startMonitoring()
        // An empty break sends ReadyForPlay straight away. It is finished later, when play or skip
        // calls advanceToNextAd.
        if (!ads.isEmpty()) {
            advanceToNextAd()
        } else {
            val ae = AdStateEvent(PlaybackStateEvent.ReadyForPlay, null)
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
        LorveNo.analytics?.log(removeEvent)

        val adPosition = ads.indexOf(adData)
        if (adPosition != -1) {
            // Removing the current ad skips it first, so its state is closed out before the lists
            // shrink.
            if (currentIndex == adPosition) {
                skipAdInternal(true)
            }
            player?.dequeue(adPosition)
            ads.removeAt(adPosition)
            states.removeAt(adPosition)
            played.removeAt(adPosition)
            durations.removeAt(adPosition)
            // The index is shifted back so that currentIndex keeps pointing at the same ad after
            // the removal.
            if (currentIndex >= adPosition) {
                currentIndex -= 1
            }
            val moduleEvent = ModuleEventImpl(AdLifecycleEvent.AdRemoved, this, adData)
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

    override fun reset() {
        val ad = ads.getOrNull(currentIndex)
        val param: MutableMap<String, Any?> = mutableMapOf()
        param.putAll(defaultAnalyticsParams(this, ad, null))

        val resetEvent = AnalyticsEvent(
            "ad-manager-reset",
            "ADREN",
            AnalyticsCollector.Level.INFO,
            param,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        LorveNo.analytics?.log(resetEvent)

        playHasBeenCalled = false
        player?.let { player ->
            if (this.currentIndex != -1) {
                // only the following ads are marked as not used
                for (index in this.currentIndex + 1 until ads.size) {
                    states[index] = PlaybackStateEvent.NotUsed
                }
            }
            // reset() skips without a player seek, because the player is released right after.
            skipCurrentAd(false, false)
            player.reset()
            player.release()
            this.player = null
        }
    }

    override fun resume() {
        player?.let { player ->
            val lastAdState = if (currentIndex == -1) PlaybackStateEvent.Unknown else states[currentIndex]
            if (lastAdState == PlaybackStateEvent.DidPausePlaying ||
                lastAdState == PlaybackStateEvent.BufferingStarted ||
                lastAdState == PlaybackStateEvent.ReadyForPlay ||
                lastAdState == PlaybackStateEvent.LoadingFinished ||
                lastAdState == PlaybackStateEvent.BufferingFinished) {
                player.play()
            }
        }
    }

    override fun setAdapter(adapter: AdBaseManagerAdapter) {
        this.adBaseManagerAdapter = adapter
    }

    override fun setAnalyticsCustomData(analyticsCustomData: AnalyticsCustomData?) {
        // When analytics data is replaced, the existing lifecycle id is kept so that events stay
        // grouped under the same lifecycle.
        this.analyticsLifecycle = this.analyticsLifecycle?.let {
            AnalyticsLifecycle(analyticsCustomData, it.id)
        } ?: run {
            AnalyticsLifecycle(analyticsCustomData)
        }
    }

    override fun setListener(listener: AdBaseManagerListener) {
        this.adBaseManagerListener = listener
    }

    override fun setListener(listener: AdManagerListener) {
        this.adManagerListener = listener
    }

    override fun skipAd(error: Error) {
        if (player != null) {
            if (currentIndex != -1 && currentIndex < ads.size) {
                notifyError(error.message, VASTErrorCode.GENERAL_LINEAR_ERROR)
                // The error is raised first, which marks the ad Failed. The ad is then ended
                // through the same path that a seek to the track end uses.
                onSeekToTrackEnd(currentIndex)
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

    internal fun skipAdInternal(reportSkippingEvent: Boolean) {
        if (currentIndex == -1) {
            val param: MutableMap<String, Any?> = mutableMapOf()
            param.putAll(defaultAnalyticsParams(this, null, null))

            val skipEvent = AnalyticsEvent(
                "ad-manager-skip-no-prepare",
                "INTEGRATION",
                AnalyticsCollector.Level.INFO,
                param,
                analyticsLifecycle?.customData?.params?.toMap()
            )
            LorveNo.analytics?.log(skipEvent)
        }

        val ad = ads.getOrNull(currentIndex)
        val param: MutableMap<String, Any?> = mutableMapOf()
        param.putAll(defaultAnalyticsParams(this, ad, null))

        val skipEvent = AnalyticsEvent(
            "ad-manager-skip",
            "ADREN",
            AnalyticsCollector.Level.INFO,
            param,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        LorveNo.analytics?.log(skipEvent)
        skipCurrentAd(reportSkippingEvent, true)
    }

    private fun skipCurrentAd(
        reportSkippingEvent: Boolean,
        detailedSkipReport: Boolean
    ) {
        val player = player ?: return
        if (currentIndex != -1) {
            // An ad that had started counts as DidSkip. One that never started counts as NotUsed.
            if (played[currentIndex]) {
                states[currentIndex] = PlaybackStateEvent.DidSkip
            } else {
                states[currentIndex] = PlaybackStateEvent.NotUsed
            }
            if (detailedSkipReport) {
                sendEventsForCurrentAdState()
                val ad = ads.getOrNull(currentIndex)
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
                LorveNo.analytics?.log(skipEvent)
            }
            if (!finished) {
                // If reportSkippingEvent is true, the player seeks to the track end and its
                // onSeekToTrackEnd callback ends the ad. Otherwise the ad is ended here directly,
                // without moving the player.
                if (reportSkippingEvent) {
                    player.seekToTrackEnd()
                } else {
                    onSeekToTrackEnd(currentIndex)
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

    // A failed ad accepts only three transitions: DidFinishPlaying (so the end of the ad is still
    // reported), Failed again (no change) and Unknown. Any other transition is refused and a
    // PlaybackError event is sent instead, so late player callbacks cannot revive a failed ad. An
    // index with no state, including -1, is refused without any event.
    private fun tryToUpdateAdState(adIndex: Int, newState: PlaybackStateEvent): Boolean {
        val prevState = states.getOrNull(adIndex) ?: return false
        val shouldForceAdTransation = (newState == PlaybackStateEvent.DidFinishPlaying &&
                prevState == PlaybackStateEvent.Failed)
        val shouldNotUseAd = (newState == PlaybackStateEvent.Unknown &&
                prevState == PlaybackStateEvent.Failed)
        val shouldNotChange = (newState == PlaybackStateEvent.Failed &&
                prevState == PlaybackStateEvent.Failed)

        // a failed ad only accepts a few state changes
        if (prevState == PlaybackStateEvent.Failed &&
            !shouldForceAdTransation &&
            !shouldNotChange &&
            !shouldNotUseAd) {
            val ad = ads.getOrNull(adIndex)
            val ae = AdStateEvent(AdLifecycleEvent.PlaybackError, ad)
            notifyEvent(ae)
            return false
        }
        states.safeSetValue(adIndex, newState)
        return true
    }

    private fun notifyError(errorMessage: String?, code: VASTErrorCode?) {
        val message = errorMessage ?: code?.errorDescription() ?: "Unknown error"
        var errorAd: ModuleAd? = null

        // here we check if the error contains the creative url
        if (errorMessage != null) {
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

    // noAdsErrorMap is keyed by how many ads have come before, so the empty ad URLs expected at
    // that point in the break get reported.
    private fun notifyNoAdUrls(adPlayedSoFar: Int) {
        noAdsErrorMap?.get(adPlayedSoFar)?.let { listEmptyAdUrls ->

            reportEmptyAd(ads.getOrNull(currentIndex))

            listEmptyAdUrls.forEach {
                val ae = AdStateEvent(
                    AdLifecycleEvent.NoAd,
                    null,
                    mapOf(AdEvent.ExtraAdDataKeys.EVENT_NO_AD_URL_KEY.rawValue to it)
                )
                notifyEvent(ae)
                reporter.reportNoAdUrls(this, it, true)
            }
        }
    }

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
        LorveNo.analytics?.log(emptyAdEvent)
    }
}
