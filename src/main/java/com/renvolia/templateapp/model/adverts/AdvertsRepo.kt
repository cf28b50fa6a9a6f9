/*
 * Fills a configured ad-server URL template with device and app details and configures the AIM
 * advert provider with it. init acts only when some app advert uses the AIM ad-server source. In
 * that case initAIMAdverts joins those adverts' ids and fetches the Google advertising id and then
 * its limit-tracking flag through nested callbacks. It passes the URL from buildAdvertsUrl, the
 * credentials and the shared tracker, image factory and player to AdProviderAIM.setConfig. The
 * provider is configured only from inside those callbacks, so it may not be set by the time init
 * returns.
 */
package com.renvolia.templateapp.model.adverts

import android.content.Context
import com.renvolia.framework.adverts.aim.AimAdvertsConfig
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.id.getGoogleAdvertisingId
import com.renvolia.framework.adverts.id.isGoogleAdTackingLimited
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.extensions.encodeUTF8
import app.resources4.AppManager as App
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import loader.FeedLoaderConfig
import feed.AdvertAuth
import feed.AdvertFeed
import feed.AdvertFeedSource
import country.CountryHelper
import device.DeviceHelper
import app.lifecycle2.ActivityLifecycleTracker as ActivityTracker
import app.logging3.Logger
import config.AppConfig

object AdvertsRepo {
    /**
     * Constructs AIM Server url based on template url and application details
     *
     * @param context application context
     * @param config   app config
     * @param advertIds id's of adverts
     * @return constructed url
     */
    fun buildAdvertsUrl(
            context: Context,
            config: AppConfig,
            googleAdvertisingId: String,
            isGoogleAdTrackingLimited: Boolean,
            advertIds: String): String {
        // The template comes from the "templateAdvertsUrl" key in the "ads" config section. If
        // that key is missing, a warning is logged and an empty string is returned, so the feed is
        // given an empty URL instead of failing.
        val url: String = config.getValue("ads", "templateAdvertsUrl")
                ?: run {
                    Logger.w(
                            this,
                            "Could not find AIMAdvertFeed url in config"
                    )
                    return ""
                }
        // Each replace swaps every occurrence of its placeholder for a URL-encoded value. #IID#
        // and #AAID# both receive the advertising id. Replacing #AAID# first does not affect
        // #AAID_LIMIT_TRACKING#, because that token has no # straight after AAID. For example,
        // "?d=#DEVICE#&lt=#AAID_LIMIT_TRACKING#" on a tablet with tracking limited becomes
        // "?d=tablet&lt=true".
        return url
                .replace(
                        "#COUNTRY_CODE#",
                        encodeUTF8(
                                CountryHelper.countryCode(
                                        context
                                )
                        )
                )
                .replace(
                        "#BUNDLE_ID#",
                        encodeUTF8(TemplateAppCore.appPackageName)
                )
                .replace("#PLATFORM#", encodeUTF8("android"))
                .replace("#IID#", encodeUTF8(googleAdvertisingId))
                .replace("#AAID#", encodeUTF8(googleAdvertisingId))
                .replace(
                        "#AAID_LIMIT_TRACKING#",
                        encodeUTF8(isGoogleAdTrackingLimited.toString())
                )
                .replace(
                        "#DEVICE#",
                        encodeUTF8(
                                if (DeviceHelper.isTabletDevice(context)) "tablet" else "phone"
                        )
                )
                .replace("#ADVERT_IDS#", encodeUTF8(advertIds))
    }

    /**
     * Initialise Advertisements
     *
     * @param config     application config
     * @param username   AIM Server username
     * @param password   AIM Server password
     * @param context    Context
     */
    fun init(
            config: AppConfig,
            username: String,
            password: String,
            context: Context
    ) {
        // When no advert uses the AIM ad-server source, the provider is never configured, and the
        // credentials and context go unused.
        if (TemplateAppCore.appHasAdvertsWithSourceType(Startup.AdvertSource.AIM_AD_SERVER)) {
            initAIMAdverts(config, username, password, context)
        }
    }

    /**
     * Initialises the AIM Advert Provider
     *
     * @param config       app config
     * @param username    server username
     * @param password    server password
     * @param context application context
     */
    private fun initAIMAdverts(
            config: AppConfig,
            username: String,
            password: String,
            context: Context
    ) {
        // The ids of the AIM-sourced adverts are joined with commas for the #ADVERT_IDS#
        // placeholder. A null entry becomes the text "null", because toString is called on the
        // null result of the safe call. For example, ids 3 and 7 followed by a null entry give
        // "3,7,null".
        val advertIds: String = TemplateAppCore.getAppAdvertsBySource(Startup.AdvertSource.AIM_AD_SERVER)
                .joinToString(separator = ",") {
                    it?.id.toString()
                }

        // The limit-tracking query starts only after the advertising id has been delivered. Both
        // values are then captured in the innermost callback, where the URL is built and the
        // provider config is set.
        context.getGoogleAdvertisingId { googleAdvertisingId ->
            context.isGoogleAdTackingLimited { isAAIDLimitTracking ->
                AdProviderAIM.setConfig(
                        AimAdvertsConfig(
                                activityTracker = ActivityTracker,
                                feedLoaderConfig = FeedLoaderConfig(
                                        feedSource = AdvertFeedSource(
                                                advertFeed = AdvertFeed(
                                                        id = "AimAdvertFeed",
                                                        url = buildAdvertsUrl(
                                                                context,
                                                                config,
                                                                googleAdvertisingId,
                                                                isAAIDLimitTracking,
                                                                advertIds
                                                        ),
                                                        auth = AdvertAuth(
                                                                username = username,
                                                                password = password,
                                                                contentType = "application/json"
                                                        )
                                                )
                                        )
                                ),
                                imageRequestFactory = App.imageRequestFactory,
                                player = Player
                        )
                )
            }
        }
    }
}
