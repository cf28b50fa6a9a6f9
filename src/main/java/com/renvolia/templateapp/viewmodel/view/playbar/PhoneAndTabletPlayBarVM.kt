/*
 * Drives the player bar on phones and tablets. It holds the bar's expanded or collapsed state, the
 * carousel items, next and previous availability, and the option sheet actions as LiveData for the
 * view to bind. The view passes in its bar controller and carousel through the two listener
 * objects, whose disposers and references are kept until onCleared. A host set in init receives
 * the navigation, contact, download and sharing requests. The player and lifecycle manager are
 * lateinit and must be assigned before init, and init must run before the item list and the next
 * and previous flags mean anything.
 */
package com.renvolia.templateapp.viewmodel.view.playbar

import download.DownloadRequest2 as DownloadRequest
import download.DownloadableContent as DownloadableItem
import base.BaseViewModel
import app.color.PlayBarBgColor
import rk.PlaybackService as PlayableService
import rk.ServiceSourceListener as ServiceChangeListener
import rk.PlaySource as SourceChange
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import app.station2.DefaultStationManager as DefaultStationProvider
import android.view.View
import androidx.core.content.edit
import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.NotificationDetail as ServiceMetaDataChange
import com.renvolia.framework.download.DownloadManager
import app.binding.adapters.PlayBarController as PlayBar
import app.binding.adapters.PlayBarListener
import com.renvolia.framework.mvvvm.view.PlayBarState
import app.resources4.AppManager as App
import app.resources4.DrawableIds2 as Drawables
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.playbar.PlayBarItem
import com.renvolia.templateapp.core.playbar.PlayBarController as PlayBarManager
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.utils.shareNowPlaying
import app.base4.TransitionPairsProvider as TransitionPairProvider
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.view.view.PlayBarCarousel
import com.renvolia.templateapp.view.view.PlayBarCarouselCallback
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber
import app.share.ShareSheet as ShareTask
import app.share.WhatsAppLauncher as WhatsAppContact
import app.resource.Disposable as Disposer
import app.lifecycle.LifecycleCallbacks as AppLifecycleCallback
import app.lifecycle.AppLifecycleManager

/**
 * Registered as a callback with the lifecycle manager in init and removed in onCleared, so its
 * overrides only receive events between those two calls.
 */
class PhoneAndTabletPlayBarVM : BaseViewModel<Any>(), AppLifecycleCallback {

    /**
     * Disposer passed in by the bar's acquire callback; onCleared disposes and clears it.
     */
    private var disposer: Disposer? = null

    /**
     * Target of every host request; it is null before init and after onCleared, and since each
     * call goes through a safe call, requests made then are dropped.
     */
    internal var playBarHost: PlayBarHost? = null
    private var playBar: PlayBar? = null

    /**
     * Disposer from the carousel callback's acquire, released in onCleared.
     */
    private var carouselDisposer: Disposer? = null
    /**
     * Carousel given by onPlayBarCarouselInit and null until then and after onCleared, so resets
     * do nothing and transition pairs come back as an empty list.
     */
    private var playBarCarousel: PlayBarCarousel? = null

    /**
     * Implemented by the screen that hosts the bar. The model calls it for pages, intents and
     * downloads, passing phone, email and WhatsApp values wrapped from the current station's
     * details.
     */
    interface PlayBarHost {
        fun textStation(telephone: PhoneNumber, message: String)
        fun whatsAppStation(whatsApp: WhatsAppContact)
        fun callStation(telephone: PhoneNumber)
        fun emailStation(email: EmailAddress)
        fun startDownload(request: DownloadRequest)
        fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>)
        fun showSleepTimerPage()
        fun showStationChangePage(stationId: String, showPlayBar: Boolean, transitionPairProvider: TransitionPairProvider?)
        fun recordMessageForStation(emailAddresses: Array<String>)

        fun share(shareTask: ShareTask)
    }

    /**
     * Must be assigned before init and onCleared; onStateChange also uses it to suppress app exit
     * while the bar is expanded.
     */
    lateinit var appLifecyleManeger: AppLifecycleManager

    /**
     * Must be assigned before init. Its current service decides whether skips run and which item
     * counts as now playing in the options sheet, and its duration bounds seekToLive.
     */
    lateinit var player: AIMPlayer<*>

    /**
     * Child view model created on the first read of taPlayBarVM; init is the first place that
     * reads it.
     */
    private val taPlayBarVMLazy = ChildAIMViewModelLazy(this, TAPlayBarVM::class)
    val taPlayBarVM: TAPlayBarVM
        get() = taPlayBarVMLazy.value

    /**
     * Stays UNKNOWN until init sets EXPANDED or COLLAPSED; after that it follows both direct calls
     * here and state changes reported by the bar.
     */
    val playBarState = MutableLiveData<PlayBarState>(PlayBarState.UNKNOWN)

    /**
     * Replaced in init by the shared list from PlayBarManager, so observers must read it after
     * init; its size drives hasNext and hasPrevious.
     */
    var playBarItems = MutableLiveData<List<PlayBarItem>>()

    /**
     * Given to the carousel view so that taps, station switches and scroll positions come back
     * into this model.
     */
    var playBarCarouselCallback: PlayBarCarouselCallback = object : PlayBarCarouselCallback {
        override fun expandCard(vm: PlayBarItemVM) {
            this@PhoneAndTabletPlayBarVM.expandCard(vm)
        }

        override fun switchStation(station: Startup.Station, transitionPairProvider: TransitionPairProvider?) {
            // A station locked behind login starts the login flow instead of opening the page when
            // the user is signed out; the switch is not retried afterwards.
            if (station.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED &&
                    !LoginManager.isLoggedIn()) {
                LoginManager.startLoginProcess(false)
                return
            }

            // A station without an id is ignored; otherwise its page opens with showPlayBar true.
            station.stationId?.let { stationId ->
                playBarHost?.showStationChangePage(stationId, true, transitionPairProvider)
            }
        }

        // Keeps the carousel's disposer so onCleared can release it.
        override fun acquire(disposer: Disposer) {
            carouselDisposer = disposer
        }

        override fun onPlayBarCarouselInit(playBarCarouselType: PlayBarCarousel) {
            playBarCarousel = playBarCarouselType
        }

        // The value is false for the NOW_PLAYING card and true for any other item type.
        override fun onScrolledTo(playBarItem: PlayBarItem) {
            // set now playing info
            nowPlayingInfoVisible.value = playBarItem.type != PlayBarItem.Type.NOW_PLAYING
        }
    }

    /**
     * Both flags are set together by updateHasNextAndPrevious, always to the same value, and
     * become true once the list holds more than one item.
     */
    val hasNext = MutableLiveData<Boolean>()
    val hasPrevious = MutableLiveData<Boolean>()
    /**
     * Non-null while a card is shown full screen; expandCard sets it and collapseExpandedCard
     * clears it.
     */
    val expandedPlayBarItemVM = MutableLiveData<PlayBarItemVM?>()
    /**
     * True only when the current service is a station; see updateLiveService.
     */
    val isLiveService = MutableLiveData<Boolean>()
    /**
     * Set once in init from the current station's features and not recomputed when the service
     * changes.
     */
    val showSleepButton = MutableLiveData<Boolean>()

    // Hide the now playing info if the track has changed
    val nowPlayingInfoVisible = MutableLiveData<Boolean>(true)

    /**
     * Must be assigned before getActions or getDownloadAction run, since both read option titles
     * from it and use an empty title when an entry is null.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var playBarBgColor: PlayBarBgColor

    // Listen for service change, responds onSourceChanged and onServiceChanged
    private val serviceChangeListener = object : ServiceChangeListener {
        // A new service changes what counts as live and hides the info line; the next and previous
        // flags are recomputed from the current list size.
        override fun onServiceChanged(to: PlayableService?) {
            updateLiveService(to)
            updateHasNextAndPrevious()
            nowPlayingInfoVisible.value = false
        }

        override fun onSourceChanged(to: SourceChange?) {
        }
    }

    val playBarListener = object : PlayBarListener {
        override fun acquire(disposer: Disposer) {
            this@PhoneAndTabletPlayBarVM.disposer = disposer
        }

        // Only a bar that is not already EXPANDED when initialised can show the one-time call to
        // action.
        override fun onInit(playBar: PlayBar) {
            this@PhoneAndTabletPlayBarVM.playBar = playBar
            if (playBar.state != PlayBarState.EXPANDED) {
                // When the app instance or its settings are absent, the flag counts as already
                // shown, so the call to action is skipped and nothing is written. After it runs
                // once, the stored flag is true and later inits skip it.
                val hasShownCTA = App.getInstance()?.appSettings?.getBoolean("have_performed_exp_play_bar_cta", false) ?: true
                if(!hasShownCTA) {
                    playBar.callToAction()
                    App.getInstance()?.appSettings?.edit {
                        putBoolean("have_performed_exp_play_bar_cta", true)
                    }
                }

            }
        }

        // Mirrors bar-driven changes into playBarState and keeps app exit suppressed exactly while
        // the state is EXPANDED; any other state lifts the suppression.
        override fun onStateChange(state: PlayBarState) {
            super.onStateChange(state)
            playBarState.value = state

            appLifecyleManeger.setSuppressAppExit(state == PlayBarState.EXPANDED)
        }
    }

    /**
     * Init the PlayBar VM
     * @param playBarHost PlayBarHost
     * @param openPlayBar Boolean
     */
    fun init(playBarHost: PlayBarHost, openPlayBar: Boolean = false) {
        // Order matters here. The shared item list must be assigned before
        // updateHasNextAndPrevious counts it. The service listener is also added before the
        // initial live and next and previous values are computed, so a service change after
        // registration still updates them.
        this.playBarHost = playBarHost
        // Init the playbar VM
        taPlayBarVM.init()
        // Set the play bar items
        playBarItems = PlayBarManager.playBarItems
        // Set the play bar state
        playBarState.value = if (openPlayBar) PlayBarState.EXPANDED else PlayBarState.COLLAPSED

        // Listen for service change, responds onSourceChanged and onServiceChanged
        player.addServiceChangeListener(serviceChangeListener)

        // With three items both flags become true; with one item, or no list at all (size taken as
        // 0), both become false.
        updateHasNextAndPrevious()

        // Keep track of the whether or not to display live info
        updateLiveService(player.currentService)

        // Make sure we don't show the now playing info
        nowPlayingInfoVisible.value = false

        // Sync to control the 'sleep button' visibility
        showSleepButton.value = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SLEEP_TIMER).firstOrNull() != null

        // Paired with the removal in onCleared.
        appLifecyleManeger.addActivityLifeCycleCallback(this)
    }

    /**
     * Uses player and appLifecyleManeger without checks, so both must have been assigned even if
     * init never ran.
     */
    override fun onCleared() {
        super.onCleared()
        // Free the disposables and clean up
        playBarHost = null
        // Disposers handed over by the play bar and carousel are released here, so their
        // subscriptions end with this view model. The service change listener added in init is
        // removed here too.
        disposer?.dispose()
        disposer = null
        carouselDisposer?.dispose()
        carouselDisposer = null
        playBarCarousel = null

        player.removeServiceChangeListener(serviceChangeListener)
        appLifecyleManeger.removeActivityLifeCycleCallback(this)
    }

    /**
     * Collapse the play bar
     */
    fun collapsePlayBar() {
        // Only changes the LiveData; exit suppression is changed only in onStateChange.
        playBarState.value = PlayBarState.COLLAPSED
    }

    /**
     * Expand the play bar
     */
    fun expandPlayBar() {
        playBarState.value = PlayBarState.EXPANDED
    }

    /**
     * Reset the carousel position and hide the now playing info
     */
    fun resetCarouselPosition() {
        // Without a carousel, only the info line is hidden.
        playBarCarousel?.resetPosition()
        nowPlayingInfoVisible.value = false
    }

    /**
     * Update live info
     * @param to PlayableService?
     */
    private fun updateLiveService(to: PlayableService?) {
        // A null or non-station service gives false.
        isLiveService.value = to is Startup.Station
    }

    /**
     * Expands a play bar item to full screen
     * @param playBarItemVM PlayBarItemVM
     */
    fun expandCard(playBarItemVM: PlayBarItemVM) {
        expandedPlayBarItemVM.value = playBarItemVM
    }

    /**
     * Collapse expanded play bar item vm
     */
    fun collapseExpandedCard() {
        expandedPlayBarItemVM.value = null
    }

    /**
     * Skip to the next item
     */
    fun skipForward() {
        // Does nothing when there is no current service, no next item, or an item without a
        // service. The carousel supplies transition pairs only when the provider is asked, so they
        // reflect its state at that moment.
        if (player.currentService != null) {
            PlayBarManager.getNextItem()?.let { playBarItem ->
                playBarItem.service?.let { service ->
                    playOrShowService(service, object : TransitionPairProvider {
                        override fun getTransitionPairs(): List<Pair<View, String>> =
                                playBarCarousel?.transitionPairsForNextItem ?: emptyList()
                    })
                }
            }
        }
    }

    /**
     * Skip to the previous item
     */
    fun skipBackward() {
        // Mirror of skipForward, using the previous item and the carousel's pairs for the previous
        // item.
        if (player.currentService != null) {
            PlayBarManager.getPreviousItem()?.let { playBarItem ->
                playBarItem.service?.let { service ->
                    playOrShowService(service, object : TransitionPairProvider {
                        override fun getTransitionPairs(): List<Pair<View, String>> =
                                playBarCarousel?.transitionPairsForPreviousItem ?: emptyList()
                    })
                }
            }
        }
    }

    /**
     * Play or show service, i.e. go the the station page via transition if the service is a station
     * @param service PlayableService
     * @param activityTransitionPairProvider TransitionPairProvider?
     */
    private fun playOrShowService(service: PlayableService, activityTransitionPairProvider: TransitionPairProvider?) {
        // Stations are not played here: their page is opened through the host with the bar kept
        // visible. On-demand items and episodes start playback directly, and any other service
        // type is ignored.
        if (service is Startup.Station) {
            service.stationId?.let { stationId ->
                playBarHost?.showStationChangePage(stationId, true, activityTransitionPairProvider)
            }

        } else if (service is ODItem || service is Episode) {
            service.play()
        }
    }

    /**
     * Seek to the start of the stream / track
     */
    fun seekToStartOfWindow() {
        // Seeks to position 0 of the current stream or track.
        player.seekTo(0L)
    }

    /**
     * Seek to live point in the stream
     */
    fun seekToLive() {
        // Seeks to 2000 before the end of durationMs, clamped at zero: a duration of 60000 seeks
        // to 58000, and a duration of 1500 seeks to 0.
        player.seekTo((player.durationMs - 2000).coerceAtLeast(0L))
    }

    /**
     * Does the carousel contain items
     * @return Boolean
     */
    private fun hasNextItem(): Boolean = (playBarItems.value?.size ?: 0) > 1

    /**
     * Does the carousel contains items
     * @return Boolean
     */
    private fun hasPreviousItem(): Boolean = (playBarItems.value?.size ?: 0) > 1

    /**
     * On onBackPressed - collapse the play bar if it is expanded
     */
    override fun onBackPressed() {
        // The parent handler runs first; the bar then collapses only if it was expanded, so
        // collapsed and unknown states are left as they are.
        super.onBackPressed()
        if (playBarState.value == PlayBarState.EXPANDED) {
            playBarState.value = PlayBarState.COLLAPSED
        }
    }

    /**
     * Get the list of available actions
     * @param metaDataState MetaDataState
     * @param playBarItem PlayBarItem
     * @return List<ActionSheetAction>
     */
    fun getActions(metaDataState: MetaDataState, playBarItem: PlayBarItem): List<ActionSheetAction> {
        // Builds the sheet in a fixed order: share always comes first, then download for
        // downloadable services, then call, WhatsApp, SMS, email and record, and finally set as
        // default.
        val actions = mutableListOf<ActionSheetAction>()

        // All five contact options appear only for live metadata or when there is no metadata; any
        // other metadata state leaves them out.
        val isLiveMetaData = MetaDataRepo.isLive(metaDataState)
        val hasNoMetaData = MetaDataRepo.isThereNoMetadata(metaDataState)

        // A null or empty value counts as absent, so a station with an empty email gets no email
        // option.
        val hasEmail = !TemplateAppCore.getCurrentStationEmail().isNullOrEmpty()
        val hasPhone = !TemplateAppCore.getCurrentStationTelephone().isNullOrEmpty()
        val hasSMS = !TemplateAppCore.getCurrentStationSMSNumber().isNullOrEmpty()
        val hasRecordMessage = TemplateAppCore.getCurrentStationRecordAudioEmails().isNotEmpty()
        val hasWhatsApp = !TemplateAppCore.getCurrentStationWhatsApp().isNullOrEmpty()
        val canSetAsDefault = TemplateAppCore.userCanSelectDefaultStation()
        val currentStationId = TemplateAppCore.getCurrentStation()?.stationId
        val defaultStationId = DefaultStationProvider.getDefaultStation()?.stationId

        // The share option has no condition; its handler passes the current strings and a closure
        // holding this model to shareNowPlaying.
        actions += ActionSheetAction(
                Drawables.home_button_share_android,
                strings.options_menu_share ?: "",
                OptionType.SHARE)
        {
            shareNowPlaying(
                    LanguagesFeedRepo.getStrings(),
                    PhoneAndTabletPlayBarVMShareClosure(this))
        }

        // Download option for downloadable services
        val service = playBarItem.service
        if(service is DownloadableItem) {
            actions += getDownloadAction(service)
        }

        if (hasPhone && (isLiveMetaData || hasNoMetaData)) {
            actions += ActionSheetAction(
                    Drawables.aim_button_phone,
                    strings.options_menu_call_studio ?: "",
                    OptionType.CALL_US)
            {
                // Call us
                this@PhoneAndTabletPlayBarVM.callCurrentStation()
            }
        }

        if (hasWhatsApp && (isLiveMetaData || hasNoMetaData)) {
            actions += ActionSheetAction(
                    Drawables.aim_button_whatsapp,
                    strings.options_menu_whatsapp ?: "",
                    OptionType.WHATS_APP)
            {
                // Whats app us
                this@PhoneAndTabletPlayBarVM.whatsAppStation()
            }
        }

        if (hasSMS && (isLiveMetaData || hasNoMetaData)) {
            actions += ActionSheetAction(
                    Drawables.aim_button_sms,
                    strings.options_menu_sms ?: "",
                    OptionType.TEXT_US)
            {
                // Send an SMS
                this@PhoneAndTabletPlayBarVM.textCurrentStation()
            }
        }

        if (hasEmail && (isLiveMetaData || hasNoMetaData)) {
            actions += ActionSheetAction(
                    Drawables.aim_button_email,
                    strings.options_menu_email ?: "",
                    OptionType.EMAIL_US)
            {
                // Email us
                this@PhoneAndTabletPlayBarVM.emailCurrentStation()
            }
        }

        if (hasRecordMessage && (isLiveMetaData || hasNoMetaData)) {
            actions += ActionSheetAction(
                    Drawables.aim_button_record,
                    strings.options_menu_record_message ?: "",
                    OptionType.RECORD_MESSAGE)
            {
                // Record a message
                this@PhoneAndTabletPlayBarVM.recordMessageForStation()
            }
        }

        // Needs live metadata, permission to pick a default, a known current station, and a
        // current station that differs from the default. A current "a" with default "a" adds
        // nothing; a current "a" with no default adds the option.
        if (isLiveMetaData && canSetAsDefault && currentStationId != null && currentStationId != defaultStationId) {
            actions += ActionSheetAction(
                    Drawables.aim_actionsheet_defaultstation_layered,
                    strings.set_default_station ?: "",
                    OptionType.SET_AS_DEFAULT_STATION,
                    PhoneAndTabletPlayBarVMSetDefaultStationClosure(currentStationId))
        }

        return actions
    }

    /**
     * On more options button selected
     * @param playBarItemVM PlayBarItemVM
     */
    fun onMoreOptionSelected(
            playBarItemVM: PlayBarItemVM
    ) {
        // An item without a playBarItem shows no sheet, and without a host nothing is shown
        // either.
        val playBarItem = playBarItemVM.playBarItem ?: return
        val service = playBarItemVM.playBarItem?.service

        // If the item's service is the player's current service, the header comes from the current
        // notification metadata. Otherwise it uses the item's images and the card's title and
        // subtitle, with empty strings for missing text.
        playBarHost?.let { host ->

            // Create the metaDataChange
            val metaDataChg = if (service == player.currentService) {
                // Playing live item
                buildMetadataHeader(TemplateAppCore.currentServiceMetaData)
            } else {
                // Not playing item
                ActionSheetMetadata(
                        playBarItem.service?.imageUrl,
                        playBarItem.service?.imageErrorUrl,
                        playBarItem.service?.imageErrorRes,
                        playBarItemVM.title ?: "",
                        playBarItemVM.subTitle ?: "")
            }

            // Actions use the current metadata state at the moment the sheet opens, even for an
            // item that is not playing.
            host.displayBottomActionSheet(
                    metaDataChg,
                    getActions(MetaDataRepo.currentMetaDataState, playBarItem))
        }
    }

    /**
     * Get download action for On demand item
     * @param odItem DownloadableItem
     * @return ActionSheetAction
     */
    private fun getDownloadAction(odItem: DownloadableItem) : ActionSheetAction {
        // One request object is built up front and shared by whichever branch is chosen.
        val downloadRequest = DownloadRequest(odItem.downloadTitle, content = odItem)
        val isDownloaded = DownloadManager.isContentDownloaded(odItem)
        val actionTitle: String
        val actionIcon: Int
        val optionType: OptionType
        val onSelected: () -> Unit

        // Branch order sets precedence: a downloaded item offers delete even if it is also
        // requested, a requested one offers cancel, and any other offers start.
        when {
            isDownloaded -> {
                actionIcon = Drawables.aim_actionsheet_delete_layered
                actionTitle = strings.podcasts_menu_option_download_delete ?: ""
                optionType = OptionType.DELETE_DOWNLOAD
                onSelected = PhoneAndTabletPlayBarVMDeleteDownloadClosure(downloadRequest)
            }

            DownloadManager.isRequested(odItem) -> {
                actionIcon = Drawables.ic_download_cancel_black_24dp
                actionTitle = strings.podcasts_menu_option_download_cancel ?: ""
                optionType = OptionType.CANCEL_DOWNLOAD
                onSelected = PhoneAndTabletPlayBarVMCancelDownloadClosure(downloadRequest)
            }

            else -> {
                actionIcon = Drawables.aim_actionsheet_download_layered
                actionTitle = strings.podcasts_menu_option_download_start ?: ""
                optionType = OptionType.START_DOWNLOAD
                // The lock is checked when the option is tapped, not when the sheet is built; when
                // locked, login starts and no download is requested.
                onSelected = {
                    if (TemplateAppCore.dowloadOptionsLocked()) {
                        LoginManager.startLoginProcess(false)
                    } else {
                        startDownload(
                                downloadRequest)
                    }
                }
            }
        }

        return ActionSheetAction(
                actionIcon,
                actionTitle,
                optionType,
                onSelected)
    }

    /**
     * Delegates to the host; nothing happens without one.
     */
    fun onSleepTimerSelected() {
        playBarHost?.showSleepTimerPage()
    }

    /**
     * Both flags count the same list; see the worked example in init.
     */
    private fun updateHasNextAndPrevious() {
        hasNext.value = hasNextItem()
        hasPrevious.value = hasPreviousItem()
    }

    /**
     * The host performs the download; the request is dropped if no host is set.
     */
    private fun startDownload(downloadRequest: DownloadRequest) {
        playBarHost?.startDownload(downloadRequest)
    }

    /**
     * A null title or text becomes an empty string; the image values pass through unchanged.
     */
    private fun buildMetadataHeader(msg: ServiceMetaDataChange): ActionSheetMetadata {
        return ActionSheetMetadata(
                msg.largeImageUrl,
                msg.largeImageErrorUrl,
                msg.largeImageErrorRes,
                msg.messageTitle ?: "",
                msg.messageText ?: "")
    }

    /**
     * Make an SMS call to the current station
     */
    private fun textCurrentStation() {
        // Without an SMS number nothing happens; a missing prefix is sent as an empty message.
        TemplateAppCore.getCurrentStationSMSNumber()?.let { phoneNumber ->
            playBarHost?.textStation(PhoneNumber(phoneNumber), TemplateAppCore.getCurrentStationSMSPrefix()
                    ?: "")
        }
    }

    /**
     * Load WhatsApp us for the current station
     */
    private fun whatsAppStation() {
        // Without a WhatsApp value nothing happens; otherwise it is wrapped as a contact for the
        // host.
        TemplateAppCore.getCurrentStationWhatsApp()?.let { whatsApp ->
            playBarHost?.whatsAppStation(WhatsAppContact(whatsApp))
        }
    }

    /**
     * Load Call us for the current station
     */
    private fun callCurrentStation() {
        // Without a telephone number nothing happens; otherwise it is wrapped for the host.
        TemplateAppCore.getCurrentStationTelephone()?.let { phoneNumber ->
            playBarHost?.callStation(PhoneNumber(phoneNumber))
        }
    }

    /**
     * Load Email us for the current station
     */
    private fun emailCurrentStation() {
        // The single station address is wrapped in a one-element array.
        TemplateAppCore.getCurrentStationEmail()?.let { email ->
            playBarHost?.emailStation(EmailAddress(arrayOf(email)))
        }
    }

    /**
     * Load Record message for the current station
     */
    private fun recordMessageForStation() {
        // Passes every record-audio address, then collapses the bar even if no host is set.
        playBarHost?.recordMessageForStation(TemplateAppCore.getCurrentStationRecordAudioEmails())
        collapsePlayBar()
    }
}
