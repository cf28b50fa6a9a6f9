/*
 * Adapts TritonPlayer to the BasePlayer interface for any PlaybackBearer, forwarding control
 * calls, listener changes and state reads to one helper instance. Unlike the Context-based player,
 * starting playback needs no Context and instead passes the helper the bearerTransformer from the
 * current config. Reassigning config updates both this class and the helper.
 */
package triton

import com.renvolia.framework.base.player.AIMPlayerEvent
import rk.BasePlayer
import rk.PlaybackBearer
import rk.PlaybackService
import rk.PlaySource
import rk.PlayerEventListener

class StreamPlayer(config: PlayerConfig) : BasePlayer<PlayerConfig, PlaybackBearer>() {

    /**
     * One helper per player; every state value reported below comes from it, and this class keeps
     * no state of its own besides config.
     */
    val playerHelper = TritonPlayer(config)

    override var config: PlayerConfig = config
        set(config) {
            field = config
            playerHelper.setPlayerConfig(config)
        }

    override fun play(bearer: PlaybackBearer, source: PlaySource, service: PlaybackService, startPosition: Long) {
        // The transformer is read from config on each call, so a config swapped in later applies
        // to the next play.
        playerHelper.play(bearer, source, service, startPosition, config.bearerTransformer)
    }

    override fun cleanUp() {
        playerHelper.cleanUp()
    }

    override val audioSessionId: Int?
        get() = playerHelper.audioSessionId

    /**
     * Null when the helper has no bearer or holds one that is not a PlaybackBearer.
     */
    override val bearer: PlaybackBearer?
        get() = playerHelper.bearer as? PlaybackBearer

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

    /**
     * Start time is taken from the helper's window start time.
     */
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
        playerHelper.addAudioEventListener(listener)
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        playerHelper.removeAudioEventListener(listener)
    }
}
