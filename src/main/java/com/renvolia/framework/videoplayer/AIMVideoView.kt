package com.renvolia.framework.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.binding.video.VideoController
import app.binding.video.VideoViewListener
import app.resource.Disposable
import rk.PlaybackBearer
import rk.PlaybackService
import videoplayer.BaseVideoView

/**
 * Layout host of a video: the config's view provider makes the player view placed inside it, and
 * the listener (the screen's view model) gets this view as its controller and a disposer that
 * clears the player view down.
 */
class AIMVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), VideoController {

    private var videoView: BaseVideoView? = null
    private var listener: VideoViewListener? = null

    fun setListener(listener: VideoViewListener) {
        this.listener = listener
        videoView?.setVideoViewListener(listener)
        listener.acquire(object : Disposable {
            override fun dispose() {
                videoView?.clearDown()
            }
        })
        // The controller is handed on only once there is a video view to play in (see setConfig).
        if (videoView != null) listener.setController(this)
    }

    fun setConfig(config: VideoPlayerConfig) {
        videoView?.clearDown()
        removeAllViews()
        videoView = config.videoPlayerViewProvider.getVideoViewFor(context, config)?.also { view ->
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            listener?.let { view.setVideoViewListener(it) }
            if (config.adjustForOverscan) view.adjustForOverscan()
        }
        listener?.setController(this)
    }

    fun showController() {
        videoView?.showController()
    }

    fun hideController() {
        videoView?.hideController()
    }

    override fun init(services: List<PlaybackService>, startIndex: Int) {
        val service = services.getOrNull(startIndex) ?: return
        val source = service.sourceForService ?: return
        val bearer = source.bearers.filterIsInstance<PlaybackBearer>().firstOrNull() ?: return
        videoView?.init(bearer, source, service, 0)
    }

    override fun play(services: List<PlaybackService>, startIndex: Int) {
        val service = services.getOrNull(startIndex) ?: return
        val source = service.sourceForService ?: return
        val bearer = source.bearers.filterIsInstance<PlaybackBearer>().firstOrNull() ?: return
        videoView?.play(bearer, source, service, 0)
    }
}
