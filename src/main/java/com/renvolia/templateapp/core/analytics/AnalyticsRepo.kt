/*
 * Builds the app's analytics providers from the startup analytics list and hands them, with the
 * mapping feed and the page map, to the framework Analytics object. It also serves that framework
 * as lifecycle listener, event enricher and interceptor. Navigation events start from fragment
 * callbacks and go through sendNavigationEventFor. Outgoing events reach onSendAnalyticEvent,
 * which may rename podcast events and fill a missing page; addValuesForEvent, which writes
 * feature, channel, station, user and now-playing values; and onSendAnalyticEventToProvider for
 * each provider. All shared state lives in this one object: provider references, currentFeed and
 * currentFeature, the pending activity-result flag and the last playback service.
 */
package com.renvolia.templateapp.core.analytics

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.analytics.AdobeAnalytics
import app.analytics.AnalyticsConfig as AdobeAnalyticsConfig
import adobe.analytics.AdobeAnalyticsProvider
import adobe.analytics.AdobeConfig
import app.res.ids.DebugManager
import app.auth5.UserIdentity
import app.util.BuildConfigHelper
import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.analytics.AnalyticsConfig
import com.renvolia.framework.analytics.atinternet.AnalyticsProviderATInternet
import com.renvolia.framework.analytics.atinternet.AtInternetConfig
import com.renvolia.framework.analytics.piano.PrivacyConsentMode
import com.renvolia.framework.analytics.rudderstack.AnalyticsProviderRudderstack
import com.renvolia.framework.analytics.rudderstack.RudderstackConfig
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.AnalyticEventType
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.Event
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolderType
import com.renvolia.framework.base.analytics.AnalyticsEventEnricher
import com.renvolia.framework.base.analytics.EventInterceptor as AnalyticsEventListener
import com.renvolia.framework.base.analytics.AnalyticsEventTracker as AnalyticsProvider
import com.renvolia.framework.base.consent.ConsentController
import com.renvolia.framework.base.debug.log.LogLevel
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.player.Player
import com.renvolia.framework.resource.ResourceManager
import app.resources4.RawIds as FeedResources
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.AnalyticsType
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import app.comscore.ComScoreAnalytics
import app.comscore.ComScoreConfig
import app.feed.http.AdvertRequest
import app.feed.http.AdvertRequestBody
import app.feed.http.HttpFeed
import app.feed3.FeedConfig
import app.analytics2.AnalyticsConfig as FirebaseAnalyticsConfig
import app.analytics2.FirebaseAnalyticsProvider
import gfk.GfkAnalytics
import gfk.GfkConfig
import gfk.PositionProvider
import app.lifecycle.LifecycleCallbacks
import app.lifecycle2.ActivityLifecycleTracker
import app.logging3.debug
import app.logging3.info
import app.logging3.warning
import analytics.piano.PianoAnalytics as PianoAnalyticsProvider
import analytics.piano.PianoConfig
import rk.PlaybackService
import time.toDate
import time.toDateAsString
import java.util.Locale

/**
 * Registered with ActivityLifecycleTracker for activity and fragment callbacks, and passed to
 * AnalyticsConfig as both globalEventValueProducer and eventInterceptor, so this single instance
 * sees navigation, enrichment and per-provider filtering.
 */
internal object AnalyticsRepo : LifecycleCallbacks, AnalyticsEventEnricher, AnalyticsEventListener {

    /*
     * Holds state and logic for gathering and sending out analytics events.
     *
     * The analytics providers are created from the startup analytics settings, and the
     * event mappings file is loaded through a FeedConfig (disk first, then network).
     * */

    private var consentManager: ConsentController? = null
    /**
     * Supplies the value written under the USER_ID placeholder; when it is null the value is an
     * empty string, and clearDown resets it.
     */
    private var userIdProvider: UserIdentity? = null
    /**
     * Each provider field holds the instance init created for its type; if the startup list
     * repeats a type, the list passed to Analytics gets every instance but the field keeps only
     * the last one.
     */
    private var adobeProvider: AdobeAnalytics? = null
    /**
     * Kept so setOptIn can clear this provider's opt-out.
     */
    private var adobeExpAmProvider: AdobeAnalyticsProvider? = null
    private var firebaseProvider: FirebaseAnalyticsProvider? = null
    /**
     * Kept so setOptIn can mark the user as opted in.
     */
    private var comScoreProvider: ComScoreAnalytics? = null
    /**
     * Compared by equality in onSendAnalyticEventToProvider to pick the one provider whose catchup
     * events are renamed to podcast events.
     */
    private var atInternetProvider: AnalyticsProviderATInternet? = null
    private var gfkProvider: GfkAnalytics? = null
    /**
     * Target of the privacy opt-in or opt-out in onCmpUpdated.
     */
    private var pianoProvider: PianoAnalyticsProvider? = null
    private var rudderstackProvider: AnalyticsProviderRudderstack? = null
    private var pageNames: HashMap<Class<*>, String> = HashMap()
    /**
     * Playback service seen at the previous enrichment; stop events are described with it because
     * by the time a stop is sent the player may already have moved on.
     */
    private var lastPlayingService: PlaybackService? = null

    /**
     * Called for each provider an event goes to; only the atInternetProvider path changes the
     * event. Example: a CATCHUP_STOP event reaching that provider is renamed Event.PODCAST_STOP
     * before it is sent.
     */
    override fun onSendAnalyticEventToProvider(
        event: AIMAnalyticEvent,
        provider: AnalyticsProvider
    ): Boolean {

        if (provider == atInternetProvider) {
            if (isCatchupEvent(event.eventType)) mapCatchupToPodcast(event)
        }

        // Returning true lets the event go on to this provider. The renaming above changes the
        // shared event object; Analytics restores its type before the next provider sees it.
        return true
    }

    /**
     * onFragmentStarted clears this on every call, so it only affects the first fragment start
     * after a result.
     */
    private var activityResultPending =
        false // Set by onActivityResult and used to decide to send analytics event for the next fragment started event

    /**
     * Undoes the callback registration from init and drops per-session state; providers, the page
     * map, the consent manager and the Analytics config are left as they are until the next init
     * replaces them.
     */
    fun clearDown() {
        with(ActivityLifecycleTracker) {
            removeFragmentLifeCycleCallback(this@AnalyticsRepo)
            removeActivityLifeCycleCallback(this@AnalyticsRepo)
        }
        currentFeature = null
        currentFeed = null
        activityResultPending = false
        userIdProvider = null
    }

    /**
     * Creates one provider per recognised entry in analytics, in list order; GOOGLE and null types
     * create none. pageMap is both stored and passed as pages, and cmp is read here for the PIANO
     * consent and kept for onCmpUpdated.
     */
    @Suppress("LocalVariableName")
    fun init(
        application: Application?,
        analytics: List<Startup.Analytics>,
        analytics_mapping_file_url: String,
        pageMap: HashMap<Class<*>, String>,
        loggedInUserIdProvider: UserIdentity? = null,
        cmp: ConsentController? = null
    ) {

        debug("init")

        pageNames = pageMap
        consentManager = cmp
        userIdProvider = loggedInUserIdProvider

        val analyticProviders = mutableListOf<AnalyticsProvider>()
        // Only ADOBE entries add a map here; AnalyticsConfig receives it as
        // additionalGlobalParameters, keyed by provider instance.
        val analyticProvidersCustomParameters = HashMap<AnalyticsProvider, HashMap<String, String>?>()

        analytics.forEach {
            when (it.type) {
                AnalyticsType.FIREBASE -> {
                    info("App configured for Firebase analytics")
                    FirebaseAnalyticsProvider().also { prov ->
                        prov.config = FirebaseAnalyticsConfig()
                        analyticProviders.add(prov)
                        firebaseProvider = prov
                    }
                }

                AnalyticsType.COMSCORE -> {

                    info("App configured for ComScore analytics")

                    // TRACK_PREVIEW_START is listed as a UX-inactive event and TRACK_PREVIEW_STOP
                    // as UX-active; those types exist only after onSendAnalyticEvent renames
                    // podcast events while a NowPlaying item plays. A missing publisherId becomes
                    // an empty string.
                    ComScoreAnalytics().also { prov ->
                        prov.config = ComScoreConfig(
                            publisherId = it.publisherId ?: "",
                            uxInActiveEvents = listOf(TemplateAppEventType.TRACK_PREVIEW_START),
                            uxActiveEvents = listOf(TemplateAppEventType.TRACK_PREVIEW_STOP)
                        )
                        analyticProviders.add(prov)
                        comScoreProvider = prov
                    }
                }

                AnalyticsType.ADOBE -> {
                    info("App configured for Adobe analytics")
                    AdobeAnalytics().also { prov ->
                        prov.config = AdobeAnalyticsConfig()
                        analyticProviders.add(prov)
                        adobeProvider = prov
                        // Null keys or values are stored as empty strings, and a repeated key
                        // keeps its last value.
                        analyticProvidersCustomParameters[prov] =
                            HashMap<String, String>().let { customParams ->
                                it.customParameters?.forEach { p ->
                                    customParams[p.key ?: ""] = p.value ?: ""
                                }
                                customParams
                            }
                    }
                }

                AnalyticsType.ATINTERNET -> {

                    info("App configured for ATInternet analytics")

                    // The config starts with "site" set to accountId, or empty when that is null.
                    // Parameters with a null key or value are skipped, and a parameter named
                    // "site" replaces the account id because it is written afterwards.
                    AnalyticsProviderATInternet().also { prov ->
                        prov.config = AtInternetConfig(
                            hashMapOf<String, Any>("site" to (it.accountId ?: ""))
                                .apply {
                                    it.configParameters?.forEach { kvp ->
                                        kvp.value?.let { v ->
                                            kvp.key?.let { k ->
                                                if (kvp.isValueStringBoolean) {
                                                    // Values flagged as boolean strings are cast to
                                                    // String and parsed with toBoolean, so "true" in any
                                                    // letter case gives true and any other text gives
                                                    // false.
                                                    this[k] = (v as String).toBoolean()
                                                } else this[k] = v
                                            }
                                        }
                                    }
                                })
                        analyticProviders.add(prov)
                        atInternetProvider = prov
                    }
                }

                // No provider is created, so no events go to this type.
                AnalyticsType.GOOGLE -> {
                    warning("App configured for the now deprecated Google analytics. No events will be recorded for Google analytics.")
                }

                AnalyticsType.GFK -> {

                    // The provider gets a Handler on the main looper. Its config reads positions
                    // from Player and from youTubeProgressBridge, and AgentConfigFactory receives
                    // the whole startup entry.
                    Handler(Looper.getMainLooper()).also { handler ->

                        GfkAnalytics(handler).also { prov ->
                            prov.config =
                                GfkConfig(Player, AgentConfigFactory(it), youTubeProgressBridge)
                            analyticProviders.add(prov)
                            gfkProvider = prov
                        }
                    }
                }

                AnalyticsType.ADOBE_AM -> {

                    info("App configured for Adobe Exp AM analytics")

                    // Each extension flag defaults to false and is turned on only by a config
                    // parameter with that exact key. Other keys are ignored, and a repeated key
                    // keeps its last value.
                    var usesIdentity = false
                    var usesLifecycle = false
                    var usesSignal = false
                    var usesUserProfile = false

                    it.configParameters?.forEach { kvp ->
                        when (kvp.key) {
                            "lifecycle" -> usesLifecycle = kvp.valueAsBoolean
                            "identity" -> usesIdentity = kvp.valueAsBoolean
                            "signal" -> usesSignal = kvp.valueAsBoolean
                            "userProfile" -> usesUserProfile = kvp.valueAsBoolean
                        }
                    }

                    // Logging follows the build's LOG_LEVEL value: any level other than
                    // LogLevel.NONE turns it on.
                    val enableLogging =
                        LogLevel.getLevel(
                            BuildConfigHelper.getBuildConfigIntValue(
                                DebugManager.context,
                                "LOG_LEVEL"
                            )
                        ) != LogLevel.NONE

                    AdobeAnalyticsProvider().also { prov ->
                        prov.config = AdobeConfig(
                            applicationProvider = { application },
                            appId = it.appId ?: "",
                            identityExt = usesIdentity,
                            lifecycleExt = usesLifecycle,
                            signalExt = usesSignal,
                            userProfileExt = usesUserProfile,
                            loggingEnabled = enableLogging
                        )

                        analyticProviders.add(prov)
                        adobeExpAmProvider = prov
                    }
                }

                AnalyticsType.PIANO -> {

                    info("App configured for Piano")
                    // Consent is read once here. With no consent controller, or when the vendor
                    // has no consent, the provider starts opted out; onCmpUpdated can change this
                    // later. A null vendorId is checked as an empty string.
                    val hasConsent = cmp?.vendorHasConsent(it.vendorId ?: "") ?: false

                    PianoAnalyticsProvider().also { prov ->
                        prov.config = PianoConfig(
                            domain = it.collectDomain ?: "",
                            siteId = it.appId?.toInt() ?: 0,
                            consentMode = if (hasConsent) PrivacyConsentMode.OPT_IN else PrivacyConsentMode.OPT_OUT
                        )

                        analyticProviders.add(prov)
                        pianoProvider = prov
                    }
                }

                AnalyticsType.RUDDERSTACK -> {

                    info("App configured for Rudderstack")

                    AnalyticsProviderRudderstack().also { prov ->
                        prov.config = RudderstackConfig(
                            writeKey = it.writeKey ?: "",
                            dataPlaneUrl = it.dataPlaneUrl ?: ""
                        )

                        analyticProviders.add(prov)
                        rudderstackProvider = prov
                    }
                }

                // Entries with no type are skipped.
                null -> {}
            }
        }

        // The event mappings come from analytics_mapping_file_url, with the analytics_mappings raw
        // resource attached to the request.
        val analyticEventJsonFeed = HttpFeed(
            AdvertRequest(
                feedName = "AnalyticsMappingFeed",
                url = analytics_mapping_file_url,
                res = FeedResources.analytics_mappings,
                headerBuilder = AdvertRequestBody(
                    basicAuthUsername = "feed-user",
                    basicAuthPassword = "YOUR_FEED_SECRET"
                )
            )
        )

        // The bundled descriptor is null when ResourceManager has no resource map or the map has
        // no analytics_mappings.json entry.
        val feedConfig = FeedConfig(
            loadingStrategy = LoadingStrategy.DISK_THEN_NETWORK,
            provider = analyticEventJsonFeed,
            bundledResourceDescriptor = ResourceManager.resourceMap?.get("analytics_mappings.json")
        )

        // This object is registered as both globalEventValueProducer and eventInterceptor, which
        // is how addValuesForEvent and the two onSend callbacks get called.
        val config = AnalyticsConfig(
            analyticsFeedConfig = feedConfig,
            analyticsProviders = analyticProviders,
            additionalGlobalParameters = analyticProvidersCustomParameters,
            lifecycleManager = ActivityLifecycleTracker,
            pages = pageMap,
            globalEventValueProducer = this,
            eventInterceptor = this,
        )
        // The config is set before the lifecycle callbacks are added, so any navigation event
        // those callbacks send goes through the new config.
        Analytics.setConfig(config)

        // clearDown removes these same two registrations.
        with(ActivityLifecycleTracker) {
            addActivityLifeCycleCallback(this@AnalyticsRepo)
            addFragmentLifeCycleCallback(this@AnalyticsRepo)
        }

    }

    /**
     * Only sets the flag; the next onFragmentStarted uses it and clears it.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        activityResultPending = true
    }

    /**
     * Call after consent changes. The vendor id comes from the first PIANO entry in
     * TemplateAppCore.analytics, not from the list given to init. With no consent manager, no
     * entry or no consent, the provider is opted out; nothing happens if no PIANO provider was
     * built.
     */
    fun onCmpUpdated() {
        if (consentManager?.vendorHasConsent(findVendorId(AnalyticsType.PIANO)) == true) pianoProvider?.privacyOptIn() else pianoProvider?.privacyOptOut()
    }

    /**
     * Sends a navigation event only for the first fragment start after an activity result. The
     * flag is cleared even for an AnalyticsMarker fragment, so the start after it sends nothing.
     */
    override fun onFragmentStarted(fragment: Fragment) {
        if (activityResultPending && !isCatchupFragment(fragment)) sendNavigationEventFor(fragment)
        activityResultPending = false
    }

    /**
     * Every fragment that is not an AnalyticsMarker gets a navigation event when its view is
     * created; AnalyticsMarker fragments never get one from these callbacks.
     */
    override fun onFragmentViewCreated(fragment: Fragment) {
        if (!isCatchupFragment(fragment)) sendNavigationEventFor(fragment)
    }

    /**
     * Renames podcast event types to match what is playing, then fills a missing page; returning
     * true lets the event continue. Example: PODCAST_PAUSE becomes CATCHUP_PAUSE while
     * Player.currentService is an Episode and TRACK_PREVIEW_PAUSE while it is a NowPlaying; any
     * other service, or none, leaves it unchanged.
     */
    override fun onSendAnalyticEvent(event: AIMAnalyticEvent): Boolean {
        if (isPodcastEvent(event.eventType)) {
            Player.currentService?.let { p ->
                if (p is NowPlaying) mapPodcastToTrackPreview(event)
                else if (p is Episode) mapPodcastToCatchup(event)
            }
        }

        // A page set by the sender is kept. Otherwise the current fragment's class is used, which
        // is null when there is no current fragment.
        if (event.page == null) {
            val fragment = ActivityLifecycleTracker.currentFragment
            event.page = fragment?.javaClass
        }

        return true
    }

    /**
     * Entry point for the rest of the app; the event still passes through the interceptor and
     * enricher registered in init.
     */
    fun sendAnalyticEvent(event: AIMAnalyticEvent) {
        Analytics.sendAnalyticEvent(event)
    }

    /**
     * Nothing is sent when Analytics has no page for the fragment's class. The event starts with a
     * new empty values map. The fragment may add values if it implements AnalyticsEventEnricher,
     * and the page's parameters, when present, are copied into additionalParameters.
     */
    fun sendNavigationEventFor(fragment: Fragment) {
        val cls = fragment.javaClass
        val map = HashMap<PlaceHolderType, String>()
        with(Analytics) {
            getPageFor(fragment.javaClass)?.let {
                val event = newEvent(TemplateAppEventType.PAGE_NAVIGATION, cls).also { ev ->
                    ev.values = map
                    // Enrich the event
                    if (fragment is AnalyticsEventEnricher) fragment.addValuesForEvent(ev)
                    it.parameters?.let { params ->
                        ev.additionalParameters.putAll(params)
                    }
                }
                sendAnalyticEvent(event)
            }
        }
    }

    /**
     * Affects only comScoreProvider and adobeExpAmProvider; each call is skipped when that
     * provider was not built.
     */
    fun setOptIn() {
        comScoreProvider?.setUserHasOptedIn()
        adobeExpAmProvider?.setOptOut(false)
    }

    /**
     * Passing null makes the position read 0. The bridge stays the same instance that GfkConfig
     * received, so the GFK provider picks up the change without being rebuilt.
     */
    fun setYouTubeProgressProvider(progressProvider: YouTubeProgressProvider?) {
        youTubeProgressBridge.setProgressProvider(progressProvider)
    }

    /**
     * Gives the GFK provider the playback position of the YouTube progress provider that is
     * currently set, or 0 when none is set.
     */
    private val youTubeProgressBridge = YouTubeProgressBridge()
    @Suppress("ConvertSecondaryConstructorToPrimary")
    internal class YouTubeProgressBridge : PositionProvider {
        private var progressProvider: YouTubeProgressProvider? = null
        constructor()

        override val positionMs: Int
            get() = progressProvider?.positionMs ?: 0

        fun setProgressProvider(progressProvider: YouTubeProgressProvider?) {
            this.progressProvider = progressProvider
        }
    }

    /**
     * Source of a playback position in milliseconds, read through YouTubeProgressBridge.
     */
    interface YouTubeProgressProvider {
        val positionMs: Int
    }

    //region Holds state

    var currentFeed: Startup.Station.Feed? = null
    /**
     * Both fields are set from outside this object and read on each enrichment by addFeatureTitle
     * and addChannelTitle; clearDown sets them to null.
     */
    var currentFeature: Startup.Station.Feature? = null

    //endregion

    //region Filters events and enriches them with defaultvalues

    private fun addChannelTitle(
        channel: Startup.Station.Feed?,
        feature: Startup.Station.Feature?,
        mappingEventValues: HashMap<PlaceHolderType, String>
    ) {

        // A null channel gives an empty title. Only ON_DEMAND, RSS and YOUTUBE feature types write
        // anything, each under its own placeholder; any other type, or a null feature, leaves the
        // map untouched. Example: an RSS feature with feed title "News" writes "News" under
        // ARTICLE_CHANNEL_TITLE, whose token is #RSS_FEED_TITLE#.
        val title = channel?.title ?: ""
        if (feature?.type == Startup.FeatureType.ON_DEMAND) mappingEventValues[TemplateAppPlaceHolderType.PODCAST_CHANNEL_TITLE] =
            title
        else if (feature?.type == Startup.FeatureType.RSS) mappingEventValues[TemplateAppPlaceHolderType.ARTICLE_CHANNEL_TITLE] =
            title
        else if (feature?.type == Startup.FeatureType.YOUTUBE) mappingEventValues[TemplateAppPlaceHolderType.YOUTUBE_VIDEO_CHANNEL_TITLE] =
            title

    }

    private fun addFeatureTitle(
        feature: Startup.Station.Feature?,
        mappingEventValues: HashMap<PlaceHolderType, String>
    ) {
        // FEATURE_TITLE is always written, empty when there is no current feature.
        val title = feature?.title ?: ""
        mappingEventValues[TemplateAppPlaceHolderType.FEATURE_TITLE] = title
    }

    /**
     * Writes every now-playing placeholder on each call, empty when the playback service does not
     * supply it, so the same set of keys is present whatever is playing.
     */
    private fun addNowPlayingValues(event: AIMAnalyticEvent) {
        val mappingEventValues = event.values

        // Fixed value, written for every event.
        mappingEventValues[TemplateAppPlaceHolderType.CAR_PLATFORM] = "Android Auto"

        mappingEventValues[TemplateAppPlaceHolderType.SELECTED_STATION_ANALYTICS_ID] =
            TemplateAppCore.getCurrentStationAnalyticId() ?: ""
        mappingEventValues[TemplateAppPlaceHolderType.SELECTED_STATION_NAME] =
            TemplateAppCore.currentStation?.name ?: ""

        mappingEventValues[TemplateAppPlaceHolderType.USER_ID] = userIdProvider?.getUserID() ?: ""

        // Stop events use the service from the previous enrichment, then the current service is
        // saved for the next call. Example: a START while an ODItem plays saves that item; if the
        // player has cleared its service before the STOP, the STOP still reports the ODItem and
        // lastPlayingService becomes null.
        var pbService: PlaybackService? =
            if (event.eventType.isStopEvent()) lastPlayingService else Player.currentService
        lastPlayingService = Player.currentService

        // Fill in with now playing podcast details
        var podcastTitle = ""
        var podcastChannelTitle = ""
        var podcastPublishDate = ""
        var podcastISODate = ""
        var nowPlayingStationAnalyticsId = ""
        var nowPlayingProgramName = ""
        var nowPlayingTrackTitle = ""
        var nowPlayingTrackArtist = ""
        var catchupStartTime = ""
        var catchupProgrammeDate = ""
        var gfkContentId = ""

        // At most one branch matches, so the service type decides which of the local values get
        // filled.
        if (pbService is ODItem) {
            podcastTitle = pbService.title ?: ""
            podcastChannelTitle = pbService.feed.title ?: ""
            podcastPublishDate = pbService.publishDate ?: ""

            // The ISO date stays empty when publishDate does not parse or formatting returns null,
            // but the raw publishDate is still written. The locale comes from
            // TemplateAppCore.languageCode.
            pbService.publishDate?.run {
                val date = toDate()
                date?.let {
                    val locale = Locale.forLanguageTag(TemplateAppCore.languageCode)
                    val formatted = date.toDateAsString(
                        locale,
                        "yyyy-MM-dd"
                    )
                    if (formatted != null) podcastISODate = formatted
                }
            }
        } else if (pbService is Episode) {
            podcastTitle = pbService.title ?: ""

            catchupStartTime = pbService.startTime ?: ""
            catchupProgrammeDate = pbService.programmeDate ?: ""

        } else if (pbService is NowPlaying) {
            nowPlayingTrackTitle = pbService.trackTitle ?: ""
            nowPlayingTrackArtist = pbService.trackArtist ?: ""

        } else if (pbService is Startup.Station) {
            // A station's title goes to NOW_PLAYING_STATION_NAME, not to the program name
            // placeholder.
            nowPlayingProgramName = pbService.title ?: ""
            nowPlayingStationAnalyticsId = pbService.stationAnalyticsId ?: ""

            // GFK_CONTENT_ID holds the station's custom analytics value under content_id, and is
            // empty for every other service type.
            gfkContentId = pbService.getStationAnalyticsCustomValue("content_id") ?: ""
        }

        // The podcast title uses the framework's PlaceHolder constant, not a
        // TemplateAppPlaceHolderType.
        mappingEventValues[PlaceHolder.NOW_PLAYING_PODCAST_TITLE] = podcastTitle
        mappingEventValues[TemplateAppPlaceHolderType.NOW_PLAYING_PODCAST_PUBLISH_DATE] =
            podcastPublishDate
        mappingEventValues[TemplateAppPlaceHolderType.NOW_PLAYING_PODCAST_PUBLISH_DATE_ISO8061] =
            podcastISODate
        mappingEventValues[TemplateAppPlaceHolderType.NOW_PLAYING_PODCAST_CHANNEL_TITLE] =
            podcastChannelTitle
        mappingEventValues[TemplateAppPlaceHolderType.NOW_PLAYING_STATION_ANALYTICS_ID] =
            nowPlayingStationAnalyticsId
        mappingEventValues[TemplateAppPlaceHolderType.NOW_PLAYING_STATION_NAME] =
            nowPlayingProgramName
        // Track and programme values come from the feed repos whatever the playback service is,
        // unlike the preview values taken from a NowPlaying service further down.
        mappingEventValues[TemplateAppPlaceHolderType.NOW_PLAYING_TRACK_TITLE] =
            TracksFeedRepo.getCurrentNowPlaying()?.trackTitle ?: ""
        mappingEventValues[TemplateAppPlaceHolderType.NOW_PLAYING_TRACK_ARTIST] =
            TracksFeedRepo.getCurrentNowPlaying()?.trackArtist ?: ""
        mappingEventValues[TemplateAppPlaceHolderType.NOW_PLAYING_PROGRAM_NAME] =
            ScheduleFeedRepo.getCurrentShow()?.episodeTitle ?: ""
        mappingEventValues[TemplateAppPlaceHolderType.NOW_PLAYING_PROGRAM_START_TIME] =
            ScheduleFeedRepo.getCurrentShow()?.startTime ?: ""
        mappingEventValues[TemplateAppPlaceHolderType.NOW_PLAYING_PROGRAMME_DATE] =
            ScheduleFeedRepo.getCurrentShow()?.programmeDate ?: ""
        mappingEventValues[TemplateAppPlaceHolderType.NOW_PLAYING_TRACK_PREVIEW_TITLE] =
            nowPlayingTrackTitle
        mappingEventValues[TemplateAppPlaceHolderType.NOW_PLAYING_TRACK_PREVIEW_ARTIST] =
            nowPlayingTrackArtist
        mappingEventValues[TemplateAppPlaceHolderType.NOW_PLAYING_CATCHUP_START_TIME] =
            catchupStartTime
        mappingEventValues[TemplateAppPlaceHolderType.NOW_PLAYING_CATCHUP_PROGRAMME_DATE] =
            catchupProgrammeDate

        mappingEventValues[TemplateAppPlaceHolderType.GFK_CONTENT_ID] = gfkContentId

    }

//endregion

    //region Filters analytic events

    private fun mapCatchupToPodcast(event: AIMAnalyticEvent) {
        // The inverse of mapPodcastToCatchup; any other event type is left unchanged.
        when (event.eventType) {
            TemplateAppEventType.CATCHUP_START -> event.eventType = Event.PODCAST_START
            TemplateAppEventType.CATCHUP_STOP -> event.eventType = Event.PODCAST_STOP
            TemplateAppEventType.CATCHUP_PAUSE -> event.eventType = Event.PODCAST_PAUSE
            TemplateAppEventType.CATCHUP_RESUME -> event.eventType = Event.PODCAST_RESUME
            TemplateAppEventType.CATCHUP_ERROR -> event.eventType = Event.PODCAST_ERROR
        }
    }

    private fun mapPodcastToCatchup(event: AIMAnalyticEvent) {
        when (event.eventType) {
            Event.PODCAST_START -> event.eventType = TemplateAppEventType.CATCHUP_START
            Event.PODCAST_STOP -> event.eventType = TemplateAppEventType.CATCHUP_STOP
            Event.PODCAST_PAUSE -> event.eventType = TemplateAppEventType.CATCHUP_PAUSE
            Event.PODCAST_RESUME -> event.eventType = TemplateAppEventType.CATCHUP_RESUME
            Event.PODCAST_ERROR -> event.eventType = TemplateAppEventType.CATCHUP_ERROR
        }
    }

    /**
     * Used while a NowPlaying item plays; each podcast type maps to its TRACK_PREVIEW counterpart,
     * and other types are left unchanged.
     */
    private fun mapPodcastToTrackPreview(event: AIMAnalyticEvent) {
        when (event.eventType) {
            Event.PODCAST_START -> event.eventType = TemplateAppEventType.TRACK_PREVIEW_START
            Event.PODCAST_STOP -> event.eventType = TemplateAppEventType.TRACK_PREVIEW_STOP
            Event.PODCAST_PAUSE -> event.eventType = TemplateAppEventType.TRACK_PREVIEW_PAUSE
            Event.PODCAST_RESUME -> event.eventType = TemplateAppEventType.TRACK_PREVIEW_RESUME
            Event.PODCAST_ERROR -> event.eventType = TemplateAppEventType.TRACK_PREVIEW_ERROR
        }
    }

    /**
     * The first entry of the given type wins; no entry, or a null vendorId, gives an empty string.
     */
    private fun findVendorId(analyticsType: AnalyticsType): String {
        TemplateAppCore.analytics.forEach {
            if (it.type == analyticsType) return it.vendorId ?: ""
        }
        return ""
    }

    /**
     * Matches exactly the five types that mapCatchupToPodcast converts.
     */
    private fun isCatchupEvent(eventType: AnalyticEventType): Boolean {
        return (eventType == TemplateAppEventType.CATCHUP_START ||
                eventType == TemplateAppEventType.CATCHUP_STOP ||
                eventType == TemplateAppEventType.CATCHUP_PAUSE ||
                eventType == TemplateAppEventType.CATCHUP_ERROR ||
                eventType == TemplateAppEventType.CATCHUP_RESUME)
    }

    /**
     * Fragments implementing AnalyticsMarker are left out of automatic navigation events.
     */
    private fun isCatchupFragment(fragment: Fragment): Boolean {
        return (fragment is AnalyticsMarker)
    }

    /**
     * Matches exactly the five types that the two podcast mapping functions convert.
     */
    private fun isPodcastEvent(eventType: AnalyticEventType): Boolean {
        return (eventType == Event.PODCAST_START ||
                eventType == Event.PODCAST_STOP ||
                eventType == Event.PODCAST_PAUSE ||
                eventType == Event.PODCAST_ERROR ||
                eventType == Event.PODCAST_RESUME)
    }

    //endregion

    //region AnalyticsEventEnricher

    /**
     * Add default values to our analytic events.
     */
    override fun addValuesForEvent(event: AIMAnalyticEvent) {
        // Values go straight into event.values, feature and channel first, then the now-playing
        // values. The last step also updates lastPlayingService, so every enrichment changes the
        // state used by the next stop event.
        addFeatureTitle(currentFeature, event.values)
        addChannelTitle(currentFeed, currentFeature, event.values)
        addNowPlayingValues(event)
    }

    //endregion

    enum class TemplateAppEventType(private val eventName: String) : AnalyticEventType {
        /**
         * getEventName reports these strings, not the constant names. The CATCHUP and
         * TRACK_PREVIEW types are produced by the mapping functions, and two TRACK_PREVIEW types
         * are also listed in the ComScore config.
         */
        PAGE_NAVIGATION(eventName = "page_navigation"),
        STATION_SHARED(eventName = "share_station"),
        TRACK_SHARED(eventName = "track_shared"),
        SOCIAL_ITEM_SHARED(eventName = "social_item_shared"),
        WEB_PAGE_SHARED(eventName = "social_item_shared"),
        TRACK_FAVOURITE_REMOVED(eventName = "track_favourite_removed"),
        TRACK_FAVOURITE_ADDED(eventName = "track_favourite_added"),
        CONTACT_CALL_SENT(eventName = "contact_call_sent"),
        CONTACT_WHATS_APP_SENT(eventName = "contact_whats_app_sent"),
        CONTACT_SEND_SMS_SENT(eventName = "contact_sms_sent"),
        CONTACT_EMAIL_SENT(eventName = "contact_email_sent"),
        CONTACT_RECORDED_MESSAGE_SENT(eventName = "contact_send_recording"),
        EXTERNAL_NAVIGATION(eventName = "external_navigation"),
        ARTICLE_ITEM_SHARE(eventName = "share_article"),
        TRACK_PREVIEW_START(eventName = "track_preview_start"),
        TRACK_PREVIEW_PAUSE(eventName = "track_preview_pause"),
        TRACK_PREVIEW_RESUME(eventName = "track_preview_resume"),
        TRACK_PREVIEW_STOP(eventName = "track_preview_stop"),
        TRACK_PREVIEW_ERROR(eventName = "track_preview_error"),
        CATCHUP_START(eventName = "catchup_start"),
        CATCHUP_PAUSE(eventName = "catchup_pause"),
        CATCHUP_RESUME(eventName = "catchup_resume"),
        CATCHUP_STOP(eventName = "catchup_stop"),
        CATCHUP_ERROR(eventName = "catchup_error"),
        PODCAST_ITEM_SHARED(eventName = "share_podcast"),
        AREA_SET(eventName = "area_set"),
        LOGIN_SKIP(eventName = "login_skip");
        override fun getEventName() = eventName
    }

    /**
     * Each token is what getPlaceHolderName returns. Most tokens are the constant name between #
     * marks, but ARTICLE_CHANNEL_TITLE uses #RSS_FEED_TITLE# and USER_ID uses #UID#.
     */
    enum class TemplateAppPlaceHolderType(private val placeHolderName: String) : PlaceHolderType {

        FEATURE_TITLE ("#FEATURE_TITLE#"),
        PODCAST_CHANNEL_TITLE("#PODCAST_CHANNEL_TITLE#"),
        ARTICLE_CHANNEL_TITLE("#RSS_FEED_TITLE#"),
        YOUTUBE_VIDEO_CHANNEL_TITLE("#YOUTUBE_VIDEO_CHANNEL_TITLE#"),
        NOW_PLAYING_STATION_ANALYTICS_ID("#NOW_PLAYING_STATION_ANALYTICS_ID#"),
        SELECTED_STATION_ANALYTICS_ID("#SELECTED_STATION_ANALYTICS_ID#"),
        SCHEDULE_DETAIL_TITLE("#SCHEDULE_DETAIL_TITLE#"),
        ARTICLE_TITLE("#ARTICLE_TITLE#"),
        SELECTED_STATION_NAME("#SELECTED_STATION_NAME#"),
        NOW_PLAYING_STATION_NAME("#NOW_PLAYING_STATION_NAME#"),
        NOW_PLAYING_PODCAST_CHANNEL_TITLE("#NOW_PLAYING_PODCAST_CHANNEL_TITLE#"),
        NOW_PLAYING_PODCAST_PUBLISH_DATE("#NOW_PLAYING_PODCAST_PUBLISH_DATE#"),
        NOW_PLAYING_PODCAST_PUBLISH_DATE_ISO8061("#NOW_PLAYING_PODCAST_PUBLISH_DATE_ISO8061#"),
        NOW_PLAYING_CATCHUP_START_TIME("#NOW_PLAYING_CATCHUP_START_TIME#"),
        NOW_PLAYING_CATCHUP_PROGRAMME_DATE("#NOW_PLAYING_CATCHUP_PROGRAMME_DATE#"),
        NOW_PLAYING_TRACK_TITLE("#NOW_PLAYING_TRACK_TITLE#"),
        NOW_PLAYING_TRACK_ARTIST("#NOW_PLAYING_TRACK_ARTIST#"),
        NOW_PLAYING_PROGRAM_NAME("#NOW_PLAYING_PROGRAM_NAME#"),
        NOW_PLAYING_PROGRAM_START_TIME("#NOW_PLAYING_PROGRAM_START_TIME#"),
        NOW_PLAYING_PROGRAMME_DATE("#NOW_PLAYING_PROGRAMME_DATE#"),
        CAR_PLATFORM("#CAR_PLATFORM#"),
        NOW_PLAYING_TRACK_PREVIEW_TITLE("#NOW_PLAYING_TRACK_PREVIEW_TITLE#"),
        NOW_PLAYING_TRACK_PREVIEW_ARTIST("#NOW_PLAYING_TRACK_PREVIEW_ARTIST#"),
        STATION_NAME("#STATION_NAME#"),
        SOCIAL_TITLE("#SOCIAL_TITLE#"),
        WEBSITE_TITLE("#WEBSITE_TITLE#"),
        TRACK_TITLE("#TRACK_TITLE#"),
        TRACK_ARTIST("#TRACK_ARTIST#"),
        EXTERNAL_URL("#EXTERNAL_URL#"),
        GFK_CONTENT_ID("#GFK_CONTENT_ID#"),
        USER_ID("#UID#"),
        PODCAST_TITLE("#PODCAST_TITLE#"),
        AREA_NAME("#AREA_NAME#");
        override fun getPlaceHolderName() = placeHolderName
    }

}
