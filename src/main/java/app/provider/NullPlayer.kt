/*
 * Implements RoutePlayer as a player that does nothing. Every query returns a fixed placeholder,
 * and every command, setter and listener registration is ignored. A caller can hold it where a
 * real route player is expected without null checks, because it never connects, never plays and
 * never notifies listeners.
 */
package app.provider

import com.renvolia.framework.base.player.AIMPlayerEvent
import rk.PlaybackBearer
import rk.PlaybackService
import rk.PlaySource
import rk.PlayerEventListener
import rk.RoutePlayer

class NullPlayer : RoutePlayer<PlaybackBearer> {
    override val bearer: PlaybackBearer? = null
    /**
     * -1 marks times and positions as unknown, which keeps them apart from a real position of
     * zero.
     */
    override val startTimeMs: Long = -1
    override val playbackState: AIMPlayerEvent.PlaybackState = AIMPlayerEvent.PlaybackState.UNKNOWN
    override val isHandlingRetries: Boolean = false
    override val isHandlingAudioFocus: Boolean = false
    override val bufferProgress: Int = 0
    override val durationMs: Long = -1
    override val positionMs: Long = -1
    override val bufferedPositionMs: Long = -1
    override val bufferedDurationMs: Long = -1
    override val audioSessionId: Int? = null
    override fun isConnected(): Boolean = false
    override fun addPlayerEventListener(listener: PlayerEventListener) {

    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {

    }

    override fun setMute(mute: Boolean) {
        return
    }

    /**
     * Reads always give 0 and writes are dropped, so a volume set here is never remembered.
     */
    override var volume: Float
        get() = 0.0f
        set(value) {}

    /**
     * Ignores every argument, so nothing starts and the state stays UNKNOWN.
     */
    override fun play(bearer: PlaybackBearer, source: PlaySource, service: PlaybackService, startPosition: Long) {}

    override var playbackSpeed: Float
        get() = 0.0f
        set(value) {}

    override fun seekTo(to: Long) {
        return
    }

    override fun play() {

    }

    override fun pause() {
        return
    }

    override fun stop() {
        return
    }

    override fun cleanUp() {
        return
    }

    override fun disconnect() {

    }
}
