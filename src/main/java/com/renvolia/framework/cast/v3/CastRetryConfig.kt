/*
 * Holds Cast retry settings, passing the retry flag, delay and count to RetryConfig and adding the
 * Cast receiver application id, with a shared default instance.
 */
package com.renvolia.framework.cast.v3

import com.google.android.gms.cast.CastMediaControlIntent
import rk.RetryConfig

class CastRetryConfig(
    override var handleRetries: Boolean = false,
    override var retryDelayMs: Long = 1000,
    override var maxRetryCount: Int = 3,
    val castApplicationId: String = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID,
) : RetryConfig(
    handleRetries = handleRetries,
    retryDelayMs = retryDelayMs,
    maxRetryCount = maxRetryCount
) {
    companion object {
        /**
         * A var, so callers can replace the shared default.
         */
        var defaultConfig = CastRetryConfig()
    }
}
