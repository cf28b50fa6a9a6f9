/*
 * Holds the video player's retry settings, with retries on and the base delay and count by
 * default; defaultConfig is one shared, reassignable instance.
 */
package app.binding.video

import videoplayer.VideoPlayerConfig as BasePlayerConfig

class PlayerConfig(
	override var handleRetries: Boolean = true,
	override var retryDelayMs: Long = BasePlayerConfig.DEFAULT_RETRY_DELAY,
	override var maxRetryCount: Int = BasePlayerConfig.DEFAULT_MAX_RETRY_COUNT
) : BasePlayerConfig(handleRetries, retryDelayMs, maxRetryCount) {

	companion object {
		var defaultConfig = PlayerConfig()
	}

}
