/*
 * Connects one video view, identified by videoViewId, to the ad SDK. The view hands it a surface,
 * state changes and touch events, which it passes on to VideoSurfaceRegistry, tracking reporting
 * and the nonce handler on adBaseManagerForModules. Playback events go the other way: callers of
 * the internal on* methods reach the listener, tagged with this model's id. initializeModel
 * registers the model and subscribes it to foreground changes only once. cleanupModel undoes both
 * and resets the guard so the model can be initialized again.
 */
package ad.video

import android.view.MotionEvent
import android.view.Surface
import androidx.annotation.VisibleForTesting
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.video.AdVideoPlayState
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.video.AdVideoState
import lorveno.AdSdk
import ad.video.VideoSurfaceRegistry
import app.fire.ClickTrackingFirer
import z0.AdBaseManagerForModules
import z0.ModuleAd
import java.lang.ref.WeakReference

internal class AdVideoModelImpl(internal val videoViewId: Int) : VideoModel, AdSdk.ProcessStateListener {

    /**
     * Held weakly, so each relay reads get() and skips the call once the listener has been unset
     * or collected.
     */
    @VisibleForTesting
    internal var listener: WeakReference<VideoModel.VideoModelListener>? = null
    /**
     * Written only through setSurface and cleared by clearSurface and cleanupModel.
     */
    internal var videoSurface: Surface? = null
        private set

    /**
     * This field and adDataForModules must both be non-null for tracking, click reporting and
     * analytics; if either is null those steps do nothing.
     */
    internal var adBaseManagerForModules: AdBaseManagerForModules? = null
    internal var adDataForModules: ModuleAd? = null
    internal var videoState: AdVideoState = AdVideoState.NORMAL // normal, collapsed, expanded
    /**
     * Guards initializeModel so registration and subscription happen once until cleanupModel
     * clears it.
     */
    internal var initialized: Boolean = false

    // region video surface methods
    override fun clearSurface() {
        // The registry is detached before the field is cleared; the registry is keyed by the view
        // id alone.
        VideoSurfaceRegistry.detachSurface(videoViewId)
        videoSurface = null
    }

    override fun setListener(listener: VideoModel.VideoModelListener?) {
        // Passing null drops the listener, which silences every relay below.
        this.listener = if(listener != null) WeakReference(listener) else null
    }
    override fun setSurface(surface: Surface) {
        this.videoSurface = surface
        // The field is assigned before the model itself is handed to the registry, so the registry
        // sees the new surface if it reads it during attach.
        VideoSurfaceRegistry.attachSurface(videoViewId, this)
    }
    override fun setAdVideoState(state: AdVideoState) {
        videoState = state
        // The registry is told about every state, NORMAL included; tracking below follows only for
        // the two non-normal states.
        VideoSurfaceRegistry.didChangedVideoState(videoViewId, state)
        // COLLAPSED reports PLAYER_COLLAPSE and EXPANDED reports PLAYER_EXPAND, while NORMAL
        // reports nothing; the report is also skipped when the manager or ad data is missing.
        if(videoState == AdVideoState.COLLAPSED || videoState == AdVideoState.EXPANDED) {
            adBaseManagerForModules?.let { adBaseManager ->
                adDataForModules?.let { adData ->
                    adBaseManager.impressionsAndTrackingsReporting.reportTrackings(adBaseManager,
                        adData, if (videoState == AdVideoState.COLLAPSED) {
                            Tracking.EventType.PLAYER_COLLAPSE
                        } else {
                            Tracking.EventType.PLAYER_EXPAND
                        }, Tracking.MetricType.LINEAR_AD_METRIC, true)
                }
            }
        }
    }

    override fun notifyMotionEventUp(event: MotionEvent) {
        // Touch-up events go only to the nonce handler; nothing happens without a manager and
        // handler.
        adBaseManagerForModules?.palNonceHandler?.sendTouch(event)
    }
    override fun fireClickTrackingUrls() {
        // The URLs fire even with a null manager, since the manager is passed through as nullable;
        // the nonce click and reporting below need it non-null.
        adDataForModules?.getAllVideoClickTrackingUrlStrings()?.let {
            it.forEach {
                ClickTrackingFirer.fireWithMacroExpansion(
                    it,
                    adBaseManagerForModules,
                    null,
                    null
                )
            }
        }
        adBaseManagerForModules?.let { adBaseManagerForModules ->
            adBaseManagerForModules.palNonceHandler?.sendAdClick()
            adDataForModules?.let {
                adBaseManagerForModules.impressionsAndTrackingsReporting
                    .reportVideoClickUrls(adBaseManagerForModules, it)
                // The default params form the event body, while the lifecycle's custom params are
                // attached separately and become null if any link in that chain is missing.
                val params = mutableMapOf<String, Any>()
                params.putAll(defaultAnalyticsParams(adBaseManagerForModules, it, null))
                val analyticsEvent = AnalyticsEvent(
                    "ad-video-view-click",
                    "ADREP",
                    AnalyticsCollector.Level.INFO,
                    params,
                    adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
                )
                AdSdk.analytics?.log(analyticsEvent)
            }
        }
    }

    internal fun changeVideoClickThrough(videoClickThrough: String?) {
        // A null click-through is forwarded as is.
        listener?.get()?.onVideoClickThroughChanged(videoViewId, videoClickThrough)
    }

    override fun initializeModel() {
        if(!initialized) {
            initialized = true
            // The listener hears onInitializationFinished first, then gets the current foreground
            // state right away, so it does not wait for the next process change.
            listener?.get()?.onInitializationFinished(videoViewId)
            AdSdk.addListener(this)
            listener?.get()?.onAppStateChanged(videoViewId, AdSdk.isInForeground)
            VideoSurfaceRegistry.registerVideoModel(videoViewId, this)
        }
    }
    override fun cleanupModel() {
        // This runs unconditionally, even on a model that was never initialized. The listener is
        // kept, so it still receives onCleanupFinished last.
        initialized = false
        videoSurface = null
        AdSdk.removeListener(this)
        VideoSurfaceRegistry.detachSurface(videoViewId)
        VideoSurfaceRegistry.videoModels.remove(videoViewId)
        listener?.get()?.onCleanupFinished(videoViewId)
    }
    // endregion

    // region listener methods
    override fun onUpdateProcessState(isInForeground: Boolean) =
        listener?.get()?.onAppStateChanged(videoViewId, isInForeground) ?: Unit
    /**
     * The elvis to Unit gives each expression-bodied relay a Unit result when no listener is
     * present.
     */
    internal fun onVideoPlayStateChanged(playState: AdVideoPlayState) =
        listener?.get()?.onVideoPlayStateChanged(videoViewId, playState) ?: Unit
    internal fun onVideoBufferingStart() =
        listener?.get()?.onVideoBufferingStart(videoViewId) ?: Unit
    internal fun onVideoBufferingEnd() =
        listener?.get()?.onVideoBufferingEnd(videoViewId) ?: Unit
    internal fun onVideoSizeChanged(width: Int, height: Int) =
        listener?.get()?.onVideoSizeChanged(videoViewId, width, height) ?: Unit
    internal fun onVideoStarted() {
        // The nonce handler hears of playback start before the listener does; onVideoEnded follows
        // the same order.
        adBaseManagerForModules?.palNonceHandler?.sendPlaybackStart()
        listener?.get()?.onVideoStarted(videoViewId)
    }
    internal fun onVideoEnded() {
        adBaseManagerForModules?.palNonceHandler?.sendPlaybackEnd()
        listener?.get()?.onVideoEnded(videoViewId)
    }
    // endregion

}
