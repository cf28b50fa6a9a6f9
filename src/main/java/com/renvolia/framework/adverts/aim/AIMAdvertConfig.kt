/*
 * Carries the optional lifecycle, feed, image-request and player dependencies for the AIM advert
 * provider.
 */
package com.renvolia.framework.adverts.aim

import app.advert.AdvertProviderConfig
import app.feed3.FeedConfig
import app.imagerequest.ImageRequestFactory
import app.lifecycle.AppLifecycleManager
import com.renvolia.framework.base.player.PlayerController

class AIMAdvertConfig(
    val lifecycleManager: AppLifecycleManager?,
    var advertFeedConfig: FeedConfig?,
    var imageRequestFactory: ImageRequestFactory?,
    var player: PlayerController?
) : AdvertProviderConfig() {

    companion object {
        /**
         * Shared fallback config with every dependency null; callers can replace it.
         */
        var defaultConfig: AIMAdvertConfig = AIMAdvertConfig(null, null, null, null)
    }
}
