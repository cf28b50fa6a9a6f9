/*
 * View model for the home screen that passes taps from the hero section and the content belts
 * either to the attached view (dialling, texting, email, sharing, downloads, video) or to a page
 * host that opens another page. HomeFragmentVM acts as the view of its child HomeHeroVM, and the
 * inner ContentBeltHandler takes the belt events. init stores the page host, wires the hero child,
 * picks a background colour from style, marks HOME as the current page, starts the sleep timer
 * child, binds the view and starts observing ContentBeltRepo's feature list. Because style is
 * lateinit, it must be assigned before init runs. onViewCleared disposes the belt disposer and
 * removes that observer.
 */
package com.renvolia.templateapp.viewmodel.fragment.home

import base.BaseViewModel
import app.mvvm.LiveDataHolder as ObservableData
import app.color.PrimaryColor as ThemeColor
import download.DownloadRequest2 as DownloadRequest
import sleeptimer.SleepTimerViewModel
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.framework.utils.player.sleeptimer.SleepTimer
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import com.renvolia.templateapp.core.startup.Startup.Station.Link
import com.renvolia.templateapp.core.styles.Styles.Style
import com.renvolia.templateapp.core.styles.Styles.StyleType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.home.contentbelt.ContentBeltRepo
import com.renvolia.templateapp.model.socialprofile.SocialProfile
import com.renvolia.templateapp.utils.PageNavigator as DefaultHomeCallbacks
import com.renvolia.templateapp.utils.PageIndexer
import app.ui2.AppNavigator as PageIndex
import com.renvolia.templateapp.utils.shareTrack
import app.base4.TransitionPairsProvider as TransitionPairProvider
import com.renvolia.templateapp.view.view.StationContentCallback as ContentBeltCallback
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM
import app.resource.Disposable as Disposer
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber
import app.share.ShareSheet as ShareTask
import app.share.WhatsAppLauncher as WhatsAppContact

/**
 * Every override here only forwards to view or pageHost through ?., so events that arrive before
 * init or after the view detaches are dropped without error.
 */
class HomeFragmentVM : BaseViewModel<HomeFragmentVM.HomeFragmentView>(), HomeHeroVM.HomeHeroView {

    lateinit var primaryColor: ThemeColor
    val homeHeroVM: HomeHeroVM by ChildAIMViewModelLazy(this, HomeHeroVM::class)
    val sleepTimerVM: SleepTimerViewModel by ChildAIMViewModelLazy(this, SleepTimerViewModel::class)
    /**
     * Stays null until init chooses it from style and the layout type.
     */
    var backgroundColor: String? = null
    /**
     * Set by init. Every navigation call goes through this nullable host, so navigation requested
     * earlier does nothing.
     */
    private var pageHost: DefaultHomeCallbacks? = null
    /**
     * Being inner, the handler reads view and pageHost at call time, not when it is created, so it
     * follows whichever view is attached at that moment.
     */
    inner class ContentBeltHandler : ContentBeltCallback{
        override fun text(telephone: PhoneNumber) {
            view?.text(telephone)
        }

        override fun call(telephone: PhoneNumber) {
            view?.call(telephone)
        }

        override fun email(email: EmailAddress) {
            view?.email(email)
        }

        override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
            view?.displayBottomActionSheet(metadata, actions)
        }

        /**
         * Keeps only the most recent disposer. onViewCleared disposes it and clears the field.
         */
        override fun acquire(disposer: Disposer) {
            contentBeltListDisposer = disposer
        }

        override fun onNewsItemSelected(item: NewsItem) {
            pageHost?.showPageFor(
                PageIndexer.Page.NEWS_ITEM_DETAIL,
                item.feature,
                item.feed,
                item
            )
        }

        override fun onPlaybackToggle() {
        }

        override fun showInExternalBrowser(url: String) {
            view?.showInExternalBrowser(url)
        }

        override fun onODChannelSelected(channel: Feed, feature: Feature) {
            pageHost?.showPageFor(PageIndexer.Page.ON_DEMAND, feature, channel)
        }

        override fun onODItemSelected(odItem: ODItem) {
            pageHost?.showPageFor(
                PageIndexer.Page.ON_DEMAND_DETAIL,
                odItem.feature,
                content = odItem
            )
        }

        /**
         * first() throws NoSuchElementException when the current station has no SCHEDULE feature.
         * showScheduleShowPageFor below uses firstOrNull instead.
         */
        override fun onScheduleEpisodeSelected(item: Episode) {

            val scheduleFeature =
                TemplateAppCore.getCurrentStationFeaturesByType(FeatureType.SCHEDULE).first()
            val concreteChannelForDay =
                ScheduleFeedRepo.getEpisodesForDay(item.dayOfTheYear)

            // The page gets the day plus the episode's position in that day's list. If the episode
            // is fourth on day 45, this is Pair(45, 3); if it is not found, indexOf gives -1.
            val extra = Pair<Int, Int?>(
                item.dayOfTheYear,
                concreteChannelForDay.indexOf(item)
            )

            pageHost?.showPageFor(
                PageIndexer.Page.SCHEDULE_DETAIL,
                scheduleFeature,
                content = extra
            )
        }

        /**
         * The explicit null fills the feed argument, so the social item goes in as content.
         */
        override fun onSocialItemSelected(socialItem: SocialItem, feature: Feature) {
            pageHost?.showPageFor(
                PageIndexer.Page.WEB,
                feature,
                null,
                socialItem
            )
        }

        override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
            pageHost?.showPageFor(
                PageIndexer.Page.YOU_TUBE_ITEM_DETAIL,
                youTubeItem.feature,
                youTubeItem.feed,
                youTubeItem
            )
        }

        /**
         * Uses the host's pageIndex rather than view, so the link still opens when no view is
         * attached but a host is.
         */
        override fun onSocialProfileSelected(socialProfile: SocialProfile) {
            pageHost?.pageIndex?.showInExternalBrowser(socialProfile.link)
        }

        override fun onWebItemSelected(link: Link, feature: Feature) {
            pageHost?.showPageFor(
                PageIndexer.Page.WEB,
                feature,
                content = link
            )
        }

        override fun onStationSelected(
            station: Station,
            transitionPairProvider: TransitionPairProvider?
        ) {
            pageHost?.showPageFor(
                PageIndexer.Page.STATION_CHANGE,
                content = station.stationId, transitionPairProvider = transitionPairProvider
            )
        }

        /**
         * WEB features open the WEB_DETAIL page. Any other type passes only the feature and leaves
         * the page choice to showPageFor's defaults.
         */
        override fun seeMore(feature: Feature) {
            if (feature.type == FeatureType.WEB)
                pageHost?.showPageFor(
                    PageIndexer.Page.WEB_DETAIL,
                    feature
                )
            else {
                pageHost?.showPageFor(feature = feature)
            }

        }

        /**
         * A missing Play Store URL or share text becomes an empty string; station name and Twitter
         * handle are passed as they come, possibly null.
         */
        override fun shareTrack(track: com.renvolia.templateapp.core.tracks.TrackType) {
            val playStoreUrl = TemplateAppCore.playStoreUrl ?: ""
            view?.share(
                shareTrack(
                    strings.share_track_text ?: "", track.title, track.artist,
                    TemplateAppCore.currentStation?.name,
                    TemplateAppCore.getCurrentStationTwitterHandle(), playStoreUrl
                )
            )
        }
    }
    /**
     * Created together with the view model, so the belt callback exists before init is called.
     */
    var homeContentBeltCallback: ContentBeltHandler? = ContentBeltHandler()
    lateinit var style: Style
    /**
     * Written by init; only read within init through its theme parameter.
     */
    private var layoutType: com.renvolia.templateapp.core.startup.Startup.LayoutType? = null
    lateinit var strings: com.renvolia.templateapp.core.languages.Languages.Language.Strings
    fun init(
        theme: com.renvolia.templateapp.core.startup.Startup.LayoutType?,
        hpi: DefaultHomeCallbacks
    ) {
        layoutType = theme
        pageHost = hpi
        // Registers this view model as the hero's view, so hero events come back through the
        // overrides below.
        with(homeHeroVM) {
            setView(this@HomeFragmentVM)
            init(FeatureType.HOME)
        }
        // A LIGHT style with THEME_TWO or THEME_THREE uses the card theme background. LIGHT with
        // any other or a null theme, and every non-LIGHT style, use the primary background.
        backgroundColor = if (style.type == StyleType.LIGHT) {
            if (theme == com.renvolia.templateapp.core.startup.Startup.LayoutType.THEME_TWO || theme == com.renvolia.templateapp.core.startup.Startup.LayoutType.THEME_THREE) style.cardThemeBackgroundColor else style.primaryBackgroundColor
        } else {
            style.primaryBackgroundColor
        }

        // Tells the host that HOME is now the current page, with the station's home feature.
        hpi.setPageAndNotifyListeners(
            PageIndexer.Page.HOME,
            TemplateAppCore.getCurrentStationHomeFeature()
        )
        sleepTimerVM.init(SleepTimer)
        view?.bindData(this)
        // Each init call makes a new holder and a new observer. The earlier observer is dropped
        // from this field without being removed from the repo.
        contentBeltListFeatures = ObservableData<List<Station.Feature>>()
        contentBeltFeaturesObserver = Observer<List<Station.Feature>> {
            refreshContentBeltFeatures(this@HomeFragmentVM, it)
        }
        contentBeltListFeatures?.data = ContentBeltRepo.contentBeltFeatures
        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // onViewCleared removes it.
        contentBeltFeaturesObserver?.let {
            ContentBeltRepo.contentBeltFeatures.observeForever(it)
        }
    }

    /**
     * first() throws when the station has no SLEEP_TIMER feature.
     */
    fun showSleepTimerPage() {
        pageHost?.showPageFor(
            PageIndexer.Page.SLEEP_TIMER,
            TemplateAppCore.getCurrentStationFeaturesByType(FeatureType.SLEEP_TIMER).first())
    }

    /**
     * Unlike the belt path, a station without a schedule feature just leaves the call without
     * effect.
     */
    override fun showScheduleShowPageFor(dayOfTheYear: Int, episodeIdxForDay: Int) {
        val scheduleFeature =
            TemplateAppCore.getCurrentStationFeaturesByType(FeatureType.SCHEDULE).firstOrNull()
        scheduleFeature?.let {
            pageHost?.showPageFor(
                PageIndexer.Page.SCHEDULE_DETAIL,
                it,
                content = Pair<Int, Int?>(
                    dayOfTheYear,
                    episodeIdxForDay
                )
            )
        }
    }

    /**
     * The disposer is nulled so a second clear does not dispose it again. The observer field keeps
     * its reference after removal.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        contentBeltListDisposer?.dispose()
        contentBeltListDisposer = null
        contentBeltFeaturesObserver?.let {
            ContentBeltRepo.contentBeltFeatures.removeObserver(it)
        }
    }

    override fun openWebLink(link: String, title: String?) {
        view?.openWebLink(link, title)
    }

    override fun callStation(telephone: PhoneNumber) {
        view?.callStation(telephone)
    }

    override fun recordMessageForStation() {
        // Passes the station's record-audio email addresses as an array for the view to use.
        view?.recordMessageForStation(TemplateAppCore.getCurrentStationRecordAudioEmails())
    }

    /**
     * With no SMS prefix configured the view gets an empty message.
     */
    override fun textStation(telephone: PhoneNumber) {
        view?.textStation(
            telephone,
            TemplateAppCore.getCurrentStationSMSPrefix() ?: ""
        )
    }

    /**
     * Does nothing when the current station has no WhatsApp value; otherwise wraps it in a
     * WhatsAppContact.
     */
    override fun whatsAppStation() {
        TemplateAppCore.getCurrentStationWhatsApp()?.let { whatsApp ->
            view?.whatsAppStation(WhatsAppContact(whatsApp))
        }
    }

    override fun emailStation(email: EmailAddress) {
        view?.emailStation(email)
    }

    override fun heroMoreOptions(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
        view?.displayBottomActionSheet(metadata, actions)
    }

    override fun share(shareTask: ShareTask) {
        view?.share(shareTask)
    }

    override fun showInExternalBrowser(url: String) {
        view?.showInExternalBrowser(url)
    }

    /**
     * Opens the ON_DEMAND list page with feature, feed and item, whereas the belt's
     * onODItemSelected opens ON_DEMAND_DETAIL without the feed.
     */
    override fun showOnDemandPageFor(odItem: ODItem) {
        pageHost?.showPageFor(
            PageIndexer.Page.ON_DEMAND,
            odItem.feature,
            odItem.feed,
            odItem
        )
    }

    override fun startDownload(downloadRequest: DownloadRequest) {
        view?.startDownload(downloadRequest)
    }

    override fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, autoplay: Boolean) {
        view?.startVideoPlayback(videoUrl, title, imageUrl, autoplay)
    }

    /**
     * Filled through ContentBeltHandler.acquire.
     */
    var contentBeltListDisposer: Disposer? = null
    /**
     * Created in init, so it is null until then.
     */
    var contentBeltListFeatures: ObservableData<List<Feature>>? = null
    var contentBeltFeaturesObserver: Observer<List<Feature>>? = null

    /**
     * Ignores both the list argument and its emission and assigns from ContentBeltRepo again. vm
     * is always this view model, as init passes it.
     */
    private fun refreshContentBeltFeatures(vm: HomeFragmentVM, list: List<Feature>) {
        vm.contentBeltListFeatures?.data = ContentBeltRepo.contentBeltFeatures
    }

    /**
     * Contract the fragment implements. HomeFragmentVM calls it only through the nullable view.
     */
    interface HomeFragmentView : BaseViewModel.BaseViewI<HomeFragmentVM> {


        fun openWebLink(link: String, title: String?)
        fun callStation(telephone: PhoneNumber)
        fun emailStation(email: EmailAddress)
        fun recordMessageForStation(emailAddresses: Array<String>)
        fun textStation(telephone: PhoneNumber, message: String)
        fun whatsAppStation(whatsApp: WhatsAppContact)
        override fun bindData(vm: HomeFragmentVM)
        fun displayBottomActionSheet(
            metadata: ActionSheetMetadata,
            actions: List<ActionSheetAction>
        )

        /**
         * Takes a nullable ShareTask, so shareTrack's result is passed straight through.
         */
        fun share(shareTask: ShareTask?)
        fun showInExternalBrowser(url: String)
        fun startDownload(downloadRequest: DownloadRequest)
        fun startVideoPlayback(
            videoUrl: String?,
            title: String?,
            imageUrl: String?,
            autoplay: Boolean
        )
        fun call(telephone: PhoneNumber)
        fun text(telephone: PhoneNumber)
        fun email(email: EmailAddress)
    }

}
