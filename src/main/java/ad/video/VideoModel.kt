/*
 * Defines the two-way contract between a video view and its model: calls from the view into the
 * model, and listener callbacks back out.
 */
package ad.video

import android.view.MotionEvent
import android.view.Surface
import com.ad.core.video.AdVideoPlayState
import com.obleno.common.video.AdVideoState

internal interface VideoModel {

    fun clearSurface()
    fun setListener(l: VideoModelListener?)
    fun setSurface(surface: Surface)
    fun setAdVideoState(state: AdVideoState)
    fun notifyMotionEventUp(event: MotionEvent)
    fun fireClickTrackingUrls()
    fun initializeModel()
    fun cleanupModel()

    /**
     * Every callback carries the vid of the model that raised it. onVideoClickThroughChanged may
     * pass null.
     */
    interface VideoModelListener {

        fun onInitializationFinished(vid: Int)
        fun onCleanupFinished(vid: Int)
        fun onAppStateChanged(vid: Int, isInForeground: Boolean)
        fun onVideoPlayStateChanged(vid: Int, playState: AdVideoPlayState)
        fun onVideoBufferingStart(vid: Int)
        fun onVideoBufferingEnd(vid: Int)
        fun onVideoSizeChanged(vid: Int, width: Int, height: Int)
        fun onVideoStarted(vid: Int)
        fun onVideoEnded(vid: Int)
        fun onVideoClickThroughChanged(vid: Int, videoClickThrough: String?)
    }
}
