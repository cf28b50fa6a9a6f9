package exo

import com.renvolia.framework.player.exo.common.AdsLoaderProviderType
import rk.RetryConfig

/**
 * Settings of the ExoPlayer-based players.
 */
class ExoPlayerConfig(
    override var handleRetries: Boolean = true,
    override var retryDelayMs: Long = DEFAULT_RETRY_DELAY,
    override var maxRetryCount: Int = DEFAULT_MAX_RETRY_COUNT,
    var handleAudioFocus: Boolean = true,
    var userAgent: String? = System.getProperty("http.agent"),
    var headers: Map<String, String> = HashMap(),
    var adsLoaderProviderType: AdsLoaderProviderType? = null,
    var exoplayerInterceptors: List<ExoInterceptor>? = null
) : RetryConfig(handleRetries, retryDelayMs, maxRetryCount)
