/*
 * View model for a single video screen. Its init wraps the video URL, title and image in a
 * one-source Service2 and binds itself to the view. When the view later hands over a controller,
 * that source is either played or only loaded, depending on autoplay. onViewCleared disposes the
 * acquired resource and drops the controller.
 */
package app.pip

import android.app.PictureInPictureParams
import android.os.Build
import app.binding.video.VideoController
import app.binding.video.VideoViewListener
import app.layouts.VideoViewFactory
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import com.renvolia.framework.player.Service2
import com.renvolia.framework.videoplayer.VideoPlayerConfig

class VideoScreenViewModel
    : ViewBoundViewModel<VideoScreenViewModel.VideoScreenView>(),
    VideoViewListener {

    interface VideoScreenView : ViewBinderI<VideoScreenViewModel>

    private var controller: VideoController? = null
    private var disposable: Disposable? = null
    private var source: Service2? = null
    private var autoplay: Boolean? = true

    var config: VideoPlayerConfig = VideoPlayerConfig(
        videoPlayerViewProvider = VideoViewFactory,
        controllerEnabled = true,
        fullScreenButtonEnabled = true,
        pipParams = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PictureInPictureParams.Builder()
                .setAutoEnterEnabled(true)
                .build()
        else null
    )


    override fun acquire(disposer: Disposable) { disposable = disposer }

    fun init(videoUrl: String?, title: String?, imageUrl: String?, autoplay: Boolean? = true) {
        this.autoplay = autoplay
        source = Service2(
            theImageUrl = imageUrl,
            theTitle = title
        ).apply {
            // The high- and low-quality streams use the same URL and MIME type, so either choice
            // plays the same media.
            addSource(
                Service2.OnDemandSource(
                    theHqStream = Service2.OnDemandSource.OnDemandStream(
                        theMediaUrl = videoUrl, theMimeType = "audio/mpegurl"
                    ),
                    theLqStream = Service2.OnDemandSource.OnDemandStream(
                        theMediaUrl = videoUrl, theMimeType = "audio/mpegurl"
                    )
                )
            )
        }
        getView()?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
        // Playback only starts from setController, so a new controller must be supplied before the
        // video can run again.
        controller = null
    }

    override fun setController(controller: VideoController?) {
        this.controller = controller
        // If init has not run, the source is null and nothing is queued. Index 0 selects the only
        // source in the list. Autoplay true starts playback, while false or null only initialises
        // the controller.
        source?.let { source ->
            if(autoplay == true)
                this.controller?.play(
                    listOf(source), 0
                )
            else
                this.controller?.init(
                    listOf(source), 0
                )
        }
    }

    override fun onVideoViewInit() { super.onVideoViewInit() }
    override fun onVideoViewClicked() { super.onVideoViewClicked() }

    override fun onFullScreenSelected(isFullScreen: Boolean) { super.onFullScreenSelected(isFullScreen) }

}
