/*
 * Holds the state for a YouTube video detail screen and drives an embedded player. init looks up
 * the item and its feature, formats the publish date, builds the player config, registers an
 * analytics progress provider and a lifecycle callback, and then binds the view. The player
 * arrives later through acquire, and onInitializationSuccess cues the video. The full-screen and
 * playback listeners match the screen orientation to the feature's orientation setting.
 * onViewCleared undoes what init registered, and appLifecyleManeger must be assigned before init
 * runs.
 */
package app.youtube.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.lifecycle.AppLifecycleManager
import app.lifecycle.LifecycleCallbacks
import app.mvvm.ViewBoundViewModel
import app.resources4.ViewIds
import app.youtube2.FullScreenListener
import app.youtube2.PlaybackStateListener
import app.youtube2.PlayerConfig
import app.youtube2.PlayerInitListener
import app.youtube2.YouTubePlayer
import com.renvolia.framework.analytics.Analytics
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.utils.PageIndexer
import time.toDate
import time.toDateAsString

class YouTubeDetailViewModel : ViewBoundViewModel<YouTubeDetailViewModel.YouTubeDetailView>(), LifecycleCallbacks,
    PlayerInitListener {

    /**
     * Set only by acquire and cleared in onViewCleared; every use is null-safe, so player calls
     * made before acquire or after clearing do nothing.
     */
    private var playerController: YouTubePlayer? = null

    private var currentFeature: Startup.Station.Feature? = null
    private var youTubeItem: YouTubeItem? = null
    private var date: String? = null
    private var playerConfig: PlayerConfig? = null

    /**
     * Lateinit: reading it in init, onViewCleared or the full-screen listener before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appLifecyleManeger: AppLifecycleManager

    lateinit var style: Styles.Style

    /**
     * Contract the bound view implements; bindData receives this view model so the view can read
     * the title, date and player config.
     */
    interface YouTubeDetailView : app.mvvm.ViewBoundViewModel.ViewBinderI<YouTubeDetailViewModel> {
        override fun bindData(vm: YouTubeDetailViewModel)
        fun isCurrentFragment(): Boolean
        fun isLandscape(): Boolean
        fun setOrientationLandscape()
        fun setOrientationPortrait()
        fun onFullScreen(fullscreen: Boolean)
    }

    /**
     * Stores the player handed over by the player library; the cueing, full-screen and analytics
     * paths depend on it.
     */
    override fun acquire(controller: YouTubePlayer) {
        playerController = controller
    }

    override fun appEnteredBackground() {
        super.appEnteredBackground()
    }

    override fun appEnteredForeground() {
        super.appEnteredForeground()
    }

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)

    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(activity, requestCode, resultCode, intent)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity) {
        super.onActivitySaveInstanceState(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
    }

    /**
     * Runs the superclass handling first, then drops out of full screen, which fires
     * fullScreenListener with false.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        playerController?.setFullScreen(false)
    }

    override fun onFragmentActivityCreated(fragment: Fragment) {
        super.onFragmentActivityCreated(fragment)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super.onFragmentAttached(fragment)
    }

    override fun onFragmentCreated(fragment: Fragment) {
        super.onFragmentCreated(fragment)
    }

    override fun onFragmentDestroyed(fragment: Fragment) {
        super.onFragmentDestroyed(fragment)
    }

    override fun onFragmentDetached(fragment: Fragment) {
        super.onFragmentDetached(fragment)
    }

    override fun onFragmentPaused(fragment: Fragment) {
        super.onFragmentPaused(fragment)
    }

    override fun onFragmentPreAttached(fragment: Fragment) {
        super.onFragmentPreAttached(fragment)
    }

    override fun onFragmentPreCreated(fragment: Fragment) {
        super.onFragmentPreCreated(fragment)
    }

    override fun onFragmentResumed(fragment: Fragment) {
        super.onFragmentResumed(fragment)
    }

    override fun onFragmentSaveInstanceState(fragment: Fragment) {
        super.onFragmentSaveInstanceState(fragment)
    }

    override fun onFragmentStarted(fragment: Fragment) {
        super.onFragmentStarted(fragment)
    }

    override fun onFragmentStopped(fragment: Fragment) {
        super.onFragmentStopped(fragment)
    }

    override fun onFragmentViewCreated(fragment: Fragment) {
        super.onFragmentViewCreated(fragment)
    }

    override fun onFragmentViewDestroyed(fragment: Fragment) {
        super.onFragmentViewDestroyed(fragment)
    }

    override fun onInitializationFailure(name: String?, userRecoverableError: Boolean?, errorCode: Int?) {

    }

    /**
     * The item's guid is used as the video id and its title is passed along; nothing is cued when
     * the item or guid is missing.
     */
    override fun onInitializationSuccess(wasRestored: Boolean) {
        val id = youTubeItem?.item?.guid
        if (id != null) {
            playerController?.cueVideo(id, youTubeItem?.item?.title)
        }
    }

    fun onPause() {

    }

    override fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
    }

    /**
     * The player is initialised only when the view reports this fragment as current; with no view
     * attached, nothing happens.
     */
    fun onResume() {

        if (getView()?.isCurrentFragment() == true)  {
            playerController?.initialisePlayer()
        }
    }

    /**
     * Reverses init: clearing the provider stops AnalyticsRepo from reading this player, and the
     * lifecycle callback registered in init is removed.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        AnalyticsRepo.setYouTubeProgressProvider(null)
        playerController?.dispose()
        playerController = null
        appLifecyleManeger.removeActivityLifeCycleCallback(this)
    }

    /**
     * Must run before the view needs its data, because the view is bound only at the end, after
     * all fields are filled.
     */
    fun init(featureId: String?, feedId: String?, id: String?, pageIndexer: PageIndexer?, apiKey: String) {
        youTubeItem = YouTubeFeedRepo.getYouTubeItemFor(feedId, id)
        // The pattern gives an unpadded day, an abbreviated month, a four-digit year and 24-hour
        // time; the result is null if the item, pubDate or parse is null.
        date = youTubeItem?.item?.pubDate?.toDate()?.toDateAsString(format = "d MMM yyyy HH:mm")

        currentFeature = featureId?.let {
            TemplateAppCore.getCurrentStationFeatureById(
                it
            )
        }
        // Null when feedId is null or no feature was found, and is passed on as such to the page
        // indexer.
        val currentFeed = feedId?.let {
            currentFeature?.getFeedById(
                it
            )
        }

        // Landscape-configured features start in portrait; landscape is entered only when playback
        // goes full screen, through fullScreenListener.
        if (currentFeature?.videoOrientationAndroid == Startup.Orientation.LANDSCAPE) {
            getView()?.setOrientationPortrait()
        }

        // The container id names the view that hosts the full-screen player.
        playerConfig = PlayerConfig(apiKey, true, Analytics, ViewIds.full_screen_container)

        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.YOU_TUBE_ITEM_DETAIL, currentFeature, currentFeed)

        // Paired with the null reset in onViewCleared so the repo never keeps a provider for a
        // cleared screen.
        AnalyticsRepo.setYouTubeProgressProvider(youTubeProgressProvider)

        appLifecyleManeger.addActivityLifeCycleCallback(this)

        getView()?.bindData(this)
    }

    /**
     * Reports the player position converted with toInt, or 0 when no player is held.
     */
    private val youTubeProgressProvider = object : AnalyticsRepo.YouTubeProgressProvider {
        override val positionMs: Int
            get() = playerController?.positionMs?.toInt() ?: 0
    }

    fun getDate(): String?  {
        return date
    }

    fun setDate(date: String?) {
        this.date = date
    }

    fun setFullScreen(fullScreen: Boolean) {
        playerController?.setFullScreen(fullScreen)
    }

    /**
     * Returns an empty string rather than null when the item or its title is missing.
     */
    fun getTitle(): String {
        return youTubeItem?.item?.title ?: ""
    }

    /**
     * The view is told first. For LANDSCAPE features, leaving full screen returns to portrait and
     * pauses playback, while entering it forces landscape; other features keep their orientation.
     * App-exit suppression follows the full-screen state for every feature.
     */
    var fullScreenListener: FullScreenListener = object : FullScreenListener {
        override fun onFullscreen(isFullscreen: Boolean) {
            getView()?.onFullScreen(isFullscreen)

            if (currentFeature?.videoOrientationAndroid == Startup.Orientation.LANDSCAPE) {
                if (!isFullscreen) {
                    getView()?.setOrientationPortrait()
                    playerController?.pause()
                } else {
                    getView()?.setOrientationLandscape()
                }
            }

            appLifecyleManeger.setSuppressAppExit(isFullscreen)
        }

        override fun onFullScreen(view: View) {
            super.onFullScreen(view)
        }
    }

    var playbackEventListener: PlaybackStateListener = object : PlaybackStateListener {
        override fun onPlaying() {
            // Landscape-only features switch to full screen once playback starts in portrait
            if (currentFeature?.videoOrientationAndroid == Startup.Orientation.LANDSCAPE) {
                // The comparison with false skips the call when no view is attached, because
                // isLandscape then yields null.
                if (getView()?.isLandscape() == false) {
                    playerController?.setFullScreen(true)
                }
            }
        }

        // The remaining playback events are received but produce no action.
        override fun onPaused() {

        }

        override fun onStopped() {

        }

        override fun onBuffering(isBuffering: Boolean) {

        }

        override fun onSeekTo(positionMillis: Int) {

        }

    }

    fun getPlayerConfig(): PlayerConfig? {
        return playerConfig
    }

    /**
     * Replaces the config built in init; the change takes effect only where the view reads it
     * later.
     */
    fun setPlayerConfig(playerConfig: PlayerConfig?) {
        this.playerConfig = playerConfig
    }

    fun getYtItem(): YouTubeItem? {
        return youTubeItem
    }
    /**
     * Replaces the item without recomputing date, so getDate keeps the value formatted from the
     * previous item.
     */
    fun setYtItem(youTubeItem: YouTubeItem?) {
        this.youTubeItem = youTubeItem
    }
}
