package com.renvolia.framework.player

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerEngine
import rk.PlaybackBearer2
import rk.PlaybackService
import rk.PlaySource
import rk.PlayerEventListener

/**
 * PlayerEngine that never plays: every command is a no-op, no listener is stored, and getters
 * report a fixed stopped state.
 */
class NullPlayer : PlayerEngine<PlaybackBearer2> {

    override val bearer: PlaybackBearer2? get() = null
    override val playbackState: AIMPlayerEvent.PlaybackState = AIMPlayerEvent.PlaybackState.STOPPED
    override val bufferProgress: Int get() = 0
    override val bufferedPositionMs: Long get() = 0
    override val bufferedDurationMs: Long get() = 0
    /**
     * -1 marks position, start time and duration as unknown, unlike the buffer getters above,
     * which report 0.
     */
    override val positionMs: Long get() = -1
    override val startTimeMs: Long get() = -1
    override val durationMs: Long get() = -1
    override  var volume: Float
        get() = 0.0f
        set(value) {}
    /**
     * Reads stay at normal speed 1.0 whatever is assigned, just as volume always reads 0.
     */
    override var playbackSpeed: Float
        get() = 1.0f
        set(value) {}
    override val isHandlingRetries: Boolean = false
    override val audioSessionId: Int? = null
    override val isHandlingAudioFocus: Boolean = false

    override fun play(
        bearer: PlaybackBearer2,
        source: PlaySource,
        service: PlaybackService,
        startPosition: Long
    ) {
        // Method body left empty
    }

    override fun cleanUp() {
        // Method body left empty
    }

    override fun play() {
        // Method body left empty
    }

    override fun pause() {
        // Method body left empty
    }

    override fun stop() {
        // Method body left empty
    }

    override fun setMute(mute: Boolean) {
        // Method body left empty
    }

    override fun seekTo(to: Long) {
        // Method body left empty
    }

    override fun addPlayerEventListener(listener: PlayerEventListener) {
        // Method body left empty
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        // Method body left empty
    }
}
