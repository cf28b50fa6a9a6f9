/*
 * Adapts TritonPlayer to the BasePlayer interface for MediaBearer playback, forwarding every
 * control call, listener change and state read to one helper instance. Starting playback with a
 * bearer also hands over the Context held by AppContextHolder, so AppContextHolder.init must have
 * run first. Changes to config go through its setter, which keeps the helper in step.
 */
package triton

import com.renvolia.framework.base.player.AIMPlayerEvent
import rk.BasePlayer
import rk.MediaBearer
import rk.PlaybackService
import rk.PlaySource
import rk.PlayerEventListener

class ContextPlayer(config: PlayerConfig) : BasePlayer<PlayerConfig, MediaBearer>() {

    /**
     * Built from the constructor config; the config property below starts with the same instance,
     * so both agree until the setter runs.
     */
    val playerHelper = TritonPlayer(config)

    override var config: PlayerConfig = config
        set(config) {
            field = config
            // Pushes the new config to the helper, which otherwise only has the one passed at
            // construction.
            playerHelper.setPlayerConfig(config)
        }

    override fun play(bearer: MediaBearer, source: PlaySource, service: PlaybackService, startPosition: Long) {
        playerHelper.play(currentContext, bearer, source, service, startPosition)
    }

    override fun cleanUp() {
        playerHelper.cleanUp()
    }

    override val audioSessionId: Int?
        get() = playerHelper.audioSessionId

    /**
     * Yields null when the helper has no bearer or holds one that is not a MediaBearer.
     */
    override val bearer: MediaBearer?
        get() = playerHelper.bearer as? MediaBearer

    override val bufferProgress: Int
        get() = playerHelper.bufferProgress

    override val bufferedDurationMs: Long
        get() = playerHelper.bufferedDurationMs

    override val bufferedPositionMs: Long
        get() = playerHelper.bufferedPositionMs

    override val durationMs: Long
        get() = playerHelper.durationMs

    override var playbackSpeed: Float
        get() = playerHelper.playbackSpeed
        set(speed) {
            playerHelper.playbackSpeed = speed
        }

    override val playbackState: AIMPlayerEvent.PlaybackState
        get() = playerHelper.playbackState

    override val positionMs: Long
        get() = playerHelper.positionMs

    override val startTimeMs: Long
        get() = playerHelper.windowStartTime

    override var volume: Float
        get() = playerHelper.volume
        set(volume) {
            playerHelper.volume = volume
        }

    override val isHandlingAudioFocus: Boolean
        get() = playerHelper.isHandlingAudioFocus

    override val isHandlingRetries: Boolean
        get() = playerHelper.isHandlingRetries

    /**
     * Re-read on each access; get() returns null once the referenced Context has been garbage
     * collected.
     */
    private val currentContext
        get() = AppContextHolder.context.get()

    override fun play() {
        playerHelper.play()
    }

    override fun pause() {
        playerHelper.pause()
    }

    override fun seekTo(to: Long) {
        playerHelper.seekTo(to)
    }

    override fun setMute(mute: Boolean) {
        playerHelper.setMute(mute)
    }

    override fun stop() {
        playerHelper.stop()
    }

    override fun addPlayerEventListener(listener: PlayerEventListener) {
        // Listeners are registered through the helper's audio listener methods.
        playerHelper.addAudioEventListener(listener)
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        playerHelper.removeAudioEventListener(listener)
    }
}
