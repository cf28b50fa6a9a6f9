/*
 * Supplies no video views: getVideoViewFor returns null, config reads the current
 * PlayerConfig.defaultConfig, and writes to config are dropped.
 */
package app.binding.video

import android.content.Context
import videoplayer.BaseVideoView
import videoplayer.VideoPlayerOptions
import videoplayer.VideoPlayerViewProvider

class StubVideoViewFactory : VideoPlayerViewProvider<PlayerConfig>() {
    override var config: PlayerConfig
        get() =PlayerConfig.defaultConfig
        set(config) {}

    override fun clearDown() {}

    override fun getVideoViewFor(context: Context, config: VideoPlayerOptions): BaseVideoView? = null
}
