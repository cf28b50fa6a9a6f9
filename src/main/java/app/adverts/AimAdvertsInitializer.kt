/*
 * Configures the AIM advert provider, but only when the app's startup data lists adverts from the
 * AIM ad server. init checks for that source, then requestAdverts joins the ids of those adverts
 * and asks asynchronously for the Google advertising id and then for the ad-tracking-limited flag.
 * Inside the innermost callback it fills the configured URL template and wraps it in an HTTP feed
 * request that carries basic-auth credentials. The result goes into the shared static
 * AdProviderAIM.config, so the provider is configured only once both callbacks have run, which can
 * be after init has returned.
 */
package app.adverts

import android.content.Context
import app.core.ConfigReader
import app.device.isTabletDevice
import app.feed.http.AdvertRequest
import app.feed.http.AdvertRequestBody
import app.feed.http.HttpFeed
import app.feed3.FeedConfig
import app.lifecycle2.ActivityLifecycleTracker
import app.location3.countryCode
import app.logging3.w
import app.resources4.AppManager
import com.renvolia.framework.adverts.aim.AIMAdvertConfig
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.id.getGoogleAdvertisingId
import com.renvolia.framework.adverts.id.isGoogleAdTackingLimited
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.extensions.encodeUTF8
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup

object AimAdvertsInitializer {

    /**
     * Fills the "ads"/"templateAdvertsUrl" template by replacing each #PLACEHOLDER# with a
     * UTF-8-encoded value; #IID# and #AAID# both receive the advertising id. For example,
     * "d=#DEVICE#&t=#AAID_LIMIT_TRACKING#" on a tablet with limited tracking becomes
     * "d=tablet&t=true".
     */
    private fun buildAdvertUrl(context: Context,
                               config: ConfigReader,
                               googleAdvertisingId: String,
                               isGoogleAdTrackingLimited: Boolean,
                               advertIds: String): String {

        return config.getValue("ads",
                               "templateAdvertsUrl")
            ?.replace("#COUNTRY_CODE#",
                      context.countryCode().encodeUTF8())
            ?.replace("#BUNDLE_ID#",
                      TemplateAppCore.appPackageName.encodeUTF8())
            ?.replace("#PLATFORM#",
                      "android".encodeUTF8())
            ?.replace("#IID#",
                      googleAdvertisingId.encodeUTF8())
            ?.replace("#AAID#",
                      googleAdvertisingId.encodeUTF8())
            ?.replace("#AAID_LIMIT_TRACKING#",
                      isGoogleAdTrackingLimited.toString().encodeUTF8())
            ?.replace("#DEVICE#",
                      (if (context.isTabletDevice()) "tablet" else "phone").encodeUTF8())
            ?.replace("#ADVERT_IDS#",
                      advertIds.encodeUTF8())
            ?: run {
                // When the template key is absent, a warning is logged and an empty URL is
                // returned; requestAdverts still builds the request with that empty string.
                w(this,
                  "Could not find AIMAdvertFeed url in config")
                return ""
            }
    }

    private fun requestAdverts(config: ConfigReader,
                               username: String,
                               password: String,
                               context: Context) {
        // Comma-joined ids of the AIM-sourced adverts; a null entry is rendered as "null" by the
        // string template, so ids 12 and 34 give "12,34".
        val aimAdvertIdsText: String =
            TemplateAppCore.getAppAdvertsBySource(Startup.AdvertSource.AIM_AD_SERVER).joinToString(separator = ",",
                                                                                                   transform = { "${it?.id}" })

        // Both lookups report through callbacks, so the request and the provider config can only
        // be built inside the innermost one, once both values are known.
        context.getGoogleAdvertisingId { googleAdvertisingId: String ->

            context.isGoogleAdTackingLimited { isGoogleAdTackingLimited: Boolean ->

                val advertRequestBody: AdvertRequestBody = AdvertRequestBody(basicAuthUsername = username,
                                                                             basicAuthPassword = password,
                                                                             contentType = "application/json")

                // The feed request is named "AimAdvertFeed" and sends the joined advert ids and
                // device details through the URL. The credentials travel in the body object that
                // is passed as the header builder.
                val request: AdvertRequest =
                    AdvertRequest(feedName = "AimAdvertFeed",
                                  url = buildAdvertUrl(context = context,
                                                       config = config,
                                                       googleAdvertisingId = googleAdvertisingId,
                                                       isGoogleAdTrackingLimited = isGoogleAdTackingLimited,
                                                       advertIds = aimAdvertIdsText),
                                  headerBuilder = advertRequestBody)

                /////////////////////////////////
                // Configure the AdProvider
                AdProviderAIM.config = AIMAdvertConfig(lifecycleManager = ActivityLifecycleTracker,
                                                       advertFeedConfig = FeedConfig(provider = HttpFeed(feedConfig = request)),
                                                       imageRequestFactory = AppManager.imageRequestFactory,
                                                       player = Player)

            }

        }
    }

    /**
     * Entry point: it returns without doing anything when no startup advert uses the AIM ad server
     * source.
     */
    fun init(config: ConfigReader, username: String, password: String, context: Context) {
        if (TemplateAppCore.appHasAdvertsWithSourceType(Startup.AdvertSource.AIM_AD_SERVER))
            requestAdverts(config = config,
                           username = username,
                           password = password,
                           context = context)
    }

}
