package com.renvolia.framework.base.player

import rk.PlaybackBearer2
import rk.PlaybackService
import rk.PlayerEventListener
import rk.PlaySource

/**
 * Playback backend for one bearer type; the controller drives it and listens to its events.
 */
interface PlayerEngine<BearerType : PlaybackBearer2> {

    /**
     * The bearer the engine is currently playing
     */
    val bearer: BearerType?

    /**
     * Player's starting time
     */
    val startTimeMs: Long

    /**
     * Player's current time in milliseconds
     */
    val positionMs: Long

    /**
     * Buffered time
     */
    val bufferedPositionMs: Long

    /**
     * Buffered duration
     */
    val bufferedDurationMs: Long

    /**
     * A var so speed can change mid-playback; values stay relative, where 1 is normal.
     */
    var playbackSpeed: Float

    /**
     * Buffer progress in percent
     */
    val bufferProgress: Int

    /**
     * Player's current state
     */
    val playbackState: AIMPlayerEvent.PlaybackState

    /**
     * Player's estimated duration
     */
    val durationMs: Long

    /**
     * Plays the specified bearer with the given [source] at the specified [startPosition] position
     */
    fun play(bearer: BearerType, source: PlaySource, service: PlaybackService, startPosition: Long)

    /**
     * Plays the current bearer and source
     */
    fun play()

    /**
     * Pauses current playback
     */
    fun pause()

    /**
     * Stops the current playback
     */
    fun stop()

    /**
     * Seeks to [to]
     */
    fun seekTo(to: Long)

    /**
     * Player's current volume
     */
    var volume: Float

    /**
     * Mutes or unmutes the engine
     */
    fun setMute(mute: Boolean)

    /**
     * Engine's audio session id
     */
    val audioSessionId: Int?

    /**
     * Handle audio focus?
     */
    val isHandlingAudioFocus: Boolean

    /**
     * Handle retries?
     */
    val isHandlingRetries: Boolean

    /**
     * Adds a player event listener
     */
    fun addPlayerEventListener(listener: PlayerEventListener)

    /**
     * Removes player event listener
     */
    fun removePlayerEventListener(listener: PlayerEventListener)

    /**
     * Cleans up the engine
     */
    fun cleanUp()

}
