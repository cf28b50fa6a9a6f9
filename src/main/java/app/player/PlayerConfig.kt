/*
 * Holds player settings: retry values handed to RetryConfig, installation and player identifiers,
 * an optional underlying player, lifecycle and consent helpers, and an optional media URL
 * transformer.
 */
package app.player

import com.renvolia.framework.base.consent.ConsentController
import app.lifecycle.AppLifecycleManager
import rk.BasePlayer
import rk.MediaUrlTransformer
import rk.PlaybackBearer
import rk.RetryConfig

class PlayerConfig(
        override var handleRetries: Boolean = true,
        override var retryDelayMs: Long = 1000,
        override var maxRetryCount: Int = 3,
        var installationId: String,
        var playerId: String,
        var playerProviderIP: BasePlayer<*, PlaybackBearer>?,
        var appLifecycleManager: AppLifecycleManager?,
        val applicationId: String? = null,
        val consentManager: ConsentController?,
        var creativeURLTransformer: MediaUrlTransformer? = null
) : RetryConfig(
        handleRetries,
        retryDelayMs,
        maxRetryCount
) {

    companion object {
        /**
         * A mutable shared default with empty identifiers and null collaborators. Retries fall
         * back to enabled, a 1000 ms delay and 3 attempts. Reassigning it changes what every later
         * reader of defaultConfig gets.
         */
        var defaultConfig: PlayerConfig = PlayerConfig(
                installationId = "",
                playerId = "",
                playerProviderIP = null,
                appLifecycleManager = null,
                consentManager = null
        )
    }

}
