/*
 * Gives app screens a shared activity base that routes navigation requests to a fragment back
 * stack, to other activities and to outside apps. onCreate first registers a back callback that
 * pops the multi-stack navigator and finishes the activity once nothing is left to pop, then
 * styles the status bar from the current station style and sets cross-fade transitions. Most
 * launches go through one activity-result launcher, created when the activity is constructed.
 * Contact actions hand off to the given sender first, then send an analytics event carrying the
 * current station name. Station changes open StationChangeActivity and then close this activity.
 */
package app.base4

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.image.PlaylistParserFactory
import app.logging3.w
import app.lifecycle2.ActivityLifecycleTracker
import app.sheet.ActionBottomSheetFragment
import app.sheet.ActionSheetListener as PageNavigator
import app.share.ShareIntentSender as EmailSender
import app.share.PhoneIntentSender as PhoneServicesSender
import app.share.ShareSheet
import app.share.WhatsAppLauncher
import app.ui2.AppNavigator
import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.crossFade
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.analytics.AnalyticsRepo.TemplateAppEventType
import com.renvolia.templateapp.core.analytics.AnalyticsRepo.TemplateAppPlaceHolderType
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.stationchange.StationChangeActivity
import com.renvolia.templateapp.view.activity.video.VideoActivity
import com.renvolia.templateapp.view.activity.webview.WebViewActivity
import download.DownloadRequest2
import app.navigation.FragmentNavigator as Navigator
import ui.window.setStatusBarColor

abstract class BaseActivity : app.base2.BaseActivity(), PageNavigator, Navigator.Host,
    AppNavigator {

    /**
     * Subclasses supply this; it must be usable by the end of onCreate, which sets its transaction
     * modifiers, and the back callback reaches it through navigator.
     */
    abstract val multiStackNavigator: MultiStackNavigator

    /**
     * A getter rather than a stored copy, so navigator always returns whatever multiStackNavigator
     * currently returns.
     */
    override val navigator: Navigator
        get() = multiStackNavigator

    /**
     * The callback is enabled from the start and tied to this activity's lifecycle, so the
     * dispatcher drops it when the activity is destroyed; subclasses may override to handle back
     * differently.
     */
    protected open fun registerBackPressCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A false result from pop() is taken to mean there is nothing left to pop, so back
                // closes the activity instead.
                if (!navigator.pop()) {
                    finish()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Added before super.onCreate; the dispatcher gives priority to callbacks added later, so
        // any registered afterwards run before this one.
        registerBackPressCallback()
        super.onCreate(savedInstanceState)
        val styles = TemplateAppCore.currentStationStyle
        // Falls back to Color.BLACK when the style has no primaryBackgroundColor; darkMode is true
        // only for the LIGHT style type, and any other type gives false.
        setStatusBarColor(
            activity = this@BaseActivity,
            statusBarColor = styles.primaryBackgroundColor?.toColor() ?: Color.BLACK,
            darkMode = styles.type == Styles.StyleType.LIGHT
        )
        // Both whole-stack switches and single fragment transactions use crossFade.
        multiStackNavigator.stackTransactionModifier = { crossFade() }
        multiStackNavigator.transactionModifier = { crossFade() }
    }

    /**
     * Initialized as a property during construction, so registration happens before the activity
     * starts, as the Activity Result API requires; every launch through it reports back to
     * handleActivityResult.
     */
    protected val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    private fun handleActivityResult(result: ActivityResult) {

    }

    override fun onResume() {
        super.onResume()
        TemplateAppCore.run {
            // Checked on every resume, so a station change made while this activity was in the
            // background reopens the station change page with the current or default id and no
            // transition pairs; that call also finishes this activity.
            if (hasStationChangedInTheBackground()) {
                showStationChangePage(currentStationIdOrDefault, null)
            }
        }
    }

    override fun showWebViewPage(featureId: String?) {
    }

    // region AppNavigator

    override fun showDefaultStationSettings() {
    }

    override fun showStationsPage() {
    }

    override fun showAlarmSettings() {
    }

    override fun showSleepTimerPage() {
        val intent = Intent(this, HomeActivity::class.java)
        // NEW_TASK together with CLEAR_TASK starts HomeActivity as the only activity of a fresh
        // task, and the launch_on_page extra carries the sleep timer page index.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        intent.putExtra(
            "launch_on_page",
            PageIndexer.Page.SLEEP_TIMER.value
        )
        startActivity(intent)
        // Also closes the activities below this one that share its affinity.
        finishAffinity()
    }

    override fun showSchedulePage() {
    }

    override fun showScheduleDetailPage(dayOfTheYear: Int, episodeIdx: Int) {
    }

    override fun showTracksPage() {
    }

    override fun showStationChangePage(stationId: String, transitionPairProvider: TransitionPairsProvider?) {
        // This overload always passes openPlayBar as false.
        showStationChangePage(stationId, false, transitionPairProvider)
    }

    override fun showPlayStorePageForApp() {
        // Goes through the result launcher, so handleActivityResult runs when the user returns.
        activityResultLauncher.launch(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    TemplateAppCore.playStoreUrl
                )
            )
        )
    }

    override fun showHomePageTwo() {
    }

    override fun showHomePage() {
    }

    override fun showWebDetailPage(featureId: String?) {
    }

    override fun showFrequenciesPage() {
    }

    override fun showContactsPage() {
    }

    override fun textStation(telephone: PhoneServicesSender, message: String) {
        text(telephone, message)
        // The event is built after the hand-off and tagged with the class of the tracked current
        // fragment, or null if there is none; the station name falls back to an empty string when
        // there is no current station.
        val analytics = Analytics.newEvent(
            eventType = TemplateAppEventType.CONTACT_SEND_SMS_SENT,
            page = ActivityLifecycleTracker.currentFragment?.javaClass
        )
        analytics.values[TemplateAppPlaceHolderType.STATION_NAME] =
            TemplateAppCore.getCurrentStation()?.name ?: ""
        AnalyticsRepo.sendAnalyticEvent(analytics)
    }

    override fun callStation(telephone: PhoneServicesSender) {
        // Same analytics pattern as textStation, using the call event type.
        call(telephone)
        val analytics = Analytics.newEvent(
            eventType = TemplateAppEventType.CONTACT_CALL_SENT,
            page = ActivityLifecycleTracker.currentFragment?.javaClass
        )
        analytics.values[TemplateAppPlaceHolderType.STATION_NAME] =
            TemplateAppCore.getCurrentStation()?.name ?: ""
        AnalyticsRepo.sendAnalyticEvent(analytics)
    }

    override fun emailStation(email: EmailSender) {
        // The parameter has the same name as the member function, so the call is written as
        // this.email to read as the function.
        this.email(email)
        val analytics = Analytics.newEvent(
            eventType = TemplateAppEventType.CONTACT_EMAIL_SENT,
            page = ActivityLifecycleTracker.currentFragment?.javaClass
        )
        analytics.values[TemplateAppPlaceHolderType.STATION_NAME] =
            TemplateAppCore.getCurrentStation()?.name ?: ""
        AnalyticsRepo.sendAnalyticEvent(analytics)
    }

    override fun recordMessageForStation(emailAddresses: Array<String>) {
        // emailAddresses is not forwarded; only the record message page is requested.
        showRecordMessagePage()
    }

    override fun whatsAppStation(whatsApp: WhatsAppLauncher) {
        // Starts the chat with this activity, then sends the WhatsApp event in the same form as
        // textStation.
        whatsApp.startChat(this)
        val analytics = Analytics.newEvent(
            eventType = TemplateAppEventType.CONTACT_WHATS_APP_SENT,
            page = ActivityLifecycleTracker.currentFragment?.javaClass
        )
        analytics.values[TemplateAppPlaceHolderType.STATION_NAME] =
            TemplateAppCore.getCurrentStation()?.name ?: ""
        AnalyticsRepo.sendAnalyticEvent(analytics)
    }

    override fun showNewsPage(featureId: String?) {
    }

    override fun showNewsDetailPage(featureId: String?, feedId: String?, startIdx: Int) {
    }

    override fun showNewsWebViewPage(webUrl: String, title: String?) {
    }

    override fun showOnDemandDownloadsPage() {
    }

    override fun showOnDemandChannelPage(featureId: String?) {
    }

    override fun showOnDemandPage(featureId: String?, feedId: String?) {
    }

    override fun showOnDemandDetailPage(odItem: ODItem) {
    }

    override fun showOnDemandSearchPage(query: String, featureId: String?) {
    }

    override fun showOnDemandSearchResultsPage() {
    }

    override fun showSearchPage() {
    }

    override fun showOnNewsSearchPage(query: String, featureId: String?) {
    }

    override fun showYouTubePage(featureId: String?) {
    }

    override fun showYouTubeDetailPage(featureId: String?, feedId: String?, startIdx: Int) {
    }

    override fun showFavouriteTracksPage() {
    }

    override fun showRecordMessagePage() {
    }

    override fun showSocialPage() {
    }

    override fun showSettings() {
    }

    override fun showAreaSettings() {
    }

    override fun showCategorySettings() {
    }

    override fun showCMPPreferences() {
    }

    override fun showOtherAppsPage() {
    }

    // endregion AppNavigator

    // region Sheet

    fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>) {
        // This activity is passed as the sheet's listener, and the sheet is shown under a fixed
        // tag in supportFragmentManager.
        ActionBottomSheetFragment.newInstance(metadata, actions, this)
            .show(
                supportFragmentManager,
                "ActionBottomSheetFragment"
            )
    }

    // endregion Sheet

    // region Download

    fun startDownload(downloadRequest: DownloadRequest2) {
        // The request is handed to DownloadManager along with this activity.
        DownloadManager.startDownload(downloadRequest, this)
    }

    // endregion Download

    // region Handle taps in News

    override fun showInExternalBrowser(url: String) {
        // The try covers both the launch and the analytics call, so a failed launch, such as no
        // app able to handle the URL, is only logged as a warning and no EXTERNAL_NAVIGATION event
        // is sent.
        try {
            activityResultLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            val analytics = Analytics.newEvent(
                eventType = TemplateAppEventType.EXTERNAL_NAVIGATION,
                page = ActivityLifecycleTracker.currentFragment?.javaClass
            )
            // The full URL is recorded in the event.
            analytics.values[TemplateAppPlaceHolderType.EXTERNAL_URL] = url
            AnalyticsRepo.sendAnalyticEvent(analytics)
        } catch (e: Exception) {
            w(
                this@BaseActivity,
                e,
                "Could not open external browser"
            )
        }
    }

    fun startVideoPlayback(
        videoUrl: String?,
        title: String?,
        imageUrl: String?,
        autoplay: Boolean
    ) {
        // VideoActivity has to read these extras under the same string keys; null URL, title or
        // image values are stored as null entries, not left out.
        activityResultLauncher.launch(
            Intent(this, VideoActivity::class.java).also {
                it.putExtras(Bundle().also { b ->
                    b.putString("video_url", videoUrl)
                    b.putString("title", title)
                    b.putString("image_url", imageUrl)
                    b.putBoolean("autoplay", autoplay)
                })
            }
        )
    }

    override fun showWebViewPage(webUrl: String, title: String?) {
        // WebViewActivity has to read the title and url extras under the same keys; title may be
        // stored as null.
        activityResultLauncher.launch(
            Intent(this, WebViewActivity::class.java).also {
                it.putExtras(Bundle().also { b ->
                    b.putString("title", title)
                    b.putString("url", webUrl)
                })
            }
        )
    }

    // endregion Handle taps in News

    fun showStationChangePage(
        stationId: String,
        openPlayBar: Boolean,
        transitionPairProvider: TransitionPairsProvider?
    ) {
        // The array is empty when there is no provider or it returns no pairs, and either case
        // takes the plain launch with has_transition false.
        val transitionPairsArr = transitionPairProvider?.getTransitionPairs()?.toTypedArray() ?: arrayOf()
        if (transitionPairsArr.isEmpty()) {
            activityResultLauncher.launch(Intent(this, StationChangeActivity::class.java).also {
                it.putExtra("station_id", stationId)
                it.putExtra("open_play_bar", openPlayBar)
                it.putExtra("has_transition", false)
            })
        } else {
            // With pairs present, the launch adds a scene transition animation built from them and
            // sets has_transition to true.
            activityResultLauncher.launch(
                Intent(this, StationChangeActivity::class.java).also {
                    it.putExtra("station_id", stationId)
                    it.putExtra("open_play_bar", openPlayBar)
                    it.putExtra("has_transition", true)
                },
                ActivityOptionsCompat.makeSceneTransitionAnimation(this, *transitionPairsArr)
            )
        }
        // As task root, finishAfterTransition lets the shared-element exit transition play before
        // closing; otherwise finishAffinity also closes the activities beneath it that share its
        // affinity.
        if (isTaskRoot) finishAfterTransition() else finishAffinity()
    }

    // region 3rd party
    open fun showAlarmDays() {
    }

    /**
     * Share main android sheet with [shareTask]
     */
    fun share(shareTask: ShareSheet) = shareTask.share(
        this,
        PlaylistParserFactory()
    )

    /**
     * Pass email address[email] to launch Email client
     */
    fun email(email: EmailSender) { email.send(this) }

    /**
     * Sends a message through [telephone] without preset text
     */
    fun text(telephone: PhoneServicesSender) { text(telephone, null) }

    /**
     * Sends [message] through [telephone]
     */
    fun text(telephone: PhoneServicesSender, message: String?) {
        // message may be null, which is what the one-argument overload passes.
        telephone.message(this, message)
    }

    /**
     * Places a call through [telephone]
     */
    fun call(telephone: PhoneServicesSender) { telephone.call(this) }

    /**
     * Opens the station change page for [service] when it has a station id
     */
    fun changeStation(service: Startup.Station) = service.stationId?.let { showStationChangePage(it, null) } ?: Unit

    // endregion 3rd party
}
