/*
 * Subscribes to the languages, styles and startup feeds within the given coroutine scope, and acts
 * on a subscription update only when all three have been consumed and the app manager does not
 * report itself initialised. That step disposes the feed wrapper and sets up the alarm and rating
 * services, the stored version code and the launch stats, whether or not every feed loaded. If any
 * feed failed, the helper is told of an unexpected error and startup stops there. Otherwise the
 * player strings, cast, location, station, player-provider and adverts setup run, and then login
 * is initialised. Startup then either waits for a location or finishes at once.
 */
package com.renvolia.templateapp.model.startup

import app.adverts.AimAdvertsInitializer as AdvertsInitializer
import alarm3.AlarmProvider
import app.resources4.AppManager
import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.framework.player.PlayerLanguageStrings
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.core.styles.StylesFeedRepo
import com.renvolia.templateapp.view.activity.home.HomeActivity
import app.core.ConfigReader
import kotlinx.coroutines.CoroutineScope
import app.lifecycle2.ActivityLifecycleTracker
import app.location4.LocationRepository
import app.logging3.info
import login2.LoginDelegate
import login2.NineSsoLogin as SsoLogin
import app.tallatro.TallaTro
import app.station2.DefaultStationManager
import java.util.concurrent.atomic.AtomicReference

/**
 * Loads the app level feeds and, once they have all been consumed, sets up the app's managed services.
 */
internal class StartupHelperLoadAppLevelContentClosure1x1(
    private val appInstance: AppManager.AppContextInfo,
    private val isNewVersion: AtomicReference<Boolean?>,
    private val versionCode: Long,
    private val helper: StartupHelper,
    private val appConfig: ConfigReader,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Start up app level feed subscriptions
        val startupFeeds = arrayListOf(
            LanguagesFeedRepo.feed,
            StylesFeedRepo.feed,
            StartupFeedRepo.feed
        )
        // The order of this list sets the feeds the wrapper waits on; all three must be consumed
        // before anything below runs.
        val feedWrapper = startFeedsAsync(scope, startupFeeds)
        // The block can run on any update, so it checks for completion itself instead of assuming
        // this is the final call.
        feedWrapper.openSubscription {
            if (feedWrapper.hasConsumedAllFeeds()) {

                // Ensure that we only do this once
                if (AppManager.getInstance()?.isInitialised() != true) {
                    // A null AppManager instance counts as not initialised, so setup still runs in
                    // that case.
                    feedWrapper.apply {
                        info("Template app core Feeds finished loading")
                        // The wrapper is disposed before the long setup below, and the disposal is
                        // unconditional whether or not the feeds loaded.
                        dispose()

                        // Begin setup of managed services for app instance
                        AlarmProvider.init(LanguagesFeedRepo.strings, appInstance.context)
                        TallaTro.init(
                            appInstance.context,
                            TemplateAppCore.tallaTroConfig,
                            TemplateAppCore.playStoreUrl
                        )
                        // Only an explicit true clears the metrics; a null or false in the
                        // reference leaves them in place.
                        if (isNewVersion.get() == true) {
                            // Reset the stored rating metrics for a new app version
                            TallaTro.clearStoredMetrics()
                        }
                        // This runs after isNewVersion has been read and before the success check,
                        // so the version is saved even when startup later reports an error.
                        TemplateAppCore.saveCurrentVersionCode(versionCode)
                        TallaTro.updateLaunchStats()

                        // On failure, no player strings, services or login are set up and
                        // finishStartup is never reached from here.
                        if (!haveAllFeedsLoadedSuccessfully()) {
                            info("Not all template app core feeds were able to load")
                            helper.notifyCallbacks(StartupHelper.StartupCallback.Status.STATUS_UNEXPECTED_ERROR)
                        } else {
                            // Template app core startup feeds loaded successfully -> proceed with startup

                            info("All template app core feeds loaded successfully")

                            // Initialise player language strings
                            appInstance.playerConfig.languageStrings = PlayerLanguageStrings().apply {
                                // A missing string becomes an empty string, so the player never
                                // gets a null message.
                                connectionError = LanguagesFeedRepo.strings.misc_no_connection ?: ""
                                playbackError = LanguagesFeedRepo.strings.error ?: ""
                            }

                            // Cast provider configs
                            helper.initCastProvider()

                            // Managed services
                            LocationRepository.init(LanguagesFeedRepo.strings)
                            // Station setup follows location setup and comes before login, whose
                            // callback may depend on location through LocationRepository.
                            DefaultStationManager.init(appInstance)
                            appInstance.playerProviderResolver.setIPPlayerProviderConfig(TemplateAppCore.adsSwizzSDK)
                            AdvertsInitializer.init(
                                appConfig,
                                "aim",
                                "YOUR_APP_ID",
                                appInstance.context
                            )

                            // Proceeds from the current activity, if any, to the next page
                            val onLoginSettingFound: () -> Unit = {
                                ActivityLifecycleTracker.currentActivity
                                    ?.let { activity ->
                                        StartupFlow.proceedToNextPage(activity)
                                    }
                            }


                            // onLoginSettingFound is passed both here and to SsoLogin; it does
                            // nothing if no activity is currently tracked.
                            LoginDelegate.init(
                                TemplateAppCore.loginConfig,
                                { HomeActivity::class.java },
                                onLoginSettingFound,
                                appInstance.loginResolver
                            ) { isLoginRequired ->
                                SsoLogin.init(
                                    TemplateAppCore.nineGroupSSOLogin,
                                    appInstance.appSettings,
                                    onLoginSettingFound
                                )
                                // Without that SSO config, the logged-in user id provider is left
                                // unchanged.
                                if (TemplateAppCore.hasNineGroupSSOLogin()) {
                                    info("App uses Acme's SSO login, configure core so that user id is taken from acme user record")
                                    TemplateAppCore.setLoggedInUserIdProvider(SsoLogin)
                                }

                                // Without a location requirement, startup finishes directly
                                val locationIsRequiredByStream =
                                    TemplateAppCore.stationStreamsRequireLatLonParameters()
                                val locationIsRequiredForStationSelection =
                                    TemplateAppCore.stationSelectionUsesLocation()

                                // If either condition is true, the location route is taken, and
                                // finishStartup is not called in this block.
                                if (locationIsRequiredByStream || locationIsRequiredForStationSelection) {
                                    // Startup continues once the location listener gets a location
                                    info("Location is required at startup (stationStreamsRequireLatLonParameters = $locationIsRequiredByStream, stationSelectionUsesLocation = $locationIsRequiredForStationSelection)")

                                    // The listener is added before the request, so it is already
                                    // registered when the request is made.
                                    LocationRepository.addLocationListener(
                                        StartupLocationListener(
                                            helper,
                                            appInstance
                                        )
                                    )
                                    // The tracked activity may be null and is passed through
                                    // unchanged.
                                    LocationRepository.requestLastKnownLocation(
                                        ActivityLifecycleTracker.currentActivity
                                    )
                                } else {
                                    // The no-location route finishes startup directly from inside
                                    // the login callback.
                                    helper.finishStartup(appInstance)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
