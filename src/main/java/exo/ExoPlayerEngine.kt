package exo

import app.media.ExoPlayerHelper
import com.renvolia.framework.base.player.AIMPlayerEvent
import okhttp3.Interceptor
import rk.BasePlayer
import rk.PlaybackBearer
import rk.PlaybackBearer2
import rk.PlaySource
import rk.PlaybackService
import rk.PlayerEventListener

/**
 * A route of the player that plays through an [ExoPlayerHelper] set up from an [ExoPlayerConfig].
 */
abstract class ExoPlayerEngine<B : PlaybackBearer2>(config: ExoPlayerConfig) : BasePlayer<ExoPlayerConfig, B>() {

    protected val playerHelper = ExoPlayerHelper()

    protected var currentSource: PlaySource? = null
    protected var currentService: PlaybackService? = null

    override var config: ExoPlayerConfig = config
        set(value) {
            field = value
            applyConfig()
        }

    init {
        applyConfig()
    }

    private fun applyConfig() {
        playerHelper.setPlayerConfig(
            handleRetries = config.handleRetries,
            retryDelayMs = config.retryDelayMs,
            maxRetryCount = config.maxRetryCount,
            handleAudioFocus = config.handleAudioFocus,
            userAgent = config.userAgent,
            headers = config.headers,
            adsLoaderProviderType = config.adsLoaderProviderType,
            interceptors = config.exoplayerInterceptors?.map { toInterceptor(it) }
        )
    }

    /**
     * Hands each request to [exoInterceptor] with what is playing now; requests made before anything
     * plays go through unchanged.
     */
    private fun toInterceptor(exoInterceptor: ExoInterceptor) = Interceptor { chain ->
        val bearer = playerHelper.bearer as? PlaybackBearer
        val source = currentSource
        val service = currentService
        if (bearer != null && source != null && service != null) exoInterceptor.intercept(chain, bearer, source, service)
        else chain.proceed(chain.request())
    }

    @Suppress("UNCHECKED_CAST")
    override val bearer: B?
        get() = playerHelper.bearer as B?

    override val startTimeMs: Long
        get() = playerHelper.windowStartTime

    override val positionMs: Long
        get() = playerHelper.positionMs

    override val bufferedPositionMs: Long
        get() = playerHelper.bufferedPositionMs

    override val bufferedDurationMs: Long
        get() = playerHelper.bufferedDurationMs

    override var playbackSpeed: Float
        get() = playerHelper.playbackSpeed
        set(value) {
            playerHelper.setPlaybackSpeed(value)
        }

    override val bufferProgress: Int
        get() = playerHelper.bufferProgress

    override val playbackState: AIMPlayerEvent.PlaybackState
        get() = playerHelper.playbackState

    override val durationMs: Long
        get() = playerHelper.durationMs

    override var volume: Float
        get() = playerHelper.volume
        set(value) {
            playerHelper.volume = value
        }

    override val audioSessionId: Int?
        get() = playerHelper.audioSessionId

    override val isHandlingAudioFocus: Boolean
        get() = playerHelper.isHandlingAudioFocus()

    override val isHandlingRetries: Boolean
        get() = playerHelper.isHandlingRetries()

    override fun play() = playerHelper.play()

    override fun pause() = playerHelper.pause()

    override fun stop() = playerHelper.stop()

    override fun seekTo(to: Long) = playerHelper.seekTo(to)

    override fun setMute(mute: Boolean) = playerHelper.setMute(mute)

    override fun addPlayerEventListener(listener: PlayerEventListener) = playerHelper.addPlayerEventListener(listener)

    override fun removePlayerEventListener(listener: PlayerEventListener) = playerHelper.removePlayerEventListener(listener)

    override fun cleanUp() = playerHelper.cleanUp()
}
