/*
 * Runs the app's startup sequence as a chain of checks. Each call to proceedToNextPage walks one
 * ordered `when`, acts on the first step that still applies, then returns. Steps that finish at
 * once set their flag and call proceedToNextPage again. The notification permission and CMP steps
 * call it again from their callbacks instead. Steps that open another activity finish the current
 * task and stop. The shared state object records which steps are done, and clearDown resets it.
 * Ads and analytics start only once the CMP step is settled, and the final branch launches
 * HomeActivity.
 */
package com.renvolia.templateapp.model.startup

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import cmp.CmpRepo
import app.consent2.ConsentManager
import app.station2.DefaultStationManager
import app.deeplink.DeepLinkManager
import app.di2.CmpRepoDelegate
import app.di2.PageFlowStateDelegate
import app.home.hilt.HiltHomeFragment
import app.lifecycle2.ActivityLifecycleTracker
import app.logging3.debug
import app.logging3.info
import app.permission.PermissionRationaleText
import app.permission.PermissionRequest
import app.permission.PermissionRequestCallback
import app.permissions2.PermissionRequester
import playback.play
import app.resources4.AppManager
import app.resources4.StringResourceIds
import app.ui.contacts.ContactFragment
import app.ui.fragment.OnDemandDownloadsFragment
import app.ui.sleeptimer.SleepTimerFragment
import app.article.share.ArticleShareViewModel
import app.youtube.YouTubeDetailFragment
import app.social3.SocialFragment
import app.stations2.StationsFragment
import app.otherapps.OtherAppsFragment
import app.recordmessage.RecordMessageFragment
import app.newssearch.NewsSearchFragment
import ui.newsfeed.NewsFeedFragment
import app.schedule.ScheduleFragment
import app.schedule2.ScheduleDetailFragment
import app.settings2.SettingsFragment
import app.tracks2.TracksFragment
import app.frequencies.FrequenciesFragment
import app.ondemand.OnDemandFragment
import app.ondemand2.OnDemandListFragment
import login2.LoginDelegate
import login2.NineSsoLogin as SsoLogin
import app.areas.ui.AreasFragment as AreaSelectFragment
import area.AreaManager
import alarmsettings.AlarmSettingsFragment
import home.HomeFragment
import newsdetail2.NewsDetailFragment
import ui.youtubefeed.YouTubeFeedFragment
import com.renvolia.framework.adverts.google.admob.AdProviderGoogleAdMob
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.isServiceAvailable
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.service.TAFirebaseMessagingService
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.activity.areas.AreasActivity
import com.renvolia.templateapp.view.activity.categories.CategoriesActivity
import com.renvolia.templateapp.view.activity.defaultstationselection.DefaultStationSelectionActivity
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.splashad.SplashAdActivity
import com.renvolia.templateapp.view.view.HomeDrawerLayout

/**
 * ------------------------------------------------------------------------------------------------
 * Startup Flow Manager
 * ------------------------------------------------------------------------------------------------
 * This singleton class handles the sequential logic for pages that should show on startup.
 * */

object StartupFlow {

    /**
     * Delegate behind the state property; every read of state below goes through it.
     */
    private val stateDelegate = PageFlowStateDelegate()
    private val cmpRepoDelegate = CmpRepoDelegate()
    /**
     * Settable consent repository read through cmpRepoDelegate; both CMP branches and
     * initAnalytics query it on every pass past the notification step.
     */
    var cmpRepo: CmpRepo by cmpRepoDelegate

    /**
     * Step flags shared by every call; each branch of proceedToNextPage tests and sets its own
     * flag here, so later passes skip steps already done.
     */
    val state: StartupPageFlowState by stateDelegate

    /**
     * Starts ads and analytics; both callers set cmpHandled first, so providers start only after
     * the CMP step is settled, whether or not a consent screen was shown.
     */
    private fun initAnalytics(context: Context) {
        // Initialise ads
        if (TemplateAppCore.appHasAdvertsWithSourceType(Startup.AdvertSource.ADMOB)) {
            // AdMob is started only when the configured adverts include that source type.
            AdProviderGoogleAdMob.initialise()
        }

        // The map ties each screen class to the page name analytics reports. Classes that share a
        // name report as one page: both home fragments, and NewsDetailFragment with
        // ArticleShareViewModel. The login provider passed is SsoLogin when that login is
        // configured, otherwise LoginDelegate.
        AnalyticsRepo.init(
                AppManager.getInstance()?.context,
                TemplateAppCore.analytics,
                context.getString(StringResourceIds.analytics_mapping_file_url),
                hashMapOf(
                        HomeFragment::class.java to "homePage",
                        HiltHomeFragment::class.java to "homePage",
                        AlarmSettingsFragment::class.java to "alarmPage",
                        OnDemandDownloadsFragment::class.java to "ondemandDownloadsListPage",
                        OnDemandListFragment::class.java to "ondemandChannelListPage",
                        OnDemandFragment::class.java to "ondemandEpisodeListPage",
                        FrequenciesFragment::class.java to "frequenciesPage",
                        TracksFragment::class.java to "tracksPage",
                        SocialFragment::class.java to "socialPage",
                        SettingsFragment::class.java to "settingsPage",
                        ScheduleFragment::class.java to "schedulePage",
                        ScheduleDetailFragment::class.java to "scheduleDetailsPage",
                        YouTubeFeedFragment::class.java to "youtubePage",
                        YouTubeDetailFragment::class.java to "youtubePlayerPage",
                        SleepTimerFragment::class.java to "talriLix",
                        NewsSearchFragment::class.java to "rssSearchResultsPage",
                        NewsFeedFragment::class.java to "rssPage",
                        NewsDetailFragment::class.java to "rssArticlePage",
                        ArticleShareViewModel::class.java to "rssArticlePage",
                        RecordMessageFragment::class.java to "recordMessagePage",
                        StationsFragment::class.java to "otherStationsPage",
                        OtherAppsFragment::class.java to "otherAppsPage",
                        HomeDrawerLayout::class.java to "menuPage",
                        SplashAdActivity::class.java to "interstitialPage",
                        AreaSelectFragment::class.java to "areaSelectPage",
                        ContactFragment::class.java to "contactPage",

                        LoginDelegate.getLoginSignupActivityClass() to "firebaseLoginPage",
                        LoginDelegate.getAccountCreateActivityClass() to "firebaseCreateUserPage",
                        LoginDelegate.getPasswordActivityClass() to "firebaseEnterPasswordPage",
                        LoginDelegate.getForgotPasswordActivityClass() to "firebaseResetPasswordPage",
                        LoginDelegate.getAlmostDoneActivityClass() to "firebaseUserDetailsPage"
                ),
                if (TemplateAppCore.hasNineGroupSSOLogin()) SsoLogin else LoginDelegate,
                ConsentManager
        )
        // the providers exist only now, so the opt-in that the station's set-up gave before them is given again
        if (!cmpRepo.appHasCMPSolutionConfigured()) AnalyticsRepo.setOptIn()
    }

    /**
     * Listener for the CMP wait. On completion it marks the step done and starts analytics. It
     * then resumes the chain on whichever activity is current, not the one passed in; if there is
     * no current activity, the chain stops there. If the CMP did not complete, the current
     * activity and the activities below it with the same affinity are finished.
     */
    private fun handleCmpCompletion(context: Activity, complete: Boolean) {
        if (complete) {
            state.cmpHandled = true
            initAnalytics(context)
            ActivityLifecycleTracker.currentActivity?.let {
                proceedToNextPage(it)
            }
        } else {
            ActivityLifecycleTracker.currentActivity?.finishAffinity()
        }
    }

    /**
     * Dialog shown when the app is not live. It cannot be cancelled, so the only way out is its
     * button, which wipes the settings and closes the app's activities.
     */
    private fun showUnavailableDialog(context: Activity) {
        val strings = LanguagesFeedRepo.getStrings()
        val builder = AlertDialog.Builder(context)
        // A missing message string gives an empty message rather than null.
        builder.setMessage(strings.aim_unavailable ?: "")
        builder.setCancelable(false)

        builder.setNeutralButton(strings.ok) { dialog, which ->
            clearAppSettingsAndExit(context, dialog, which)
        }
        builder.show()
    }

    private fun clearAppSettingsAndExit(context: Activity, dialog: DialogInterface, which: Int) {

        // Clear settings
        AppManager.getInstance()?.appSettings?.let {
            // Clear then apply in one edit, so every stored setting is removed together.
            with(it.edit()) {
                clear()
                apply()
            }
        }

        dialog.dismiss()
        // finishAffinity ends this activity and every activity below it in the task that shares
        // its affinity.
        context.finishAffinity()
    }

    /**
     * Resets the flags that state.clear covers, so the steps they guard run again on the next
     * proceedToNextPage call.
     */
    fun clearDown() {
        debug("clearDown")

        state.clear()
    }

    /**
     * Both the entry point and the re-entry point of the chain. Example: on a first launch where
     * shouldHandleCMPAtStartup is false, the notification branch sets its flag and recurses. The
     * second CMP branch then sets cmpHandled, starts analytics and recurses. If no login, splash,
     * station, area or category step applies, the home branch runs.
     */
    fun proceedToNextPage(context: Activity) {

        // Fade-in/fade-out options built once per call and reused by every activity launch below.
        val transitionOptions = ActivityOptions.makeCustomAnimation(
                context,
                android.R.anim.fade_in,
                android.R.anim.fade_out
        ).toBundle()

        debug(state.toString())

        // The order of the branches is the order of the startup pages; only the first matching
        // branch acts on a given call.
        when {
            /* App availability */
            !TemplateAppCore.isAppLive() -> {
                // Checked first and guarded by no flag, so an app that is not live stops here on
                // every pass.
                showUnavailableDialog(context)
                return
            }

            /* Notifications */
            (!state.notificationPermissionHandled) -> {
                // The prompt is requested only when the messaging service is available and on
                // Android 13 or later, where POST_NOTIFICATIONS is a runtime permission; otherwise
                // the step is marked done at once.
                if (context.isServiceAvailable(TAFirebaseMessagingService::class.java) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val strings = LanguagesFeedRepo.getStrings()
                    // #APP_NAME# in the rationale is replaced with the app's name; any missing
                    // string becomes empty.
                    PermissionRequester.requestPermission(
                            context,
                            PermissionRequest(
                                    ActivityLifecycleTracker,
                                    listOf(Manifest.permission.POST_NOTIFICATIONS),
                                    PermissionRationaleText(
                                            strings.notification_permission_rationale_text?.replace("#APP_NAME#", context.getString(StringResourceIds.app_name)) ?: "",
                                            strings.android_permissions_confirmation ?: "",
                                            strings.android_permissions_retry ?: ""
                                    ),
                                    object : PermissionRequestCallback {
                                        override fun onPermissionRequestComplete(granted: Boolean) {
                                            // Granted or denied, the step counts as handled, so a
                                            // refusal does not stop startup.
                                            state.notificationPermissionHandled = true
                                            proceedToNextPage(context)
                                        }
                                    }
                            )
                    )
                } else {
                    state.notificationPermissionHandled = true
                    proceedToNextPage(context)
                }
                return
            }

            /* CMP */
            !state.cmpHandled && cmpRepo.shouldHandleCMPAtStartup() -> {
                info("CMP should be shown, waiting for it to complete...")
                // The completion listener is registered before the CMP is triggered. cmpHandled
                // stays false until handleCmpCompletion runs, so a pass made before then would
                // take this branch again.
                cmpRepo.waitForCMPToComplete { complete ->
                    handleCmpCompletion(context, complete)
                }
                cmpRepo.handleCMP()
                return
            }
            !state.cmpHandled && !cmpRepo.shouldHandleCMPAtStartup() -> {
                // No CMP is needed at startup, so the step is marked handled and analytics start
                // straight away.
                state.cmpHandled = true
                initAnalytics(context)
                proceedToNextPage(context)
                return
            }

            /* Login */
            !state.loginProcessStarted && TemplateAppCore.hasLogin() && !LoginDelegate.isLoggedInAndVerified() -> {
                info("Login is available and user is not logged in, launching login flow")
                // The flag is set before the login flow starts, so a later pass skips this step.
                // The current task is then finished and removed. The flag is cleared again when
                // home launches.
                state.loginProcessStarted = true
                LoginDelegate.startLoginProcess(true)
                context.finishAndRemoveTask()
                return
            }

            /* SSO Login */
            TemplateAppCore.hasNineGroupSSOLogin() && !SsoLogin.isLoggedInForCurrentSession() -> {
                // This step has no flag. It is tested on every pass while SSO login is configured
                // and the session is not logged in, and the current activity is not finished here.
                info("Partner Login is available and user is not logged in, launching login flow")
                SsoLogin.startLoginProcess(context,transitionOptions)
                return
            }

            /* Splash Advert */
            !state.splashAdConsumed && TemplateAppCore.currentStationHasSplashAdvert() -> {
                info("Splash has advert is available and has not been shown yet, launching splash advert")
                // Set before the launch so the advert shows once per sequence. CLEAR_TASK with
                // NEW_TASK starts the advert activity in a fresh task, and finishAffinity then
                // closes the old activities.
                state.splashAdConsumed = true
                val intent = Intent(context, SplashAdActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(
                        intent,
                        transitionOptions
                )
                context.finishAffinity()
                return
            }

            /* Default Station Selection */
            !state.defaultStationSelectionHandled && DefaultStationManager.userShouldSelectDefaultStationAtStartup() -> {
                // This branch tests defaultStationSelectionHandled but does not set it. It is
                // skipped only when DefaultStationManager stops requiring a selection or
                // markComplete has set the flag.
                info("User is required to set a default station")
                val intent = Intent(context, DefaultStationSelectionActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("on_boarding", true)
                context.startActivity(
                        intent,
                        transitionOptions
                )
                context.finishAffinity()
                return
            }

            /* Areas */
            !state.areasHandled && AreaManager.shouldShowAreasPageAtStartup() -> {
                info("Areas are available and no specific one has been selected, launching area selector page")
                // Set before the launch, so later passes skip the area page even if no area is
                // chosen.
                state.areasHandled = true
                val intent = Intent(context, AreasActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("on_boarding", true)
                context.startActivity(
                        intent,
                        transitionOptions
                )
                context.finishAffinity()
                return
            }

            /* Notification Categories */
            !state.categoriesHandled && NotificationRepo.shouldShowCategoriesPageAtStartup() -> {
                info("Categories are available and have not been selected, launching category selector page")
                // As with areas, set before the launch so the category page shows once per
                // sequence.
                state.categoriesHandled = true
                val intent = Intent(context, CategoriesActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("on_boarding", true)
                context.startActivity(
                        intent,
                        transitionOptions
                )
                context.finishAffinity()
                return
            }

            /* Home */
            else -> {
                // Final step: the deep-link handler reports through its callback whether it
                // handled playback. Home is launched inside that callback, so nothing opens until
                // the callback fires.
                DeepLinkManager.handleAnyDeepLinkPlayAction(object : DeepLinkManager.PlayCallback {
                    override fun onPlay(deepLinkHandled: Boolean, odItem: ODItem?) {
                        // Default playback is set up only when no deep link was handled and home
                        // has not launched before. With autoplay, the current station plays.
                        // Otherwise Player is only initialised, with the station as a one-item
                        // list at index 0. With no current station, neither happens.
                        if (!deepLinkHandled && !state.homeHasAlreadyLaunched) {

                            info("No deeplink has been handled & home has not launched yet")

                            if (TemplateAppCore.shouldAutoPlayOnStartup()) {
                                info("App is configured to autoplay on startup, starting playback...")
                                TemplateAppCore.currentStation?.let { station ->
                                    station.play()
                                }
                            } else {
                                info("App is not configured to autoplay on startup, player is initialised with current station")
                                TemplateAppCore.currentStation?.let { station ->
                                    Player.init(listOf(station), 0)
                                }
                            }
                        }

                        // Marks home as launched, and clears loginProcessStarted so the login step
                        // can run again on a later sequence.
                        state.homeHasAlreadyLaunched = true
                        if (state.loginProcessStarted) state.loginProcessStarted = false

                        // Launch Home
                        val homeIntent = Intent(context, HomeActivity::class.java)
                        homeIntent.info("launching home...")
                        // CLEAR_TASK with NEW_TASK makes HomeActivity the root of a fresh task;
                        // finishAffinity below then ends the launching activity.
                        homeIntent.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )

                        // When the deep link resolved an on-demand item, home is asked to open
                        // that item's detail page, using its id.
                        odItem?.let {
                            val extras = Bundle()
                            extras.putString("content_id", odItem.theId)
                            extras.putInt("launch_on_page", PageIndexer.Page.ON_DEMAND_DETAIL.value)
                            homeIntent.putExtras(extras)
                        }

                        context.startActivity(
                                homeIntent,
                                transitionOptions
                        )
                        context.finishAffinity()
                    }
                })
            }
        }
    }

}
