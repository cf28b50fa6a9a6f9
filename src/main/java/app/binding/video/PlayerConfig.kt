package app.binding.video

import videoplayer.VideoPlayerConfig as BasePlayerConfig

/**
 * Defaults: retries on, 1000 ms between attempts, at most 3 retries.
 */
class PlayerConfig(
	override var handleRetries: Boolean = true,
	override var retryDelayMs: Long = 1000,
	override var maxRetryCount: Int = 3
) : BasePlayerConfig(handleRetries, retryDelayMs, maxRetryCount) {

	companion object {
		/**
		 * Shared mutable default; changing it affects every reader, including
		 * StubVideoViewFactory.
		 */
		var defaultConfig = PlayerConfig()
	}

}
