/*
 * Drives the play bar: it tracks whether the bar is collapsed or expanded, which carousel card is
 * expanded and whether the current playback service is a live station, and it builds the options
 * sheet for a play bar item. A host implementing PlayBarHost does the screen-level work, such as
 * dialling, sharing, opening a station page or starting a download; this view model only decides
 * which request to send. init must run after the lateinit fields are assigned: it stores the host,
 * binds playBarItems to the repository list, registers a service change listener and a lifecycle
 * callback, and seeds the LiveData flags. The view hands back its controller, carousel and
 * disposers through playBarListener and playBarCarouselCallback, and onCleared disposes them and
 * removes the listener and callback registered in init.
 */
package app.playbar

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.edit
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.PlayBarController
import app.binding.adapters.PlayBarListener
import app.di.localized.ExpandableCardItem
import app.color.PlayBarBgColor
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.mvvvm.view.PlayBarState
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.playbar.PlayBarItem
import com.renvolia.templateapp.core.playbar.PlayBarController as PlayBarRepo
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.view.view.PlayBarCallback
import com.renvolia.templateapp.view.view.TransitionSource
import app.resource.Disposable
import download.DownloadRequest2
import download.DownloadableContent
import app.lifecycle.AppLifecycleManager
import app.lifecycle.LifecycleCallbacks
import login2.LoginDelegate
import app.mvvm.ViewBoundViewModel
import rk.PlaySource
import rk.PlaybackService
import rk.ServiceSourceListener
import app.resources4.AppManager
import app.resources4.DrawableIds2
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.ShareSheet
import app.share.WhatsAppLauncher
import app.station2.DefaultStationManager
import app.playbar2.PlayBarPresenter
import app.base4.TransitionPairsProvider
import com.renvolia.templateapp.utils.shareNowPlaying

class PlayBarViewModel : ViewBoundViewModel<ViewBoundViewModel.ViewBinderI<*>>() , LifecycleCallbacks{

    /**
     * Disposer handed over by the play bar view through playBarListener.acquire; onCleared
     * disposes it and sets it to null.
     */
    private var playBarDisposer: Disposable? = null
    /**
     * Carousel reported through onPlayBarCarouselInit; it supplies transition pairs for skipping
     * and is reset by resetCarouselPosition. It stays null until the view reports it.
     */
    private var playBarCarousel: TransitionSource? = null

    /**
     * Callbacks into the screen that owns the play bar. Every call is made through a nullable
     * host, so requests made before init or after onCleared are dropped silently.
     */
    interface PlayBarHost {
        fun callStation(telephone: PhoneIntentSender)
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
        fun emailStation(email: ShareIntentSender)
        fun recordMessageForStation(emailAddresses: Array<String>)
        fun share(shareTask: ShareSheet)
        fun showSleepTimerPage()
        fun showStationChangePage(
            stationId: String,
            showPlayBar: Boolean,
            transitionPairProvider: TransitionPairsProvider?
        )

        fun whatsAppStation(whatsApp: WhatsAppLauncher)
        fun textStation(telephone: PhoneIntentSender, message: String)
        fun startDownload(request: DownloadRequest2)
    }

    /**
     * Set in init and cleared in onCleared. Until init runs, every action that goes through the
     * host does nothing.
     */
    private var host: PlayBarHost? = null

    /**
     * These four must be assigned before init. init, onStateChange, getActions and onCleared read
     * them, and reading one before assignment throws.
     */
    lateinit var appLifecyleManeger: AppLifecycleManager
    lateinit var playBarBgColor: PlayBarBgColor
    lateinit var player: PlayerController
    lateinit var strings: Languages.Language.Strings

    private var playBar: PlayBarController? = null

    private var carouselDisposer: Disposable? = null
    val taPlayBarVM: PlayBarPresenter by ParentViewModelLazy(this, PlayBarPresenter::class)
    val playBarState = MutableLiveData<PlayBarState>(PlayBarState.UNKNOWN)
    /**
     * Reassigned in init to the repository's LiveData, so an observer attached before init watches
     * the old, empty instance.
     */
    var playBarItems = MutableLiveData<List<PlayBarItem>>()

    /**
     * True when the carousel shows an item other than the now-playing card; service changes, init
     * and resetCarouselPosition set it back to false.
     */
    val nowPlayingInfoVisible = MutableLiveData(true)
    /**
     * Receives carousel events from the view: it stores the disposer and carousel, updates
     * nowPlayingInfoVisible on scroll, and forwards card expansion and station switches.
     */
    var playBarCarouselCallback = object : PlayBarCallback {
        override fun acquire(disposer: Disposable) {
            carouselDisposer = disposer
        }

        override fun onPlayBarCarouselInit(playBarCarouselType: TransitionSource) {
            playBarCarousel = playBarCarouselType

        }

        override fun onScrolledTo(playBarItem: PlayBarItem) {
            // Scrolling away from the NOW_PLAYING card shows the now-playing info; scrolling back
            // to that card hides it.
            nowPlayingInfoVisible.value = playBarItem.type != PlayBarItem.Type.NOW_PLAYING
        }

        override fun expandCard(vm: ExpandableCardItem) {
            this@PlayBarViewModel.expandCard(vm)
        }

        override fun switchStation(
            station: Startup.Station,
            transitionPairProvider: TransitionPairsProvider
        ) {
            // A station marked LOCKED needs a signed-in user. Without one, the login flow starts
            // and the station page is not opened.
            if (station.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED && !LoginDelegate.isLoggedIn()) {
                LoginDelegate.startLoginProcess(false)
            } else {
                // A station with a null id is ignored.
                station.stationId?.let { id ->
                    host?.showStationChangePage(id, true, transitionPairProvider)
                }
            }
        }
    }

    val hasNext = MutableLiveData<Boolean>()
    val hasPrevious = MutableLiveData<Boolean>()
    
    val expandedPlayBarItemVM = MutableLiveData<ExpandableCardItem>()
    val isLiveService = MutableLiveData<Boolean>()
    val showSleepButton = MutableLiveData<Boolean>()
    /**
     * Turns the player's notification detail into sheet content, using an empty string for a
     * missing title or text.
     */
    private fun buildCurrentServiceMetaData(
        currentServiceMetaData: NotificationDetail
    ): BannerContent {
        return BannerContent(
            currentServiceMetaData.largeImageUrl,
            currentServiceMetaData.largeImageErrorUrl,
            currentServiceMetaData.largeImageErrorRes,
            currentServiceMetaData.messageTitle ?: "",
            currentServiceMetaData.messageText ?: ""
        )
    }

    /**
     * Picks one of three download actions. The checks run in order, so content that is already
     * downloaded offers delete even if a request is also recorded; requested content offers
     * cancel; anything else offers start.
     */
    private fun buildDownloadAction(odItem: DownloadableContent): BannerAction {
        val request = DownloadRequest2(odItem.downloadTitle, content = odItem)
        return if (DownloadManager.isContentDownloaded(odItem)) {
            BannerAction(
                DrawableIds2.aim_actionsheet_delete_layered,
                strings.podcasts_menu_option_download_delete ?:"",
                OptionType.DELETE_DOWNLOAD
            ) { DownloadManager.deleteDownload(request) }
        } else if (DownloadManager.isRequested(odItem)) {
            BannerAction(
                DrawableIds2.ic_download_cancel_black_24dp,
                strings.podcasts_menu_option_download_cancel ?:"",
                OptionType.CANCEL_DOWNLOAD
            ) { DownloadManager.cancel(request) }
        } else {
            BannerAction(
                DrawableIds2.aim_actionsheet_download_layered,
                strings.podcasts_menu_option_download_start ?:"",
                OptionType.START_DOWNLOAD
            ) {
                // When download options are locked, the start action opens login instead of
                // downloading; otherwise the request goes to the host.
                if (TemplateAppCore.dowloadOptionsLocked()) {
                    LoginDelegate.startLoginProcess(false)
                } else {
                    startDownload(request)
                }
            }
        }
    }

    /**
     * Stations open the station change page, ODItem and Episode start playing directly, and any
     * other PlaybackService type is ignored.
     */
    private fun openService(
        service: PlaybackService,
        activityTransitionPairProvider: TransitionPairsProvider
    ) {
        when (service) {
            is Startup.Station -> {
                service.stationId?.let { id ->
                    host?.showStationChangePage(id, true, activityTransitionPairProvider)
                }
            }
            is ODItem, is Episode -> {
                service.play()
            }
        }
    }

    /**
     * When the service changes, it refreshes the live flag and the next/previous flags and hides
     * the now-playing info. Source changes are ignored.
     */
    private val serviceChangeListener = object : ServiceSourceListener {
        override fun onServiceChanged(service: PlaybackService?) {
            updateLiveServiceState(service)
            updatePlayBarFlags()
            nowPlayingInfoVisible.value = false
        }

        override fun onSourceChanged(source: PlaySource?) {
        }
    }

    /**
     * The result is true only with two or more items. A null list counts as zero items.
     */
    private fun isPlayBarQueueMultiple(): Boolean {
        return (playBarItems.value?.size ?: 0) > 1
    }

    private fun hasMultiplePlayBarItems(): Boolean {
        return (playBarItems.value?.size ?: 0) > 1
    }

    /**
     * Receives the play bar controller and its state changes from the view and mirrors the state
     * into playBarState.
     */
    val playBarListener: PlayBarListener = object : PlayBarListener{
        override fun acquire(disposer: Disposable) {
            playBarDisposer = disposer
        }

        override fun onInit(playBar: PlayBarController) {
            this@PlayBarViewModel.playBar = playBar
            // The call to action only plays on a collapsed bar. The comparison with false means it
            // is also skipped when the app settings are unavailable, because the lookup then
            // yields null.
            if (playBar.state != PlayBarState.EXPANDED) {
                // The call to action is shown only once; the flag is kept in the app settings
                if (AppManager.instance?.appSettings?.getBoolean("have_performed_exp_play_bar_cta", false) == false) {
                    playBar.callToAction()
                    AppManager.instance?.appSettings?.apply {
                        edit {
                            putBoolean("have_performed_exp_play_bar_cta", true)
                        }
                    }
                }
            }
        }

        override fun onStateChange(state: PlayBarState) {
            super.onStateChange(state)
            playBarState.value = state
            // While the bar is expanded, app exit is suppressed so that back collapses the bar
            // first; see onBackPressed.
            appLifecyleManeger.setSuppressAppExit(state == PlayBarState.EXPANDED)
        }
        
    }
    private fun textStationAction() {
        // Nothing is sent when the station has no SMS number; a missing prefix becomes an empty
        // message.
        val stationSMSNumber =  TemplateAppCore.getCurrentStationSMSNumber()
        stationSMSNumber?.let { number ->
            host?.textStation(PhoneIntentSender(number), TemplateAppCore.getCurrentStationSMSPrefix()?:"")
        }
    }


    /**
     * Both flags come from the item count. With two items both are true; with one or none both are
     * false.
     */
    private fun updatePlayBarFlags() {
        hasNext.value = isPlayBarQueueMultiple()
        hasPrevious.value = hasMultiplePlayBarItems()
    }

    private fun updateLiveServiceState(service: PlaybackService?) {
        // Only a Startup.Station counts as live. On-demand items, episodes and null give false.
        isLiveService.value = service is Startup.Station
    }

    /**
     * The app and activity lifecycle overrides below only call the default implementation; they
     * add no behaviour of their own.
     */
    override fun appEnteredBackground() {
        super.appEnteredBackground()
    }

    override fun appEnteredForeground() {
        super.appEnteredForeground()
    }

    /**
     * Setting the expanded card to null collapses any expanded card.
     */
    fun collapseExpandedCard() {
        expandedPlayBarItemVM.value = null
    }

    fun collapsePlayBar() {
        playBarState.value = PlayBarState.COLLAPSED
    }

    fun expandCard(playBarItemVM: ExpandableCardItem) {
        expandedPlayBarItemVM.value = playBarItemVM
    }

    fun expandPlayBar() {
        playBarState.value = PlayBarState.EXPANDED
    }

    /**
     * Builds the options sheet entries in display order. Share always comes first, then download
     * for downloadable content. Call, WhatsApp, SMS, email and record follow only while live or
     * without metadata, and each needs its station value to be present. For example, a live
     * station with only a telephone number and an email gives share, call and email.
     */
    fun getActions(
        metaDataState: MetaDataState,
        playBarItem: PlayBarItem
    ): List<BannerAction> {
        val actions = ArrayList<BannerAction>()
        // Both metadata checks use the state passed in; onMoreOptionSelected passes the
        // repository's current state.
        val isLive = MetaDataRepo.isLive(metaDataState)
        val noMetadata = MetaDataRepo.isThereNoMetadata(metaDataState)

        val emailDisabled = TemplateAppCore.getCurrentStationEmail().isNullOrEmpty()
        val contactDisabled = TemplateAppCore.getCurrentStationTelephone().isNullOrEmpty()
        val smsDisabled = TemplateAppCore.getCurrentStationSMSNumber().isNullOrEmpty()
        // Recording is offered only when the record audio email array is non-empty; the other
        // contact checks also treat an empty value as missing.
        val recordDisabled = TemplateAppCore.getCurrentStationRecordAudioEmails().isEmpty()
        val whatsAppDisabled = TemplateAppCore.getCurrentStationWhatsApp().isNullOrEmpty()
        val isAuthorised: Boolean = TemplateAppCore.userCanSelectDefaultStation()
        val currentStationID = TemplateAppCore.currentStation?.stationId
        val defaultStationID = DefaultStationManager.getDefaultStation()?.stationId

        // Always add the share option
        actions.add(
            BannerAction(
                DrawableIds2.home_button_share_android,
                strings.options_menu_share ?: "",
                OptionType.SHARE
            ) { shareNowPlaying(LanguagesFeedRepo.strings) { shareTask ->
                shareTask?.let { host?.share(it) }
            } })

        // Only services that implement DownloadableContent get a download action.
        val service = playBarItem.service
        if (service is DownloadableContent) {
            actions.add(buildDownloadAction(service))
        }

        // Only add the Call action if live or without metadata and the station telephone number is not null or empty
        if (!contactDisabled && (isLive || noMetadata)) {
            actions.add(
                BannerAction(
                    DrawableIds2.aim_button_phone,
                    strings.options_menu_call_studio ?:"",
                    OptionType.CALL_US
                ) { callStationAction() })
        }
        if (!whatsAppDisabled && (isLive || noMetadata)) {
            actions.add(
                BannerAction(
                    DrawableIds2.aim_button_whatsapp,
                    strings.options_menu_whatsapp?:"",
                    OptionType.WHATS_APP
                ) { whatsAppStation() })
        }
        if (!smsDisabled && (isLive || noMetadata)) {
            actions.add(
                BannerAction(
                    DrawableIds2.aim_button_sms,
                    strings.options_menu_sms?:"",
                    OptionType.TEXT_US
                ) { textStationAction() })
        }

        if (!emailDisabled && (isLive || noMetadata)) {
            actions.add(
                BannerAction(
                    DrawableIds2.aim_button_email,
                    strings.options_menu_email?:"",
                    OptionType.EMAIL_US
                ) {
                    emailStationAction()
                })
        }

        if (!recordDisabled && (isLive || noMetadata)) {
            actions.add(
                BannerAction(
                    DrawableIds2.aim_button_record,
                    strings.options_menu_record_message?:"",
                    OptionType.RECORD_MESSAGE
                ) {
                    recordMessageForStation()
                })
        }

        // Set as default appears only for a live, authorised user when the current station id is
        // known and differs from the default station id. A null default id also counts as
        // different.
        if (isLive && isAuthorised && (currentStationID != null && currentStationID != defaultStationID)) {
            actions.add(
                BannerAction(
                    DrawableIds2.aim_actionsheet_defaultstation_layered,
                    strings.set_default_station?:"",
                    OptionType.SET_AS_DEFAULT_STATION
                ) { DefaultStationManager.setUsersDefaultStation(currentStationID) })
        }

        return actions
    }

    /**
     * Must be called once before the view uses this model, and after the lateinit fields are set.
     * openPlayBar chooses the starting state, which is collapsed by default.
     */
    fun init(
        playBarHost: PlayBarHost,
        openPlayBar: Boolean = false
    ) {
        this@PlayBarViewModel.host = playBarHost
        taPlayBarVM.init()
        playBarItems = PlayBarRepo.playBarItems

        playBarState.value = if (openPlayBar) PlayBarState.EXPANDED else PlayBarState.COLLAPSED

        // The listener is registered here and removed in onCleared.
        player.addServiceChangeListener(serviceChangeListener)

        // Seeds the flags from the current state, because the listener only fires on later service
        // changes.
        updatePlayBarFlags()
        updateLiveServiceState(player.currentService)
        nowPlayingInfoVisible.value = false

        // The sleep button shows when the current station lists at least one SLEEP_TIMER feature.
        showSleepButton.value = TemplateAppCore.getCurrentStationFeaturesByType(
            Startup.FeatureType.SLEEP_TIMER
        ).firstOrNull() != null
        appLifecyleManeger.addActivityLifeCycleCallback(this)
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

    override fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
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
     * Back collapses an expanded bar; in any other state nothing else happens here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (playBarState.value == PlayBarState.EXPANDED) {
            playBarState.value = PlayBarState.COLLAPSED
        }
    }

    /**
     * Undoes init: it drops the host, disposes the view-held resources and removes the listener
     * and lifecycle callback, so the player and lifecycle manager no longer hold this model.
     */
    override fun onCleared() {
        super.onCleared()
        host = null

        playBarDisposer?.dispose()
        playBarDisposer = null
        carouselDisposer?.dispose()
        carouselDisposer = null

        playBarCarousel = null

        player.removeServiceChangeListener(serviceChangeListener)
        appLifecyleManeger.removeActivityLifeCycleCallback(this)
    }

    /**
     * The fragment lifecycle overrides below only delegate to the default implementation.
     */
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

    /**
     * Shows the options sheet for a card. If the card's service is the one playing, the player's
     * live notification detail is used; otherwise the service image and the card's own title and
     * subtitle are used. Cards without a play bar item are ignored.
     */
    fun onMoreOptionSelected(
        playBarItemVM: ExpandableCardItem
    ) {
        playBarItemVM.playBarItem?.let { playBarItem ->
            val itemService = playBarItemVM.playBarItem?.service
            host?.displayBottomActionSheet(
                if (itemService == player.currentService) {
                    buildCurrentServiceMetaData(TemplateAppCore.currentServiceMetaData)
                } else {
                    BannerContent(
                        playBarItem.service?.imageUrl,
                        playBarItem.service?.imageErrorUrl,
                        playBarItem.service?.imageErrorRes,
                        playBarItemVM.title ?: "",
                        playBarItemVM.subTitle ?: ""
                    )
                },
                getActions(MetaDataRepo.currentMetaDataState, playBarItem)
            )
        }
    }

    override fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
    }

    fun onSleepTimerSelected() {
        host?.showSleepTimerPage()
    }

    /**
     * Moves the carousel back through resetPosition and hides the now-playing info. Without a
     * carousel, only the flag changes.
     */
    fun resetCarouselPosition() {
        playBarCarousel?.resetPosition()
        nowPlayingInfoVisible.value = false
    }

    /**
     * Seeks two seconds before the end of the stream, clamped at zero. For example, a durationMs
     * of 90_000 seeks to 88_000, and 1_500 seeks to 0.
     */
    fun seekToLive() {
        player.seekTo(
            (player.durationMs - 2_000L).coerceAtLeast(
                0L
            )
        )
    }

    fun seekToStartOfWindow() {
        player.seekTo(0L)
    }

    /**
     * Works only while something is playing. The transition pairs are read from the carousel when
     * requested and are empty if no carousel was reported.
     */
    fun skipBackward() {
        if (player.currentService != null) {
            PlayBarRepo.getPreviousItem()?.let { item ->
                item.service?.let { service ->
                    openService(service, object :
                        TransitionPairsProvider {
                        override fun getTransitionPairs(): List<Pair<View, String>> {
                            return playBarCarousel?.transitionPairsForPreviousItem.orEmpty()
                        }

                    })
                }
            }
        }
    }

    /**
     * Mirrors skipBackward, using the repository's next item and the carousel's pairs for the next
     * item.
     */
    fun skipForward() {
        if (player.currentService != null) {
            PlayBarRepo.getNextItem()?.let { item ->
                item.service?.let { service ->
                    openService(service, object :
                        TransitionPairsProvider {
                        override fun getTransitionPairs(): List<Pair<View, String>> {
                            return playBarCarousel?.transitionPairsForNextItem.orEmpty()
                        }

                    })
                }
            }
        }
    }

    /**
     * The host is asked to call only when a telephone number exists.
     */
    private fun callStationAction() {
        TemplateAppCore.getCurrentStationTelephone()?.let { number ->
            host?.callStation(PhoneIntentSender(number))
        }
    }

    private fun emailStationAction() {
        TemplateAppCore.getCurrentStationEmail()?.let { email ->
            host?.emailStation(ShareIntentSender(arrayOf(email)))
        }
    }

    private fun whatsAppStation() {
        TemplateAppCore.getCurrentStationWhatsApp()?.let { number ->
            host?.whatsAppStation(WhatsAppLauncher(number))
        }
    }

    /**
     * The bar collapses after the record request, so the host's screen is not covered by the
     * expanded bar.
     */
    private fun recordMessageForStation() {
        host?.recordMessageForStation(TemplateAppCore.getCurrentStationRecordAudioEmails())
        collapsePlayBar()
    }

    /**
     * Only reached from the start action in buildDownloadAction, after the lock check.
     */
    private fun startDownload(request: DownloadRequest2) {
        host?.startDownload(request)
    }
}
