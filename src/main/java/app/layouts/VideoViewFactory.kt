/*
 * Builds ExoVideoView instances for the video player framework from its PlayerConfig and the
 * per-request options. The config starts as PlayerConfig.defaultConfig, whose lifecycle manager is
 * null, so no view is produced until a config that carries a lifecycle manager is assigned.
 */
package app.layouts

import android.content.Context
import app.video.view.ExoVideoView
import videoplayer.BaseVideoView
import videoplayer.VideoPlayerOptions
import videoplayer.VideoPlayerViewProvider

object VideoViewFactory : VideoPlayerViewProvider<PlayerConfig>() {

    override var config: PlayerConfig = PlayerConfig.defaultConfig
    /**
     * Two configs are in scope: this.config supplies the lifecycle manager, and the parameter
     * supplies the buttons, full-screen, picture-in-picture and resize settings.
     */
    override fun getVideoViewFor(context: Context, config: VideoPlayerOptions): BaseVideoView? {
        return this.config.lifecycleManager?.let { lifecycleManager ->
            ExoVideoView(context).apply {
                init(lifecycleManager = lifecycleManager)
                enableExitButton(config.exitButtonEnabled)
                enablePipButton(config.pipButtonEnabled)
                enableFullScreenButton(config.fullScreenButtonEnabled)
                enableController(config.controllerEnabled)
                fullScreen = config.isFullScreen
                setPipParams(config.pipParams)
                setResizeMode(config.resizeMode)
            }
        }
    }

    override fun clearDown() {
    }
}
