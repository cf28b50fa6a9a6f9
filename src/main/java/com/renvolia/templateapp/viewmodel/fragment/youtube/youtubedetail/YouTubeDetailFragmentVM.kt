/*
 * Backs a YouTube video detail screen. init looks up the item by feed and id, formats its publish
 * date, resolves the station feature and feed, builds the player config, reports the page to
 * analytics, registers with the app lifecycle manager and finally binds the view. The player
 * controller arrives separately through acquire: onInitializationSuccess cues the item's video,
 * and onResume starts the player only while the fragment is current. The playback and full-screen
 * listeners switch orientation for features set to landscape and hold off app exit while full
 * screen. onViewCleared undoes init's registrations and disposes of the controller.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail

import base.BaseViewModel

import app.youtube2.FullScreenListener
import app.youtube2.PlaybackStateListener as PlaybackEventListener
import app.youtube2.PlayerConfig as YouTubePlayerConfig
import app.youtube2.YouTubePlayer as YouTubePlayerController
import app.youtube2.PlayerInitListener as YouTubePlayerViewListener

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.renvolia.framework.analytics.Analytics
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.utils.PageIndexer

import time.toDate
import time.toDateAsString

import app.lifecycle.LifecycleCallbacks as AppLifecycleCallback
import app.lifecycle.AppLifecycleManager

import java.util.Date

/**
 * Acts as its own lifecycle callback and player-init listener, so the lifecycle manager and the
 * player call straight back into this instance.
 */
class YouTubeDetailFragmentVM : BaseViewModel<YouTubeDetailFragmentVM.YouTubeDetailView>(),
    AppLifecycleCallback, YouTubePlayerViewListener {

    lateinit var style: Styles.Style

    /****************************************************************************************************
     * PRIVATE VARIABLES
     ****************************************************************************************************/
    private var feature: Startup.Station.Feature? = null
    /**
     * Null until acquire and again after onViewCleared. Every use goes through ?., so player calls
     * made outside that window do nothing.
     */
    private var playerController: YouTubePlayerController? = null
    private var youTubeItem: YouTubeItem? = null

    /****************************************************************************************************
     * PUBLIC VARIABLES
     ****************************************************************************************************/
    var date: String? = null
    /**
     * Built in init from the API key, Analytics and the full_screen_container id. It stays null
     * until init runs.
     */
    var playerConfig: YouTubePlayerConfig? = null

    /**
     * Must be assigned before init, before onViewCleared and before any full-screen change. Each
     * of those reads it, and a lateinit read before assignment throws.
     */
    lateinit var appLifecyleManeger: AppLifecycleManager

    /***********************************************
     * YouTubeProgressProvider
     ***********************************************/
    private val progressProvider = object : AnalyticsRepo.YouTubeProgressProvider {
        // Reports 0 while no controller is held, for example before acquire or after
        // onViewCleared.
        override val positionMs: Int get() {
            return playerController?.positionMs?.toInt() ?: 0
        }
    }

    /****************************************************************************************************
     * GET AND SET
     ****************************************************************************************************/
    var ytItem: YouTubeItem?
        get() = youTubeItem
        set(value) {
            // Only swaps the item. title follows, since it reads youTubeItem each time, but date
            // keeps whatever init computed.
            youTubeItem = value
        }

    /****************************************************************************************************
     * GET TITLE
     ****************************************************************************************************/
    val title: String get() = youTubeItem?.item?.title ?: ""

    /****************************************************************************************************
     * SET UP
     ****************************************************************************************************/
    fun init(
        featureId: String?,
        feedId: String?,
        id: String?,
        pageIndexer: PageIndexer?,
        apiKey: String
    ) {

        // set the content
        youTubeItem = YouTubeFeedRepo.getYouTubeItemFor(feedId, id)

        // date
        val date: Date? = youTubeItem?.item?.pubDate?.toDate()
        // The pattern gives an unpadded day, abbreviated month, four-digit year and 24-hour time.
        // date stays null when the item, its pubDate or the parsed Date is null.
        this.date = date?.toDateAsString(format = "d MMM yyyy HH:mm")

        // get feature
        feature = featureId?.let {
            // feature stays null when featureId is null, and feed then resolves to null as well,
            // because it goes through feature?.
            TemplateAppCore.getCurrentStationFeatureById(
                it
            )
        }

        // get feed
        val feed =
            feedId?.let { feature?.getFeedById(it) }

        // Landscape features still enter the detail screen in portrait. The switch to landscape
        // only happens later, through onPlaying and onFullscreen.
        if (feature?.videoOrientationAndroid == Startup.Orientation.LANDSCAPE) getView()?.setOrientationPortrait() // Restore orientation on entering details

        // set the config options
        playerConfig = YouTubePlayerConfig(apiKey, true, Analytics, R.id.full_screen_container)

        // set up analytics
        pageIndexer?.setPageAndNotifyListeners(
            page = PageIndexer.Page.YOU_TUBE_ITEM_DETAIL,
            feature = feature,
            feed = feed
        )
        // Lets analytics poll the player position through progressProvider. onViewCleared sets
        // this back to null.
        AnalyticsRepo.setYouTubeProgressProvider(progressProvider)

        // app lifecycle
        appLifecyleManeger.addActivityLifeCycleCallback(this)

        // binding
        getView()?.bindData(this)
    }

    /****************************************************************************************************
     * PLAYBACK EVENT LISTENER
     ****************************************************************************************************/
    var playbackEventListener = object : PlaybackEventListener {
        override fun onBuffering(isBuffering: Boolean) { /* Noop */
        }

        override fun onPaused() { /* Noop */
        }

        // For landscape features, starting playback in portrait asks the player to go full screen.
        // With no view, null == false is false, so nothing happens.
        override fun onPlaying() {
            if (feature?.videoOrientationAndroid == Startup.Orientation.LANDSCAPE &&
                getView()?.isLandscape() == false
            ) {
                playerController?.setFullScreen(true)
            }
        }

        override fun onSeekTo(newPositionMillis: Int) { /* Noop */
        }

        override fun onStopped() { /* Noop */
        }
    }

    /****************************************************************************************************
     * FULL SCREEN LISTENER
     ****************************************************************************************************/
    var fullScreenListener = object : FullScreenListener {
        override fun onFullScreen(view: View) {
            super.onFullScreen(view)
        }

        // The view hears about the change first. Only landscape features then change orientation:
        // leaving full screen returns to portrait and pauses playback, and entering it turns to
        // landscape.
        override fun onFullscreen(isFullscreen: Boolean) {
            getView()?.onFullScreen(isFullscreen)
            if (feature?.videoOrientationAndroid == Startup.Orientation.LANDSCAPE) {
                if (!isFullscreen) {
                    getView()?.setOrientationPortrait()
                    playerController?.pause()
                } else {
                    getView()?.setOrientationLandscape()
                }
            }
            // Runs for every feature: app exit is suppressed exactly while full screen and allowed
            // again on leaving it.
            appLifecyleManeger.setSuppressAppExit(isFullscreen)
        }
    }

    /****************************************************************************************************
     * LISTENERS
     ****************************************************************************************************/
    @CallSuper
    override fun onInitializationSuccess(wasRestored: Boolean) {
        // The video is cued only when the item has a guid. The title may still be null.
        val guid = youTubeItem?.item?.guid
        guid?.let {
            playerController?.cueVideo(
                it, youTubeItem?.item?.title
            )
        }
    }

    @CallSuper
    override fun acquire(controller: YouTubePlayerController) {
        // Must arrive before onResume for initialisePlayer to have a controller to start.
        playerController = controller
    }


    /**
     * Failure is ignored, so no controller-dependent state changes here.
     */
    @CallSuper
    override fun onInitializationFailure(
        name: String?,
        userRecoverableError: Boolean?,
        errorCode: Int?
    ) {
    }

    /****************************************************************************************************
     * VIEW MODEL LIFE CYCLE
     ****************************************************************************************************/
    override fun onActivityCreated(activity: Activity) {
        // The qualified super call picks AppLifecycleCallback's implementation. This override and
        // those below add nothing to it, apart from onBackPressed.
        super<AppLifecycleCallback>.onActivityCreated(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        super<AppLifecycleCallback>.onActivityPaused(activity)
    }

    override fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super<AppLifecycleCallback>.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onActivityResumed(activity: Activity) {
        super<AppLifecycleCallback>.onActivityResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity) {
        super<AppLifecycleCallback>.onActivitySaveInstanceState(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        super<AppLifecycleCallback>.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super<AppLifecycleCallback>.onActivityStopped(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super<AppLifecycleCallback>.onActivityDestroyed(activity)
    }

    /**
     * Back press also asks the player to leave full screen. This is a no-op when no controller is
     * held.
     */
    override fun onBackPressed() {
        super<AppLifecycleCallback>.onBackPressed()
        playerController?.setFullScreen(false)
    }

    override fun onFragmentActivityCreated(fragment: Fragment) {
        super<AppLifecycleCallback>.onFragmentActivityCreated(fragment)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super<AppLifecycleCallback>.onFragmentAttached(fragment)
    }

    override fun onFragmentCreated(fragment: Fragment) {
        super<AppLifecycleCallback>.onFragmentCreated(fragment)
    }

    override fun onFragmentDestroyed(fragment: Fragment) {
        super<AppLifecycleCallback>.onFragmentDestroyed(fragment)
    }

    override fun onFragmentDetached(fragment: Fragment) {
        super<AppLifecycleCallback>.onFragmentDetached(fragment)
    }

    override fun onFragmentPaused(fragment: Fragment) {
        super<AppLifecycleCallback>.onFragmentPaused(fragment)
    }

    override fun onFragmentPreAttached(fragment: Fragment) {
        super<AppLifecycleCallback>.onFragmentPreAttached(fragment)
    }

    override fun onFragmentPreCreated(fragment: Fragment) {
        super<AppLifecycleCallback>.onFragmentPreCreated(fragment)
    }

    override fun onFragmentResumed(fragment: Fragment) {
        super<AppLifecycleCallback>.onFragmentResumed(fragment)
    }

    override fun onFragmentSaveInstanceState(fragment: Fragment) {
        super<AppLifecycleCallback>.onFragmentSaveInstanceState(fragment)
    }

    override fun onFragmentStarted(fragment: Fragment) {
        super<AppLifecycleCallback>.onFragmentStarted(fragment)
    }

    override fun onFragmentStopped(fragment: Fragment) {
        super<AppLifecycleCallback>.onFragmentStopped(fragment)
    }

    override fun onFragmentViewCreated(fragment: Fragment) {
        super<AppLifecycleCallback>.onFragmentViewCreated(fragment)
    }

    override fun onFragmentViewDestroyed(fragment: Fragment) {
        super<AppLifecycleCallback>.onFragmentViewDestroyed(fragment)
    }

    override fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super<AppLifecycleCallback>.onRequestPermissionsResult(
            activity,
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * The player is started only when the view reports this fragment as current. With no view
     * attached the check is false, so nothing starts.
     */
    fun onResume() {
        if (getView()?.isCurrentFragment() == true) {
            playerController?.initialisePlayer()
        }
    }

    fun onPause() {
    }

    /**
     * Teardown mirrors init. The progress provider is removed before the controller is disposed
     * and nulled, so analytics stops reading a position from it. Then the lifecycle callback
     * registered in init is removed.
     */
    override fun onViewCleared() {
        super.onViewCleared()

        // stop YouTube progress provider
        AnalyticsRepo.setYouTubeProgressProvider(null)

        // release playerController
        playerController?.dispose()
        playerController = null

        // remove app lifecycle callbacks
        appLifecyleManeger.removeActivityLifeCycleCallback(this)
    }

    /**
     * Forwards to the default behaviour only.
     */
    override fun appEnteredForeground() {
        super.appEnteredForeground()
    }

    override fun appEnteredBackground() {
        super.appEnteredBackground()
    }

    /**
     * Gives the view a way to toggle full screen. It does nothing until acquire has supplied a
     * controller.
     */
    fun setFullScreen(fullScreen: Boolean) {
        playerController?.setFullScreen(fullScreen)
    }

    /***********************************************
     * INTERFACE
     ***********************************************/
    interface YouTubeDetailView : BaseViewModel.BaseViewI<YouTubeDetailFragmentVM> {

        /**
         * Called once at the end of init, after date, feature and playerConfig are set.
         */
        override fun bindData(viewModel: YouTubeDetailFragmentVM)
        fun onFullScreen(fullscreen: Boolean)
        fun setOrientationPortrait()
        fun setOrientationLandscape()
        /**
         * Read by onPlaying to decide whether a landscape feature still needs full screen.
         */
        fun isLandscape(): Boolean
        /**
         * Read by onResume to decide whether to start the player.
         */
        fun isCurrentFragment(): Boolean
    }
}
