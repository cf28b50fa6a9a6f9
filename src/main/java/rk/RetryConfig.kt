/*
 * Abstract retry settings: retries are on by default, with 1000 ms between tries and at most 3
 * retries.
 */
package rk

abstract class RetryConfig(
        open var handleRetries: Boolean = true,
        open var retryDelayMs: Long = DEFAULT_RETRY_DELAY,
        open var maxRetryCount: Int = DEFAULT_MAX_RETRY_COUNT
) {
    companion object {
        const val DEFAULT_RETRY_DELAY = 1000L
        const val DEFAULT_MAX_RETRY_COUNT = 3
    }
}
