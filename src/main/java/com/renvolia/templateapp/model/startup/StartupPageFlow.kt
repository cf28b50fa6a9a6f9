/*
 * Decides, one step at a time, which screen the app shows at startup, ending with the home screen.
 * proceedToNextPage walks an ordered chain of checks and acts only on the first step still
 * pending: app live, notification permission, consent, login, Nine SSO, splash advert, default
 * station, areas, categories, then home. Progress is kept in the shared state object, whose flags
 * are set as steps are taken so later calls skip them. Steps that wait for a result call
 * proceedToNextPage again, while steps that open another screen finish the current activities.
 * initAnalytics runs once consent is resolved.
 */
package com.renvolia.templateapp.model.startup

import app.di2.CmpRepoDelegate
import startupdelegates.StateDelegate
import newsarticle.NewsArticleFragment
import permissionrequest.PermissionRequest
import permissionrequest.PermissionResultListener
import permissionrequest.PromptDialogConfig
import areaselection.AreasProvider
import stationselection.DefaultStationProvider
import analyticsproviders.DefaultAnalyticsProvider
import permissions.PermissionManager
import app.lifecycle2.ActivityLifecycleTracker as ActivityTracker
import app.logging3.Logger
import cmp.CmpRepo
import androidx.appcompat.app.AlertDialog
import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.renvolia.framework.adverts.google.admob.AdProviderGoogleAdMob
import com.renvolia.framework.player.Player
import app.resources4.AppManager as App
import app.resources4.StringResourceIds as TemplateStringIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.isServiceAvailable
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.deeplink.DeepLinkManager
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.model.login.NineSSOLoginRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.service.TAFirebaseMessagingService
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.activity.areas.AreasActivity
import com.renvolia.templateapp.view.activity.categories.CategoriesActivity
import com.renvolia.templateapp.view.activity.defaultstationselection.DefaultStationSelectionActivity
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.splashad.SplashAdActivity
import com.renvolia.templateapp.view.fragment.alarmsettings.AlarmSettingsFragment
import com.renvolia.templateapp.view.fragment.areas.AreasFragment
import com.renvolia.templateapp.view.fragment.contacts.ContactsFragment
import com.renvolia.templateapp.view.fragment.frequencies.FrequenciesFragment
import com.renvolia.templateapp.view.fragment.home.HomeFragment
import com.renvolia.templateapp.view.fragment.home2.Home2Fragment
import com.renvolia.templateapp.view.fragment.news.newsdetail.NewsDetailFragment
import com.renvolia.templateapp.view.fragment.news.newsfeed.NewsFeedFragment
import com.renvolia.templateapp.view.fragment.news.newssearch.NewsSearchFragment
import com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels.OnDemandChannelsFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragment
import com.renvolia.templateapp.view.fragment.otherapps.OtherAppsFragment
import com.renvolia.templateapp.view.fragment.recordmessage.RecordMessageFragment
import com.renvolia.templateapp.view.fragment.schedule.ScheduleFragment
import com.renvolia.templateapp.view.fragment.schedule.scheduledetail.ScheduleDetailFragment
import com.renvolia.templateapp.view.fragment.settings.SettingsFragment
import com.renvolia.templateapp.view.fragment.sleeptimer.SleepTimerFragment
import com.renvolia.templateapp.view.fragment.social.SocialFragment
import com.renvolia.templateapp.view.fragment.stations.StationsFragment
import app.tracks2.TracksFragment
import com.renvolia.templateapp.view.fragment.youtube.youtubedetail.YouTubeDetailFragment
import com.renvolia.templateapp.view.fragment.youtube.youtubefeed.YouTubeFeedFragment
import com.renvolia.templateapp.view.view.HomeDrawerLayout

/*******************************************************************************************
StartupPageFlow
- Manages the top level page flow at startup
*******************************************************************************************/

object StartupPageFlow {

    /**
     * Startup flags shared by every branch of proceedToNextPage; since this is an object, they
     * last across activities for the life of the process until clearDown.
     */
    private val stateDelegate = StateDelegate()
    val state: StartupPageFlowState by stateDelegate

    /**
     * Consent repository, used to decide on and run the consent step before analytics start.
     */
    private val cmpRepoDelegate = CmpRepoDelegate()
    var cmpRepo: CmpRepo by cmpRepoDelegate

    // clear down the page flow state
    fun clearDown() {
        Logger.d(this, "clearDown")
        state.clear()
    }

    // proceed to the next page based on state
    fun proceedToNextPage(context: Activity) {

        // transition bundle to pass through activity launches
        val transitionBundle = ActivityOptions.makeCustomAnimation(
            context,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        ).toBundle()

        // Only the first matching branch below runs on each call. Example: on a fresh state on API
        // 33+ with the messaging service present, the first call requests notification permission;
        // the callback sets notificationPermissionHandled and calls again, which then reaches the
        // consent branch, and so on down the chain until home launches.
        Logger.d(this, state.toString())

        // app is live?
        if (!TemplateAppCore.isAppLive()) showUnavailableDialog(context)

        // else handle notification permission
        else if (!state.notificationPermissionHandled) {
            // The prompt is only needed when the messaging service is available and the device
            // runs API 33 (TIRAMISU) or later, where POST_NOTIFICATIONS is a runtime permission;
            // otherwise the step is marked handled at once and the flow moves on.
            if(context.isServiceAvailable(TAFirebaseMessagingService::class.java)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                // The rationale text has #APP_NAME# replaced by the app name, and any missing
                // string becomes empty.
                val strings = LanguagesFeedRepo.strings
                PermissionManager.requestPermission(
                    context,
                    PermissionRequest(
                        ActivityTracker,
                        listOf(Manifest.permission.POST_NOTIFICATIONS),
                        PromptDialogConfig(
                            strings.notification_permission_rationale_text?.replace("#APP_NAME#", context.getString(
                                TemplateStringIds.app_name)) ?: "",
                            strings.android_permissions_confirmation ?: "",
                            strings.android_permissions_retry ?: ""),
                        object : PermissionResultListener {
                            // Granted or denied, the step counts as handled, so a refusal does not
                            // block startup and the prompt is not repeated in this flow.
                            override fun onPermissionRequestComplete(success: Boolean) {
                                state.notificationPermissionHandled = true
                                proceedToNextPage(context)
                            }
                        }
                    )
                )
            }else{
                state.notificationPermissionHandled = true
                proceedToNextPage(context)
            }
        }

        // cmp handling
        else if (!state.cmpHandled && cmpRepo.shouldHandleCMPAtStartup()) {
            Logger.i(this, "CMP should be shown, waiting for it to complete...")
            // The listener is registered before handleCMP starts the consent flow. On success
            // analytics start and the flow continues on whichever activity is current at that
            // moment, which may differ from context; on failure finishAffinity closes the current
            // activity and those below it, ending startup.
            cmpRepo.waitForCMPToComplete { result ->
                if (result) {
                    state.cmpHandled = true
                    initAnalytics(context)
                    ActivityTracker.currentActivity?.let { proceedToNextPage(it) }
                } else ActivityTracker.currentActivity?.finishAffinity()
            }
            cmpRepo.handleCMP()
        } else if (!state.cmpHandled && !cmpRepo.shouldHandleCMPAtStartup()) {
            // When no consent step is needed at startup it is marked handled and analytics start
            // straight away, so initAnalytics is reached on either path.
            state.cmpHandled = true
            initAnalytics(context)
            proceedToNextPage(context)
        }

        // is login available && user is not logged in? if so launch login flow
        else if (!state.loginProcessStarted && TemplateAppCore.hasLogin() && !LoginManager.isLoggedInAndVerified()) {
            Logger.i(this, "Login is available and user is not logged in, launching login flow")
            // Set before the task is removed so a later call skips this branch; it is cleared
            // again when home launches, so a later run can start login again.
            state.loginProcessStarted = true
            LoginManager.startLoginProcess(true)
            // The whole task of this activity is removed once login starts, so the flow does not
            // continue from here; a later call to proceedToNextPage is needed to resume it.
            context.finishAndRemoveTask()
        }

        // Nine SSO Login
        else if (TemplateAppCore.hasNineGroupSSOLogin() && !NineSSOLoginRepo.isLoggedInForCurrentSession()) {
            // This branch sets no state flag, so it is chosen on every call while Nine SSO is
            // configured and isLoggedInForCurrentSession returns false.
            Logger.i(
                this,
                "Nine Login is available and user is not logged in, launching login flow"
            )
            NineSSOLoginRepo.startLoginProcess(context, transitionBundle)
        }

        // do we have an advert that is available and has not been shown yet? if so launch splash advert
        else if (!state.splashAdConsumed && TemplateAppCore.currentStationHasSplashAdvert()) {
            Logger.i(
                this,
                "Splash has advert is available and has not been shown yet, launching splash advert"
            )
            // Marked consumed before launching so the advert is shown at most once per flow, even
            // if proceedToNextPage is called again.
            state.splashAdConsumed = true
            val intent = Intent(context, SplashAdActivity::class.java)
            // CLEAR_TASK together with NEW_TASK starts the screen in a fresh task, and
            // finishAffinity then closes this activity and those below it; the station, areas and
            // categories branches follow the same pattern.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent, transitionBundle)
            context.finishAffinity();
        }

        // should the user select a default station?
        else if (!state.defaultStationSelectionHandled && DefaultStationProvider.userShouldSelectDefaultStationAtStartup()) {
            // This method never sets defaultStationSelectionHandled, so this branch is taken on
            // each call while that flag is false and the provider still asks for a selection.
            Logger.i(this, "User is required to set a default station")
            val intent = Intent(context, DefaultStationSelectionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // on_boarding is passed as true, as it is for the areas and categories screens below.
            intent.putExtra("on_boarding", true)
            context.startActivity(intent, transitionBundle)
            context.finishAffinity();
        }

        // are areas available & specific area is not selected?
        else if (!state.areasHandled && AreasProvider.shouldShowAreasPageAtStartup()) {
            Logger.i(
                this,
                "Areas are available and no specific one has been selected, launching area selector page"
            )
            // Unlike the station step, the areas flag is set here, so the area page is offered at
            // most once per flow.
            state.areasHandled = true
            val intent = Intent(context, AreasActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("on_boarding", true)
            context.startActivity(intent, transitionBundle)
            context.finishAffinity();
        }

        // are there categories available and have they not been selected yet? if so launch category selector page
        else if (!state.categoriesHandled && NotificationRepo.shouldShowCategoriesPageAtStartup()) {
            Logger.i(
                this,
                "Categories are available and have not been selected, launching category selector page"
            )
            // Flagged handled before launch, so the category page is offered at most once per
            // flow.
            state.categoriesHandled = true
            val intent = Intent(context, CategoriesActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("on_boarding", true)
            context.startActivity(intent, transitionBundle)
            context.finishAffinity();
        }

        // any deep link play actions? if so, handle it and then...
        else {
            // Reached only when every earlier step is done. The deep link manager reports through
            // onPlay whether it started playback and any on-demand item, and home is launched in
            // both cases.
            DeepLinkManager.handleAnyDeepLinkPlayAction(object : DeepLinkManager.PlayCallback {
                override fun onPlay(success: Boolean, odItem: ODItem?) {

                    // if no deep link play action was handled and we have not yet launched home, handle autoplay at startup settings
                    if (!success && !state.homeHasAlreadyLaunched) {
                        // homeHasAlreadyLaunched guards this block so playback is set up only on
                        // the first home launch; the flag is set to true just below on every path.
                        Logger.i(this, "No deeplink has been handled & home has not launched yet")
                        // Either the current station plays at once, or the player is loaded with
                        // it as a one-item list at index 0 without starting playback; with no
                        // current station nothing is set up.
                        if (TemplateAppCore.shouldAutoPlayOnStartup()) {
                            Logger.i(
                                this,
                                "App is configured to autoplay on startup, starting playback..."
                            )
                            TemplateAppCore.getCurrentStation()?.play()
                        } else {
                            Logger.i(
                                this,
                                "App is not configured to autoplay on startup, player is initialised with current station"
                            )
                            TemplateAppCore.getCurrentStation()
                                ?.let { Player.init(listOf(it), 0) }
                        }
                    }

                    // set the home active flag
                    state.homeHasAlreadyLaunched = true

                    // set the login process flag to false
                    if (state.loginProcessStarted) state.loginProcessStarted = false

                    // by this time, we are good to go
                    val intent = Intent(
                        context,
                        HomeActivity::class.java
                    )
                    Logger.i(intent, "launching home...")
                    // CLEAR_TOP, NEW_TASK and CLEAR_TASK make home the only activity in a new
                    // task, replacing the onboarding screens.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )

                    // handle any ondemand item provided from deep link
                    odItem?.let { od ->
                        val extras = Bundle()
                        // For an on-demand item from a deep link, home gets the item's id as
                        // content_id and the ON_DEMAND_DETAIL page value as launch_on_page.
                        extras.putString("content_id", od.theId)
                        extras.putInt(
                            "launch_on_page",
                            PageIndexer.Page.ON_DEMAND_DETAIL.value
                        )
                        intent.putExtras(extras)
                    }

                    // and finally launch!
                    context.startActivity(intent, transitionBundle)
                    // Once home is started, finishAffinity closes the current activity and those
                    // below it in its task.
                    context.finishAffinity();
                }
            })
        }
    }

    /**
     * Shown when the app is not live. The dialog cannot be cancelled, so its button is the only
     * exit; it clears every stored app setting, dismisses the dialog and finishes this activity
     * and those below it, and the startup flow does not continue.
     */
    private fun showUnavailableDialog(context: Activity) {

        val strings = LanguagesFeedRepo.strings
        context.let {
            val builder = AlertDialog.Builder(it)
            builder.setMessage(strings.aim_unavailable ?: "")
            builder.setCancelable(false)
            builder.setNeutralButton(strings.ok) { dialog, which ->
                App.instance?.appSettings?.edit()?.let { editor ->
                    editor.clear()
                    // apply commits the cleared settings in memory at once and writes them to disk
                    // in the background.
                    editor.apply()
                }
                dialog.dismiss()
                it.finishAffinity();
            }

            builder.show()
        }
    }

    /**
     * Called from both consent branches, once consent has been resolved. AdMob starts only when
     * some advert uses the ADMOB source. Analytics then get a map from screen classes to page
     * names, in which several classes share a name, for example HomeFragment and Home2Fragment
     * both report homePage. The user ID source is NineSSOLoginRepo when Nine SSO is configured,
     * otherwise the login delegate.
     */
    private fun initAnalytics(context: Context) {

        if (TemplateAppCore.appHasAdvertsWithSourceType(Startup.AdvertSource.ADMOB))
            AdProviderGoogleAdMob.initialise()

        // init analytics
        AnalyticsRepo.init(
            App.instance?.context,
            TemplateAppCore.analytics,
            context.getString(TemplateStringIds.analytics_mapping_file_url),
            hashMapOf(
                Home2Fragment::class.java to "homePage",
                HomeFragment::class.java to "homePage",
                AlarmSettingsFragment::class.java to "alarmPage",
                OnDemandDownloadsFragment::class.java to "ondemandDownloadsListPage",
                OnDemandChannelsFragment::class.java to "ondemandChannelListPage",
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
                NewsArticleFragment::class.java to "rssArticlePage",
                RecordMessageFragment::class.java to "recordMessagePage",
                StationsFragment::class.java to "otherStationsPage",
                OtherAppsFragment::class.java to "otherAppsPage",
                HomeDrawerLayout::class.java to "menuPage",
                SplashAdActivity::class.java to "interstitialPage",
                AreasFragment::class.java to "areaSelectPage",
                ContactsFragment::class.java to "contactPage",
                LoginManager.getLoginSignupActivityClass() to "firebaseLoginPage",
                LoginManager.getAccountCreateActivityClass() to "firebaseCreateUserPage",
                LoginManager.getPasswordActivityClass() to "firebaseEnterPasswordPage",
                LoginManager.getForgotPasswordActivityClass() to "firebaseResetPasswordPage",
                LoginManager.getAlmostDoneActivityClass() to "firebaseUserDetailsPage",
            ),
            if (TemplateAppCore.hasNineGroupSSOLogin()) NineSSOLoginRepo else LoginManager,
            DefaultAnalyticsProvider
        )
    }
}
