package com.renvolia.templateapp.model.startup

import android.webkit.WebView
import app.resources4.AppManager
import app.resources4.AppManager.AppContextInfo
import app.resources4.StringResourceIds
import app.core.ConfigReader
import app.core.CoreManager
import app.info.BuildInfo
import app.callback.StatusCallback
import cmp.CmpRepo
import com.renvolia.framework.adverts.id.getGoogleAdvertisingId
import com.renvolia.framework.base.core.startup.AIMFrameworkStartupCallback
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.cast.v3.CastRetryConfig
import com.renvolia.framework.cast.v3.PlayerProviderCastV3
import com.renvolia.framework.core.CoreConfig
import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.PlayerConfig
import com.renvolia.framework.utils.player.sleeptimer.SleepTimer
import com.renvolia.framework.utils.player.sleeptimer.SleepTimerConfig
import com.renvolia.framework.wearable.WearableManager
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.playbar.PlayBarController
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.LoginFeatureVisibility
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.model.contacts.ContactManager
import com.renvolia.templateapp.model.home.contentbelt.ContentBeltRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.wearable.common.model.WearableRepo
import app.res.ids.DebugManager
import app.deeplink.DeepLinkManager
import app.di2.CmpRepoDelegate
import app.downloads.DownloadedItemsRepo
import app.core2.AppContext
import favourites.FavouritesManager
import app.feed3.AbstractFeedHandler
import app.map.FrequenciesRepo
import app.hero.HeroSlideController
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.location4.LocationRepository
import app.logging3.debug
import app.logging3.info
import app.logging3.warning
import login2.LoginDelegate
import app.util.PackageInfoHelper
import app.station2.DefaultStationManager

internal class StartupHelper {

    /**
     * Callbacks queued by startup(); each one fires once, when notifyCallbacks() reports a status,
     * and the list is then emptied so a later startup() starts a new round.
     */
    private val callbacks = ArrayList<StartupCallback>()

    private var isStartingUp = false

    var cmpRepo: CmpRepo by CmpRepoDelegate()

    /**
     * Repeat calls while startup is running only add their callback to the queue. Every queued
     * caller is told the one result, and a callback already queued is never added twice.
     */
    fun startup(callback: StartupCallback, core: CoreManager<CoreConfig>, player: AIMPlayer<PlayerConfig>, appInstance: AppContextInfo) {

        // add this callback to the list of callbacks to notify
        if (!callbacks.contains(callback)) callbacks.add(callback)

        // startup already running, the queued callback is told its result when it completes
        if (isStartingUp) return

        // init notification repo early
        NotificationRepo.init(appInstance.context, appInstance.appSettings)

        // check if already initialised...
        if (appInstance.isInitialised && core.isInitialised()) {

            // Once initialised, a deep link to another valid station switches to it before callers
            // are told STATUS_INITIALISED. If the switch fails they are still notified, so nobody
            // waits forever.
            if (isDeepLinkStationDifferent()) {
                changeStationFromDeepLink { notifyInitialised(this) }
            } else {
                // we have already started up so notify the callbacks
                notifyCallbacks(StartupCallback.Status.ALREADY_INITIALISED)
            }

            // already initialised so no need to continue
            return
        }

        isStartingUp = true

        // determine if we will enable web contents debugging
        enableWebContentsDebugging(DebugManager.getBuildInfo(appInstance.context))

        // initialise core now
        core.init(appInstance.coreConfig, object : AIMFrameworkStartupCallback {
            override fun onCompleteWithStatus(status: AIMFrameworkStartupCallback.Status) {

                when (status) {

                    // The player config is set only on a fresh init. When core was already
                    // initialised the player keeps its existing config.
                    AIMFrameworkStartupCallback.Status.STATUS_INITIALISED -> {

                        info(this, "Core initialisation completed successfully")
                        // core is initialised so init the player
                        player.setConfig(appInstance.playerConfig)
                        SleepTimer.config = SleepTimerConfig(player)

                        // core now useable so load (app level) app content
                        loadAppLevelContent(appInstance, core.appConfig)
                    }

                    AIMFrameworkStartupCallback.Status.ALREADY_INITIALISED -> {
                        info(this, "Core was already initialised")
                        loadAppLevelContent(appInstance, core.appConfig)
                    }

                    else -> {
                        // Any status other than the two success cases ends startup. Every queued
                        // callback gets STATUS_UNEXPECTED_ERROR and no app content is loaded.
                        warning(this, "There was a problem initialising Core")
                        notifyCallbacks(StartupCallback.Status.STATUS_UNEXPECTED_ERROR)
                    }
                }
            }
        })
    }

    /**
     * The queue is copied and emptied before any callback runs, so a callback that calls startup()
     * during notification starts a new round and is told its own result.
     */
    internal fun notifyCallbacks(status: StartupCallback.Status) {
        isStartingUp = false
        val pending = ArrayList(callbacks)
        callbacks.clear()
        for (i in 0 until pending.size) {
            pending[i].onCompleteWithStatus(status)
        }
    }

    internal fun initAppForStation(appInstance: AppContextInfo, stationId: String?) {

        // init the content belt repo
        ContentBeltRepo.init(stationId.orEmpty())
        PlayBarController.init(Player)
        MetaDataRepo.init(Player)
        HeroSlideController.init()
        SearchRepo.init(stationId.orEmpty())

        // The flag is set before notifying, so a callback that calls startup() again takes the
        // already-initialised path instead of restarting.
        appInstance.isInitialised = true
        notifyCallbacks(StartupCallback.Status.STATUS_INITIALISED)

        // handle any deferred content feeds
        val feeds = TemplateAppCore.getContentFeedsForStation(stationId.orEmpty())
        // Deferred feeds for the station load only after callers are told startup is complete, so
        // they never delay the first screen.
        handleDeferredContentFeeds(feeds.second)
    }

    /**
     * Order matters here. The current station must be stored before any lookup keyed on the
     * current station, such as favourites, frequencies and topics, and content feeds load last.
     */
    internal fun finishStartup(appInstance: AppContextInfo) {
        // determine which stationId we should set as the current one
        val stationId = determineCurrentStationId()
        StartupFeedRepo.setCurrentStationId(stationId.orEmpty(), appInstance.appSettings)

        // log the current station
        val station = TemplateAppCore.getCurrentStation()
        if (station != null) info(this, "Current station is $station")

        // mark core as initialised before loading any station content
        TemplateAppCore.setCoreInitialised()

        val hasFavouritesFeature = TemplateAppCore.getCurrentStationFeaturesByType(
            Startup.FeatureType.FAVOURITES
        )
            .firstOrNull()
        // Init favourites Manager if necessary
        if (hasFavouritesFeature != null) FavouritesManager.init()

        // init contact manager
        ContactManager.init(LanguagesFeedRepo.getStrings())

        // init frequency repo with the current station's frequencies feature
        FrequenciesRepo.init(
            TemplateAppCore.getCurrentStationFeaturesByType(
                Startup.FeatureType.FREQUENCIES
            ).firstOrNull()
        )

        // init notification topics
        NotificationRepo.initTopics(TemplateAppCore.getCurrentArea(), TemplateAppCore.getAllAppFeatures())

        // init the cmp repo with the configured cmp solution, if any
        cmpRepo.init(TemplateAppCore.getCMP())

        // if there is no CMP solution configured set analytics to opt in
        if (!cmpRepo.appHasCMPSolutionConfigured()) AnalyticsRepo.setOptIn()

        // init the wearable repo
        WearableRepo.init(WearableManager)

        // station now determined and everything is setup, load content for the initially required feeds
        loadContentFeeds(stationId, appInstance)
    }

    /**
     * Priority runs as follows. First, a valid deep link to a different station. Next, the user's
     * default station and then the app default when the app launches on the primary station.
     * Otherwise the stored station, adjusted for login visibility, then the closest station by
     * location if allowed, then the app default. Whatever is chosen must be a known station, or
     * the app default replaces it.
     */
    private fun determineCurrentStationId(): String? {
        info(this, "determineCurrentStationId")
        var stationId: String? = DeepLinkManager.deepLinkStationId
        val defaultStationId = StartupFeedRepo.defaultStationId

        when {
            (stationId != null && isDeepLinkStationDifferent()) -> info(this, "Current stationId will be take from deep link")

            TemplateAppCore.launchOnPrimaryStation() -> {
                info(this, "App should launch on primary station")
                stationId = DefaultStationManager.usersDefaultStationId
                if (stationId == null) {
                    // no default station set by user, use the app default
                    info(this, "No default station set by user, using app default $defaultStationId")
                    stationId = defaultStationId
                }
            }

            else -> {
                // consider the login station visibility of the stored current station
                stationId = resolveLoginStationId()

                // no station resolved, use the user's location if allowed
                if (stationId == null) {
                    if (TemplateAppCore.stationSelectionUsesLocation()) {
                        info(this, "No current station id, select closest station for location")

                        stationId =
                            TemplateAppCore.getClosestStationForLocation(LocationRepository.location.value)

                        if (stationId == null) {
                            // couldn't find a closest station, use app default
                            info(this, "Could not determine closest station, using app default $defaultStationId")
                            stationId = defaultStationId
                        }
                    } else {
                        // station determination can't use user's current location, station set from app default
                        info(this, "No current station id, using app default $defaultStationId")
                        stationId = defaultStationId
                    }
                }
            }
        }

        // This final check covers every branch, including a user default or stored station that no
        // longer exists. The app default itself is not checked.
        if (TemplateAppCore.getStationWithId(stationId) == null) {
            // stationId is invalid, station set from app default
            info(this, "Current station id $stationId is invalid, using app default $defaultStationId")
            stationId = defaultStationId
        }

        return stationId
    }

    private fun enableWebContentsDebugging(buildInfo: BuildInfo) {
        // determine if we will enable web contents debugging
        if (!AppContext.isTestRunning().get() && buildInfo.buildType != "release") {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }


    private fun resolveLoginStationId(): String? {
        // A missing stored id returns null, so the caller falls back to location or the app
        // default.
        val currentStationId = StartupFeedRepo.currentStationId ?: return null

        // The stored station is kept only if its visibility fits the current login state.
        // Otherwise the first station visible in that state is used, or null if there is none.
        return when (TemplateAppCore.getStationWithId(currentStationId)?.loginStationVisibility) {
            LoginFeatureVisibility.LOCKED -> {
                // trying to persist LOCKED Station and User is not logged in
                // changing the station but persisting user login status
                if (!LoginDelegate.isLoggedIn()) {
                    TemplateAppCore.getStations().firstOrNull { it.loginStationVisibility != LoginFeatureVisibility.LOCKED && it.loginStationVisibility != LoginFeatureVisibility.WHEN_LOGGED_IN }?.stationId
                } else
                    currentStationId
            }

            LoginFeatureVisibility.WHEN_LOGGED_IN -> {
                // trying to persist WHEN LoggedIn Station and User is not logged in
                // changing the station but persisting user login status
                if (!LoginDelegate.isLoggedIn())
                    TemplateAppCore.getStations().firstOrNull { it.loginStationVisibility != LoginFeatureVisibility.LOCKED && it.loginStationVisibility != LoginFeatureVisibility.WHEN_LOGGED_IN }?.stationId
                else
                    currentStationId
            }

            LoginFeatureVisibility.WHEN_LOGGED_OUT -> {
                // trying to persist WHEN LoggedOUT Station and User is logged in
                // changing the station but persisting user login status
                if (LoginDelegate.isLoggedIn())
                    // For a logged-in user, LOCKED and WHEN_LOGGED_IN stations are also
                    // acceptable, so only WHEN_LOGGED_OUT is excluded here.
                    TemplateAppCore.getStations().firstOrNull { it.loginStationVisibility != LoginFeatureVisibility.WHEN_LOGGED_OUT }?.stationId
                else
                    currentStationId
            }

            LoginFeatureVisibility.ALWAYS, null -> {
                // LoginFeatureVisibility.ALWAYS or null case use current stationId
                currentStationId
            }
        }
    }

    private fun handleDeferredContentFeeds(deferredFeeds: ArrayList<AbstractFeedHandler<*>>) {
        if (deferredFeeds.isNotEmpty()) {
            info(this, "Loading deferred content feeds")
            CoroutineScope(Dispatchers.Main).launch {
                val feedsWrapper = startFeedsAsync(this, deferredFeeds)

                // The subscription may fire several times. Cleanup and the result log happen once,
                // when every feed has reported success or failure.
                feedsWrapper.openSubscription {
                    if (feedsWrapper.hasConsumedAllFeeds()) {
                        // release wrapper and any resources consumed by it
                        feedsWrapper.dispose()
                        // clear all deferredFeeds items
                        deferredFeeds.clear()
                        if (!feedsWrapper.haveAllFeedsLoadedSuccessfully()) {
                            info(feedsWrapper, "Not all template app deferred content feeds were able to load")
                        } else {
                            info(feedsWrapper, "Template app deferred content feeds loaded successfully")
                        }
                    }
                }
            }
        } else {
            info(this, "No template app deferred content feeds to load")
        }
    }

    // init PlayerProviderCastV3
    internal fun initCastProvider() {
        info(this, "initCastProvider")
        val castApplicationId = StartupFeedRepo.castApplicationId
        debug(this, "Cast ID = $castApplicationId")
        castApplicationId?.let { castId ->
            AppManager.getInstance()?.castPlayerProvider =
                PlayerProviderCastV3(
                    if (castId == "default") {
                        CastRetryConfig()
                    } else {
                        CastRetryConfig(castApplicationId = castId)
                    }
                )
        } ?: run {
            info(this, "No cast ID set")
        }
    }

    private fun loadAppLevelContent(appInstance: AppContextInfo, appConfig: ConfigReader?) {
        // Startup cannot continue without app config, so queued callers get an error instead of
        // waiting.
        if (appConfig == null) {
            notifyCallbacks(StartupCallback.Status.STATUS_UNEXPECTED_ERROR)
            return
        }

        // Core init waits for the advertising id lookup, because TemplateAppCore.init takes that
        // id.
        appInstance.context.getGoogleAdvertisingId { googleAdvertisingId ->
            initCoreWithAdvertisingId(appInstance, this, appConfig, googleAdvertisingId)
        }
    }

    private fun initCoreWithAdvertisingId(
        appInstance: AppContextInfo,
        helper: StartupHelper,
        appConfig: ConfigReader,
        googleAdvertisingId: String
    ) {
        val playerProviderResolver = appInstance.playerProviderResolver
        val appPackageName = appInstance.startUpPackageName
        debug(helper, "googleAdvertisingId :- $googleAdvertisingId")

        TemplateAppCore.init(
            config = appConfig,
            appPackageName = appPackageName,
            apps1Username = appInstance.context.getString(StringResourceIds.apps1_user_name),
            apps1Password = appInstance.context.getString(StringResourceIds.apps1_password),
            appSettings = appInstance.appSettings,
            playerProviderResolver = playerProviderResolver,
            googleAdvertisingId = googleAdvertisingId,
            consentRepo = cmpRepo,
            loginRepo = appInstance.loginResolver.loginRepo
        )

        DownloadedItemsRepo.init(appInstance.context)

        val currentVersionCode = PackageInfoHelper.getVersionCode(appInstance.context)
        val lastVersionCode = TemplateAppCore.getSavedVersionCode()
        // The value is true only when the installed version code is higher than the saved one. A
        // downgrade or an equal code counts as unchanged.
        val isVersionChanged = AtomicReference<Boolean?>(false)
        if (currentVersionCode > lastVersionCode) isVersionChanged.set(true)

        info(helper, "Loading template app core feeds...")
        CoroutineScope(Dispatchers.Main).launch(
            block = StartupHelperLoadAppLevelContentClosure1x1(
                appInstance, isVersionChanged, currentVersionCode, helper, appConfig
            )
        )
    }

    private fun loadContentFeeds(stationId: String?, appInstance: AppContextInfo) {
        info(this, "Template app core feeds loaded successfully")

        // load content feeds for the ( now determined ) stationId
        val stationFeeds = TemplateAppCore.getContentFeedsForStation(stationId.orEmpty()).first

        if (stationFeeds.isNotEmpty()) {
            info(this, "Loading template app content feeds...")
            CoroutineScope(Dispatchers.Main).launch(
                block = StartupHelperLoadContentFeedsClosure2(stationFeeds, appInstance, this, stationId)
            )
        } else {
            info(this, "No template app content feeds to load, initialisation complete")

            // When there are no station feeds, the app is still not marked initialised until the
            // CMP reports it is ready.
            cmpRepo.waitForCMPToInit { initAfterCmpReady(this, appInstance, stationId) }
        }
    }

    // start initialisation after cmp is confirmed as completed
    private fun initAfterCmpReady(helper: StartupHelper, appInstance: AppContextInfo, stationId: String?) {
        helper.initAppForStation(appInstance, stationId)
    }

    private fun changeStationFromDeepLink(callback: () -> Unit) {
        val stationId = DeepLinkManager.deepLinkStationId
        if (stationId == null) {
            warning(this, "Could not change station from deep link stationId == null")
            callback()
            return
        }

        info(this, "Changing station as a result of a deep link...")
        // switch to the deep link station
        TemplateAppCore.switchStationTo(stationId) { success -> onDeepLinkStationChanged(this, callback, success) }
    }

    private fun onDeepLinkStationChanged(helper: StartupHelper, callback: () -> Unit, success: Boolean) {
        if (!success) warning(helper, "Failed to change station using deeplink")
        callback()
    }

    /**
     * The result is true only for a deep-link station that exists and differs from the current
     * station. With no deep link, or an unknown id, it is false.
     */
    private fun isDeepLinkStationDifferent(): Boolean {
        DeepLinkManager.deepLinkStationId?.let {
            // check to see if the deep link requests a different or new station
            if (TemplateAppCore.getStationWithId(it) == null) {
                warning(it, "Deep Link stationId $it is invalid")
                // stationId is invalid, return false
                return false
            }
            val currentStation = TemplateAppCore.getCurrentStation()
            if (it != currentStation?.stationId) {
                return true
            }
        }
        return false
    }

    private fun notifyInitialised(helper: StartupHelper) {
        helper.notifyCallbacks(StartupCallback.Status.STATUS_INITIALISED)
    }

    interface StartupCallback : StatusCallback<StartupCallback.Status> {
        enum class Status { STATUS_INITIALISED, ALREADY_INITIALISED, STATUS_UNEXPECTED_ERROR }

        /**
         * Told the one start-up result.
         */
        override fun onCompleteWithStatus(status: Status)
    }
}
