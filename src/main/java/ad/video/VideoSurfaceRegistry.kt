package ad.video

import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackStateEvent
import com.obleno.common.video.AdVideoState
import z0.AdBaseManagerForModules
import z0.ModuleEvent
import z0.ModuleListener
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Ties each ad video view's model (by video view id) to the ad manager playing into that view:
 * the manager's player draws on the model's surface and follows its state, and the model learns
 * the manager, the playing ad and the playback events.
 */
internal object VideoSurfaceRegistry : ModuleListener {
    val videoModels = ConcurrentHashMap<Int, AdVideoModelImpl>()
    private val managers = ConcurrentHashMap<Int, WeakReference<AdBaseManagerForModules>>()

    fun registerVideoModel(videoViewId: Int, videoModel: AdVideoModelImpl) {
        videoModels[videoViewId] = videoModel
        managers[videoViewId]?.get()?.let { bind(it, videoModel) }
    }

    fun attachSurface(videoViewId: Int, videoModel: AdVideoModelImpl) {
        videoModel.videoSurface?.let { managers[videoViewId]?.get()?.player?.setVideoSurface(it) }
    }

    fun detachSurface(videoViewId: Int) {
        videoModels[videoViewId]?.videoSurface?.let { managers[videoViewId]?.get()?.player?.clearVideoSurface(it) }
    }

    fun didChangedVideoState(videoViewId: Int, state: AdVideoState) {
        managers[videoViewId]?.get()?.player?.setVideoState(state)
    }

    fun cleanup() {
        videoModels.clear()
        managers.clear()
    }

    private fun bind(manager: AdBaseManagerForModules, videoModel: AdVideoModelImpl) {
        videoModel.adBaseManagerForModules = manager
        videoModel.videoSurface?.let { manager.player?.setVideoSurface(it) }
        manager.player?.setVideoState(videoModel.videoState)
    }

    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
        val videoViewId = adBaseManagerForModules.videoViewId ?: return
        managers[videoViewId] = WeakReference(adBaseManagerForModules)
        videoModels[videoViewId]?.let { bind(adBaseManagerForModules, it) }
    }

    override fun onEventReceived(event: ModuleEvent) {
        val videoViewId = event.adBaseManagerForModules?.videoViewId ?: return
        val videoModel = videoModels[videoViewId] ?: return
        when (event.type) {
            PlaybackStateEvent.DidStartPlayingEvent -> {
                videoModel.adDataForModules = event.ad
                videoModel.changeVideoClickThrough(event.ad?.getVideoClickThroughUrlString())
                videoModel.onVideoStarted()
            }
            PlaybackStateEvent.DidFinishPlayingEvent, PlaybackStateEvent.DidSkipEvent -> {
                videoModel.onVideoEnded()
                videoModel.adDataForModules = null
                videoModel.changeVideoClickThrough(null)
            }
            PlaybackStateEvent.WillStartBufferingEvent -> videoModel.onVideoBufferingStart()
            PlaybackStateEvent.DidFinishBufferingEvent -> videoModel.onVideoBufferingEnd()
            else -> {}
        }
    }
}
