package triton

import android.content.Context
import app.media.ExoPlayerHelper
import com.renvolia.framework.base.player.AIMPlayerEvent
import rk.MediaBearer
import rk.PlaybackBearer
import rk.PlaybackBearer2
import rk.PlaySource
import rk.PlaybackService
import rk.PlayerEventListener

/**
 * Player of the Triton build's routes. A [TritonStream] is played from the "stream_url" of its
 * settings, after the [BearerTransformer] has filled in the dynamic parameters; local files play
 * from their URI.
 */
class TritonPlayer(config: PlayerConfig) {

    private val helper = ExoPlayerHelper()

    init {
        setPlayerConfig(config)
    }

    fun setPlayerConfig(config: PlayerConfig) {
        helper.setPlayerConfig(
            handleRetries = config.handleRetries,
            retryDelayMs = config.retryDelayMs,
            maxRetryCount = config.maxRetryCount,
            handleAudioFocus = config.handleAudioFocus,
            userAgent = config.userAgent,
            headers = config.headers,
            adsLoaderProviderType = null,
            interceptors = null
        )
    }

    fun play(bearer: PlaybackBearer, source: PlaySource, service: PlaybackService, startPosition: Long, transformer: BearerTransformer?) {
        val stream = if (bearer is TritonStream && transformer != null) {
            TritonStream(bearer.persistPlaybackPosition, transformer.transformBearer(bearer), bearer.theExtras)
        } else bearer
        helper.init(stream, source, service, startPosition, playWhenReady = true)
    }

    fun play(context: Context?, bearer: MediaBearer, source: PlaySource, service: PlaybackService, startPosition: Long) {
        helper.init(context, bearer, source, service, startPosition, playWhenReady = true)
    }

    val bearer: PlaybackBearer2?
        get() = helper.bearer
    val audioSessionId: Int?
        get() = helper.audioSessionId
    val bufferProgress: Int
        get() = helper.bufferProgress
    val bufferedDurationMs: Long
        get() = helper.bufferedDurationMs
    val bufferedPositionMs: Long
        get() = helper.bufferedPositionMs
    val durationMs: Long
        get() = helper.durationMs
    var playbackSpeed: Float
        get() = helper.playbackSpeed
        set(value) {
            helper.setPlaybackSpeed(value)
        }
    val playbackState: AIMPlayerEvent.PlaybackState
        get() = helper.playbackState
    val positionMs: Long
        get() = helper.positionMs
    val windowStartTime: Long
        get() = helper.windowStartTime
    var volume: Float
        get() = helper.volume
        set(value) {
            helper.volume = value
        }
    val isHandlingAudioFocus: Boolean
        get() = helper.isHandlingAudioFocus()
    val isHandlingRetries: Boolean
        get() = helper.isHandlingRetries()

    fun play() = helper.play()
    fun pause() = helper.pause()
    fun stop() = helper.stop()
    fun seekTo(to: Long) = helper.seekTo(to)
    fun setMute(mute: Boolean) = helper.setMute(mute)
    fun cleanUp() = helper.cleanUp()
    fun addAudioEventListener(listener: PlayerEventListener) = helper.addPlayerEventListener(listener)
    fun removeAudioEventListener(listener: PlayerEventListener) = helper.removePlayerEventListener(listener)
}
