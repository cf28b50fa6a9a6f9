/*
 * Gathers the settings for one video player, extending VideoPlayerOptions and exposing its UI
 * flags, picture-in-picture params and resize mode as mutable overrides. Further fields carry a
 * stream selector, an optional playlist parser provider and media URL transformer, an overscan
 * flag and a skip policy. By default both seek steps are 10,000 ms (10 s), and the player starts
 * full screen with its controller on and resize mode FIT. The exit, picture-in-picture and
 * full-screen buttons start off.
 */
package com.renvolia.framework.videoplayer

import android.app.PictureInPictureParams
import com.renvolia.framework.base.analytics.AnalyticsTracker
import com.renvolia.framework.base.video.ResizeMode
import com.renvolia.framework.player.common.DefaultSkipPolicy
import com.renvolia.framework.player.common.DefaultStreamSelector
import com.renvolia.framework.player.common.StreamSelector
import app.imagerequest.ImageRequestFactory
import rk.MediaUrlTransformer
import rk.PlaylistParserProvider
import playback.SkipPolicy
import videoplayer.VideoPlayerOptions
import videoplayer.VideoPlayerViewProvider
import app.binding.video.StubVideoViewFactory

/**
 * Only the first five values are passed to VideoPlayerOptions; every later field is kept here alone.
 */
class VideoPlayerConfig(
    override val videoPlayerViewProvider: VideoPlayerViewProvider<*>,
    override var analytics: AnalyticsTracker? = null,
    override var seekForwardIntervalMs: Long = 10_000,
    override var seekBackwardIntervalMs: Long = 10_000,
    override var imageRequestFactory: ImageRequestFactory? = null,
    override var exitButtonEnabled: Boolean = false,
    override var pipButtonEnabled: Boolean = false,
    override var isFullScreen: Boolean = true,
    override var fullScreenButtonEnabled: Boolean = false,
    override var controllerEnabled: Boolean = true,
    override var pipParams: PictureInPictureParams? = null,
    override var resizeMode: ResizeMode = ResizeMode.FIT,
    val ipStreamSelectBehaviour: StreamSelector = DefaultStreamSelector(),
    val playlistInterceptor: PlaylistParserProvider? = null,
    var mediaURLTransformer: MediaUrlTransformer? = null,
    val adjustForOverscan: Boolean = false,
    var skipBehaviour: SkipPolicy = DefaultSkipPolicy(),
) : VideoPlayerOptions(
    videoPlayerViewProvider = videoPlayerViewProvider,
    analytics = analytics,
    seekForwardIntervalMs = seekForwardIntervalMs,
    seekBackwardIntervalMs = seekBackwardIntervalMs,
    imageRequestFactory = imageRequestFactory,
) {
    companion object {
        /**
         * Built once with StubVideoViewFactory and every other default. Many of its properties are
         * var, so a change made through this shared instance is seen by every later reader.
         */
        val defaultConfig: VideoPlayerConfig = VideoPlayerConfig(
      videoPlayerViewProvider = StubVideoViewFactory()
        )
    }
}
