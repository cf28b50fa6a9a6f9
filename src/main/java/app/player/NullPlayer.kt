package app.player

import com.renvolia.framework.base.player.AIMPlayerEvent
import rk.BasePlayer
import rk.PlaybackBearer
import rk.PlaybackService
import rk.PlaySource
import rk.PlayerEventListener

// Null object pattern: a player that plays nothing
// so that code using a player does not have to always check if `player != null`
class NullPlayer(
    config: PlayerConfig
) : BasePlayer<PlayerConfig, PlaybackBearer>() {

    override var config: PlayerConfig = config

    /**
     * Every time value is -1 to mean "no position or length", not zero.
     */
    override val startTimeMs: Long = -1L
    override val positionMs: Long = -1L
    override val durationMs: Long = -1L

    override val bufferedPositionMs: Long = -1L
    override val bufferedDurationMs: Long = -1L

    /**
     * Progress stays at 0 because nothing is ever buffered.
     */
    override val bufferProgress: Int = 0

    /**
     * Speed always reads 1 and writes are ignored, so callers see normal speed.
     */
    override var playbackSpeed: Float
        get() = 1f
        set(value) {
            // do nothing
        }

    /**
     * Volume always reads 0 and writes are ignored.
     */
    override var volume: Float
        get() = 0f
        set(value) {
            // do nothing
        }

    override val audioSessionId: Int? = null

    override val bearer: PlaybackBearer? = null

    /**
     * State is UNKNOWN rather than a playing or stopped state.
     */
    override val playbackState: AIMPlayerEvent.PlaybackState = AIMPlayerEvent.PlaybackState.UNKNOWN

    override fun cleanUp() {
        // do nothing
    }

    override val isHandlingAudioFocus: Boolean = false

    /**
     * Reports false so callers do not wait on retries from this player.
     */
    override val isHandlingRetries: Boolean = false

    /**
     * Ignores the request, so no playback events are ever raised.
     */
    override fun play(
        bearer: PlaybackBearer,
        source: PlaySource,
        service: PlaybackService,
        startPosition: Long
    ) {
        // do nothing
    }

    /**
     * Listeners are never stored, so none are ever called.
     */
    override fun addPlayerEventListener(listener: PlayerEventListener) {
        // do nothing
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        // do nothing
    }

    override fun play() {
        // do nothing
    }

    override fun pause() {
        // do nothing
    }

    override fun setMute(mute: Boolean) {
        // do nothing
    }

    override fun stop() {
        // do nothing
    }

    override fun seekTo(to: Long) {
        // do nothing
    }

}
