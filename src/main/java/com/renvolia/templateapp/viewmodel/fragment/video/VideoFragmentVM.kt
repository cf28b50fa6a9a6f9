/*
 * Drives a single video: init stores the autoplay flag, builds a one-entry playlist from the URL,
 * title and image, and binds the view. The class also serves as the video view's listener, so the
 * view later hands over its controller through setController. There the playlist is either started
 * or only loaded. Clearing the view disposes its resources and drops the controller. The playlist
 * is kept for the next controller.
 */
package com.renvolia.templateapp.viewmodel.fragment.video

import base.BaseViewModel
import app.binding.video.VideoViewListener as FullScreenSelectionListener
import app.layouts.VideoViewFactory
import android.app.PictureInPictureParams
import android.os.Build
import androidx.lifecycle.ViewModel
import com.renvolia.framework.player.Service2 as MediaPlaylist
import com.renvolia.framework.videoplayer.VideoPlayerConfig as VideoConfig
import app.binding.video.VideoController
import app.resource.Disposable as Disposer

class VideoFragmentVM : BaseViewModel<VideoFragmentVM.View>(), FullScreenSelectionListener {

    private var playlist: MediaPlaylist? = null
    private var controller: VideoController? = null
    private var disposer: Disposer? = null

    /**
     * Stored so onViewCleared can release it.
     */
    override fun acquire(disposer: Disposer) {
        this.disposer = disposer
    }
    /**
     * Only true starts playback; false or null only loads the playlist.
     */
    private var autoplay: Boolean? = true
    /**
     * Picture-in-picture auto-enter exists only from Android 12 (API level S); on older versions
     * pipParams is null.
     */
    var config =
        VideoConfig(
            VideoViewFactory,
            controllerEnabled = true,
            pipParams =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PictureInPictureParams.Builder()
                        .setAutoEnterEnabled(true)
                        .build()
                else null
        )

    fun init(videoUrl: String?, title: String?, imageUrl: String?, autoplay: Boolean? = true) {
        this.autoplay = autoplay
        // One on-demand source whose two streams share the same URL and MIME type.
        playlist = MediaPlaylist(theImageUrl = imageUrl, theTitle = title)
            .apply { addSource(
                MediaPlaylist.OnDemandSource(
                    MediaPlaylist.OnDemandSource.OnDemandStream(
                        theMediaUrl = videoUrl,
                        theMimeType = "audio/mpegurl"
                    ),
                    MediaPlaylist.OnDemandSource.OnDemandStream(
                        theMediaUrl = videoUrl,
                        theMimeType = "audio/mpegurl"
                    )
                )
            ) }

        view?.bindData(this)
    }

    override fun onFullScreenSelected(isFullScreen: Boolean) {
        super.onFullScreenSelected(isFullScreen)
    }

    override fun onVideoViewClicked() {
        super.onVideoViewClicked()
    }

    override fun onVideoViewInit() {
        super.onVideoViewInit()
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
        // The controller belongs to the view, so it is dropped with it; the playlist stays, so a
        // later setController can use it again.
        controller = null
    }

    /**
     * Needs init first: without a playlist nothing happens. Index 0 is the single entry; for
     * example, autoplay true calls play with it, and anything else calls init.
     */
    override fun setController(controller: VideoController?) {
        this.controller = controller
        playlist?.let { pl ->
            if (autoplay == true)
                this.controller?.play(listOf(pl), 0)
            else
                this.controller?.init(listOf(pl), 0)
        }
    }

    interface View : BaseViewModel.BaseViewI<VideoFragmentVM> {
        override fun bindData(viewModel: VideoFragmentVM)
    }
}
