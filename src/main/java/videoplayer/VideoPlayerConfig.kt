/*
 * Retry settings for player views: retries on by default, 1,000 ms apart, at most three.
 */
package videoplayer

abstract class VideoPlayerConfig (
    open var handleRetries: Boolean = true,
    open var retryDelayMs: Long = DEFAULT_RETRY_DELAY,
    open var maxRetryCount: Int = DEFAULT_MAX_RETRY_COUNT
) {
    companion object {
        const val DEFAULT_RETRY_DELAY = 1_000L
        const val DEFAULT_MAX_RETRY_COUNT = 3
    }
}
