package app.player

import com.renvolia.framework.base.player.AIMPlayerEvent
import rk.BasePlayer
import rk.PlaybackBearer
import rk.PlaybackService
import rk.PlaySource
import rk.PlayerEventListener

/**
 * The IP stream player of the AdsWizz (ObleNo) build: it plays through the IP player of its
 * [PlayerConfig] (playerProviderIP); with no IP player it plays nothing, like [NullPlayer].
 */
class ObleNoPlayerProvider(config: PlayerConfig) : BasePlayer<PlayerConfig, PlaybackBearer>() {

    override var config: PlayerConfig = config

    private val route: BasePlayer<*, PlaybackBearer>
        get() = config.playerProviderIP ?: NullPlayer(config)

    override val bearer: PlaybackBearer?
        get() = route.bearer
    override val startTimeMs: Long
        get() = route.startTimeMs
    override val positionMs: Long
        get() = route.positionMs
    override val bufferedPositionMs: Long
        get() = route.bufferedPositionMs
    override val bufferedDurationMs: Long
        get() = route.bufferedDurationMs
    override var playbackSpeed: Float
        get() = route.playbackSpeed
        set(value) {
            route.playbackSpeed = value
        }
    override val bufferProgress: Int
        get() = route.bufferProgress
    override val playbackState: AIMPlayerEvent.PlaybackState
        get() = route.playbackState
    override val durationMs: Long
        get() = route.durationMs
    override var volume: Float
        get() = route.volume
        set(value) {
            route.volume = value
        }
    override val audioSessionId: Int?
        get() = route.audioSessionId
    override val isHandlingAudioFocus: Boolean
        get() = route.isHandlingAudioFocus
    override val isHandlingRetries: Boolean
        get() = route.isHandlingRetries

    override fun play(bearer: PlaybackBearer, source: PlaySource, service: PlaybackService, startPosition: Long) {
        route.play(bearer, source, service, startPosition)
    }

    override fun play() = route.play()
    override fun pause() = route.pause()
    override fun stop() = route.stop()
    override fun seekTo(to: Long) = route.seekTo(to)
    override fun setMute(mute: Boolean) = route.setMute(mute)
    override fun addPlayerEventListener(listener: PlayerEventListener) = route.addPlayerEventListener(listener)
    override fun removePlayerEventListener(listener: PlayerEventListener) = route.removePlayerEventListener(listener)
    override fun cleanUp() = route.cleanUp()
}
