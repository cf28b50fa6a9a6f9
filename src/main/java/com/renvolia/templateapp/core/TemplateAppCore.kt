/*
 * Acts as one process-wide facade over the startup, styles and languages feeds and the content
 * feed repositories, answering questions about stations, features, areas, adverts and settings
 * mostly by delegating to StartupFeedRepo and SharedPreferences. Setup runs in order:
 * init(context) stores a weak context, then init(config, ...) wires preferences, providers and
 * player listeners and starts the feed repos, and setCoreInitialised() picks a default station,
 * restores the saved area, attaches the area callback and starts the content repos and on-air
 * features. Now-playing and episode updates from the tracks and schedule repos, plus ad start and
 * end events from the player, flow into buildPlaybackDetail or buildServiceDetail. The result is
 * posted to serviceMetaData and pushed to the player notification. Changing the area clears and
 * reloads the OD, news, tracks and schedule content, and clearDown undoes both content and core
 * setup.
 */
package com.renvolia.templateapp.core

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.net.Uri
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.artwork.StationDefaultHeroImage
import app.artwork.StationFeatureDefaultImage
import app.artwork.StationLockscreenLogoImage
import app.auth5.AuthService
import app.auth5.UserIdentity
import cmp.CmpRepo
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Task
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.languages.LanguagesFeed
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.schedule.getDateTime
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.ObleNoSdk
import com.renvolia.templateapp.core.startup.Startup.Advert
import com.renvolia.templateapp.core.startup.Startup.AreaConfig
import com.renvolia.templateapp.core.startup.Startup.CustomLoginPrivacyPrefs
import com.renvolia.templateapp.core.startup.Startup.DynamicLink
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Login
import com.renvolia.templateapp.core.startup.Startup.NineGroupSSOLogin
import com.renvolia.templateapp.core.startup.Startup.PushNotification
import com.renvolia.templateapp.core.startup.Startup.Rating
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.startup.Startup.Station.Link
import com.renvolia.templateapp.core.startup.Startup.UserSelectDefaultStationDefinition
import com.renvolia.templateapp.core.startup.StartupFeed
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.core.stationchange.DefaultStationChangeBehaviour
import com.renvolia.templateapp.core.stationchange.StationChangeBehaviour
import com.renvolia.templateapp.core.styles.Styles.Style
import com.renvolia.templateapp.core.styles.StylesFeedRepo
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import app.core.ConfigReader
import app.feed3.AbstractFeedHandler
import app.feed3.FeedConfig
import app.feed.http.AdvertRequest
import app.feed.http.HttpFeed
import time.toDate
import time.toDateAsString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.location4.LocationRepository
import app.logging3.d
import app.logging3.i
import app.logging3.w
import rk.NotificationDetailProvider
import rk.PlaySource
import rk.PlaybackService
import rk.PlayerEventListener
import rk.ServiceSourceListener
import app.service.currentServiceIsCatchupOrPodcast
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import kotlin.math.abs

object TemplateAppCore : NotificationDetailProvider {

    /**
     * Null until init runs; while it is null every preference read falls back to a hard-coded
     * default and every write is skipped.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Guards setCoreInitialised() so its setup runs once; clearCore resets it so a later call can
     * set up again.
     */
    private var coreInitialised = false
    /**
     * When true, notifyServiceMetaData publishes nothing while a privacy policy acceptance is
     * still pending.
     */
    private var automotiveApp = false
    /**
     * Source of the OD, HQ and LQ bearers; the bearer getters below return null while it is unset.
     */
    private var playerProvider: BearerProvider? = null
    private var consentRepo: CmpRepo? = null
    /**
     * Defaults to the login repo passed to init and can be replaced through
     * setLoggedInUserIdProvider; loggedInUserId reads through it.
     */
    private var loggedInUserIdProvider: UserIdentity? = null
    private var loginRepo: AuthService? = null
    /**
     * Filled asynchronously by the App Set task started in init, so it stays empty until that task
     * succeeds and stays empty if it fails.
     */
    private var appSetId: String = ""
    /**
     * Null until init, and while null switchStationTo does nothing and never invokes its callback.
     */
    private var stationChangeBehaviour: StationChangeBehaviour? = null
    /**
     * Mirrors whether areaChangeCallback is registered on appAreaObs, so attaching and detaching
     * stay idempotent and clearCurrentArea can restore the previous state.
     */
    private var areaCallbackAttached = false
    /**
     * Only stored and reported for callers; nothing in this object reads it to decide behaviour.
     */
    private var bannerAdDisplayed = false
    /**
     * True between the player's AD_STARTED and AD_COMPLETE events and reset on every service
     * change; while true, notification details show the localized advert text.
     */
    private var adBreakStarted = false
    private var googleAdvertisingId: String? = null
    /**
     * Latest values from the tracks and schedule observers, reused whenever a notification detail
     * is rebuilt; clearContent nulls both.
     */
    internal var nowPlaying: NowPlaying? = null
    internal var episode: Episode? = null

    /**
     * Weak so the singleton does not keep the context alive; it is lateinit, so reading context
     * before init(context) has run throws.
     */
    private lateinit var contextWr: WeakReference<Context>

    /**
     * Stores the collaborators, then initialises the languages, styles and startup feed repos and
     * registers the service change and player event listeners. The context getter reads the
     * lateinit weak reference, so init(context) must already have run; if the context has been
     * collected, the App Set ID request is skipped. The ID arrives later through the task's
     * success listener, and a failure is only logged.
     */
    fun init(
        config: ConfigReader,
        appPackageName: String,
        apps1Username: String,
        apps1Password: String,
        appSettings: SharedPreferences,
        isAndroidAutomotiveApp: Boolean = false,
        playerProviderResolver: BearerProvider,
        googleAdvertisingId: String? = null,
        consentRepo: CmpRepo? = null,
        loginRepo: AuthService? = null,
        stationChangeBehaviour: StationChangeBehaviour = DefaultStationChangeBehaviour(appSettings)
    ) {
        preferences = appSettings
        automotiveApp = isAndroidAutomotiveApp
        playerProvider = playerProviderResolver
        this.googleAdvertisingId = googleAdvertisingId
        this.consentRepo = consentRepo
        // The login repo doubles as the user id source, since an AuthService is accepted where a
        // UserIdentity is expected.
        loggedInUserIdProvider = loginRepo
        this.loginRepo = loginRepo
        this.stationChangeBehaviour = stationChangeBehaviour
        LanguagesFeedRepo.init(config, apps1Username, apps1Password)
        StylesFeedRepo.init(config, apps1Username, apps1Password)
        StartupFeedRepo.init(config, appPackageName, apps1Username, apps1Password, appSettings)
        Player.addServiceChangeListener(serviceChangeListener)
        Player.addPlayerEventListener(playerEventListener)
        context?.let {
            val client: AppSetIdClient = AppSet.getClient(it.applicationContext)
            val task: Task<AppSetIdInfo> = client.appSetIdInfo
            task.addOnFailureListener { e ->
                w(this, e, "Could not obtain app set ID")
            }
            task.addOnSuccessListener { info ->
                appSetId = info.id
            }
        }
    }

    /**
     * Replaces only the user id source; loginRepo is left unchanged, so the login check in
     * shouldShowDownloadOptions still uses it.
     */
    fun setLoggedInUserIdProvider(loggedInUserIdProvider: UserIdentity) {
        this.loggedInUserIdProvider = loggedInUserIdProvider
    }

    /**
     * Must run before the other init overload, whose App Set lookup reads context.
     */
    internal fun init(context: Context) {
        contextWr = WeakReference(context)
    }

    val context: Context?
        get() = contextWr.get()

    fun getStationWithId(stationId: String): Startup.Station? {
        return StartupFeedRepo.getStationWithId(stationId)
    }

    /**
     * Scores each station's title and description against the query and returns the positive
     * matches highest score first. It dereferences StartupFeedRepo.stations with !!, so a
     * non-empty query needs the startup feed to have supplied stations; an empty query returns an
     * empty list before that point.
     */
    fun searchForStation(query: String): ArrayList<Pair<Int, Startup.Station>> {
        if (TextUtils.isEmpty(query)) return arrayListOf()
        val list = arrayListOf<Pair<Int, Startup.Station>>()
        StartupFeedRepo.stations!!.forEach { stn ->
            val title = stn.theTitle
            val description = stn.theDescription
            val score = scoreMatch(query, title, description)
            if (score > 0) {
                list.add(Pair(score, stn))
            }
        }
        // Sorts descending by score; subtraction cannot overflow for these small scores, and the
        // stable sort keeps equal scores in station order.
        list.sortWith { x, y ->
            return@sortWith y.first - x.first
        }
        return list
    }

    // Returns the id of the station nearest to the given location, skipping stations without coordinates
    fun getClosestStationForLocation(location: Location?): String? {
        if (location == null) {
            return null
        }
        // Starts at the largest float so the first station with coordinates always becomes the
        // candidate.
        var closestDistSoFar = Float.MAX_VALUE
        var closestStationId: String? = null
        for (station in getStations()) {
            val stationLat = station.getLat()
            val stationLon = station.getLong()
            val stationLocation = Location("")
            // A latitude or longitude of exactly 0 counts as missing, so such stations are
            // skipped; with no usable station the result stays null.
            if (abs(stationLat) > 0f && abs(stationLon) > 0f) {
                stationLocation.latitude = stationLat.toDouble()
                stationLocation.longitude = stationLon.toDouble()
                val distTo = location.distanceTo(stationLocation)
                // The strict comparison keeps the earlier station when two are equally close; for
                // stations 3000 m and 1200 m away, the 1200 m station's id is kept.
                if (distTo < closestDistSoFar) {
                    closestDistSoFar = distTo
                    closestStationId = station.stationId
                }
            }
        }
        return closestStationId
    }

    /**
     * Keeps stations visible for the given login state: WHEN_LOGGED_IN stations are dropped when
     * logged out and WHEN_LOGGED_OUT ones when logged in, and any other visibility is kept. The &&
     * terms bind before ||, so each pair is tested as a unit.
     */
    fun getStationsFilteredByState(loggedIn: Boolean): List<Startup.Station> {
        val list = ArrayList<Startup.Station>()
        val station = getStations()
        for (stn in station) {
            if (stn.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN && !loggedIn ||
                stn.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT && loggedIn) {
                continue
            } else {
                list.add(stn)
            }
        }
        return list
    }

    /**
     * Index in the startup feed's station list, found by equals, or -1 when the station is absent
     * or no list is loaded.
     */
    fun getStationIdx(station: Startup.Station): Int {
        return StartupFeedRepo.stations?.indexOf(station) ?: -1
    }

    fun getAppAdvertsBySource(source: Startup.AdvertSource): List<Startup.Advert> {
        return StartupFeedRepo.getAppAdvertsBySource(source)
    }

    /**
     * Uses only the first feature of the type on the current station, and yields null when there
     * is no such feature, it has no id, or no station is current.
     */
    fun getDefaultFeatureImageRes(featureType: Startup.FeatureType): Int? {
        val feature = getCurrentStationFeaturesByType(featureType).firstOrNull() ?: return null
        val featureId = feature.id ?: return null
        val stationId = getCurrentStation()?.stationId ?: return null
        return StationFeatureDefaultImage(stationId, featureId).resourceId
    }

    /**
     * Remote counterpart of getDefaultFeatureImageRes, read from the first matching feature of the
     * current station.
     */
    fun getDefaultFeatureImage(featureType: Startup.FeatureType): String? {
        val feature = getCurrentStationFeaturesByType(featureType).firstOrNull()
        return feature?.defaultImageUrl
    }

    fun getDefaultHeroImageRes(type: Startup.HeroType): Int? {
        val stationId = getCurrentStation()?.stationId ?: return null
        return StationDefaultHeroImage(stationId, type).resourceId
    }

    /**
     * HOME wins over HOME2 here, the reverse of getCurrentStationHomeFeature, so with both present
     * the hero image and the home feature come from different features.
     */
    fun getDefaultHeroImage(type: Startup.HeroType): String? {
        val launchHome1 = getCurrentStationFeaturesByType(Startup.FeatureType.HOME).firstOrNull()
        val launchHome2 = getCurrentStationFeaturesByType(Startup.FeatureType.HOME2).firstOrNull()
        if (launchHome1 == null && launchHome2 == null) {
            return null
        }
        return when {
            launchHome1 != null -> launchHome1.getDefaultHeroImage(type)
            launchHome2 != null -> launchHome2.getDefaultHeroImage(type)
            else -> null
        }
    }

    fun appHasAdvertsWithSourceType(source: Startup.AdvertSource): Boolean {
        return StartupFeedRepo.appHasAdvertsWithSourceType(source)
    }

    /**
     * Takes the layout of the first HOME feature, else the first HOME2 feature, and falls back to
     * THEME_ONE when neither exists or the chosen one has no layout; a null layout on HOME does
     * not fall through to HOME2.
     */
    fun getCurrentStationHomeLayout(): Startup.LayoutType {
        val feature1 = getCurrentStationFeaturesByType(Startup.FeatureType.HOME)
        val feature2 = getCurrentStationFeaturesByType(Startup.FeatureType.HOME2)
        return when {
            feature1.isNotEmpty() -> feature1[0].layout ?: LayoutType.THEME_ONE
            feature2.isNotEmpty() -> feature2[0].layout ?: LayoutType.THEME_ONE
            else -> LayoutType.THEME_ONE
        }
    }

    fun getCurrentStationMenuLayout(): Startup.LayoutType {
        return getCurrentStation()?.menuLayout ?: LayoutType.LIST
    }

    /**
     * Splits the comma-separated recordAudioUrl without trimming, so "one, two" gives "one" and "
     * two" with a leading space; no station or no value gives an empty array.
     */
    fun getCurrentStationRecordAudioEmails(): Array<String> {
        val recordAudioUrl = getCurrentStation()?.recordAudioUrl
        return if (recordAudioUrl != null) {
            recordAudioUrl.split(",").toTypedArray()
        } else {
            arrayOf()
        }
    }

    /**
     * Empty when the feature is missing or has no links.
     */
    fun getCurrentStationWebLinksForFeature(featureId: String): List<Link> {
        val feature = getCurrentStationFeatureById(featureId)
        return feature?.links ?: emptyList()
    }

    val appPackageName: String
        get() = StartupFeedRepo.appPackageName

    val areaConfig: AreaConfig?
        get() = StartupFeedRepo.areaConfig

    val adsSwizzSDK: ObleNoSdk?
        get() = StartupFeedRepo.obleNoSDK

    val analytics: List<Startup.Analytics>
        get() = StartupFeedRepo.analytics

    fun getCMP(): Startup.CMP? {
        return StartupFeedRepo.CMP
    }

    /**
     * Exposed to Java as cmp() rather than as a bean getter.
     */
    val cmp: Startup.CMP?
        @JvmName("cmp") get() = getCMP()

    val nineGroupSSOLogin: NineGroupSSOLogin?
        get() = StartupFeedRepo.nineGroupSSOLogin

    val menuSettingsIconUrl: String?
        get() = StartupFeedRepo.menuSettingsIconUrl

    val menuAlarmEnabledIconUrl: String?
        get() = StartupFeedRepo.menuAlarmEnabledIconUrl

    val menuAlarmDisabledIconUrl: String?
        get() = StartupFeedRepo.menuAlarmDisabledIconUrl

    /**
     * Defaults to masking when the startup feed has not loaded.
     */
    fun maskMenuIcons(): Boolean {
        return StartupFeedRepo.startup?.maskMenuIcons() ?: true
    }

    val languageCode: String?
        get() = StartupFeedRepo.languageCode

    /**
     * A saved choice wins; without one the startup feed's default applies, and before init, with
     * no preferences, the answer is true.
     */
    fun shouldAutoPlayOnStartup(): Boolean {
        return preferences?.getBoolean(
            PREF_AUTO_PLAY_ON_STARTUP,
            StartupFeedRepo.shouldAutoPlayOnStartupByDefault()
        ) ?: true
    }

    /**
     * apply writes to disk asynchronously, but reads through the same preferences see the new
     * value at once.
     */
    fun setAutoPlayOnStartup(enabled: Boolean) {
        val editor = preferences?.edit()
        editor?.putBoolean(PREF_AUTO_PLAY_ON_STARTUP, enabled)
        editor?.apply()
    }

    /**
     * Off unless the user has opted in, and off before init.
     */
    fun shouldUseHQStreamOnMobile(): Boolean {
        return preferences?.getBoolean(PREF_USE_HQ_STREAM_ON_MOBILE, false) ?: false
    }

    fun setUseHQStreamOnMobile(enabled: Boolean) {
        val editor = preferences?.edit()
        editor?.putBoolean(PREF_USE_HQ_STREAM_ON_MOBILE, enabled)
        editor?.apply()
    }

    fun isHqStreamSettingsEnabled(): Boolean {
        return StartupFeedRepo.isHqStreamSettingsEnabled
    }

    fun getPushNotificationConfig(): PushNotification? {
        return StartupFeedRepo.pushNotificationConfig
    }

    fun getLoginConfig(): Login? {
        return StartupFeedRepo.loginConfig
    }

    /**
     * The JvmName keeps this getter from clashing with the getLoginConfig() function, which would
     * otherwise share its JVM signature.
     */
    val loginConfig: Login?
        @JvmName("loginConfig") get() = getLoginConfig()

    fun isLoginRequired(): Boolean {
        return StartupFeedRepo.isLoginRequired
    }

    /**
     * True only when the feed demands consent and the user has not accepted yet;
     * notifyServiceMetaData reads it to hold back automotive metadata.
     */
    fun privacyPolicyAcceptanceRequired(): Boolean {
        return StartupFeedRepo.isPrivacyConsentRequired && !haveAcceptedPrivacyPolicy()
    }

    fun hasAreas(): Boolean {
        return areas.isNotEmpty()
    }

    fun isAppLive(): Boolean {
        return StartupFeedRepo.isAppLive
    }

    // Older versions stored the version code as an int
    fun getSavedVersionCode(): Long {
        // getLong throws ClassCastException when the key holds an Int, so the catch rereads it as
        // an Int and widens it; -1 means nothing saved or no preferences.
        return try {
            preferences?.getLong(PREF_VER_CODE, -1) ?: -1
        } catch (e: ClassCastException) {
            preferences?.getInt(PREF_VER_CODE, -1)?.toLong() ?: -1
        }
    }

    /**
     * Always stores a Long, so once saved the Int fallback in getSavedVersionCode is no longer
     * reached for this key.
     */
    fun saveCurrentVersionCode(versionCode: Long) {
        val editor = preferences?.edit()
        editor?.putLong(PREF_VER_CODE, versionCode)
        editor?.apply()
    }

    fun getCurrentStation(): Startup.Station? {
        return StartupFeedRepo.currentStation
    }

    /**
     * Same JvmName reason as loginConfig: it avoids a clash with getCurrentStation().
     */
    val currentStation: Startup.Station?
        @JvmName("currentStation") get() = getCurrentStation()

    fun getCustomPrivacyPrefs(): CustomLoginPrivacyPrefs? {
        return StartupFeedRepo.customPrivacyPrefs
    }

    fun getCurrentStationId(): String? {
        return StartupFeedRepo.currentStationId
    }

    val currentStationHomeHeroSlides: List<Station.Feature.HeroSlide>?
        get() = StartupFeedRepo.currentStationHomeHeroSlides

    fun clearCurrentStation() {
        StartupFeedRepo.clearCurrentStation()
    }

    val currentStationIdOrDefault: String
        get() = StartupFeedRepo.currentStationIdOrDefault

    fun isCurrentStation(stationId: String): Boolean {
        return StartupFeedRepo.isCurrentStation(stationId)
    }

    fun launchOnPrimaryStation(): Boolean {
        return StartupFeedRepo.startup?.launchOnPrimaryStation ?: false
    }

    val currentStationSwitcherLogoRes: Int?
        get() = StartupFeedRepo.currentStationSwitcherLogoRes

    val currentStationSwitcherLogo: String?
        get() = StartupFeedRepo.currentStationSwitcherLogo

    /**
     * Looks up the current station's named style and falls back to the feed's default when there
     * is no station, no style name, or no style with that name.
     */
    val currentStationStyle: Style
        get() {
            getCurrentStation()?.style?.let {
                StylesFeedRepo.getStyle(it)?.let { style ->
                    return style
                }
            }
            return StylesFeedRepo.defaultStyle
        }

    /**
     * True when the current station id differs from the id recorded for the foreground, including
     * when exactly one of them is null.
     */
    fun hasStationChangedInTheBackground(): Boolean {
        return StartupFeedRepo.currentStationId != StartupFeedRepo.foregroundStationId
    }

    fun getStationFeatureById(stationId: String, featureId: String): Startup.Station.Feature? {
        return getStationWithId(stationId)?.getFeatureById(featureId)
    }

    fun getStationFeatures(stationId: String): List<Startup.Station.Feature> {
        return getStationWithId(stationId)?.features ?: emptyList()
    }

    fun getCurrentStationFeatureById(featureId: String): Startup.Station.Feature? {
        return getCurrentStation()?.getFeatureById(featureId)
    }

    fun getStationFeaturesByType(
        stationId: String,
        featureType: Startup.FeatureType
    ): List<Startup.Station.Feature> {
        return getStationWithId(stationId)?.getFeatureByType(featureType) ?: emptyList()
    }

    fun getCurrentStationFeaturesByType(featureType: Startup.FeatureType): List<Startup.Station.Feature> {
        return getCurrentStation()?.getFeatureByType(featureType) ?: emptyList()
    }

    fun getCurrentStationFeatures(): List<Station.Feature> {
        return getCurrentStation()?.features ?: emptyList()
    }

    /**
     * HOME2 is preferred over HOME here, and heroIconColor builds on this choice.
     */
    fun getCurrentStationHomeFeature(): Station.Feature? {
        val launchHome1 = getCurrentStationFeaturesByType(Startup.FeatureType.HOME)
        val launchHome2 = getCurrentStationFeaturesByType(Startup.FeatureType.HOME2)
        return when {
            launchHome2.isNotEmpty() -> launchHome2[0]
            launchHome1.isNotEmpty() -> launchHome1[0]
            else -> null
        }
    }

    /**
     * Concatenates every station's features in station order, skipping stations with no feature
     * list; features repeated across stations are kept.
     */
    fun getAllAppFeatures(): List<Startup.Station.Feature> {
        val list = arrayListOf<Startup.Station.Feature>()
        val stns = getStations()
        if (stns.isNotEmpty()) {
            for (s in stns) {
                list.addAll(s.features ?: emptyList())
            }
        }
        return list
    }

    fun getStations(): List<Startup.Station> {
        return StartupFeedRepo.stations ?: emptyList()
    }

    val numberOfStations: Int
        get() = StartupFeedRepo.stations?.size ?: 0

    /**
     * Applies the same visibility rule as getStationsFilteredByState to every station except the
     * current one.
     */
    fun getOtherStationsFilteredByState(loggedIn: Boolean): List<Startup.Station> {
        val list = ArrayList<Startup.Station>()
        val otherStation = getOtherStations()
        for (station in otherStation) {
            if (station.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN && !loggedIn) {
                continue
            } else if (station.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT && loggedIn) {
                continue
            } else {
                list.add(station)
            }
        }
        return list
    }

    // First list holds the feeds to load straight away, second list the deferred ones
    fun getContentFeedsForStation(stationId: String): Pair<ArrayList<AbstractFeedHandler<*>>, ArrayList<AbstractFeedHandler<*>>> {
        val feedsToBeLoaded = arrayListOf<AbstractFeedHandler<*>>()
        val deferredFeeds = arrayListOf<AbstractFeedHandler<*>>()

        // Order inside each list follows the repos below: OD, news, YouTube, social, then schedule
        // for immediate loading; the tracks feed always goes to the deferred list, and social
        // feeds are never deferred.
        ODFeedRepo.getStartupFeedsForStation(stationId)?.let {
            feedsToBeLoaded.addAll(it)
        }

        ODFeedRepo.getStartupDeferredFeedsForStation(stationId)?.let {
            deferredFeeds.addAll(it)
        }

        NewsFeedRepo.getStartupFeedsForStation(stationId)?.let {
            feedsToBeLoaded.addAll(it)
        }

        NewsFeedRepo.getStartupDeferredFeedsForStation(stationId)?.let {
            deferredFeeds.addAll(it)
        }

        YouTubeFeedRepo.getStartupFeedsForStation(stationId)?.let {
            feedsToBeLoaded.addAll(it)
        }

        YouTubeFeedRepo.getStartupDeferredFeedsForStation(stationId)?.let {
            deferredFeeds.addAll(it)
        }

        SocialFeedRepo.getFeedsForStation(stationId)?.let {
            feedsToBeLoaded.addAll(it)
        }

        // The tracks feed is not looked up by station id; whatever TracksFeedRepo currently holds
        // is deferred.
        TracksFeedRepo.getFeed()?.let {
            deferredFeeds.add(it)
        }
        ScheduleFeedRepo.feed?.let {
            feedsToBeLoaded.add(it)
        }

        return Pair(feedsToBeLoaded, deferredFeeds)
    }

    /**
     * Reduced set for wearables: only OD feeds, the tracks feed as deferred, and the schedule
     * feed, leaving out news, YouTube and social.
     */
    fun getWearableContentFeedsForStation(stationId: String): Pair<ArrayList<AbstractFeedHandler<*>>, ArrayList<AbstractFeedHandler<*>>> {
        val feedsToBeLoaded = arrayListOf<AbstractFeedHandler<*>>()
        val deferredFeeds = arrayListOf<AbstractFeedHandler<*>>()

        ODFeedRepo.getStartupFeedsForStation(stationId)?.let {
            feedsToBeLoaded.addAll(it)
        }

        ODFeedRepo.getStartupDeferredFeedsForStation(stationId)?.let {
            deferredFeeds.addAll(it)
        }

        TracksFeedRepo.getFeed()?.let {
            deferredFeeds.add(it)
        }

        ScheduleFeedRepo.feed?.let {
            feedsToBeLoaded.add(it)
        }

        return Pair(feedsToBeLoaded, deferredFeeds)
    }

    val tallaTroConfig: Rating?
        get() = StartupFeedRepo.tallaTroConfig

    val termsUrl: String?
        get() = StartupFeedRepo.termsUrl

    fun hasTermsUrl(): Boolean {
        return StartupFeedRepo.hasTermsUrl()
    }

    fun hasNineGroupSSOLogin(): Boolean {
        return StartupFeedRepo.hasNineGroupSSOLogin()
    }

    val privacyUrl: String?
        get() = StartupFeedRepo.privacyUrl

    fun hasPrivacyUrl(): Boolean {
        return StartupFeedRepo.hasPrivacyUrl()
    }

    val areas: List<Startup.Area>
        get() {
            return StartupFeedRepo.areas
        }

    /**
     * Holds the selected area and starts empty until selectAreaByGuid or setCurrentArea fills it;
     * while the callback is attached, every change fires areaChangeCallback.
     */
    val appAreaObs = ObservableField<Startup.Area?>()

    fun getCurrentArea(): Startup.Area? {
        return appAreaObs.get()
    }

    /**
     * Tests only that an area id was stored, not that it still matches a known area.
     */
    fun hasAreaBeenChosen(): Boolean {
        return preferences?.contains(PREF_APP_AREA) ?: false
    }

    fun haveAcceptedPrivacyPolicy(): Boolean {
        return preferences?.getBoolean(PREF_HAVE_AGREED_PRIVACY_POLICY, false) ?: false
    }

    /**
     * commit writes synchronously before the metadata is re-pushed, and that push lets an
     * automotive build start publishing now-playing details once the policy is accepted.
     */
    fun setPrivacyPolicyAccepted() {
        preferences?.apply {
            val editor = edit()
            editor.putBoolean(PREF_HAVE_AGREED_PRIVACY_POLICY, true)
            editor.commit()
        }
        notifyServiceMetaData(nowPlaying, episode)
    }

    fun getGoogleAdvertisingId(): String? {
        return googleAdvertisingId
    }

    /**
     * With silent set, the callback is detached around the reset so clearing does not clear and
     * reload the content feeds, and it is reattached only if it was attached before. Without
     * silent, setting null fires the full reload. The saved id is removed either way, so
     * hasAreaBeenChosen turns false.
     */
    fun clearCurrentArea(silent: Boolean = false) {
        i(this, "clearCurrentArea, silent : $silent")
        val callbackAttached = areaCallbackAttached
        if (silent && callbackAttached) {
            removeOnAreaChangeCallback()
        }
        appAreaObs.set(null)
        if (silent && callbackAttached) {
            setOnAreaChangeCallback()
        }
        preferences?.apply {
            val editor = edit()
            editor.remove(PREF_APP_AREA)
            editor.apply()
        }
    }

    /**
     * Setting the observable fires areaChangeCallback when it is attached and the area differs
     * from the held one. The id is then persisted, and an AREA_SET analytics event carries the
     * area name, or an empty string when the area has none.
     */
    fun setCurrentArea(area: Startup.Area) {
        i(this, "setCurrentArea $area")
        appAreaObs.set(area)
        preferences?.apply {
            val editor = edit()
            editor.putString(PREF_APP_AREA, area.id)
            editor.apply()
        }
        // Send analytic event for changed area
        AIMAnalyticEvent(AnalyticsRepo.TemplateAppEventType.AREA_SET).apply {
            values[AnalyticsRepo.TemplateAppPlaceHolderType.AREA_NAME] = area.name ?: ""
            AnalyticsRepo.sendAnalyticEvent(this)
        }
    }

    /**
     * Parses the home feature's hero icon colour, giving -1, which is opaque white as an ARGB int,
     * when there is no home feature or no colour.
     */
    val heroIconColor: Int get() {
        val homeFeature = getCurrentStationHomeFeature()
        return homeFeature?.heroIconsColor?.toColor() ?: -1
    }

    /**
     * Live audio shows the scheduled show's episode description only while a show is on. Otherwise
     * the text falls to the filtered current service's description, so a live station never
     * supplies one.
     */
    fun getHeroSlideDescription(heroState: MetaDataState): String? {
        val live = MetaDataRepo.isLive(heroState)
        val showOn = MetaDataRepo.isShowOn(heroState)
        val currentShow = ScheduleFeedRepo.getCurrentShow()
        // Only catchup or podcast services provide their own description
        val currentService = Player.currentService?.takeIf { Player.currentServiceIsCatchupOrPodcast() }
        return if (live) {
            if (showOn && currentShow != null) currentShow.episodeDescription else null
        } else {
            currentService?.description
        }
    }

    val primaryColor: String?
        get() = getCurrentStation()?.primaryColor

    val playBarBgColor: String?
        get() = getCurrentStation()?.playerBgColour

    /**
     * All three bearer getters return null until init has supplied a provider.
     */
    fun getODIPBearerFor(
        theMediaUrl: String? = null,
        theMimeType: String? = null,
        persistPlaybackPosition: Boolean = true,
        imaAdvert: Advert? = null
    ) = playerProvider?.getODIPBearerFor(theMediaUrl, theMimeType, persistPlaybackPosition, imaAdvert)

    fun getHQIPBearerForStation(station: Station, imaAdvert: Advert? = null) =
        playerProvider?.getHQIPBearerForStation(station, imaAdvert)

    fun getLQIPBearerForStation(station: Station, imaAdvert: Advert? = null) =
        playerProvider?.getLQIPBearerForStation(station, imaAdvert)

    /**
     * Null when no identity source is set or the source reports no user.
     */
    val loggedInUserId: String? get() = loggedInUserIdProvider?.getUserID()

    val playStoreUrl: String? get() = StartupFeedRepo.startup?.googlePlayStoreUrl()

    val iOSBundleId: String? get() = StartupFeedRepo.iOSBundleId

    fun getCurrentStationTwitterHandle(): String? {
        return getCurrentStation()?.twitterHandle
    }

    fun getCurrentStationInstagramId(): String? {
        return getCurrentStation()?.instagramId
    }

    fun getCurrentStationWhatsApp(): String? {
        return getCurrentStation()?.whatsApp
    }

    fun getCurrentStationWhatsAppId(): String? {
        return getCurrentStation()?.whatsAppId
    }

    fun getCurrentStationEmail(): String? {
        return getCurrentStation()?.email
    }

    fun getCurrentStationTiktokId(): String? {
        return getCurrentStation()?.tiktokId
    }

    fun getCurrentStationYoutubeId(): String? {
        return getCurrentStation()?.youtubeId
    }

    fun getCurrentStationFacebookPageUserName(): String? {
        return getCurrentStation()?.facebookPageUserName
    }

    fun getCurrentStationAnalyticId(): String? {
        return getCurrentStation()?.stationAnalyticsId
    }

    fun getCurrentStationSMSNumber(): String? {
        return getCurrentStation()?.sMS?.number
    }

    fun getCurrentStationSMSPrefix(): String? {
        return getCurrentStation()?.sMS?.prefix
    }

    fun getCurrentStationTelephone(): String? {
        return getCurrentStation()?.telephone
    }

    fun getCurrentStationAdvertByType(type: Startup.AdvertType): List<Startup.Advert> {
        return StartupFeedRepo.getCurrentStationAdvertByType(type)
    }

    fun getCurrentStationHeaderLogo(): String? {
        return getCurrentStation()?.headerLogoUrl
    }

    fun currentStationHasSplashAdvert(): Boolean {
        return getCurrentStationAdvertByType(Startup.AdvertType.SPLASH_SCREEN).isNotEmpty()
    }

    /**
     * Passed to the tracks repo when on-air features start, telling it whether the current station
     * has any in-stream advert.
     */
    private fun hasInStreamAdverts(): Boolean {
        return getCurrentStation()?.adverts?.any { ad -> ad.type == Startup.AdvertType.IN_STREAM } == true
    }

    /**
     * Searches recently played tracks plus the current one, with the same scoring and descending
     * order as the station search; an empty query gives an empty list.
     */
    fun searchForTracks(query: String): List<Pair<Int, NowPlaying>> {
        val list = ArrayList<Pair<Int, NowPlaying>>()
        if (query.isEmpty()) {
            return list
        }
        val tracks = TracksFeedRepo.getRecentlyPlayedPlusNowPlayingList()
        for (np in tracks) {
            val title = np.theTitle
            val description = np.theDescription
            val score = scoreMatch(query, title, description)
            if (score > 0) {
                list.add(Pair(score, np))
            }
        }
        list.sortWith { x, y ->
            return@sortWith y.first - x.first
        }
        return list
    }

    /**
     * Matches whole OD feeds of one station by feed title and description, not their items; a
     * station with no OD feeds yields an empty list.
     */
    fun searchForODTitle(query: String, stationId: String): List<Pair<Int, ODFeed>> {
        val list = ArrayList<Pair<Int, ODFeed>>()
        if (query.isEmpty()) {
            return list
        }
        ODFeedRepo.getFeedsForStation(stationId)?.forEach { odf ->
            val title = odf.feed.title
            val description = odf.feed.description
            val score = scoreMatch(query, title, description)
            if (score > 0) {
                list.add(Pair(score, odf))
            }
        }
        list.sortWith { x, y ->
            return@sortWith y.first - x.first
        }
        return list
    }

    /**
     * Searches every OD item the repo holds, across all stations.
     */
    fun searchForODContent(query: String): ArrayList<Pair<Int, ODItem>> {
        val list = arrayListOf<Pair<Int, ODItem>>()
        if (TextUtils.isEmpty(query)) {
            return list
        }
        ODFeedRepo.getODItems().forEach { item ->
            val score =
                scoreMatch(query, item.theTitle, item.theDescription)
            if (score > 0) {
                list.add(Pair(score, item))
            }
        }
        list.sortWith { x, y ->
            return@sortWith y.first - x.first
        }
        return list
    }

    /**
     * Searches all news items currently loaded in the news repo.
     */
    fun searchForRssContent(query: String): List<Pair<Int, NewsItem>> {
        val list = arrayListOf<Pair<Int, NewsItem>>()
        if (query.isEmpty()) {
            return list
        }
        NewsFeedRepo.getNewsItems().forEach { item ->
            val score =
                scoreMatch(query, item.theTitle, item.theDescription)
            if (score > 0) {
                list.add(Pair(score, item))
            }
        }
        list.sortWith { x, y ->
            return@sortWith y.first - x.first
        }
        return list
    }

    /**
     * YouTube items are scored on the wrapped item's title and description.
     */
    fun searchForYoutubeContent(query: String): List<Pair<Int, YouTubeItem>> {
        val list = arrayListOf<Pair<Int, YouTubeItem>>()
        if (query.isEmpty()) {
            return list
        }
        YouTubeFeedRepo.getYouTubeItems().forEach { item ->
            val score = scoreMatch(query, item.item.title, item.item.description)
            if (score > 0) {
                list.add(Pair(score, item))
            }
        }
        list.sortWith { x, y ->
            return@sortWith y.first - x.first
        }
        return list
    }

    /**
     * Pairs the OD item and station results, each sorted on its own; the two lists are not merged.
     */
    fun startSearch(query: String): Pair<List<Pair<Int, ODItem>>, List<Pair<Int, Station>>> {
        return Pair(
            searchForODContent(query),
            searchForStation(query)
        )
    }

    fun getDynamicLink(): DynamicLink? {
        return StartupFeedRepo.dynamicLink
    }

    /**
     * Answers whether any station's HQ or LQ stream URL contains a #LAT# or #LON# placeholder,
     * stopping at the first hit; a missing stream counts as no placeholder.
     */
    fun stationStreamsRequireLatLonParameters(): Boolean {
        val stations = StartupFeedRepo.stations
        stations?.let {
            for (station in it) {
                val hqStream: String = station.hQStream ?: ""
                if (hqStream.contains("#LAT#") || hqStream.contains("#LON#")) {
                    return true
                }

                val lqStream: String = station.lQStream ?: ""
                if (lqStream.contains("#LAT#") || lqStream.contains("#LON#")) {
                    return true
                }
            }
        }
        return false
    }

    fun stationSelectionUsesLocation(): Boolean {
        return StartupFeedRepo.startup?.stationSelectionUsesLocation ?: false
    }

    /**
     * Hands the switch to the configured behaviour, which by default is built from the app
     * settings in init.
     */
    fun switchStationTo(stationId: String, callback: ((Boolean) -> Unit)? = null) {
        stationChangeBehaviour?.switchStationTo(stationId, callback)
    }

    /**
     * Sets the flag only; passing true here makes a later setCoreInitialised() skip all of its
     * setup.
     */
    fun setCoreInitialised(initialised: Boolean) {
        coreInitialised = initialised
    }

    /**
     * TRACK features set up the tracks repo with Player and the in-stream advert flag and start
     * feeding nowPlayingObserver, and SCHEDULE features do the same for episodes through
     * episodeObserver. Other feature types are ignored.
     */
    fun initOnAirFeatures(features: List<Startup.Station.Feature>) {
        features.forEach { feature ->
            when (feature.type) {
                Startup.FeatureType.TRACK -> {
                    TracksFeedRepo.apply {
                        init(feature, Player, hasInStreamAdverts())
                        startObservingCurrentNowPlaying(nowPlayingObserver)
                    }
                }

                Startup.FeatureType.SCHEDULE -> {
                    ScheduleFeedRepo.apply {
                        init(feature)
                        startObservingCurrentEpisode(episodeObserver)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Any service change ends a tracked ad break, then the follow-up runs as a coroutine on the
     * main dispatcher.
     */
    private val serviceChangeListener = object : ServiceSourceListener {
        override fun onServiceChanged(to: PlaybackService?) {
            adBreakStarted = false
            CoroutineScope(Dispatchers.Main).launch(
                block = TemplateAppCoreServiceChangeListenerOnServiceChangedClosure1x1()
            )
        }

        // Source changes need no handling here.
        override fun onSourceChanged(to: PlaySource?) {
        }
    }

    /**
     * Tracks ad breaks so the notification shows the advert text for their duration; other player
     * events are ignored.
     */
    private val playerEventListener = object : PlayerEventListener {
        override fun playerEventReceived(evt: AIMPlayerEvent) {
            when (evt.event) {
                AIMPlayerEvent.PlayerEvent.AD_STARTED -> {
                    adBreakStarted = true
                    refreshNotification(adBreakStarted)
                }
                AIMPlayerEvent.PlayerEvent.AD_COMPLETE -> {
                    adBreakStarted = false
                    refreshNotification(adBreakStarted)
                }
                else -> {}
            }
        }
    }

    /**
     * Held in fields so the same instances can be passed to the stop-observing calls in
     * clearContent.
     */
    private val episodeObserver = Observer<Episode> { episode -> onEpisodeObserved(episode) }
    private fun onEpisodeObserved(episode: Episode) {
        onEpisodeChanged(episode)
    }

    private fun onEpisodeChanged(episode: Episode) {
        this.episode = episode
        notifyServiceMetaData(nowPlaying, episode)
    }

    private val nowPlayingObserver = Observer<NowPlaying> { nowPlaying -> onNowPlayingObserved(nowPlaying) }
    private fun onNowPlayingObserved(nowPlaying: NowPlaying) {
        this.nowPlaying = nowPlaying
        onNowPlayingChanged(nowPlaying)
    }

    private fun onNowPlayingChanged(nowPlaying: NowPlaying) {
        this.nowPlaying = nowPlaying
        notifyServiceMetaData(nowPlaying, episode)
    }

    /**
     * Non-automotive builds always publish, and automotive builds publish only when no privacy
     * acceptance is pending; nothing is posted without a current station. When the station is what
     * the player is playing, a fresh detail is built, posted and sent to the notification.
     * Otherwise the player's own detail is reposted and the notification is left alone.
     */
    internal fun notifyServiceMetaData(nowPlaying: NowPlaying?, episode: Episode?) {
        if (!automotiveApp || !privacyPolicyAcceptanceRequired()) {
            val currentStation = getCurrentStation()
            if (currentStation != null) {
                if (Player.currentService == currentStation) {
                    val serviceDetail =
                        buildPlaybackDetail(nowPlaying, episode, currentStation, adBreakStarted)
                    // postValue delivers on the main thread later, so readers of serviceMetaData
                    // may briefly see the previous value.
                    serviceMetaData.postValue(serviceDetail)
                    Player.updateNotification(serviceDetail)
                } else {
                    serviceMetaData.postValue(Player.notificationDetail)
                }
            }
        }
    }

    /**
     * Falls back to building a detail from the stored now-playing and episode when nothing has
     * been posted yet or clearContent has reset the value.
     */
    val currentServiceMetaData: NotificationDetail
        get() {
            return serviceMetaData.value ?: buildPlaybackDetail(nowPlaying, episode, getCurrentStation(), adBreakStarted)
        }

    /**
     * Observers added through startObservingCurrentServiceMetaData are not tied to a lifecycle and
     * stay registered until stopObservingCurrentServiceMetaData removes them.
     */
    private val serviceMetaData = MutableLiveData<NotificationDetail?>()
    fun startObservingCurrentServiceMetaData(observer: Observer<NotificationDetail?>) {
        serviceMetaData.observeForever(observer)
    }

    fun stopObservingCurrentServiceMetaData(observer: Observer<NotificationDetail?>) {
        serviceMetaData.removeObserver(observer)
    }

    /**
     * For any Station the detail is built from the current station rather than from the passed
     * service, and the passed detail is not used in either branch.
     */
    override fun getDefaultNotificationDetailFor(
        service: PlaybackService,
        detail: NotificationDetail?
    ): NotificationDetail? {
        return if (service is Station) {
            buildPlaybackDetail(nowPlaying, episode, getCurrentStation(), adBreakStarted)
        } else {
            buildServiceDetail(service, adBreakStarted)
        }
    }

    /**
     * Chooses by priority: an ad break first, then a now-playing track, then a schedule episode,
     * then the station's title and lockscreen logo. With a track and an episode both set, the
     * track's title and artist win; during an ad both are ignored and the advert string is shown.
     */
    private fun buildPlaybackDetail(
        nowPlaying: NowPlaying?,
        episode: Episode?,
        currentStation: Station?,
        adBreakStarted: Boolean
    ): NotificationDetail {
        if (adBreakStarted) {
            val advertText = LanguagesFeedRepo.getStrings().advert
            val defStnImgUrl = currentStation?.lockScreenLogoUrl
            // The fallback image resource comes from the current station's id, while the URL above
            // comes from the currentStation argument.
            val defStnImgRes = getCurrentStation()?.stationId?.let { StationLockscreenLogoImage(it).resourceId }
            return NotificationDetail(
                largeImageUrl = defStnImgUrl,
                largeImageErrorRes = defStnImgRes,
                messageTitle = advertText,
                messageText = ""
            )
        } else if (nowPlaying != null) {
            // There has been a change to the now playing item
            val title = nowPlaying.trackTitle
            val artist = nowPlaying.trackArtist
            val defImg = getDefaultFeatureImage(Startup.FeatureType.TRACK)
            val defImgRes = getDefaultFeatureImageRes(Startup.FeatureType.TRACK)
            return NotificationDetail(
                largeImageUrl = nowPlaying.trackImageUrl,
                largeImageErrorUrl = defImg,
                largeImageErrorRes = defImgRes,
                messageTitle = title,
                messageText = artist
            )
        } else if (episode != null) {
            // There has been a change to the schedule item
            val epTitle = episode.episodeTitle
            val stnTitle = currentStation?.title
            // Image chain: square image, then widescreen image, then the station's lockscreen logo
            // URL.
            val defEpImg = episode.squareImage ?: episode.widescreenImage ?: currentStation?.lockScreenLogoUrl
            val defImg = getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
            val defImgRes = getDefaultFeatureImageRes(Startup.FeatureType.SCHEDULE)
            return NotificationDetail(
                largeImageUrl = defEpImg,
                largeImageErrorUrl = defImg,
                largeImageErrorRes = defImgRes,
                messageTitle = epTitle,
                messageText = stnTitle
            )
        }
        // Yet to receive any metadata for the UI player, display the default image text and
        // string from the startup feed
        val defaultTitle = currentStation?.title
        // defaultDescription holds the lockscreen logo URL and is used as the image, not as text.
        val defaultDescription = currentStation?.lockScreenLogoUrl
        val defaultErrorImg = getCurrentStation()?.stationId?.let { StationLockscreenLogoImage(it).resourceId }
        return NotificationDetail(
            largeImageUrl = defaultDescription,
            largeImageErrorRes = defaultErrorImg,
            messageTitle = defaultTitle,
            messageText = ""
        )
    }

    /**
     * Used for services other than the current station: during an ad the advert string replaces
     * the title but the service image stays, and otherwise the title sits over describeService's
     * text.
     */
    private fun buildServiceDetail(currentService: PlaybackService?, adBreakStarted: Boolean): NotificationDetail {
        if (adBreakStarted) {
            val advertText = LanguagesFeedRepo.getStrings().advert
            return NotificationDetail(
                largeImageUrl = currentService?.imageUrl,
                largeImageErrorRes = currentService?.imageErrorRes,
                messageTitle = advertText,
                messageText = ""
            )
        } else {
            val title = currentService?.title
            val artist = describeService(currentService)
            return NotificationDetail(
                largeImageUrl = currentService?.imageUrl,
                largeImageErrorRes = currentService?.imageErrorRes,
                messageTitle = title,
                messageText = artist
            )
        }
    }

    /**
     * A station gives its description. An OD item gives its publish date formatted as day, short
     * month and year, or null when it has none or toDate yields none. An episode in the past gives
     * getDateTime's text and otherwise its programmeDate, and any other service gives null.
     */
    private fun describeService(service: PlaybackService?): String? {
        return service?.let {
            if (it is Station) {
                it.description
            } else if (it is ODItem) {
                val date = it.publishDate?.toDate()
                if (date != null) date.toDateAsString(format = "d MMM yyyy") else null
            } else if (it is Episode) {
                if (it.isInPast) it.getDateTime(
                    LanguagesFeedRepo.getStrings()
                ) else it.programmeDate
            } else {
                null
            }
        }
    }

    /**
     * Rebuilds after an ad starts or ends and does nothing without a current station. Unlike
     * notifyServiceMetaData, it has no automotive privacy gate, and for a non-station service it
     * builds a service detail instead of reposting the player's.
     */
    private fun refreshNotification(adBreakStarted: Boolean) {
        val currentStation = getCurrentStation()
        if (currentStation != null) {
            val currentService = Player.currentService
            val metaData = if (currentService == currentStation) {
                buildPlaybackDetail(nowPlaying, episode, currentStation, adBreakStarted)
            } else {
                buildServiceDetail(currentService, adBreakStarted)
            }
            serviceMetaData.postValue(metaData)
            Player.updateNotification(metaData)
        }
    }

    /**
     * Works on a copy, so the startup feed's list is not modified; only the first entry equal to
     * the current station is removed.
     */
    fun getOtherStations(): List<Station> {
        val currentStation = getCurrentStation()
        val stations = getStations().toMutableList()
        currentStation?.let { stations.remove(it) }
        return stations
    }

    fun isCoreInitialised(): Boolean {
        return coreInitialised
    }

    // Falls back to the first area when no area matches the saved guid
    private fun selectAreaByGuid(appAreaGuid: String?) {
        // Every area is compared, so if several share the id the last one stays selected, and a
        // null guid matches only an area whose id is null. The fallback applies only while nothing
        // is selected, so an area already held is kept when the guid matches none.
        areas.forEach { area ->
            if (area.id == appAreaGuid) {
                appAreaObs.set(area)
            }
        }
        if (appAreaObs.get() == null && areas.isNotEmpty()) {
            appAreaObs.set(areas.first())
        }
    }

    /**
     * Idempotent, since the flag prevents registering the same callback twice.
     */
    fun setOnAreaChangeCallback() {
        if (areaCallbackAttached) return
        areaCallbackAttached = true
        appAreaObs.addOnPropertyChangedCallback(areaChangeCallback)
    }

    fun removeOnAreaChangeCallback() {
        if (!areaCallbackAttached) return
        areaCallbackAttached = false
        appAreaObs.removeOnPropertyChangedCallback(areaChangeCallback)
    }

    /**
     * Runs on every change of appAreaObs while attached, including a change to null. It clears OD,
     * news, tracks and schedule content but not YouTube or social, re-inits OD and news from the
     * startup feed, and restarts the on-air features. It then reloads the current station's OD and
     * news feeds together with the schedule feed. With no startup feed or no current station, only
     * the clearing happens.
     */
    private val areaChangeCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                ODFeedRepo.clearDown()
                NewsFeedRepo.clearDown()
                TracksFeedRepo.clearDown()
                ScheduleFeedRepo.cleanUp()
                StartupFeedRepo.startup?.let { startup ->
                    ODFeedRepo.init(startup)
                    NewsFeedRepo.init(startup)
                    initOnAirFeatures(StartupFeedRepo.currentStationFeatures)
                    val currentStationId = getCurrentStation()?.stationId
                    if (currentStationId != null) {
                        // Prepare the feeds to be reloaded for the current station
                        val feedsToBeLoaded = arrayListOf<AbstractFeedHandler<*>>()

                        // All OD and news feeds of the station are reloaded here, not just the
                        // immediate set that getContentFeedsForStation picks.
                        ODFeedRepo.getFeedsForStation(currentStationId)?.let {
                            feedsToBeLoaded.addAll(it)
                        }
                        NewsFeedRepo.getFeedsForStation(currentStationId)?.let {
                            feedsToBeLoaded.addAll(it)
                        }

                        // Re-add the schedule feed
                        ScheduleFeedRepo.feed?.let {
                            feedsToBeLoaded.add(it)
                        }

                        // Re-add the tracks feed
                        i(startup, "Restarting tracks feed...")
                        // The tracks feed is started directly rather than joining the batch below.
                        if (getCurrentStationFeaturesByType(Startup.FeatureType.TRACK)
                                .isNotEmpty()) {
                            TracksFeedRepo.startFeedImmediate()
                        } else {
                            i(startup, "No tracks feed found")
                        }

                        // A playing or buffering stream is stopped and started again; paused or
                        // stopped playback is left alone.
                        when (Player.playbackState) {
                            PlaybackState.PLAYING, PlaybackState.BUFFERING -> {
                                Player.stop()
                                Player.play()
                            }
                            else -> {}
                        }

                        // Load our content feeds
                        i(startup, "Loading template app content feeds in response to area change...")
                        if (feedsToBeLoaded.isEmpty()) {
                            i(startup, "No template app content feeds to load, area change complete")
                        } else {
                            // The batch load runs as a main-dispatcher coroutine, so this callback
                            // returns before loading finishes.
                            CoroutineScope(Dispatchers.Main).launch(
                                block = TemplateAppCoreOnAreaChangeCallbackOnPropertyChangedClosure1x1x4(feedsToBeLoaded)
                            )
                        }
                    }
                }
            }
        }

    // Scores how well an item's title and description match the search query
    private fun scoreMatch(
        query: String,
        itemTitle: String?,
        itemDescription: String?
    ): Int {
        // Only the title and description lose characters; the query is compared as typed. The
        // whole query scores 200 for an exact title match ignoring case, else 100 for a title
        // substring, plus 40 if the description contains it. Each whitespace-separated word then
        // adds 10 or 5 on the title and 2 on the description. For query "rock hits", title "Rock
        // Hits" and description "the best rock": 200 + (5 + 2) + 5 = 212.
        val queryStrings = query.split("\\s+".toRegex())
        var title = itemTitle?.replace("[^A-Z\u00c0-\u00dca-z\u00e0-\u00fc0-9 ]".toRegex(), "")
        // Trimming with it <= ' ' drops leading and trailing control characters as well as spaces.
        title = title?.trim { it <= ' ' }
        var description = itemDescription?.replace("[^A-Z\u00c0-\u00dca-z\u00e0-\u00fc0-9 ]".toRegex(), "")
        description = description?.trim { it <= ' ' }
        var score = 0
        if (title?.equals(query, ignoreCase = true) == true) {
            score += 200
        } else if (title?.lowercase(Locale.getDefault())
                ?.contains(query.lowercase(Locale.getDefault())) == true
        ) {
            score += 100
        }
        // Unlike the title tests, description matches are case-sensitive.
        if (description?.contains(query) == true) {
            score += 40
        }
        for (word in queryStrings) {
            if (title?.equals(word, ignoreCase = true) == true) {
                score += 10
            } else if (title?.lowercase(Locale.getDefault())?.contains(
                    word.lowercase(
                        Locale.getDefault()
                    )
                ) == true
            ) {
                score += 5
            }
            if (description?.contains(word) == true) {
                score += 2
            }
        }
        return score
    }

    /**
     * Observers are removed before the repos are cleared, so no late now-playing or episode update
     * refills the fields. serviceMetaData is set through value, which LiveData only allows on the
     * main thread, so call this there.
     */
    fun clearContent() {
        i(this, "clearContent")
        TracksFeedRepo.stopObservingCurrentNowPlaying(nowPlayingObserver)
        TracksFeedRepo.clearDown()
        ScheduleFeedRepo.stopObservingCurrentEpisode(episodeObserver)
        ScheduleFeedRepo.cleanUp()
        NewsFeedRepo.clearDown()
        ODFeedRepo.clearDown()
        YouTubeFeedRepo.clearDown()
        SocialFeedRepo.clearDown()
        nowPlaying = null
        episode = null
        serviceMetaData.value = null
    }

    /**
     * Resets the initialised flag so setCoreInitialised() can run its setup again, and detaches
     * the service change listener and the area callback.
     */
    private fun clearCore() {
        i(this, "clearCore")
        coreInitialised = false
        StartupFeedRepo.cleanUp()
        LanguagesFeedRepo.cleanUp()
        LocationRepository.cleanUp()
        Player.removeServiceChangeListener(serviceChangeListener)
        removeOnAreaChangeCallback()
    }

    /**
     * Tears down content and then core setup; the preferences and providers stored by init are
     * kept.
     */
    fun clearDown() {
        i(this, "clearDown")
        clearContent()
        clearCore()
    }

    /**
     * Looks up the station, feature and feed, calling back with null at once if any is missing.
     * Otherwise the repo creates the feed and loading runs as a main-dispatcher coroutine. If the
     * repo creates no feed, the callback is never called.
     */
    fun startNewsFeed(stationId: String,
                      featureId: String,
                      feedId: String,
                      callback: (t: List<NewsItem>?) -> Unit) {
        val station = getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        val feed = feature?.getFeedById(feedId)
        if (station == null || feature == null || feed == null) {
            callback.invoke(null)
        } else {
            val appFeed = NewsFeedRepo.createFeed(station, feature, feed)
            appFeed?.let {
                CoroutineScope(Dispatchers.Main).launch(
                    block = TemplateAppCoreStartNewsFeedClosure1x1(it, callback)
                )
            }
        }
    }

    /**
     * Same flow as startNewsFeed, using the OD repo.
     */
    fun startODFeed(stationId: String,
                    featureId: String,
                    feedId: String,
                    callback: (t: List<ODItem>?) -> Unit) {
        val station = getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        val feed = feature?.getFeedById(feedId)
        if (station == null || feature == null || feed == null) {
            callback.invoke(null)
        } else {
            val appFeed = ODFeedRepo.createFeed(station, feature, feed)
            appFeed?.let {
                CoroutineScope(Dispatchers.Main).launch(
                    block = TemplateAppCoreStartODFeedClosure1x1(it, callback)
                )
            }
        }
    }

    /**
     * Same flow as startNewsFeed, using the YouTube repo.
     */
    fun startYouTubeFeed(stationId: String,
                         featureId: String,
                         feedId: String,
                         callback: (t: List<YouTubeItem>?) -> Unit) {
        val station = getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        val feed = feature?.getFeedById(feedId)
        if (station == null || feature == null || feed == null) {
            callback.invoke(null)
        } else {
            val appFeed = YouTubeFeedRepo.createFeed(station, feature, feed)
            appFeed?.let {
                CoroutineScope(Dispatchers.Main).launch(
                    block = TemplateAppCoreStartYouTubeFeedClosure1x1(it, callback)
                )
            }
        }
    }

    /**
     * Needs no feed id: the social feed is built from the station and feature alone, and otherwise
     * follows startNewsFeed.
     */
    fun startSocialFeed(stationId: String,
                        featureId: String,
                        callback: (t: List<SocialItem>?) -> Unit) {
        val station = getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        if (station == null || feature == null) {
            callback.invoke(null)
        } else {
            val appFeed = SocialFeedRepo.createFeed(station, feature)
            appFeed?.let {
                CoroutineScope(Dispatchers.Main).launch(
                    block = TemplateAppCoreStartSocialFeedClosure1x1(it, callback)
                )
            }
        }
    }

    /**
     * Loads every feed of the feature together, and a feature with a null or empty feed list gets
     * an immediate null. Feeds the repo cannot create are skipped, and featureId goes to the
     * loader along with the list.
     */
    fun startODFeeds(stationId: String,
                     featureId: String,
                     callback: (t: List<ODItem>?) -> Unit) {
        val station = getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        if (station == null || feature == null || feature.feeds.isNullOrEmpty()) {
            callback.invoke(null)
        } else {
            val feedsToLoad = arrayListOf<ODFeed>()
            feature.feeds!!.forEach { feed ->
                ODFeedRepo.createFeed(station, feature, feed)?.let {
                    feedsToLoad.add(it)
                }
            }
            i(this, "Loading OD feeds...")
            CoroutineScope(Dispatchers.Main).launch(
                block = TemplateAppCoreStartODFeedsClosure2(feedsToLoad, callback, featureId)
            )
        }
    }

    fun startNewsSearch(stationId: String,
                        featureId: String,
                        query: String,
                        callback: (t: List<NewsItem>?) -> Unit): Station.Feed {
        // The returned feed describes the search that the news repo starts.
        return NewsFeedRepo.startNewsSearch(stationId, featureId, query, callback)
    }

    /**
     * Builds a throwaway feed titled Search. A missing station or feature gives an immediate null
     * callback and a feed marked failed. Otherwise loading runs on the main dispatcher and the
     * feed is returned at once, before results arrive.
     */
    fun startODSearch(stationId: String,
                      featureId: String,
                      query: String,
                      callback: (t: List<ODItem>?) -> Unit): Station.Feed {
        val station = getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        val newFeed = Station.Feed()
        newFeed.title = "Search"
        val searchUrl = feature?.searchUrl
        // The query replaces #QUERY# in the feature's search URL, URL-encoded.
        val searchUrlWithTerm = searchUrl?.replace("#QUERY#", Uri.encode(query))
        // For query "top 40", Uri.encode gives "top%2040"; a feature without searchUrl leaves url
        // null.
        newFeed.url = searchUrlWithTerm
        return if (station == null || feature == null) {
            callback.invoke(null)
            newFeed.failed = true
            newFeed
        } else {
            val featureTitle = feature.title
            val feedTitle = newFeed.title
            val urlWithDynamicParams = try {
                URL(newFeed.url).applyDynamicParameters()
            } catch (e: MalformedURLException) {
                // An unparsable URL is used unchanged; when there is no URL at all, the feed is
                // returned without loading and the callback is not called.
                w(this, e, "Could not apply dynamic url parameters")
                newFeed.url ?: return newFeed
            }
            // The request label joins the feature and feed titles, for example "Podcasts : Search
            // ODFeed".
            val laf = AdvertRequest("$featureTitle : $feedTitle ODFeed",
                urlWithDynamicParams
            )
            val appFeed = ODFeed(station, feature, newFeed, FeedConfig(provider = HttpFeed(laf)))
            CoroutineScope(Dispatchers.Main).launch(
                block = TemplateAppCoreStartODSearchClosure(appFeed, newFeed, featureTitle, feedTitle, callback)
            )
            newFeed
        }
    }

    fun isBannerAdDisplayed(): Boolean {
        return bannerAdDisplayed
    }

    fun setBannerAdDisplayed(displayed: Boolean) {
        bannerAdDisplayed = displayed
    }

    /**
     * Locked only when the app has login and the first DOWNLOADS feature is LOCKED; with no such
     * feature nothing is locked.
     */
    fun dowloadOptionsLocked(): Boolean {
        getCurrentStationFeaturesByType(Startup.FeatureType.DOWNLOADS).firstOrNull()?.let {
            return hasLogin() && it.loginFeatureVisiblity == Startup.LoginFeatureVisibility.LOCKED
        }
        return false
    }

    /**
     * Reads the first DOWNLOADS feature, and no feature or disabled downloads hide the options.
     * Without login, or with LOCKED or ALWAYS visibility, they show. Otherwise a logged-in user
     * sees them only for WHEN_LOGGED_IN and a logged-out user only for WHEN_LOGGED_OUT, so
     * WHEN_LOGGED_OUT with a logged-in user hides them.
     */
    fun shouldShowDownloadOptions(): Boolean {
        getCurrentStationFeaturesByType(Startup.FeatureType.DOWNLOADS).firstOrNull()?.let {
            return if (it.downloadsEnabled) {
                if (hasLogin() && it.loginFeatureVisiblity != Startup.LoginFeatureVisibility.LOCKED
                    && it.loginFeatureVisiblity != Startup.LoginFeatureVisibility.ALWAYS) {
                    // A missing loginRepo counts as logged out.
                    if (loginRepo?.isLoggedIn() == true) {
                        it.loginFeatureVisiblity == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN
                    } else {
                        it.loginFeatureVisiblity == Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT
                    }
                } else {
                    true
                }
            } else {
                false
            }
        }
        return false
    }

    fun hasLogin(): Boolean {
        return StartupFeedRepo.hasLogin()
    }

    /**
     * Checks only that a profile URL is present.
     */
    fun loginHasProfileUrl(): Boolean {
        return getLoginConfig()?.welsazoLoginConfig?.profileUrl != null
    }

    /**
     * Always returns a Link; its url is null when no profile URL is configured, and its title is
     * the localized profile menu string.
     */
    fun getProfileUrl(): Link {
        val link = Link().apply {
            url = getLoginConfig()?.welsazoLoginConfig?.profileUrl
            title = LanguagesFeedRepo.getStrings().settings_menu_user_profile
        }
        return link
    }

    /**
     * Null when no consent repo was passed to init.
     */
    val consentString: String? get() = consentRepo?.getConsentString()

    fun userCanSelectDefaultStation(): Boolean {
        return StartupFeedRepo.userCanSelectDefaultStation()
    }

    fun getUserSelectDefaultStationDefinition(): UserSelectDefaultStationDefinition? {
        return StartupFeedRepo.userSelectDefaultStationDefinition
    }

    fun getStartupFeed(): StartupFeed? {
        return StartupFeedRepo.feed
    }

    fun getLanguagesFeed(): LanguagesFeed? {
        return LanguagesFeedRepo.feed
    }

    /**
     * Runs once until clearCore resets the flag, and picks a default station only when none is
     * current and preferences exist. The saved area is restored before the area callback is
     * attached, so restoring does not trigger the content reload. The flag is then set, the OD,
     * news, YouTube and social repos start from the startup feed, and the current station's on-air
     * features begin observing.
     */
    fun setCoreInitialised() {
        if (!coreInitialised) {
            d(this, "Number of stations $numberOfStations")
            preferences?.apply {
                if (StartupFeedRepo.currentStationId == null) {
                    d(this, "No station has been selected, set a default")
                    // Inside apply, this is the SharedPreferences, which the repo receives to
                    // choose the default station.
                    StartupFeedRepo.setDefaultStation(this)
                }
            }
            selectAreaByGuid(preferences?.getString(PREF_APP_AREA, null))
            setOnAreaChangeCallback()
            coreInitialised = true
            StartupFeedRepo.startup?.let { startup ->
                ODFeedRepo.init(startup)
                NewsFeedRepo.init(startup)
                YouTubeFeedRepo.init(startup)
                SocialFeedRepo.init(startup)
            }
            initOnAirFeatures(StartupFeedRepo.currentStationFeatures)
        }
    }
}

/**
 * Preference keys; renaming one makes previously stored values unreachable.
 */
internal const val PREF_AUTO_PLAY_ON_STARTUP = "auto_play_on_startup"
internal const val PREF_USE_HQ_STREAM_ON_MOBILE = "use_hq_stream_on_mobile"
internal const val PREF_VER_CODE = "app_ver_code"
/**
 * Holds the selected area's id, and its presence alone means an area has been chosen.
 */
internal const val PREF_APP_AREA = "app_area_guid"
internal const val PREF_HAVE_AGREED_PRIVACY_POLICY = "have_agreed_privacy_policy"
