package ad.podcast.base

import lorveno.AdSdk
import lorveno.PlayerProxy
import talrolin.CompanionAdSource
import ads4.AdEventListener
import ads4.AdTrackingUrls
import analytics.AnalyticsCustomData
import analytics.AnalyticsLifecycle
import androidx.annotation.VisibleForTesting
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackStateEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.PositionEvent
import com.ad.core.adFetcher.model.Ad
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.macro.MacroContext
import com.ad.core.macro.ServerSide
import com.ad.core.podcast.PodcastPlayer
import com.obleno.common.AdPlayer
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.playerState
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import com.obleno.common.macro.VASTErrorCode
import app.module.ModuleEventImpl
import z0.AdBaseManagerModuleListener
import z0.ModuleAd
import z0.ModuleEvent
import app.ads.PalNonceHandler
import podcast.ad.PodcastAdData
import ads.tracking.AdBreakState
import ads.tracking.AdStateEvent
import ads.tracking.BufferController
import ads.tracking.ContinuousPlayRunnable
import obleno.core.AdUtils
import java.lang.ref.WeakReference

/**
 * Keeps parallel per-ad lists (ads, adBreaks, adStateList, adStartedPlaying, firingEnabled,
 * adDurationList) that share one index; setup, insertExtendedAd and removeExtendedAd must change
 * all of them together. A currentAdIndex of -1 means no ad is current.
 */
class PodcastAdBaseManager(private var adPodcastManager: PodcastPlayer?) :
    AdBreakState(ArrayList()), AdPlayer.Listener {

    override var continuousPlay: BufferController? = null
    /**
     * @suppress
     */
    override var analyticsLifecycle: AnalyticsLifecycle? = null
    /**
     * @suppress
     */
    override var macroContext: MacroContext? = null
    /**
     * @suppress
     */
    override var videoViewId: Int? = null
    /**
     * The PAL nonce handler associated with the current podcast.
     */
    override var palNonceHandler: PalNonceHandler? = null
    /**
     * The listener notified about the ad events of this manager, if any.
     */
    internal var adBaseManagerListener: AdEventListener? = null
    @VisibleForTesting
    override var adBaseManagerAdapter: AdTrackingUrls? = null
    override var player: PlayerProxy? = null
    private var extendedPlayer: AdPlayer? = null
    private var currentAdBreak: PodcastAdData? = null
    internal val adBreaks = ArrayList<PodcastAdData>()
    /**
     * Holds each break's start position (-1.0 when unknown), keyed by ad id. Ads without an id
     * share the key "", so the later one overwrites the earlier.
     */
    private val durationsById = LinkedHashMap<String, Double>()
    @VisibleForTesting
    internal var adManagerModuleListeners = HashSet<AdBaseManagerModuleListener>()
    private val firingEnabled = ArrayList<Boolean>()
    private var extendedAdIndex: Int = -1
    private var active = false

    private var adCount = 0
    /**
     * The weak reference lets the runnable hold the manager without keeping it alive.
     */
    override val verificationRunnable: ContinuousPlayRunnable = ContinuousPlayRunnable(WeakReference(this))

    private fun notifyError(errorMessage: String?, code: VASTErrorCode?) {
        val msg = errorMessage ?: (code?.errorDescription() ?: "Unknown error")
        val currentAd = ads.getOrNull(currentAdIndex)

        val params = LinkedHashMap<String, Any?>()
        params.putAll(defaultAnalyticsParams(this, currentAd, null))
        params["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
        // The message is capped at 200 characters.
        params["errorMessage"] = msg.take(200)
        // Falls back to GENERAL_LINEAR_ERROR when no VAST code is given.
        params["vastError"] = (code ?: VASTErrorCode.GENERAL_LINEAR_ERROR).toInt().toString()
        val analyticsError = AnalyticsEvent("ad-podcast-manager-error", "ADREN", AnalyticsCollector.Level.ERROR, params, analyticsLifecycle?.customData?.params?.toMap())
        AdSdk.analytics?.log(analyticsError)

        // The analytics error is logged even when no ad is current. Per-ad error reporting and
        // listener calls happen only when there is a current ad.
        if (currentAdIndex != -1 ) {
            val ad = ads[currentAdIndex]
            impressionsAndTrackingsReporting.reportErrors(this, ad, code, firingEnabled[currentAdIndex])
            val error = Error(msg)
            val t = player?.errorEventType ?: AdEventType.AdLifecycleEvent.AdErrorEvent
            val event = AdStateEvent(t, ad)
            adBaseManagerListener?.onEventErrorReceived(this, event, error)
            adManagerModuleListeners.forEach {
                it.onEventErrorReceived(this, event, error)
            }
        }
    }

    fun recordAdEvent(eventType: PlaybackStateEvent) {
        // Events arriving while no ad is current are dropped.
        if(currentAdIndex in 0 .. ads.size - 1) {
            adStateList[currentAdIndex] = eventType
            if(eventType == PlaybackStateEvent.DidStartPlayingEvent){
                adStartedPlaying[currentAdIndex] = true
            }
            val stateEvent = AdStateEvent(eventType, ads[currentAdIndex])
            notifyEvent(stateEvent)
        }
    }

    /**
     * Activates (or re-activates) the ad manager.
     *
     * @param player the player to use for playing the ad.
     * @param extendedPlayer the AdPlayer to use for playing the ad.
     */
    internal fun activate(player: PlayerProxy, extendedPlayer: AdPlayer?) {
        // take care of re-activation
        if (active == true) {
            // Detaches from the previous extended player so its callbacks stop reaching this
            // manager.
            this.extendedPlayer?.removeListener(this)
            active = false
        }

        // set up the manager's state
        this.player = player
        this.extendedPlayer = extendedPlayer
        val firstAdInitializeEvent = AdStateEvent(PlaybackStateEvent.FirstAdWillInitializeEvent, null)
        notifyEvent(firstAdInitializeEvent)
        // Set before addListener, so callbacks from the new player are not ignored by the active
        // checks.
        active = true
        extendedPlayer?.addListener(this)
    }

    internal fun adUpdated(podcastAdData: PodcastAdData) {
        notifyEvent(AdStateEvent(PlaybackStateEvent.AdUpdatedEvent, podcastAdData.adData))
    }

    @VisibleForTesting
    override fun addAd(adData: ModuleAd) {
        val event = ModuleEventImpl(AdEventType.AdLifecycleEvent.AdAddedEvent, this, adData)
        notifyModuleEvent(event)
    }

    /**
     * Adds a module listener to the ad manager.
     * @param listener The listener to add.
     */
    fun addModuleListener(listener: AdBaseManagerModuleListener) {
        adManagerModuleListeners.add(listener)
    }

    /**
     * Clean up.
     */
    internal fun cleanup() {
        player = null
        extendedPlayer?.removeListener(this)
        extendedPlayer = null
        // cleanup leaves active unchanged.
        adPodcastManager = null
    }

    /**
     * Used internally to properly finish an ad break.
     */
    internal fun endCurrentAd() {
        if(currentAdIndex != -1){
            checkNow()
            continuousPlay?.stopRecordingContinuousPlay()
            checkNow()
            stopMonitoring()
            continuousPlay = null

            // DidFinishPlaying is sent only if the ad started, but Completed is always sent.
            // currentAdIndex is reset last because recordAdEvent needs it.
            if(adStartedPlaying[currentAdIndex])
                recordAdEvent(PlaybackStateEvent.DidFinishPlayingEvent)
            recordAdEvent(PlaybackStateEvent.CompletedEvent)
            adPodcastManager?.onAdBreakEnded()
            currentAdIndex = -1
        }
    }

    /**
     * Returns the podcast current position.
     *
     * @return the current position, or 0.0 when there is no player
     */
    override val currentTime: Double
        get() {
            return player?.currentTime ?: 0.0
        }

    /**
     * Returns the list of current ad breaks.
     *
     * @return the current ad break list
     */
    fun getAdBreaks(): List<PodcastAdData> = adBreaks

    override fun setAdapter(adapter: AdTrackingUrls) {
        adBaseManagerAdapter = adapter
    }

    override fun setListener(listener: AdEventListener) {
        adBaseManagerListener = listener
    }

    override fun removeAdBaseManagerListener() {
        adBaseManagerListener = null
    }

    override fun removeAdBaseManagerAdapter() {
        adBaseManagerAdapter = null
    }

    override var analyticsCustomData: AnalyticsCustomData?
        get() {
            return analyticsLifecycle?.customData
        }
        set(custom) {
            // Keeps the existing lifecycle id when only the custom data is replaced.
            analyticsLifecycle = analyticsLifecycle?.let { AnalyticsLifecycle(custom, it.id) } ?: AnalyticsLifecycle(custom)
        }

    /**
     * Setup the ad manager.
     * @param ads the list of ads to set
     * @param isFiringEnabled determines if such ad is enabled for firing events.
     */
    internal fun setup(ads: List<Ad>, isFiringEnabled: Boolean = true) {
        adBreaks.clear()
        ads.forEach {
            adBreaks.add(PodcastAdData(CompanionAdSource(it.id, it, emptyList(), true)))
        }
        if (adBreaks.size > 1) {
            adBreaks.sortWith(BreakComparator())
        }
        // Rebuilt from the sorted adBreaks so that ads and adBreaks indexes line up.
        this.adsList.clear()
        adBreaks.forEach {
            this.adsList.add(it.adData)
        }
        durationsById.clear()
        adBreaks.forEach {
            val key = it.adData.id ?: ""
            val value = it.position ?: -1.0
            durationsById[key] = value
        }

        adStateList.clear()
        adStartedPlaying.clear()
        firingEnabled.clear()
        adDurationList.clear()
        adBreaks.forEach {
            adStateList.add(PlaybackStateEvent.InitializedEvent)
            adStartedPlaying.add(false)
            firingEnabled.add(isFiringEnabled)
            adDurationList.add(it.adData.duration)
        }

        systemVolume = getMasterVolume()
        // Muted when the player volume or the system volume is zero. Without a player only the
        // system volume counts.
        isMute = player?.volume == 0f || systemVolume == 0
        impressionsAndTrackingsReporting.cleanup()
        positionTracker.cleanup()
        adCount = this.ads.size
        // Resets the current index without ending any ad in progress.
        currentAdIndex = -1
    }

    /**
     * Skip current playing ad.
     */
    override fun skipAd() {
        if (currentAdIndex != -1){
            if(adStartedPlaying[currentAdIndex])
                // DidSkip is recorded only for an ad that started playing. Otherwise the ad is
                // marked NotUsed.
                adStateList[currentAdIndex] = PlaybackStateEvent.DidSkipEvent
            else
                adStateList[currentAdIndex] = PlaybackStateEvent.NotUsedEvent

            checkNow()
            continuousPlay?.stopRecordingContinuousPlay()
            checkNow()
            stopMonitoring()
            continuousPlay = null
            sendEventsForCurrentAdState()

            // An extended ad is removed instead of being seeked past, and the return skips the
            // seek below.
            val extended = adPodcastManager?.isPlayingExtendedAd ?: false
            if (extended) {
                removeExtendedAd()
                return
            }

            currentAdBreak?.let { adBreak ->
                adBreak.position?.let { startTime ->
                    adBreak.adData.duration?.let { duration ->
                        val endTime = startTime + duration
                        // Seeks to the break end, e.g. start 30.0 plus duration 15.0 gives 45.0.
                        // Nothing happens if either value is missing.
                        player?.seekTo(endTime)
                    }
                }
            }
        }
    }

    /**
     * Inserts the extended ad after the current one, ending the current ad break if any, and starts it.
     */
    internal fun insertExtendedAd(ad: ModuleAd, isFiringEnabled: Boolean) {
        // The extended ad goes right after the current one. With no current ad this is index 0,
        // the front of every list.
        extendedAdIndex = currentAdIndex + 1
        // Seeks past the current break and ends it, unless that ad has already completed.
        if (currentAdIndex != -1 && adStateList[currentAdIndex] != PlaybackStateEvent.CompletedEvent) {
            currentAdBreak?.let {adBreak ->
                adBreak.position?.let { start ->
                    adBreak.adData.duration?.let { duration ->
                        val extendedAdStart = start + duration
                        player?.seekTo(extendedAdStart)
                        adPodcastManager?.update()
                    }
                }
            }
            endCurrentAd()
        }

        val adBreak = PodcastAdData(ad)
        adsList.add(extendedAdIndex, ad)
        adBreaks.add(extendedAdIndex, PodcastAdData(ad))

        systemVolume = getMasterVolume()
        isMute = player?.volume == 0f || systemVolume == 0

        adStateList.add(extendedAdIndex, PlaybackStateEvent.InitializedEvent)
        adStartedPlaying.add(extendedAdIndex, false)
        // The extended ad has no known duration.
        adDurationList.add(extendedAdIndex, null)
        firingEnabled.add(extendedAdIndex, isFiringEnabled)
        adCount++

        startAdBreak(adBreak)
    }

    /**
     * Removes the extended ad, ending it first if it is the current one.
     */
    internal fun removeExtendedAd() {
        // endCurrentAd runs before the entries are removed, so its final events still refer to the
        // ad at currentAdIndex.
        if (extendedAdIndex != -1) {
            endCurrentAd()
            adsList.removeAt(extendedAdIndex)
            adBreaks.removeAt(extendedAdIndex)
            adStateList.removeAt(extendedAdIndex)
            adStartedPlaying.removeAt(extendedAdIndex)
            adDurationList.removeAt(extendedAdIndex)
            firingEnabled.removeAt(extendedAdIndex)
            adCount--
            extendedPlayer = null
        }
    }

    /**
     * Returns an object which will compute the ad macros based on the manager's current state.
     * @return the object which will compute the ad macros
     */
    internal fun getCurrentMacroContext(): MacroContext {
        val contentPlayheadTime = player?.currentTime
        var contentTimeSecs = player?.currentTime
        // While an ad is current and not completed, the player time is reported as ad progress and
        // contentTimeSecs is null. For example, a player time of 12.5 gives adPlayProgressTime
        // 12.5.
        var adPlayProgressTime: Double? = null
        if (currentAdIndex != -1 && adStateList[currentAdIndex] != PlaybackStateEvent.CompletedEvent) {
            adPlayProgressTime = player?.currentTime
            contentTimeSecs = null
        }
        val mediaUrlString: String? = if (currentAdIndex != -1) ads[currentAdIndex].mediaUrlString else null

        val adServingId: String? = if (currentAdIndex != -1) ads[currentAdIndex].inlineAd?.inLine?.adServingId else null

        // With no current ad, capabilities, state and ad type come from the integrator's content
        // player.
        val playerCapabilities: List<PlayerCapabilities>? = if (currentAdIndex != -1) {
            player?.playerCapabilities
        } else {
            AdSdk.integratorContext?.contentPlayer?.playerCapabilities
        }

        val playerState: List<PlayerState>? = if (currentAdIndex != -1) {
            player?.playerState
        } else {
            AdSdk.integratorContext?.contentPlayer?.playerState
        }

        val isLinearAd: Ad.AdType? = if (currentAdIndex != -1) {
            ads[currentAdIndex].apparentAdType()
        } else {
            AdSdk.integratorContext?.adType
        }

        val newMacroContext = MacroContext(
            contentPlayHead = contentPlayheadTime,
            mediaPlayHead = contentTimeSecs,
            adPlayHead = adPlayProgressTime,
            adCount = adCount,
            serverSide = ServerSide.SERVER_ON_BEHALF_OF_A_CLIENT,
            clientUA = player?.clientUA,
            adType = isLinearAd,
            assetUri = mediaUrlString,
            adServingId = adServingId,
            playerCapabilities = playerCapabilities,
            playerState = playerState
        )

        // Starts from macroContext, or an empty MacroContext when it is null, and overlays the
        // values computed above.
        val currentMacroContext = Utils.deepCopy(macroContext) ?: MacroContext()
        currentMacroContext.updateContext(newMacroContext)
        return currentMacroContext
    }

    /**
     * Is the given ad to be used to fire events?
     * @param index the index of the target ad
     */
    override fun isAdFiringEnabled(index: Int): Boolean {
        // An index outside the list counts as not enabled.
        return firingEnabled.getOrNull(index) ?: false
    }

    /**
     * Notifies the listener and the module listeners about the given event.
     *
     * @param event the event to report
     */
    override fun notifyEvent(event: AdEvent) {
        // The main listener is notified before the module listeners.
        adBaseManagerListener?.onEventReceived(this, event)
        adManagerModuleListeners.forEach {
            it.onEventReceived(this, event)
        }
    }

    /**
     * Notifies an event has been received.
     * @param moduleEvent The moduleEvent that has been received.
     */
    override fun notifyModuleEvent(moduleEvent: ModuleEvent) {
        adManagerModuleListeners.forEach {
            it.onModuleEventReceived(this, moduleEvent)
        }
    }

    override fun onBuffering() {
        AdUtils.runIfOnMainThread {
            // Player callbacks are ignored while the manager is inactive. onError and
            // onVolumeChanged have no such check.
            if (active) sendEventsForCurrentAdState()
        }
    }

    override fun onBufferingFinished() {
        AdUtils.runIfOnMainThread {
            if (active) sendEventsForCurrentAdState()
        }
    }

    override fun onEnded() {
        AdUtils.runIfOnMainThread {
            if (active) endCurrentAd()
        }
    }

    override fun onError(error: String) {
        AdUtils.runIfOnMainThread {
            notifyError(error, null)
        }
    }

    override fun onLoading(expectedDuration: Int?) {
        AdUtils.runIfOnMainThread {
            if (active) sendEventsForCurrentAdState()
        }
    }

    override fun onLoadingFinished(actualDuration: Int?) {
        AdUtils.runIfOnMainThread {
            if (active) sendEventsForCurrentAdState()
        }
    }

    override fun onPause() {
        AdUtils.runIfOnMainThread {
            if (active) sendEventsForCurrentAdState()
        }
    }
    override fun onPlay() {
        // Play is handled exactly like resume.
        onResume()
    }

    override fun onResume() {
        AdUtils.runIfOnMainThread {
            if (active) sendEventsForCurrentAdState()
        }
    }

    override fun onSeekToTrackEnd(reason: Int) {
        /*not used*/
    }

    override fun onVolumeChanged(newVolume: Float) {
        AdUtils.runIfOnMainThread {
            sendEventsForCurrentVolume(newVolume)
        }
    }

    /**
     * Starts the ad break that contains the given position when it differs from the current one,
     * and reports a change of the master volume.
     */
    internal fun updateAdBreakIfNeeded(position: Double) {
        if (adBreaks.isNotEmpty()) {
            // A break covers the half-open window [start, start + duration). For example, start
            // 60.0 and duration 30.0 match 60.0 <= position < 90.0. Breaks without a position are
            // skipped, and a missing duration gives an end before the start, so such a break never
            // matches.
            val adBreak = adBreaks.firstOrNull {
                val start = it.position ?: -1.0
                val end = (it.adData.duration ?: -1.0) + start
                start != -1.0 && position >= start && position < end
            }
            // Outside every break adBreak is null, and startAdBreak(null) leaves no ad current.
            if (adBreak != currentAdBreak) {
                // The current ad is ended only while active, but the new break is started either
                // way.
                if (active) {
                    endCurrentAd()
                }
                startAdBreak(adBreak)
            }
            // Checked on every position update, even when the break does not change.
            val currentMasterVolume = getMasterVolume()
            if (currentMasterVolume != systemVolume) {
                systemVolume = currentMasterVolume
                AdUtils.runIfOnMainThread {
                    player?.volume?.let { sendEventsForCurrentVolume(it) }
                }
            }
        }
    }

    fun startAdBreak(adBreak: PodcastAdData?) {
        // Skips a still-current break first. When endCurrentAd has already run, currentAdIndex is
        // -1, so skipAd does nothing.
        if (currentAdBreak != null) {
            skipAd()
        }

        currentAdBreak = adBreak
        if (currentAdBreak == null) {
            currentAdIndex = -1
            return
        }

        currentAdIndex = adBreaks.indexOf(currentAdBreak)
        currentAdBreak?.let {adBreak ->
            positionTracker.cleanup()
            continuousPlay = BufferController({ currentTime }, { active })
            continuousPlay?.startRecordingContinuousPlay()
            startMonitoring()

            val newAd = ads[currentAdIndex]
            // Walks the ad through Initialized, PreparingForPlay and ReadyForPlay, then
            // DidStartPlaying. Each state is stored before listeners hear about it, so they see
            // the matching adStateList entry.
            var stateEvent: PlaybackStateEvent = PlaybackStateEvent.InitializedEvent
            adStateList[currentAdIndex] = stateEvent
            notifyEvent(AdStateEvent(stateEvent, newAd))

            stateEvent = PlaybackStateEvent.PreparingForPlayEvent
            adStateList[currentAdIndex] = stateEvent
            notifyEvent(AdStateEvent(stateEvent, newAd))

            stateEvent = PlaybackStateEvent.ReadyForPlayEvent
            adStateList[currentAdIndex] = stateEvent
            notifyEvent(AdStateEvent(stateEvent, newAd))

            val positions = positionTracker.newPositionReached(PositionEvent.LoadedEvent)
            if (positions != null) {
                notifyPositionsReached(positions)
            }

            stateEvent = PlaybackStateEvent.DidStartPlayingEvent
            adStateList[currentAdIndex] = stateEvent
            adStartedPlaying[currentAdIndex] = true

            // Progress positions are registered before DidStartPlaying is notified and checkNow
            // runs.
            positionTracker.addProgressPositions(ads[currentAdIndex], getCurrentAdDuration())
            notifyEvent(AdStateEvent(stateEvent, newAd))
            checkNow()

            // Clears earlier reporting state before the impressions of the new ad are reported.
            impressionsAndTrackingsReporting.cleanup()
            impressionsAndTrackingsReporting.reportImpressions(this, newAd, firingEnabled[currentAdIndex])

            adPodcastManager?.onAdBreakStarted()
        }
    }

    /**
     * @suppress
     */
    internal fun sendEventsForAllAds() {
        // Reports every break with firing forced on, ignoring firingEnabled. An unknown duration
        // is passed as 0.0.
        val vastTrackingEvents = PositionEvent.defaultPositions()
        adBreaks.forEach {adBreak ->
            impressionsAndTrackingsReporting.reportImpressions(this, adBreak.adData, true)
            vastTrackingEvents.forEach {trackingEvent ->
                impressionsAndTrackingsReporting.reportTrackings(this, adBreak.adData, adBreak.adData.duration ?: 0.0, trackingEvent, true)
            }
        }
    }
}
