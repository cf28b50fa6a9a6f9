/*
 * Gathers the player's settings in one object: most values are overridden properties passed
 * straight on to the base PlayerConfig, while stream selection, playlist interception, language
 * strings, the bearer URL transformer and the skip policy exist only in this subclass. Callers
 * build one with at least a PlayerProviderRouter and a lifecycle manager, or use defaultConfig.
 */
package com.renvolia.framework.player

import app.advert.AdvertConfig
import app.cast.routing.PlaybackRouteManager
import app.lifecycle.AppLifecycleManager
import com.renvolia.framework.base.analytics.AnalyticsTracker
import com.renvolia.framework.base.player.PlaybackReporter
import com.renvolia.framework.player.common.DefaultSkipPolicy
import com.renvolia.framework.player.common.DefaultStreamSelector
import com.renvolia.framework.player.common.StreamSelector
import equalizer.AbstractEqualizerPlayer
import app.imagerequest.ImageRequestFactory
import rk.PlayerConfig as BasePlayerConfig
import rk.MediaUrlTransformer
import rk.NotificationButtonConfig
import rk.NotificationDetailProvider
import rk.PlayerProviderRouter
import rk.PlaylistParserProvider
import playback.SkipPolicy

/**
 * Base constructor arguments are positional, so their order must follow the base parameter list,
 * which differs from this one (the router comes before the notification detail provider);
 * lifecycleManager is nullable yet has no default.
 */
class PlayerConfig(
    override var maxLoadErrors: Int = 2,
    override var retryTimeout: Long = -1L,
    override var seekForwardIntervalMs: Long = 10000L,
    override var seekBackwardIntervalMs: Long = 10000L,
    override var imageRequestFactory: ImageRequestFactory? = null,
    override var analytics: AnalyticsTracker? = null,
    override var defaultPlayerNotificationDetailProvider: NotificationDetailProvider? = null,
    override var equalizerManager: AbstractEqualizerPlayer<*>? = null,
    val ipStreamSelectBehaviour: StreamSelector = DefaultStreamSelector(),
    override var playerProviderRouter: PlayerProviderRouter,
    override val notifPendingIntentClass: Class<*>? = null,
    override val notifColorStr: String? = null,
    override val notifMediaButtonConfig: NotificationButtonConfig? = null,
    override val dismissibleNotifications: Boolean = true,
    val playlistInterceptor: PlaylistParserProvider? = null,
    override var wearableController: PlaybackReporter? = null,
    override var advertConfig: AdvertConfig? = null,
    var languageStrings: PlayerLanguageStrings = PlayerLanguageStrings(),
    var bearerMediaURLTransformer: MediaUrlTransformer? = null,
    var skipBehaviour: SkipPolicy = DefaultSkipPolicy(),
    override var lifecycleManager: AppLifecycleManager?
) : BasePlayerConfig(
    maxLoadErrors, retryTimeout, seekForwardIntervalMs, seekBackwardIntervalMs,
    imageRequestFactory, analytics, playerProviderRouter, defaultPlayerNotificationDetailProvider,
    equalizerManager, wearableController, advertConfig, notifPendingIntentClass, notifColorStr,
    notifMediaButtonConfig, dismissibleNotifications, lifecycleManager
) {

    companion object {
        /**
         * Created once on first companion access and shared, so changing one of its var properties
         * changes it for every caller; its languageStrings still needs init before its fields are
         * read.
         */
        val defaultConfig = PlayerConfig(playerProviderRouter = PlaybackRouteManager(), lifecycleManager = null)
    }
}
