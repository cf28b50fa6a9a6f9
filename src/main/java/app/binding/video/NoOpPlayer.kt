/*
 * Gives a VideoPlayer that plays nothing. Each method body is empty and each property returns a
 * fixed value, except progressProvider, which wraps this object in a new ProgressProvider on every
 * read. Position, duration, buffer and start times report -1, progress and volume report 0,
 * nullable fields report null, and the state reports UNKNOWN. The class is open, so a subclass can
 * override only the members it needs.
 */
package app.binding.video

import androidx.mediarouter.app.MediaRouteButton
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.player.common.ProgressProvider
import rk.MediaPositionKey
import rk.PlaybackBearer2
import rk.PlaybackService
import rk.PlaySource
import rk.PlayerEventListener
import rk.PositionPoller
import video.VideoPlayer

open class NoOpPlayer(): VideoPlayer {
    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) { }

    override fun addPlayerEventListener(listener: PlayerEventListener) { }

    override fun clearDown() { }

    override val audioRoute: String
        get() =""
    override val audioSessionId: Int?
        get() = null
    override val bufferProgress: Int
        get() = 0
    /**
     * Time values here and below are -1, while bufferProgress and progress are 0, so code that
     * tests times against zero sees them as negative.
     */
    override val bufferedDurationMs: Long
        get() = -1
    override val bufferedPositionMs: Long
        get() = -1
    override val currentBearer: PlaybackBearer2?
        get() = null
    override val currentService: PlaybackService?
        get() = null
    override val currentSource: PlaySource?
        get() = null
    override val durationMs: Long
        get() = -1
    override val fullScreen: Boolean
        get() = false
    /**
     * Speed is 1F rather than 0F, so anything that scales or divides by it gets a neutral factor.
     */
    override val playbackSpeed: Float
        get() = 1F
    override val playbackState: AIMPlayerEvent.PlaybackState
        get() = AIMPlayerEvent.PlaybackState.UNKNOWN
    override val positionMs: Long
        get() = -1
    override val progress: Int
        get() = 0
    /**
     * A new ProgressProvider is built on each read, so two reads never return the same object.
     */
    override val progressProvider: PositionPoller
        get() = ProgressProvider(this)
    override val serviceList: List<PlaybackService>?
        get() = null

    override fun getStartPositionForService(service: PlaybackService): Long  = -1

    override val startTimeMs: Long
        get() = -1
    override val volume: Float
        get() = 0F

    override fun hasNext(): Boolean = false
    override fun hasPrevious(): Boolean = false

    override fun hideController() {}

    /**
     * The list and start index are ignored, so startIdx gets no bounds check.
     */
    override fun init(services: List<PlaybackService>, startIdx: Int) {}

    override fun isRemoteRouteAvailable() = false

    override fun pause() {}

    override fun persistCurrentPlaybackPosition(positionMs: Long) {}

    override fun persistPlaybackPosition(source: MediaPositionKey, positionMs: Long) {}

    override fun play(services: List<PlaybackService>, startIdx: Int) {}

    override fun removePlayerEventListener(listener: PlayerEventListener) {}

    override fun seekBackward() {}
    override fun seekForward() {}

    override fun seekTo(to: Long) {}

    override fun setFullScreen(isFullScreen: Boolean) {}

    override fun setMute(mute: Boolean) {}
    override fun setPlaybackSpeed(speed: Float) {}

    override fun showController() {}

    override fun skipBackward() {}
    override fun skipForward() {}

    override fun startRemoteRouteDiscovery() {}

    override fun stop() {}

    override fun updateControls() {}

    override fun init(service: PlaybackService, source: PlaySource) { }

    override fun play(service: PlaybackService) { }

    override fun play(service: PlaybackService, source: PlaySource) { }

    override fun play() { }
}
