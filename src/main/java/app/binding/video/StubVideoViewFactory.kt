package app.binding.video

import android.content.Context
import videoplayer.BaseVideoView
import videoplayer.VideoPlayerOptions as VideoViewConfig
import videoplayer.VideoPlayerViewProvider as VideoViewFactory

/**
 * Factory that never creates a view; getVideoViewFor always returns null and the setter discards
 * any config.
 */
class StubVideoViewFactory : VideoViewFactory<PlayerConfig>() {
    override var config: PlayerConfig
        get() =PlayerConfig.defaultConfig
        set(config) {}

    override fun clearDown() {}

    override fun getVideoViewFor(context: Context, config: VideoViewConfig): BaseVideoView? = null
}
