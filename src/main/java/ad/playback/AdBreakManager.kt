/*
 * Tracks a run of ads inserted into one player proxy, moves each ad through playback states, and
 * broadcasts every state as an AdStateEvent, first to a single adapter listener and then to a set
 * of module listeners. The lists adStateList, adStartedPlaying, adDurationList and adFiringEnabled
 * are parallel and indexed by currentAdIndex, which is -1 while no ad has been inserted. The
 * expected order is: activate resets all per-ad state and starts monitoring; insertAd ends any
 * unfinished current ad and walks the new ad from Initialized to DidStartPlaying; deactivate ends
 * the current ad, clears everything and emits AllAdsCompleted. Player callbacks go through
 * AdUtils.runIfOnMainThread and either resend the current state, end the ad or report an error.
 */
package ad.playback

import androidx.annotation.VisibleForTesting
import ads4.AdEventListener
import ads4.AdTrackingUrls
import lorveno.AdSdk
import lorveno.PlayerProxy
import analytics.AnalyticsCustomData
import com.obleno.common.playerState
import analytics.AnalyticsLifecycle
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.AdLifecycleEvent as LifecycleEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackStateEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.PositionEvent
import com.ad.core.adBaseManager.AdEvent.ExtraAdDataKeys.EVENT_DELAY_KEY
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.macro.MacroContext
import com.ad.core.macro.ServerSide
import com.ad.core.utils.common.extension.toSecondsTimestamp
import com.obleno.common.AdPlayer
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.VASTErrorCode
import app.module.ModuleEventImpl
import z0.AdBaseManagerModuleListener
import z0.ModuleAd
import z0.ModuleEvent
import app.ads.PalNonceHandler
import ads.tracking.AdBreakState
import ads.tracking.AdStateEvent
import ads.tracking.BufferController
import ads.tracking.ContinuousPlayRunnable
import obleno.core.AdUtils

import java.lang.ref.WeakReference

/**
 * Starts its base state with an empty list and receives player callbacks through
 * AdPlayer.Listener.
 */
class AdBreakManager : AdBreakState(arrayListOf()), AdPlayer.Listener {

    override var analyticsLifecycle: AnalyticsLifecycle? = null

    override var macroContext: MacroContext? = null
    override var videoViewId: Int? = null
    override var palNonceHandler: PalNonceHandler? = null
    internal var adBaseManagerListener: AdEventListener? = null
    @VisibleForTesting
    override var adBaseManagerAdapter: AdTrackingUrls? = null

    override var player: PlayerProxy? = null

    @VisibleForTesting
    internal var adManagerModuleListeners: HashSet<AdBaseManagerModuleListener> = HashSet()

    /**
     * Holds one entry per inserted ad, kept at the same index as adStateList, and is read by index
     * when reporting impressions and errors.
     */
    private val adFiringEnabled: ArrayList<Boolean> = arrayListOf()
    /**
     * Keeps the latest companion HTML for each ad id, so a companion that arrives before its ad
     * can still be attached in insertAd; a second companion for the same id replaces the first.
     */
    private val companionsByAdId = mutableMapOf<String, String>()

    /**
     * Counts the ads inserted since the last activate or deactivate and is passed into the
     * MacroContext.
     */
    private var adCount = 0
    override var continuousPlay: BufferController? = null
    override val verificationRunnable: ContinuousPlayRunnable = ContinuousPlayRunnable(WeakReference(this))

    companion object {
        const val NO_AD_INDEX: Int = 0
    }

    /**
     * The message comes from the explicit error, then the VAST code's description, then "Unknown
     * error", and is cut to 200 characters. The analytics event is logged even when no ad is
     * current, and a missing VAST code is reported as GENERAL_LINEAR_ERROR.
     */
    internal fun notifyError(error: String?, vastErrorCode: VASTErrorCode?) {
        val errorMessage = error ?: vastErrorCode?.errorDescription() ?: "Unknown error"
        val currentAd = ads.getOrNull(currentAdIndex)
        val params = mutableMapOf<String, Any>()
        params.putAll(defaultAnalyticsParams(this, currentAd, null))
        params["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
        params["errorMessage"] = errorMessage.take(200)
        params["vastError"] = (vastErrorCode ?: VASTErrorCode.GENERAL_LINEAR_ERROR).toInt().toString()
        val analyticsEvent = AnalyticsEvent(
            "ad-manager-error",
            "ADREN",
            AnalyticsCollector.Level.ERROR,
            params,
            analyticsLifecycle?.customData?.params?.toMap()
        )
        AdSdk.analytics?.log(analyticsEvent)

        // Error tracking and listener callbacks need a current ad, so they are skipped while the
        // index is -1.
        if (currentAdIndex != -1) {
            val ad = ads[currentAdIndex]
            impressionsAndTrackingsReporting.reportErrors(this, ad, vastErrorCode, adFiringEnabled[currentAdIndex])
            val errorObject = Error(errorMessage)
            // The player's own error event type takes precedence over the generic AdErrorEvent.
            val adEvent = AdStateEvent(player?.errorEventType ?: LifecycleEvent.AdErrorEvent, ad)
            adBaseManagerListener?.onEventErrorReceived(this, adEvent, errorObject)
            adManagerModuleListeners.forEach { it.onEventErrorReceived(this, adEvent, errorObject) }
        }
    }

    /**
     * Does nothing when currentAdIndex is out of range, so calls made before any insertAd produce
     * no event.
     */
    private fun updateAdState(state: PlaybackStateEvent) {
        if (currentAdIndex >= 0 && currentAdIndex <= ads.size - 1) {
            this.adStateList[currentAdIndex] = state
            if (state == PlaybackStateEvent.DidStartPlayingEvent) {
                this.adStartedPlaying[currentAdIndex] = true
            }

            this.notifyEvent(AdStateEvent(state, this.ads[currentAdIndex]))
        }
    }

    /**
     * Resets the index to -1, the counter and every per-ad collection, so the first insertAd
     * starts again at index 0.
     */
    internal fun activate(player: PlayerProxy) {
        this.player = player
        this.currentAdIndex = -1
        this.adCount = 0

        this.adStateList.clear()
        this.adStartedPlaying.clear()
        this.adDurationList.clear()
        this.adFiringEnabled.clear()
        this.companionsByAdId.clear()

        // The buffer controller reads time and playing state from the player passed in here, not
        // from the field.
        this.continuousPlay = BufferController({ player.currentTime }, { player.isPlaying })
        this.impressionsAndTrackingsReporting.cleanup()
        this.positionTracker.cleanup()

        // Listeners get FirstAdWillInitialize with no ad before monitoring begins.
        this.notifyEvent(AdStateEvent(PlaybackStateEvent.FirstAdWillInitializeEvent, null))
        this.startMonitoring()
    }

    @VisibleForTesting
    override fun addAd(adData: ModuleAd) {
        this.notifyModuleEvent(ModuleEventImpl(LifecycleEvent.AdAddedEvent, this, adData))
    }

    /**
     * The companion is stored even when no matching ad exists yet; an ad that is already inserted
     * gets it at once along with an AdUpdated event.
     */
    fun addCompanion(adId: String, htmlData: String) {
        companionsByAdId[adId] = htmlData
        val adData = ads.find { it.id == adId }
        adData?.apply {
            addAdCompanion(htmlData)
            notifyEvent(AdStateEvent(PlaybackStateEvent.AdUpdatedEvent, this))
        }
    }

    fun addModuleListener(listener: AdBaseManagerModuleListener) {
        this.adManagerModuleListeners.add(listener)
    }

    /**
     * Completed is always the last state set here, so the callers' "not Completed" checks stop the
     * same ad from being ended twice.
     */
    private fun endCurrentAd() {
        if (currentAdIndex != -1) {
            checkNow()
            continuousPlay?.stopRecordingContinuousPlay()
            checkNow()
            // DidFinishPlaying only goes out if the ad actually started playing; Completed always does.
            if (adStartedPlaying[currentAdIndex] == true) {
                updateAdState(PlaybackStateEvent.DidFinishPlayingEvent)
            }
            updateAdState(PlaybackStateEvent.CompletedEvent)
        }
    }

    /**
     * An ad that is still unfinished is ended first, so listeners see its DidFinishPlaying and
     * Completed before AllAdsCompleted.
     */
    internal fun deactivate() {
        if (currentAdIndex != -1 && adStateList[currentAdIndex] != PlaybackStateEvent.CompletedEvent) {
            endCurrentAd()
        }

        this.currentAdIndex = -1
        this.adCount = 0

        this.adStateList.clear()
        this.adStartedPlaying.clear()
        this.adDurationList.clear()
        this.adFiringEnabled.clear()
        this.companionsByAdId.clear()

        this.stopMonitoring()
        this.continuousPlay = null
        this.impressionsAndTrackingsReporting.cleanup()
        this.positionTracker.cleanup()
        // The player is cleared only after the cleanups, so nothing above runs without it.
        this.player = null

        this.notifyEvent(AdStateEvent(PlaybackStateEvent.AllAdsCompletedEvent, null))
    }

    /**
     * Setting custom data replaces the lifecycle object but keeps the existing lifecycle id; if no
     * lifecycle exists yet, a new one is created without an id.
     */
    override var analyticsCustomData: AnalyticsCustomData?
        get() {
            return analyticsLifecycle?.customData
        }
        set(analyticsCustomData) {
            this.analyticsLifecycle?.let {
                this.analyticsLifecycle = AnalyticsLifecycle(analyticsCustomData, it.id)
            } ?: run {
                this.analyticsLifecycle = AnalyticsLifecycle(analyticsCustomData)
            }
        }

    /**
     * An ad counts as playing when one is current and not Completed; then the player time goes to
     * adPlayHead and mediaPlayHead is null, otherwise the reverse. After an ad completes, the
     * index stays put, so the asset URI and serving id still come from the last ad while the time
     * is reported as the media playhead.
     */
    internal fun getCurrentMacroContext(): MacroContext {
        val cpHead = player?.currentTime
        val mediaPlayHead = if (currentAdIndex != -1 && adStateList[currentAdIndex] != PlaybackStateEvent.CompletedEvent) null else player?.currentTime
        val adPlayHead = if (currentAdIndex != -1 && adStateList[currentAdIndex] != PlaybackStateEvent.CompletedEvent) player?.currentTime else null
        val assetUri = if (currentAdIndex != -1) ads[currentAdIndex].mediaUrlString else null
        val adServingId = if (currentAdIndex != -1) ads[currentAdIndex].inlineAd?.inLine?.adServingId else null
        // Capabilities, state and ad type come from the ad player once an ad has been inserted,
        // and from the integrator's content player before that.
        val playerCapabilities = if (currentAdIndex != -1) player?.playerCapabilities else AdSdk.integratorContext?.contentPlayer?.playerCapabilities
        val playerState = if (currentAdIndex != -1) player?.playerState else AdSdk.integratorContext?.contentPlayer?.playerState
        val adType = if (currentAdIndex != -1) ads[currentAdIndex].apparentAdType() else AdSdk.integratorContext?.adType
        val clientUa = player?.clientUA

        val context = MacroContext(
            null,
            null,
            cpHead,
            mediaPlayHead,
            null,
            null,
            adCount,
            null,
            adType,
            null,
            null,
            clientUa,
            null,
            ServerSide.SERVER_ON_BEHALF_OF_A_CLIENT,
            null,
            null,
            null,
            playerCapabilities,
            playerState,
            adPlayHead,
            assetUri,
            adServingId,
            null,
            null
        )

        // A null external macroContext falls back to an empty MacroContext, and the values built
        // above are merged into it through updateContext.
        val externalMacroContext = Utils.deepCopy(macroContext) ?: MacroContext()
        externalMacroContext.updateContext(context)
        return externalMacroContext
    }

    override val currentTime: Double
        get() {
            // Reads 0.0 when there is no player, for example after deactivate.
            return player?.currentTime ?: 0.0
        }

    /**
     * Each state event carries the time since timeStamp in milliseconds, recomputed for every
     * event. For example, timeStamp 1000 with uptime 1250 gives 250 on Initialized, and a larger
     * or equal value on each later state. A null timeStamp gives 0 throughout.
     */
    internal fun insertAd(ad: ModuleAd, duration: kotlin.Double?, timeStamp: kotlin.Long?, adFiringEnabled: kotlin.Boolean) {
        // End current ad if its not completed yet
        if (currentAdIndex != -1 && adStateList[currentAdIndex] != PlaybackStateEvent.CompletedEvent) {
            endCurrentAd()
        }

        // Check if there is a companion for this ad that came before
        val adId = ad.id
        // Ads without an id cannot pick up a companion stored earlier.
        if (adId != null) {
            val companion = companionsByAdId[adId]
            if (companion != null) {
                ad.addAdCompanion(companion)
            }
        }

        adsList.add(ad)
        // Incremented after the append, so the first insert after activate moves the index from -1
        // to 0 and points at the new ad.
        currentAdIndex++
        this.systemVolume = this.getMasterVolume()
        // The ad is treated as muted if either the player volume or the system volume is zero.
        this.isMute = this.player?.volume == 0f || this.systemVolume == 0
        adCount++
        this.adStateList.add(PlaybackStateEvent.InitializedEvent)
        this.adStartedPlaying.add(false)
        this.adDurationList.add(duration)
        this.adFiringEnabled.add(adFiringEnabled)

        val delay = if (timeStamp != null) {
            Utils.uptimeMillis - timeStamp
        } else {
            0L
        }
        notifyEvent(AdStateEvent(adStateList[currentAdIndex], ads[currentAdIndex], mapOf(EVENT_DELAY_KEY.rawValue to delay)))

        // This controller reads this.currentTime, which falls back to 0.0 when the player is null.
        continuousPlay = BufferController({ currentTime }, { player?.isPlaying ?: false })
        impressionsAndTrackingsReporting.cleanup()
        positionTracker.cleanup()

        this.adStateList[currentAdIndex] = PlaybackStateEvent.PreparingForPlayEvent
        val prepareDelay = if (timeStamp != null) {
            Utils.uptimeMillis - timeStamp
        } else {
            0L
        }
        notifyEvent(AdStateEvent(adStateList[currentAdIndex], ads[currentAdIndex], mapOf(EVENT_DELAY_KEY.rawValue to prepareDelay)))
        val readyDelay = if (timeStamp != null) {
            Utils.uptimeMillis - timeStamp
        } else {
            0L
        }
        this.adStateList[currentAdIndex] = PlaybackStateEvent.ReadyForPlayEvent
        notifyEvent(AdStateEvent(adStateList[currentAdIndex], ads[currentAdIndex], mapOf(EVENT_DELAY_KEY.rawValue to readyDelay)))

        positionTracker.newPositionReached(PositionEvent.LoadedEvent)?.also { notifyPositionsReached(it) }

        val playingNewState = PlaybackStateEvent.DidStartPlayingEvent
        this.adStateList[currentAdIndex] = playingNewState
        this.adStartedPlaying[currentAdIndex] = true

        // When the caller gives no duration, the player's duration at this moment is used.
        if (adDurationList[currentAdIndex] == null) {
            adDurationList[currentAdIndex] = player?.duration
        }

        // Runs after the duration fallback, so the progress positions are based on the resolved
        // duration.
        positionTracker.addProgressPositions(ads[currentAdIndex], getCurrentAdDuration())

        val playingDelay = if (timeStamp != null) {
            Utils.uptimeMillis - timeStamp
        } else {
            0L
        }

        // Start continuous play recording right before the state propagation
        continuousPlay?.startRecordingContinuousPlay(playingDelay.toSecondsTimestamp())

        notifyEvent(AdStateEvent(playingNewState, ads[currentAdIndex], mapOf(EVENT_DELAY_KEY.rawValue to playingDelay)))

        checkNow()

        // Impressions are reported only after DidStartPlaying has been sent, with the firing flag
        // stored for this ad.
        this.impressionsAndTrackingsReporting.reportImpressions(this, ads[currentAdIndex], this.adFiringEnabled[currentAdIndex])
    }

    override fun isAdFiringEnabled(index: Int): Boolean {
        // An index with no entry, such as -1, counts as not enabled.
        return adFiringEnabled.getOrNull(index) ?: false
    }

    fun markCompanionOnAd(adId: String) {
        // An unknown ad id is ignored.
        val adData = ads.find { it.id == adId } ?: return
        adData.hasCompanion = true
    }

    override fun notifyEvent(event: AdEvent) {
        // The adapter listener always hears an event before any module listener.
        adBaseManagerListener?.onEventReceived(this, event)
        adManagerModuleListeners.forEach {it.onEventReceived(this, event) }
    }

    override fun notifyModuleEvent(moduleEvent: ModuleEvent) {
        // Module events go only to module listeners, never to the adapter listener.
        adManagerModuleListeners.forEach {it.onModuleEventReceived(this, moduleEvent) }
    }

    override fun onBuffering() {
        // Buffering, loading, pause and resume callbacks do not change state themselves; they
        // resend the current ad's state.
        AdUtils.runIfOnMainThread { sendEventsForCurrentAdState() }
    }

    override fun onBufferingFinished() {
        AdUtils.runIfOnMainThread { sendEventsForCurrentAdState() }
    }

    override fun onEnded() {
        AdUtils.runIfOnMainThread { endCurrentAd() }
    }

    override fun onError(error: String) {
        AdUtils.runIfOnMainThread { notifyError(error, null) }
    }

    override fun onLoading(timeStamp: Int?) {
        AdUtils.runIfOnMainThread { sendEventsForCurrentAdState() }
    }

    override fun onLoadingFinished(timeStamp: Int?) {
        AdUtils.runIfOnMainThread { sendEventsForCurrentAdState() }
    }

    override fun onPause() {
        AdUtils.runIfOnMainThread { sendEventsForCurrentAdState() }
    }

    override fun onPlay() {
        // Intentionally empty
    }

    override fun onResume() {
        AdUtils.runIfOnMainThread { sendEventsForCurrentAdState() }
    }

    override fun onSeekToTrackEnd(trackIndex: Int) {
    }

    /**
     * The new volume is passed on unchanged so the volume events can compare it with the stored
     * mute state.
     */
    override fun onVolumeChanged(newValue: kotlin.Float) {
        AdUtils.runIfOnMainThread { sendEventsForCurrentVolume(newValue) }
    }

    override fun removeAdBaseManagerAdapter() {
       this.adBaseManagerAdapter = null
    }

    override fun removeAdBaseManagerListener() {
        this.adBaseManagerListener = null
    }

    override fun setAdapter(adapter: AdTrackingUrls) {
        this.adBaseManagerAdapter = adapter
    }


    override fun setListener(listener: AdEventListener) {
        this.adBaseManagerListener = listener
    }

    override fun skipAd() {
        if (this.currentAdIndex == -1) {
            // Nothing to do
            return
        }

        // A skip after playback started is recorded as DidSkip; one before playback is recorded as
        // NotUsed.
        if (adStartedPlaying[currentAdIndex]) {
            adStateList[currentAdIndex] = PlaybackStateEvent.DidSkipEvent
        } else {
            adStateList[currentAdIndex] = PlaybackStateEvent.NotUsedEvent
        }

        // The state is not set to Completed here, so a later insertAd or deactivate still runs
        // endCurrentAd for the skipped ad.
        checkNow()
        continuousPlay?.stopRecordingContinuousPlay()
        checkNow()
        this.sendEventsForCurrentAdState()
    }
}
