/*
 * Open holder of playback settings used across the player. It holds load-error and retry limits,
 * seek step sizes and the PlayerProviderRouter. It also holds optional helpers for images,
 * analytics, equalizer, wearables, adverts, notifications and app lifecycle. Each property is
 * open, so subclasses can override any of them.
 */
package rk

import com.renvolia.framework.base.analytics.AnalyticsTracker
import com.renvolia.framework.base.player.PlaybackReporter
import app.lifecycle.AppLifecycleManager
import equalizer.AbstractEqualizerPlayer
import app.imagerequest.ImageRequestFactory
import app.advert.AdvertConfig

/**
 * Required parameters sit between defaulted ones. imageRequestFactory, analytics,
 * playerProviderRouter, advertConfig and lifecycleManager have no defaults, so callers who skip
 * the defaulted parameters must pass these by name. Of these, only playerProviderRouter is
 * non-null.
 */
open class PlayerConfig(
        open var maxLoadErrors: Int = DEFAULT_MAX_LOAD_ERRORS,
        open var retryTimeout: Long = DEFAULT_RETRY_TIMEOUT,
        open var seekForwardIntervalMs: Long = DEFAULT_SEEK_INTERVAL,
        open var seekBackwardIntervalMs: Long = DEFAULT_SEEK_INTERVAL,
        open var imageRequestFactory: ImageRequestFactory?,
        open var analytics: AnalyticsTracker?,
        open var playerProviderRouter: PlayerProviderRouter,
        open var defaultPlayerNotificationDetailProvider: NotificationDetailProvider? = null,
        open var equalizerManager: AbstractEqualizerPlayer<*>? = null,
        open var wearableController: PlaybackReporter? = null,
        open var advertConfig: AdvertConfig?,
        open val notifPendingIntentClass: Class<out Any>? = null,
        open val notifColorStr: String? = null,
        open val notifMediaButtonConfig: NotificationButtonConfig? = null,
        open val dismissibleNotifications: Boolean = true,
        open val lifecycleManager: AppLifecycleManager?
) {
    /**
     * Both seek directions fall back to the same 10000 ms step, so one constant covers forward and
     * backward.
     */
    companion object {
        const val DEFAULT_RETRY_TIMEOUT = -1L
        const val DEFAULT_MAX_LOAD_ERRORS = 2
        const val DEFAULT_SEEK_INTERVAL = 10000L
    }
}
