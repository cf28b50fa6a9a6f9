/*
 * Declares the contract for a video player, generic in a bearer type bounded by PlaybackBearer2:
 * position and buffering in milliseconds, volume, speed and full-screen state, transport and
 * controller calls, listeners, and setup from a bearer, PlaySource and PlaybackService at a start
 * position.
 */
package videoplayer

import com.renvolia.framework.base.player.AIMPlayerEvent
import rk.PlaybackBearer2
import rk.PlaybackService
import rk.PlaySource
import rk.PlayerEventListener

interface VideoPlayer<BearerType : PlaybackBearer2> {

    val durationMs: Long
    val bufferedDurationMs: Long
    val startTimeMs: Long
    val positionMs: Long
    val bufferedPositionMs: Long
    val bufferProgress: Int
    val volume: Float
    val audioSessionId: Int?
    val isHandlingAudioFocus: Boolean
    var fullScreen: Boolean
    var playbackSpeed: Float
    val bearer: BearerType?

    val playbackState: AIMPlayerEvent.PlaybackState

    fun clearDown()

    fun play()
    fun pause()
    fun stop()
    fun seekTo(to: Long)

    fun showController ()
    fun hideController ()

    fun setMute (mute: Boolean)
    fun adjustForOverscan ()

    val isHandlingRetries: Boolean

    fun addPlayerEventListener(listener: PlayerEventListener)
    fun removePlayerEventListener(listener: PlayerEventListener)
    fun setVideoViewListener (listener: VideoViewListener)

    fun init(
        bearer: BearerType,
        source: PlaySource,
        service: PlaybackService,
        startPosition: Long
    )

    /**
     * Overload of the no-argument play that takes the same inputs as init, including the start
     * position.
     */
    fun play(
        bearer: BearerType,
        source: PlaySource,
        service: PlaybackService,
        startPosition: Long
    )

}
