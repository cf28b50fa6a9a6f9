/*
 * Holds the collaborators and flags a player is set up with, and bounds BasePlayer's PConfig.
 * Every member is open, so subclasses can override any of them.
 */
package app.player2

import com.renvolia.framework.base.analytics.AnalyticsTracker
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.PlayerMediaSession
import app.imagerequest.ImageRequestFactory
import app.lifecycle.AppLifecycleManager

open class PlayerConfig(
    open val player: AIMPlayer<*>?,
    open val mediaSessionHandler: PlayerMediaSession?,
    open var imageRequestFactory: ImageRequestFactory?,
    open var analytics: AnalyticsTracker?,
    open val lifecycleManager: AppLifecycleManager?,
    open val lockAppWhenRunning: Boolean,
    open val lockscreenActivityClass: Class<*>
) {
    /**
     * An empty companion, so extension functions can be declared on PlayerConfig.Companion.
     */
    companion object
}
