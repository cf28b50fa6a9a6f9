/*
 * Holds the display options a player view is built from: the view provider, optional analytics and
 * image requests, seek step sizes, which buttons and the controller appear, full-screen and
 * picture-in-picture settings, and resize mode. Both seek steps default to 10,000 ms.
 */
package videoplayer

import android.app.PictureInPictureParams
import app.imagerequest.ImageRequestFactory
import com.renvolia.framework.base.analytics.AnalyticsTracker
import com.renvolia.framework.base.video.ResizeMode

open class VideoPlayerOptions (
    open val videoPlayerViewProvider: VideoPlayerViewProvider<*>,
    open var analytics: AnalyticsTracker? = null,
    open var seekForwardIntervalMs: Long = 10_000L,
    open var seekBackwardIntervalMs: Long = 10_000L,
    open var imageRequestFactory: ImageRequestFactory?,
    open var exitButtonEnabled: Boolean = false,
    open var pipButtonEnabled: Boolean = false,
    open var isFullScreen: Boolean = true,
    open var fullScreenButtonEnabled: Boolean = false,
    open var controllerEnabled: Boolean = true,
    open var pipParams: PictureInPictureParams? = null,
    open var resizeMode: ResizeMode = ResizeMode.FIT
)
