/*
 * Video player settings. Retry options pass up to VideoPlayerConfig, alongside audio focus, user
 * agent, headers and an optional lifecycle manager. The companion's defaultConfig has no lifecycle
 * manager.
 */
package app.layouts

import app.lifecycle.AppLifecycleManager
import videoplayer.VideoPlayerConfig

class PlayerConfig(
    override var handleRetries: Boolean = true,
    override var retryDelayMs: Long = 1000L,
    override var maxRetryCount: Int = 3,
    val lifecycleManager: AppLifecycleManager?,
    var handleAudioFocus: Boolean = true,
    var userAgent: String? = System.getProperty("http.agent"),
    var headers: MutableMap<String, String> = hashMapOf()
): VideoPlayerConfig(handleRetries, retryDelayMs, maxRetryCount) {

    companion object {
        var defaultConfig: PlayerConfig = PlayerConfig(lifecycleManager = null)
    }

}
