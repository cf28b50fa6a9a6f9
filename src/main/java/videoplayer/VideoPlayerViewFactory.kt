/*
 * Creates player views from options; getVideoViewFor may return null.
 */
package videoplayer

import android.content.Context

interface VideoPlayerViewFactory {

    fun  getVideoViewFor (context: Context, config: VideoPlayerOptions): BaseVideoView?
    fun clearDown()
}
