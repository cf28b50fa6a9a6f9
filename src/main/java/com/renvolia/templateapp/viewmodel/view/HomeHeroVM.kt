/*
 * Drives the home screen's hero area. It builds the action-sheet options for a hero slide and
 * keeps a plain-text description and an availability flag in LiveData in step with the hero
 * metadata state and the current playback service. init sets the feature type, loads the hero
 * slides and registers two observers. Every state or service change ends in refresh, which picks
 * either the on-air episode's description or the catch-up/podcast service's description.
 * HeroCallbacks passes hero-pager events on to the attached view, and onCleared and onViewCleared
 * undo what init and the pager set up.
 */
package com.renvolia.templateapp.viewmodel.view

import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import android.text.Html
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.NotificationDetail as ServiceMetaDataChange
import com.renvolia.framework.player.Player
import app.resources4.DrawableIds2 as Drawables
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.metadata.MetaDataState.STATE_UNKNOWN
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.Station.Feature.HeroSlide
import com.renvolia.templateapp.core.styles.Styles.Style
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType.LinkType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.home.hero.HomeHeroRepo
import com.renvolia.templateapp.utils.shareNowPlaying
import com.renvolia.templateapp.view.view.HomeHeroCallbacks
import com.renvolia.templateapp.view.view.OptionType
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber
import app.share.ShareSheet as ShareTask
import download.DownloadRequest2 as DownloadRequest
import app.resource.Disposable as AppEventDisposer
import rk.PlaybackService
import base.BaseViewModel
import base.BaseViewModel.BaseView
import app.mvvm.LiveDataHolder as ObservableData
import app.service.currentServiceIsCatchupOrPodcast
import app.station2.DefaultStationManager as DefaultStationRepo

class HomeHeroVM : BaseViewModel<HomeHeroVM.HomeHeroView>() {

    /**
     * Handed over by the pager through HeroCallbacks.acquire; onViewCleared disposes it and clears
     * the reference.
     */
    var heroPagerDisposer: AppEventDisposer? = null

    /**
     * Options are appended in a fixed order: share, web, call, WhatsApp, SMS, email, record
     * message, then set-as-default. The contact-style options need the state to be live or to have
     * no metadata. For example, a live state with only a station email configured and no ad
     * actions gives share followed by email.
     */
    fun getActions(
        heroState: MetaDataState,
        slide: HeroSlide?
    ): MutableList<ActionSheetAction> {
        val actions = mutableListOf<ActionSheetAction>()
        val currentNowPlaying: NowPlaying? = TracksFeedRepo.getCurrentNowPlaying()
        // When true, contact options can also come from links on the now-playing item, not only
        // from the station's own configured details.
        val adActions = HomeHeroRepo.isAdActionsSupported(slide, currentNowPlaying)
        val isLive = MetaDataRepo.isLive(heroState)
        val thereIsNoMetaData = MetaDataRepo.isThereNoMetadata(heroState)
        // A null now-playing item or null links list makes the link half false, so only the
        // station email can enable the option.
        val showEmailActions =
            !TemplateAppCore.getCurrentStationEmail()
                .isNullOrEmpty() || (adActions && currentNowPlaying?.links?.find { it.type == LinkType.EMAIL } != null)
        val showTextActions =
            !TemplateAppCore.getCurrentStationTelephone()
                .isNullOrEmpty() || (adActions && currentNowPlaying?.links?.find { it.type == LinkType.TEL } != null)
        val showSmsActions =
            !TemplateAppCore.getCurrentStationSMSNumber()
                .isNullOrEmpty() || (adActions && currentNowPlaying?.links?.find { it.type == LinkType.SMS } != null)
        // Web has no station fallback; it exists only through an ad-capable now-playing WEB link.
        val showWebActions =
            adActions && currentNowPlaying?.links?.find { it.type == LinkType.WEB } != null
        val showRecordAudioEmailActions =
            TemplateAppCore.getCurrentStationRecordAudioEmails().isNotEmpty()
        val showWhatsAppActions =
            !TemplateAppCore.getCurrentStationWhatsApp()
                .isNullOrEmpty()
        val showDefaultStationActions = TemplateAppCore.userCanSelectDefaultStation()
        val currentStationId = TemplateAppCore.getCurrentStation()?.stationId
        // A null default id differs from any non-null current id, so the set-as-default option is
        // offered when no default has been chosen.
        val defaultStationId = DefaultStationRepo.getDefaultStation()?.stationId
        val strings = LanguagesFeedRepo.getStrings()

        // Share is offered only when ad actions are not supported.
        if (!HomeHeroRepo.isAdActionsSupported(slide, TracksFeedRepo.getCurrentNowPlaying())) {
            actions.add(
                ActionSheetAction(
                    Drawables.home_button_share_android,
                    strings.options_menu_share ?: "",
                    OptionType.SHARE
                ) {
                    shareNowPlaying(
                        LanguagesFeedRepo.getStrings(),
                        HeroShareCallback(this@HomeHeroVM)
                    )
                })
        }

        // Every state other than live or no-metadata hides this and the following contact options.
        if (showWebActions && (isLive || thereIsNoMetaData)) {
            actions.add(
                ActionSheetAction(
                    Drawables.aim_button_web,
                    currentNowPlaying?.getLinkDescriptionForType(LinkType.WEB) ?: "",
                    OptionType.OPEN_WEBSITE
                ) {
                    // A missing WEB URL falls back to an empty string rather than skipping the
                    // call.
                    view?.showInExternalBrowser(
                        currentNowPlaying?.getLinkUrlForType(LinkType.WEB) ?: ""
                    )
                })
        }

        if (showTextActions && (isLive || thereIsNoMetaData)) {
            // The title comes from the slide, and the press is handled by HeroCallStationAction
            // with this view model.
            actions.add(
                ActionSheetAction(
                    Drawables.aim_button_phone,
                    HomeHeroRepo.getCallActionTitle(slide),
                    OptionType.CALL_US, HeroCallStationAction(slide, this)
                )
            )
        }

        if (showWhatsAppActions && (isLive || thereIsNoMetaData)) {
            actions.add(
                ActionSheetAction(
                    Drawables.aim_button_whatsapp,
                    strings.options_menu_whatsapp ?: "",
                    OptionType.WHATS_APP
                ) {
                    view?.whatsAppStation()
                })
        }

        if (showSmsActions && (isLive || thereIsNoMetaData)) {
            actions.add(
                ActionSheetAction(
                    Drawables.aim_button_sms,
                    HomeHeroRepo.getSmsActionTitle(slide),
                    OptionType.TEXT_US, HeroTextStationAction(slide, this)
                )
            )
        }

        if (showEmailActions && (isLive || thereIsNoMetaData)) {
            actions.add(
                ActionSheetAction(
                    Drawables.aim_button_email,
                    HomeHeroRepo.getEmailActionTitle(slide),
                    OptionType.EMAIL_US, HeroEmailStationAction(slide, this)
                )
            )
        }

        if (showRecordAudioEmailActions && (isLive || thereIsNoMetaData)) {
            actions.add(
                ActionSheetAction(
                    Drawables.aim_button_record,
                    strings.options_menu_record_message ?: "",
                    OptionType.RECORD_MESSAGE
                ) {
                    view?.recordMessageForStation()
                })
        }

        // Unlike the contact options, this one ignores the metadata state; it is hidden when there
        // is no current station or it is already the default.
        if (showDefaultStationActions && currentStationId != null && currentStationId != defaultStationId) {
            actions.add(
                ActionSheetAction(
                    Drawables.aim_actionsheet_defaultstation_layered,
                    strings.set_default_station ?: "",
                    OptionType.SET_AS_DEFAULT_STATION,
                    SetDefaultStationAction(currentStationId)
                )
            )
        }

        return actions
    }

    /**
     * Must be assigned before init, because the observers registered there call refresh, which
     * reads player; otherwise an UninitializedPropertyAccessException is thrown.
     */
    lateinit var player: AIMPlayer<*>
    lateinit var style: Style

    /**
     * Holds the HTML-stripped text, or null when refresh found no description.
     */
    val description: MutableLiveData<String> = MutableLiveData()
    /**
     * Based on the raw text before HTML stripping; null or empty gives false.
     */
    val descriptionAvailable: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Nulled in onCleared, and replaced by a fresh holder each time init runs.
     */
    var heroSlides: ObservableData<List<HeroSlide>>? =
        ObservableData()

    var heroCallbacks: HeroCallbacks? = HeroCallbacks()

    /**
     * Keeps the last hero state so a service change can refresh without a new state; it starts as
     * STATE_UNKNOWN until the first update.
     */
    private var metaDataState: MetaDataState = STATE_UNKNOWN

    /**
     * Both observers are kept as fields so that onCleared can unregister the very instances init
     * registered.
     */
    private val heroStateObserver =
        Observer<MetaDataState> { heroState: MetaDataState -> onHeroStateChanged(this, heroState) }
    private val currentServiceObserver =
        Observer<ServiceMetaDataChange?> { serviceChange -> onCurrentServiceChanged(this, serviceChange) }

    private fun onHeroStateChanged(vm: HomeHeroVM, heroState: MetaDataState) {
        vm.metaDataState = heroState
        vm.refresh(heroState)
    }

    /**
     * The change itself is ignored; any service update just re-runs refresh with the remembered
     * hero state.
     */
    private fun onCurrentServiceChanged(
        vm: HomeHeroVM, serviceChange: ServiceMetaDataChange?
    ) {
        vm.refresh(vm.metaDataState)
    }

    /**
     * Example cases: live with a show on and a current show gives that episode's description. Live
     * with no show on gives null, so the flag becomes false. Not live gives the catch-up or
     * podcast service's description, or null if the current service is neither.
     */
    private fun refresh(heroState: MetaDataState) {
        val isLive = MetaDataRepo.isLive(heroState)
        val isShowOn = MetaDataRepo.isShowOn(heroState)
        val currentShow: Episode? = ScheduleFeedRepo.getCurrentShow()
        // The current service only counts while catch-up or podcast content is playing
        val currentCatchupService: PlaybackService? = player.currentService?.takeIf {
            player.currentServiceIsCatchupOrPodcast()
        }

        // A live state never falls back to the service description, even when no show is on.
        val descriptionText: String? = if (isLive) {
            if (isShowOn && currentShow != null) {
                currentShow.episodeDescription
            } else null
        } else {
            currentCatchupService?.description
        }

        descriptionAvailable.value = descriptionText != null && descriptionText.isNotEmpty()

        description.value = descriptionText?.let {
            // Mode flag 0 parses tags and entities into text, so "<b>A &amp; B</b>" becomes "A &
            // B"; an empty input stays empty.
            Html.fromHtml(it, 0).toString()
        }
    }

    /**
     * Unregisters both observers so the repositories stop calling into this cleared view model,
     * then empties and drops the slide holder.
     */
    override fun onCleared() {
        super.onCleared()
        MetaDataRepo.stopObservingHeroState(heroStateObserver)
        TemplateAppCore.stopObservingCurrentServiceMetaData(currentServiceObserver)
        heroSlides?.setData(null)
        heroSlides = null
    }

    /**
     * Only the pager handle is released here; the observers stay registered until onCleared.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        heroPagerDisposer?.dispose()
        heroPagerDisposer = null
    }

    /**
     * An inner class, so it can reach view and heroPagerDisposer. Every forward uses view?., so
     * events that arrive with no attached view are silently dropped.
     */
    inner class HeroCallbacks : HomeHeroCallbacks {

        override fun acquire(disposer: AppEventDisposer) {
            heroPagerDisposer = disposer
        }

        override fun share() {
            // A null share task is not forwarded, so the view only ever receives a real ShareTask.
            shareNowPlaying(LanguagesFeedRepo.getStrings()) { shareTask ->
                shareTask?.let {
                    view?.share(shareTask)
                }
            }
        }

        override fun heroMoreOptions(metadata: ActionSheetMetadata, slide: HeroSlide?) {
            // Reads MetaDataRepo's current state at tap time rather than the stored metaDataState,
            // so the options match the state at that moment.
            view?.heroMoreOptions(metadata, getActions(MetaDataRepo.currentMetaDataState, slide))
        }

        override fun startVideoPlayback(
            videoUrl: String?,
            title: String?,
            imageUrl: String?,
            autoplay: Boolean
        ) {
            view?.startVideoPlayback(videoUrl, title, imageUrl, autoplay)
        }

        override fun callStation(telephone: PhoneNumber) {
            view?.callStation(telephone)
        }

        override fun whatsAppStation() {
            view?.whatsAppStation()
        }

        override fun textStation(telephone: PhoneNumber) {
            view?.textStation(telephone)
        }

        override fun emailStation(email: EmailAddress) {
            view?.emailStation(email)
        }

        override fun recordMessageForStation() {
            view?.recordMessageForStation()
        }

        override fun showInExternalBrowser(url: String) {
            view?.showInExternalBrowser(url)
        }

        override fun openWebLink(link: String, title: String?) {
            view?.openWebLink(link, title)
        }

        override fun startDownload(downloadRequest: DownloadRequest) {
            view?.startDownload(downloadRequest)
        }

        override fun showOnDemandPageFor(odItem: ODItem) {
            view?.showOnDemandPageFor(odItem)
        }

        override fun showScheduleShowPageFor(dayOfTheYear: Int, episodeIdxForDay: Int) {
            view?.showScheduleShowPageFor(dayOfTheYear, episodeIdxForDay)
        }

    }

    /**
     * The feature type is set before the slides are fetched. The observers are registered last,
     * after heroSlides has been replaced, so player must already be set by this point.
     */
    fun init(homeFeatureType: FeatureType) {
        HomeHeroRepo.setHomeFeatureType(homeFeatureType)

        heroSlides = ObservableData()
        heroSlides?.setData(HomeHeroRepo.getHeroSlides())

        MetaDataRepo.startObservingHeroState(heroStateObserver)
        TemplateAppCore.startObservingCurrentServiceMetaData(currentServiceObserver)
    }

    /**
     * Contract the attached screen implements; bindData defaults to doing nothing, and the
     * remaining methods carry the navigation and intent requests forwarded from HeroCallbacks and
     * the action sheet.
     */
    interface HomeHeroView : BaseViewModel.BaseViewI<HomeHeroVM> {

        override fun bindData(vm: HomeHeroVM) {
        }

        fun share(shareTask: ShareTask)

        fun heroMoreOptions(
            metadata: ActionSheetMetadata,
            actions: List<ActionSheetAction>
        )

        fun emailStation(email: EmailAddress)

        fun textStation(telephone: PhoneNumber)

        fun recordMessageForStation()

        fun startVideoPlayback(
            videoUrl: String?,
            title: String?,
            imageUrl: String?,
            autoplay: Boolean
        )

        fun callStation(telephone: PhoneNumber)

        fun whatsAppStation()

        fun showInExternalBrowser(url: String)

        fun openWebLink(link: String, title: String?)

        fun startDownload(downloadRequest: DownloadRequest)

        fun showOnDemandPageFor(odItem: ODItem)

        fun showScheduleShowPageFor(dayOfTheYear: Int, episodeIdxForDay: Int)

    }

}
