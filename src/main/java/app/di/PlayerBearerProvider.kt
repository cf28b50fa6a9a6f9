/*
 * Supplies the player providers and playback bearers for the app, choosing among the Exo, ObleNo
 * and Triton implementations by comparing the file-level PLAYER_TYPE with PlayerType ordinals.
 * Both provider fields are built once, when the object initializes, so the choice is fixed for the
 * process, and an unmatched ordinal leaves them null. For Exo, a request interceptor adds each
 * station's User-Agent, Referer and stored cookie, and saves any Set-Cookie reply in app settings;
 * for Triton, a transformer re-applies dynamic parameters to bearer settings at play time. Bearer
 * factories turn station or on-demand URLs, mime types and Triton SDK configs into the bearer type
 * the active player expects, and setIPPlayerProviderConfig replaces the ObleNo default config once
 * SDK details arrive.
 */
package app.di

import android.os.Bundle
import androidx.core.content.edit
import app.consent2.ConsentManager
import app.lifecycle2.ActivityLifecycleTracker
import app.player.PlayerConfig as ObleNoConfig
import app.player.ObleNoPlayerProvider
import app.resources4.AppManager
import app.stream.isHLSMimeType
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.exo.common.AdsLoaderProviderType
import com.renvolia.framework.utils.extensions.hasExtension
import com.renvolia.templateapp.core.BearerProvider
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import exo.ExoInterceptor
import exo.ExoPlayerConfig
import exo.ExoPlayerProvider
import exo.LocalExoPlayerProvider
import java.net.URL
import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.Response
import rk.BasePlayer
import rk.MediaBearer
import rk.PlaySource
import rk.PlaybackBearer
import rk.PlaybackService
import triton.BearerTransformer
import triton.ContextPlayer
import triton.OnDemandStream
import triton.StreamPlayer
import triton.PlayerConfig as TritonPlayerConfig
import triton.TritonStream
import unnamed.PlayerType

// Player implementation this build uses, as a PlayerType ordinal
private const val PLAYER_TYPE = 1

object PlayerBearerProvider : BearerProvider {

    /**
     * Provider for network (IP) playback. Only the branch whose ordinal equals PLAYER_TYPE runs,
     * and if none matches the field stays null, which getIPPlayerProvider passes on to callers.
     */
    private val ipPlayerProvider: BasePlayer<*, PlaybackBearer>? = if (PLAYER_TYPE == PlayerType.EXO.ordinal) {
        // Create Exo player provider
        ExoPlayerProvider(
            ExoPlayerConfig(
                adsLoaderProviderType = AdsLoaderProviderType.IMA,
                exoplayerInterceptors = listOf(object : ExoInterceptor {
                    // Runs for each network request the Exo player makes, so header and cookie
                    // work happens per segment or manifest fetch, not once per stream.
                    override fun intercept(chain: Interceptor.Chain,
                                           bearer: PlaybackBearer,
                                           source: PlaySource,
                                           service: PlaybackService): Response {

                        // Reassigned once headers are added so that proceed sends the rebuilt
                        // request; the cookie parse below still reads the original request's URL,
                        // which the builder does not change.
                        var request = chain.request()

                        // Get the HTTPRequestHeaders to add to the request
                        val headers: Startup.HTTPRequestHeaders? = when (service) {
                            is Startup.Station -> {
                                // Only an exact match with lQStream selects the LQ headers; any
                                // other URL, including the HQ stream, gets hQHeaders.
                                if (bearer.mediaUrl == service.lQStream) {
                                    service.lQHeaders
                                } else {
                                    service.hQHeaders
                                }
                            }
                            else -> null
                        }

                        // Set only when the station's headers name a cookie; after the response it
                        // decides whether a Set-Cookie value is saved, and under which key.
                        var defaultCookieName: String? = null

                        // If we have the headers add them
                        headers?.let {
                            val userAgent = it.userAgent
                            val referer = it.referer
                            val cookieName: String? = it.cookie
                            // addHeader appends, so any User-Agent, Referer or Cookie already on
                            // the request stays alongside the values added here.
                            val requestBuilder = chain.request().newBuilder()
                            userAgent?.let { ua ->
                                requestBuilder.addHeader("User-Agent", ua.applyDynamicParameters())
                            }
                            referer?.let { ref ->
                                requestBuilder.addHeader("Referer", ref.applyDynamicParameters())
                            }
                            cookieName?.let { cName ->
                                // Add any cookie we have stored with the 'cName' key
                                val cookieString: String? = AppManager.instance?.appSettings?.getString(cName, null)
                                val storedCookie = cookieString?.let {
                                    // Cookie.parse returns null when the string cannot be parsed
                                    // for this URL, in which case nothing is sent and the stored
                                    // entry is left in place.
                                    Cookie.parse(request.url, it)
                                }
                                if (storedCookie != null) {
                                    // expiresAt is compared with the wall clock in milliseconds,
                                    // e.g. expiresAt 1000 and a current time of 2000 takes the
                                    // removal branch. The raw stored string, not the parsed
                                    // cookie, becomes the Cookie header.
                                    storedCookie.takeIf { System.currentTimeMillis() < storedCookie.expiresAt }?.let {
                                        cookieString?.let { requestBuilder.addHeader("Cookie", it) }
                                    } ?: run {
                                        // Cookie expired? Then remove it from saved cookies
                                        AppManager.instance?.appSettings?.edit(commit = true) {
                                            remove(cName)
                                        }
                                    }
                                }
                                // Recorded even when nothing was stored yet, so the first response
                                // for a station can seed its cookie.
                                defaultCookieName = cName
                            }
                            // Send the request with the headers added above
                            request = requestBuilder.build()
                        }

                        // Proceed with the request
                        val response = chain.proceed(request)

                        // If there was a cookieName
                        defaultCookieName?.let { cName ->
                            // Look for the cookie
                            response.headers["Set-Cookie"]?.let { newCookie ->
                                // If we got a cookie, then store it with the cookieName as key
                                AppManager.instance?.appSettings?.edit(commit = true) {
                                    // The whole header value, attributes included, is saved; the
                                    // next request re-parses it for expiry and sends it as the
                                    // Cookie header. Headers.get returns the last value if several
                                    // Set-Cookie headers arrive.
                                    putString(cName, newCookie)
                                }
                            }
                        }

                        return response
                    }
                })
            )
        )
    } else if (PLAYER_TYPE == PlayerType.AD_SWIZZ.ordinal) {
        // Create ObleNo player provider
        ObleNoPlayerProvider(ObleNoConfig.defaultConfig)
    } else if (PLAYER_TYPE == PlayerType.TRITON.ordinal) {
        // Create Stream player (Triton)
        StreamPlayer(
            TritonPlayerConfig(
                bearerTransformer = object : BearerTransformer {
                    // Copies the stream's settings into a new Bundle so the bearer's own settings
                    // are not rewritten; which keys change depends on Player.currentService at
                    // transform time.
                    override fun transformBearer(bearer: TritonStream): Bundle {
                        val result = Bundle()
                        result.putAll(bearer.settings)

                        // On-demand items rewrite only stream_url, stations rewrite four keys, and
                        // any other service returns the copy unchanged. A key absent from the
                        // settings ends up present with a null value, because putString receives
                        // null.
                        when (val currentService = Player.currentService) {
                            is ODItem -> {
                                result.putString("stream_url", result.getString("stream_url")?.applyDynamicParameters())
                            }
                            is Startup.Station -> {
                                result.putString("station_broadcaster", result.getString("station_broadcaster")?.applyDynamicParameters())

                                result.putString("station_mount", result.getString("station_mount")?.applyDynamicParameters())

                                result.putString("station_name", result.getString("station_name")?.applyDynamicParameters())

                                result.putString("stream_url", result.getString("stream_url")?.applyDynamicParameters())
                            }
                            else -> Unit
                        }

                        return result
                    }
                }
            )
        )
    } else {
        null
    }

    /**
     * Provider for local media. The Exo build uses the IMA ads loader here too, while the ObleNo
     * build gets a local Exo player with a default config.
     */
    private val localPlayerProvider: BasePlayer<*, MediaBearer>? = if (PLAYER_TYPE == PlayerType.EXO.ordinal) {
        // Create Local Exo player provider
        LocalExoPlayerProvider(ExoPlayerConfig(adsLoaderProviderType = AdsLoaderProviderType.IMA))
    } else if (PLAYER_TYPE == PlayerType.AD_SWIZZ.ordinal) {
        // Create Local Exo player provider for ADSW
        LocalExoPlayerProvider(ExoPlayerConfig())
    } else if (PLAYER_TYPE == PlayerType.TRITON.ordinal) {
        // Create Local Stream player (Triton) provider
        ContextPlayer(TritonPlayerConfig())
    } else {
        null
    }

    /**
     * Returns the instance built at initialization, so repeated calls share one provider.
     */
    override fun getIPPlayerProvider(): BasePlayer<*, PlaybackBearer>? {
        return ipPlayerProvider
    }

    override fun getLocalPlayerProvider(): BasePlayer<*, MediaBearer>? {
        return localPlayerProvider
    }

    /**
     * Acts only for the ObleNo build and only when SDK details are present. Missing IDs are
     * passed as empty strings.
     */
    override fun setIPPlayerProviderConfig(adsSwizzSDK: Startup.ObleNoSdk?) {
        // To set ObleNo config we need the IP Player Provider object, and an obleNo info object
        adsSwizzSDK?.let { adsw ->
            if (PLAYER_TYPE == PlayerType.AD_SWIZZ.ordinal) {
                // Grab the IP Player Provider
                (ipPlayerProvider as ObleNoPlayerProvider?)?.let {

                    // Create a config object for the player using our ObleNo details
                    it.config = (ObleNoConfig(installationId = adsw.androidInstallationId ?: "",
                                               playerId = adsw.androidPlayerId ?: "",
                                               playerProviderIP = ExoPlayerProvider(ExoPlayerConfig()),
                                               appLifecycleManager = ActivityLifecycleTracker,
                                               applicationId = TemplateAppCore.appPackageName,
                                               consentManager = ConsentManager))
                }
            }
        }
    }

    /**
     * Shared by the HQ and LQ station getters. It returns null whenever the inputs the active
     * player needs are missing, and also for an unmatched PLAYER_TYPE.
     */
    private fun createBearer(url: String?,
                             mimeType: String?,
                             tritonSettings: Startup.AudioStream.TritonSDKConfig?,
                             playoutFeedDelay: Long,
                             advert: Startup.Advert?): PlaybackBearer? {
        return when (PLAYER_TYPE) {
            PlayerType.EXO.ordinal,
            PlayerType.AD_SWIZZ.ordinal -> {
                // Exo and ObleNo need both a URL and a mime type; if either is null no bearer is
                // made.
                if (url != null && mimeType != null) {

                    // The feed delay is multiplied by 1000, so a value of 5 becomes 5000 in
                    // streamTrackFeedDelay.
                    val result = Startup.Station.StationStream(theMediaUrl = url,
                                                               theMimeType = mimeType,
                                                               streamTrackFeedDelay = playoutFeedDelay * 1000L)

                    // The ad tag is attached only for Exo, the build whose provider uses the IMA
                    // ads loader. ObleNo streams get no ad_tag_url.
                    if (PLAYER_TYPE == PlayerType.EXO.ordinal) {
                        advert?.let {
                            it.liveAdTag?.let {
                                result.extras.put("ad_tag_url", it)
                            }
                        }
                    }

                    result

                } else null
            }

            PlayerType.TRITON.ordinal -> {
                // A Triton SDK config takes precedence: when it is present, url and mimeType are
                // ignored and the stream is described by broadcaster, mount and station name.
                if (tritonSettings != null) {
                    val settings = Bundle().apply {
                        putString("station_broadcaster", tritonSettings.broadcaster)
                        putString("station_mount", tritonSettings.mount)
                        putString("station_name", tritonSettings.stationName)
                        putStringArray("ttags", tritonSettings.getTTags())
                        // dist and csegid are put only when non-null, so the bundle lacks those
                        // keys otherwise.
                        tritonSettings.dist?.let { putString("dist", it) }
                        tritonSettings.csegid?.let { putString("csegid", it) }
                    }
                    TritonStream(theSettings = settings)
                } else if (url != null && mimeType != null) {
                    // The transport is "hls" only when the mime type is HLS and the URL has an
                    // m3u8 extension; an HLS mime type on a .aac path gives "sc". URL(url) is
                    // built only after the mime check passes and throws MalformedURLException for
                    // a malformed string.
                    val transport = if (isHLSMimeType(mimeType) && URL(url).hasExtension("m3u8")) {
                        "hls"
                    } else {
                        "sc"
                    }
                    val settings = Bundle().apply {
                        putString("stream_url", url)
                        putString("mime_type", mimeType)
                        putString("transport", transport)
                    }
                    TritonStream(theSettings = settings)
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * Passes the station's HQ URL, mime type and Triton config to createBearer.
     */
    override fun getHQIPBearerForStation(station: Startup.Station,
                                         imaAdvert: Startup.Advert?): PlaybackBearer? {
        return createBearer(station.hQStream,
                            station.hQMimeValue,
                            station.hQTritonSDKConfig,
                            station.playoutFeedDelayLQ,
                            imaAdvert)
    }

    /**
     * Same as the HQ getter, using the station's LQ URL, mime type and Triton config.
     */
    override fun getLQIPBearerForStation(station: Startup.Station,
                                         imaAdvert: Startup.Advert?): PlaybackBearer? {
        return createBearer(station.lQStream,
                            station.lQMimeValue,
                            station.lQTritonSDKConfig,
                            station.playoutFeedDelayLQ,
                            imaAdvert)
    }

    /**
     * Follows createBearer but builds on-demand items, carries persistPlaybackPosition, and has no
     * Triton SDK config path, so the Triton build also needs a URL and a mime type.
     */
    override fun getODIPBearerFor(theMediaUrl: String?,
                                  theMimeType: String?,
                                  persistPlaybackPosition: Boolean,
                                  imaAdvert: Startup.Advert?): PlaybackBearer? {
        return when (PLAYER_TYPE) {
            PlayerType.EXO.ordinal,
            PlayerType.AD_SWIZZ.ordinal -> {
                if (theMediaUrl != null && theMimeType != null) {

                    val result = ODItem.ODStream(
                        theMediaUrl = theMediaUrl,
                        theMimeType = theMimeType,
                        persistPlaybackPosition = persistPlaybackPosition)

                    // Only Exo bearers get the ad tag, here taken from onDemandAdTag rather than
                    // the live tag.
                    if (PLAYER_TYPE == PlayerType.EXO.ordinal) {
                        imaAdvert?.let {
                            it.onDemandAdTag?.let {
                                result.extras.put("ad_tag_url", it)
                            }
                        }
                    }

                    result

                } else null
            }

            PlayerType.TRITON.ordinal -> {
                if (theMediaUrl != null && theMimeType != null) {
                    // Same transport rule as for stations: HLS mime type plus an m3u8 extension
                    // gives "hls", anything else "sc".
                    val transport = if (isHLSMimeType(theMimeType) && URL(theMediaUrl).hasExtension("m3u8")) {
                        "hls"
                    } else {
                        "sc"
                    }
                    val settings = Bundle().apply {
                        putString("stream_url", theMediaUrl)
                        putString("mime_type", theMimeType)
                        putString("transport", transport)
                    }
                    // persistPlaybackPosition is passed beside the settings bundle rather than as
                    // a bundle key.
                    OnDemandStream(persistPlaybackPosition = persistPlaybackPosition,
                                   theSettings = settings)
                } else {
                    null
                }
            }

            else -> null
        }
    }

}
