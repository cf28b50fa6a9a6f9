/*
 * Binder that builds player views and holds a typed VideoPlayerConfig; subclasses supply the view,
 * config and cleanup.
 */
package videoplayer

import android.content.Context
import android.os.Binder

abstract class VideoPlayerViewProvider<VPConfig : VideoPlayerConfig>(
): Binder(), VideoPlayerViewFactory {

    abstract override fun getVideoViewFor (context: Context, config: VideoPlayerOptions): BaseVideoView?
    abstract var config: VPConfig
    abstract override fun clearDown()
}
