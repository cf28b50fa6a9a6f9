/*
 * Holds the parsed startup payload and the selected station in one process-wide object. init
 * builds a StartupFeed over an HTTP provider with basic-auth credentials and a bundled
 * startup.json descriptor, then subscribes to it from a main-dispatcher coroutine. On each
 * successful result it replaces startup and forwards the payload's language code to
 * LanguagesFeedRepo, and init then restores the saved station id. Nearly every other member reads
 * startup and falls back to a fixed default while it is null. Station ids are persisted under
 * current_station_id, and setCurrentStationId leaves foregroundStationId untouched while the app
 * is in the background.
 */
package com.renvolia.templateapp.core.startup

import android.content.SharedPreferences

import app.artwork.StationSwitcherLogoImage
import app.core.ConfigReader
import app.feed.http.AdvertRequest
import app.feed.http.AdvertRequestBody
import app.feed.http.HttpFeed
import app.feed3.FeedConfig
import app.lifecycle2.ActivityLifecycleTracker
import app.logging3.debug
import app.logging3.error
import app.logging3.info

import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor
import com.renvolia.framework.resource.ResourceManager
import app.resources4.RawIds
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object StartupFeedRepo {

    /**
     * Assigned by init and cleared by cleanUp, so it is null before the first init.
     */
    var feed: StartupFeed? = null
        private set

    /**
     * Latest successful payload; it stays null until one arrives, and a failed refresh keeps the
     * previous value.
     */
    var startup: Startup? = null
        private set
    var url: String? = null
        private set
    var username: String? = null
        private set
    var password: String? = null
        private set

    /**
     * Changed from both foreground and background, unlike foregroundStationId.
     */
    private var stationId: String? = null

    var foregroundStationId: String? = null
        private set

    /**
     * Kept only so clearCurrentStation can reach the preferences; null until init runs.
     */
    private var appSettings: SharedPreferences? = null

    /**
     * Station selection and its saved preference survive this; only the feed and payload are
     * dropped, so getters return their defaults afterwards.
     */
    fun cleanUp() {
        stopFeed()
        feed = null
        startup = null
    }

    fun stopFeed() {
        feed?.stopFeed()
    }

    /**
     * Before init, only the in-memory id is cleared because appSettings is still null;
     * foregroundStationId is never reset here.
     */
    fun clearCurrentStation() {
        stationId = null

        appSettings?.let {
            val editor = it.edit()
            editor.remove("current_station_id")
            editor.commit()
        }
    }

    /**
     * With no stations loaded, this stores the empty id that defaultStationId returns.
     */
    fun setDefaultStation(appSettings: SharedPreferences) {
        debug(this, "setDefaultStation")
        setCurrentStationId(defaultStationId, appSettings)
    }

    fun shouldAutoPlayOnStartupByDefault(): Boolean {
        return startup?.autoplayEnabledByDefault ?: true
    }

    val currentStationId: String?
        get() {
            return stationId
        }

    /**
     * Example: no saved id and stations [A, B] gives "A".
     */
    val currentStationIdOrDefault: String
        get() {
            return stationId ?: defaultStationId
        }

    fun isCurrentStation(stationId: String): Boolean {
        return currentStationId == stationId
    }

    fun setCurrentStationId(stationId: String, appSettings: SharedPreferences) {
        debug(this, "setStationId $stationId")

        // Background changes are only logged; the foreground station id is left as it was
        if (ActivityLifecycleTracker.isAppInBackground) {
            if (this.stationId != stationId) {
                info(this, "Current station id change is being performed outside of the app")
            }
        } else {
            this.foregroundStationId = stationId
        }

        // Assigned in both branches, so a background change still moves currentStationId.
        this.stationId = stationId

        // commit writes synchronously, so the value is on disk before this returns.
        val editor = appSettings.edit()
        editor.putString("current_station_id", stationId)
        editor.commit()
    }

    /**
     * Empty when no payload is loaded, the station list is empty or the first station has no id.
     */
    val defaultStationId: String
        get() {
            val stations = this.stations
            return if (stations.isNotEmpty()) {
                stations[0].stationId ?: ""
            } else ""
        }

    /**
     * Null when nothing is selected, when no payload is loaded or when the saved id matches no
     * loaded station.
     */
    val currentStation: Startup.Station?
        get() {
            return currentStationId?.let {
                getStationWithId(it)
            }
        }

    val currentStationSwitcherLogo: String?
        get() {
            return currentStation?.switcherSelectedLogoUrl
        }

    /**
     * Null only when no station is selected; the inner return leaves the getter with
     * StationSwitcherLogoImage's resource id.
     */
    val currentStationSwitcherLogoRes: Int?
        get() {
            return currentStationId?.let {
                val resource = StationSwitcherLogoImage(it)
                return resource.resourceId
            }
        }

    /**
     * Returns a new list each read, or an empty one when no station is selected or no payload is
     * loaded.
     */
    val currentStationFeatures: List<Startup.Station.Feature>
        get() {
            return (stationId?.let { stationId ->
                startup?.getFeaturesForStation(stationId)?.toList()
            } ?: run {
                ArrayList()
            })
        }

    /**
     * The return inside let exits the function with the payload's list; every missing piece ends
     * in an empty list.
     */
    fun getCurrentStationAdvertByType(type: Startup.AdvertType): List<Startup.Advert> {
        stationId?.let {
            startup?.getAdvertByType(type, it)?.let { adverts -> return adverts }
        }

        return emptyList()
    }

    fun getFeatureById(id: String): Startup.Station.Feature? {
        return currentStation?.getFeatureById(id)
    }

    fun getFeatureById(stationId: String, id: String): Startup.Station.Feature? {
        return getStationWithId(stationId)?.getFeatureById(id)
    }

    /**
     * Example: a config value "a/#StaticBind:bundleId#" with package "p" becomes "a/p".
     */
    private fun assembleUrl(config: ConfigReader, appPackageName: String): String {
        val url = config.getValue("api", "startup").toString()
            .replace("#StaticBind:bundleId#", appPackageName)
        return url
    }

    fun hasNineGroupSSOLogin(): Boolean {
        return startup?.hasNineGroupSSOLogin() ?: false
    }

    val nineGroupSSOLogin: Startup.NineGroupSSOLogin?
        get() {
            return startup?.nineGroupLoginSSO
        }

    val analytics: List<Startup.Analytics>
        get() {
            return startup?.analytics ?: emptyList()
        }


    val pushNotificationConfig: Startup.PushNotification?
        get() {
            return startup?.pushNotification
        }

    val areaConfig: Startup.AreaConfig?
        get() {
            return startup?.areaConfig
        }

    val areas: List<Startup.Area>
        get() {
            return startup?.areas ?: emptyList()

        }

    val tallaTroConfig: Startup.Rating?
        get() {
            return startup?.rating
        }

    /**
     * Null before the first successful payload, whatever id is passed.
     */
    fun getStationWithId(stationId: String): Startup.Station? {
        return startup?.getStationById(stationId)
    }

    val stations: List<Startup.Station>
        get() {
            // toList copies, so callers cannot change the payload's station list.
            return startup?.stations?.toList() ?: emptyList()
        }

    /**
     * Each call replaces the feed and opens a new subscription.
     */
    fun init(
        config: ConfigReader,
        appPackageName: String,
        username: String,
        password: String,
        appSettings: SharedPreferences
    ) {
        debug(this, "init")

        this.appSettings = appSettings
        val url = assembleUrl(config, appPackageName)
        this.url = url
        this.username = username
        this.password = password

        // The credentials travel as basic-auth fields alongside a JSON content type.
        val advertRequest = AdvertRequest(
            feedName = "StartupFeed",
            url = url,
            res = RawIds.startup,
            headerBuilder = AdvertRequestBody(
                basicAuthUsername = username,
                basicAuthPassword = password,
                contentType = "application/json"
            )
        )

        val provider = HttpFeed(advertRequest)

        // Null when the resource map is absent or has no startup.json entry.
        val bundledFile: AIMBundledResourceDescriptor? =
            ResourceManager.resourceMap?.get("startup.json")

        val feedConfig = FeedConfig(
            loadingStrategy = LoadingStrategy.NETWORK_FALLBACK_TO_DISK,
            provider = provider,
            bundledResourceDescriptor = bundledFile
        )

        feed = StartupFeed(feedConfig)

        CoroutineScope(Dispatchers.Main).launch {

            feed?.openSubscription {

                // successful is nullable, and null counts as failure; failures only log and keep
                // the previous payload.
                if (it.successful == true) {
                    info(this@launch, "Startup feed refreshed successfully")

                    // startup is replaced first; a payload without languageCode leaves
                    // LanguagesFeedRepo unchanged.
                    startup = it.data
                    it.data?.languageCode?.let { languageCode ->
                        LanguagesFeedRepo.setLanguageCode(languageCode)
                    }
                } else {
                    val exception = it.exception
                    if (exception != null) {
                        error(exception, exception, "Problem loading startup feed")
                    } else {
                        error(this@launch, "Problem loading startup feed")
                    }
                }
            }
        }

        // Restore saved stationId
        appSettings.getString("current_station_id", null)?.let {
            // The saved id is not checked against the stations, which may not be loaded yet.
            stationId = it
            if (ActivityLifecycleTracker.isAppInForeground) {
                foregroundStationId = it
            }
        }
    }

    /**
     * False before the payload loads or when loginApp is absent or NONE.
     */
    fun hasLogin(): Boolean {
        return startup?.login?.loginApp != null && startup?.login?.loginApp != Startup.LoginType.NONE
    }

    val isPrivacyConsentRequired: Boolean
        get() {
            return startup?.isPrivacyConsentRequired() ?: false
        }

    fun hasPrivacyUrl(): Boolean {
        return !privacyUrl.isNullOrEmpty()
    }

    /**
     * Only the presence of the definition matters, not its contents.
     */
    fun userCanSelectDefaultStation(): Boolean {
        return startup?.userSelectDefaultStation != null
    }

    fun hasTermsUrl(): Boolean {
        return !termsUrl.isNullOrEmpty()
    }

    /**
     * Treated as live until a payload says otherwise.
     */
    val isAppLive: Boolean
        get() {
            return startup?.live ?: true
        }

    /**
     * False before load, so login is not enforced until a payload marks it REQUIRED.
     */
    val isLoginRequired: Boolean
        get() {
            return startup?.login?.loginApp == Startup.LoginType.REQUIRED
        }

    val privacyPolicyUrl: String?
        get() {
            return startup?.privacyUrl
        }

    val obleNoSDK: Startup.ObleNoSdk?
        get() {
            return startup?.obleNoSDK
        }

    val CMP: Startup.CMP?
        get() {
            return startup?.cmp
        }


    /**
     * Reads the same field as privacyPolicyUrl.
     */
    val privacyUrl: String?
        get() {
            return startup?.privacyUrl
        }

    val termsUrl: String?
        get() {
            return startup?.termsUrl
        }

    /**
     * Null unless isChromecastEnabled is explicitly true, even when an app id is present.
     */
    val castApplicationId: String?
        get() {
            return if (startup?.isChromecastEnabled == true) startup?.chromecastAppId else null
        }

    /**
     * Collects in station order, skips stations without an id and does not remove duplicates
     * across stations.
     */
    fun getAppAdvertsBySource(source: Startup.AdvertSource): List<Startup.Advert> {
        val adverts = arrayListOf<Startup.Advert>()

        for (station in stations) {
            station.stationId?.let { stationId ->
                startup?.getAdverts(stationId)?.forEach { ad ->
                    if (ad.source == source) {
                        adverts.add(ad)
                    }
                }
            }
        }

        return adverts
    }

    /**
     * forEach is inline, so return true exits the whole function at the first match.
     */
    fun appHasAdvertsWithSourceType(source: Startup.AdvertSource): Boolean {
        for (station in stations) {
            station.stationId?.let { stationId ->
                startup?.getAdverts(stationId)?.forEach { ad ->
                    if (ad.source == source) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Empty string before load rather than null.
     */
    val appPackageName: String
        get() {
            return startup?.androidPackageId ?: ""
        }

    val iOSBundleId: String?
        get() {
            return startup?.iosBundleId
        }

    val customPrivacyPrefs: Startup.CustomLoginPrivacyPrefs?
        get() {
            return startup?.login?.customPrivacyPreferences
        }

    val dynamicLink: Startup.DynamicLink?
        get() {
            return startup?.dynamicLink
        }

    /**
     * Enabled by default until a payload says otherwise.
     */
    val isHqStreamSettingsEnabled: Boolean
        get() {
            return startup?.hqStreamSettings ?: true
        }

    /**
     * Falls back to "en" until a payload supplies a code.
     */
    val languageCode: String
        get() {
            return startup?.languageCode ?: "en"
        }

    val menuSettingsIconUrl: String?
        get() {
            return startup?.menuSettingsIconUrl
        }

    val menuAlarmEnabledIconUrl: String?
        get() {
            return startup?.menuAlarmEnabledIconUrl
        }

    val menuAlarmDisabledIconUrl: String?
        get() {
            return startup?.menuAlarmDisabledIconUrl
        }

    val loginConfig: Startup.Login?
        get() {
            return startup?.login
        }

    val currentStationHomeHeroSlides: List<Startup.Station.Feature.HeroSlide>
        get() {

            var slides: List<Startup.Station.Feature.HeroSlide>? = null

            // The last home feature of the current station decides the slides
            for (feature in currentStationFeatures) {
                // A later home feature with null heroSlides resets slides, e.g. HOME with [a, b]
                // followed by HOME2 with null yields an empty list.
                if (feature.type == Startup.FeatureType.HOME || feature.type == Startup.FeatureType.HOME2) {
                    slides = feature.heroSlides?.toList()
                }
            }

            return slides ?: emptyList()
        }

    /**
     * The same object whose presence userCanSelectDefaultStation checks.
     */
    val userSelectDefaultStationDefinition: Startup.UserSelectDefaultStationDefinition?
        get() = startup?.userSelectDefaultStation
}
