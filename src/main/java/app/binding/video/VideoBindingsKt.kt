/*
 * Data-binding helpers that pick a MediaPositionKey's HQ or LQ stream by flag, and push a config
 * and an optional listener onto an AIMVideoView.
 */
@file:JvmName("VideoBindingsKt")

package app.binding.video

import androidx.databinding.BindingAdapter
import com.renvolia.framework.videoplayer.AIMVideoView
import com.renvolia.framework.videoplayer.VideoPlayerConfig
import rk.MediaPositionKey
import rk.PlaybackBearer2

fun MediaPositionKey.getHQOrLQStream(hq: Boolean): PlaybackBearer2? =
    if (hq) this.getHQStream() else this.getLQStream()

@BindingAdapter(requireAll = false, value = ["config", "listener"])
fun AIMVideoView.setVideoConfig(config: VideoPlayerConfig?, listener: VideoViewListener?) {
    // A null config also skips the listener, so binding only a listener does nothing.
    if (config == null) return
    val view = this
    if (listener != null) {
        view.setListener(listener)
    }

    view.setConfig(config)
}
