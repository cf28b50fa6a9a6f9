/*
 * Player settings on top of RetryConfig: retries on by default with a 1000 ms delay and a max
 * retry count of 3, plus audio focus, user agent, headers and an optional bearer transformer.
 */
package triton

import rk.RetryConfig

class PlayerConfig(
        override var handleRetries: Boolean = true,
        override var retryDelayMs: Long = 1000,
        override var maxRetryCount: Int = 3,
        var handleAudioFocus: Boolean = true,
        var userAgent: String? = System.getProperty("http.agent"),
        var headers: MutableMap<String, String> = hashMapOf(),
        var bearerTransformer: BearerTransformer? = null
) : RetryConfig(handleRetries, retryDelayMs, maxRetryCount) {
    companion object {
        var defaultConfig: PlayerConfig = PlayerConfig()
    }
}
