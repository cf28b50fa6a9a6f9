/*
 * Backs the second home screen. Init registers the page with the page indexer, makes this object
 * the hero child view model's view, picks a background colour from the style and layout theme, and
 * exposes the content belt features as observable data. Taps from the content belt come in through
 * the inner callback, and hero actions come in through the overridden hero view methods. Each one
 * either asks the page indexer to show a page or passes the request on to the attached View2. The
 * content belt's disposer is kept until the view is cleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.home2

import base.BaseViewModel
import app.mvvm.LiveDataHolder as ObservableData
import app.color.PrimaryColor as ThemeColor
import download.DownloadRequest2 as DownloadRequest
import app.resource.Disposable as Disposer
import sleeptimer.SleepTimerViewModel
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.home.contentbelt.ContentBeltRepo
import com.renvolia.templateapp.model.socialprofile.SocialProfile
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareTrack
import app.base4.TransitionPairsProvider as TransitionPairProvider
import com.renvolia.templateapp.view.view.StationContentCallback as ContentBeltCallback
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber
import app.share.ShareSheet as ShareTask
import app.share.WhatsAppLauncher as WhatsAppContact

class Home2FragmentVM : BaseViewModel<Home2FragmentVM.View2>(), HomeHeroVM.HomeHeroView {

    /**
     * Set in init. While it is null, every navigation request below is skipped without error.
     */
    private var pageIndexer: PageIndexer? = null

    val sleepTimerVM: SleepTimerViewModel by ChildAIMViewModelLazy(this, SleepTimerViewModel::class)
    /**
     * Init accesses this child first and gives it this object as its view before it initialises
     * it.
     */
    val homeHeroVM: HomeHeroVM by ChildAIMViewModelLazy(this, HomeHeroVM::class)

    /**
     * Init reads style, so style must be assigned before init is called. The strings below are
     * read when a track is shared. Reading any of these lateinit fields before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: ThemeColor

    /**
     * Stays null until init picks a colour from the style.
     */
    var backgroundColor: String? = null

    /**
     * Handed over by the content belt through acquire and released in onViewCleared.
     */
    var contentBeltListDisposer: Disposer? = null
    var contentBeltListFeatures: ObservableData<List<Startup.Station.Feature>>? = null

    /**
     * The indexer is told about the HOME2 page before it is stored, so a null indexer simply skips
     * that step.
     */
    fun init(theme: Startup.LayoutType, pageIndexer: PageIndexer?) {

        // Announces the current station's home feature as the page now showing, so the indexer's
        // listeners are notified.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.HOME2, TemplateAppCore.getCurrentStationHomeFeature())

        this.pageIndexer = pageIndexer

        // View Model for home hero part of this view
        homeHeroVM.view = this
        homeHeroVM.init(Startup.FeatureType.HOME2)

        // Light styles use the card background on theme two and three
        backgroundColor = when (style.type) {
            // For example, a LIGHT style with THEME_TWO uses cardThemeBackgroundColor. A LIGHT
            // style with any other theme, or any non-light style, uses primaryBackgroundColor.
            Styles.StyleType.LIGHT -> when (theme == Startup.LayoutType.THEME_TWO || theme == Startup.LayoutType.THEME_THREE) {
                true -> style.cardThemeBackgroundColor
                else -> style.primaryBackgroundColor
            }
            else -> style.primaryBackgroundColor
        }

        // Called after the background colour is chosen so that the view reads the chosen value
        // when it binds.
        view?.bindData(this)

        // Each init call creates a new holder filled with the repo's feature list as it is at that
        // moment.
        contentBeltListFeatures = ObservableData<List<Startup.Station.Feature>>().apply {
            data = ContentBeltRepo.contentBeltFeatures
        }

    }

    /**
     * An inner class, so its handlers can reach view, pageIndexer and strings on this object.
     */
    var homeContentBeltCallback = HomeContentBeltCallback()

    inner class HomeContentBeltCallback : ContentBeltCallback {
        override fun call(telephone: PhoneNumber) {
            view?.call(telephone)
        }

        override fun displayBottomActionSheet(
            metadata: ActionSheetMetadata,
            actions: List<ActionSheetAction>
        ) {
            view?.displayBottomActionSheet(metadata, actions)
        }

        override fun email(email: EmailAddress) {
            view?.email(email)
        }

        override fun onNewsItemSelected(item: NewsItem) {
            // The detail page gets the news item's own feature and feed along with the item
            // itself.
            pageIndexer?.showPageFor(PageIndexer.Page.NEWS_ITEM_DETAIL, item.feature, item.feed, item)
        }

        override fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature) {
            pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND_CHANNELS, feature, channel)
        }

        override fun onODItemSelected(odItem: ODItem) {
            // Passing content by name leaves the feed argument at its default.
            pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND_DETAIL, odItem.feature, content = odItem)
        }

        // Playback toggles from the belt are ignored here.
        override fun onPlaybackToggle() {}

        override fun onScheduleEpisodeSelected(item: Episode) {

            // first() throws NoSuchElementException if the current station has no schedule
            // feature.
            val feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()

            // This holds the episodes for the selected item's day. For example, if the item is the
            // third episode of day 45, the content is 45 to 2. If the item is missing from the
            // list, indexOf gives -1.
            val episodesForWeek = ScheduleFeedRepo.getEpisodesForDay(item.dayOfTheYear)

            pageIndexer?.showPageFor(
                PageIndexer.Page.SCHEDULE_DETAIL, feature,
                content = item.dayOfTheYear to episodesForWeek.indexOf(item)
            )

        }

        override fun onSocialItemSelected(socialItem: SocialItem, feature: Startup.Station.Feature) {
            pageIndexer?.showPageFor(PageIndexer.Page.WEB, feature, null, socialItem)
        }

        override fun onSocialProfileSelected(socialProfile: SocialProfile) {
            val link = socialProfile.link
            // Opens the profile link through the indexer's page index rather than through the
            // view.
            pageIndexer?.pageIndex?.showInExternalBrowser(link)
        }

        override fun onStationSelected(
            station: Startup.Station,
            transitionPairProvider: TransitionPairProvider?
        ) {
            // A station change sends only the station id as content, with no feature, plus any
            // transition pairs for the animation.
            pageIndexer?.showPageFor(
                PageIndexer.Page.STATION_CHANGE,
                content = station.stationId,
                transitionPairProvider = transitionPairProvider
            )
        }

        override fun onWebItemSelected(link: Startup.Station.Link, feature: Startup.Station.Feature) {
            pageIndexer?.showPageFor(PageIndexer.Page.WEB, feature, content = link)
        }

        override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
            pageIndexer?.showPageFor(
                PageIndexer.Page.YOU_TUBE_ITEM_DETAIL,
                youTubeItem.feature,
                youTubeItem.feed,
                youTubeItem
            )
        }

        override fun seeMore(feature: Startup.Station.Feature) {
            // WEB features open the WEB_DETAIL page. Any other feature is passed alone, leaving
            // the page argument at its default.
            if (feature.type == Startup.FeatureType.WEB)
                pageIndexer?.showPageFor(PageIndexer.Page.WEB_DETAIL, feature)
            else
                pageIndexer?.showPageFor(feature = feature)
        }

        override fun shareTrack(track: TrackType) {

            // A missing store URL or share text becomes an empty string. The station name and
            // Twitter handle are passed through even when null.
            val playStoreURL = TemplateAppCore.playStoreUrl

            view?.share(
                shareTrack(
                    strings.share_track_text.orEmpty(),
                    track.title,
                    track.artist,
                    TemplateAppCore.currentStation?.name,
                    TemplateAppCore.getCurrentStationTwitterHandle(),
                    playStoreURL.orEmpty()
                )
            )
        }

        override fun showInExternalBrowser(url: String) {
            view?.showInExternalBrowser(url)
        }

        override fun text(telephone: PhoneNumber) {
            view?.text(telephone)
        }

        // Only the most recently acquired disposer is kept. A later call replaces the stored
        // reference.
        override fun acquire(disposer: Disposer) {
            contentBeltListDisposer = disposer
        }
    }

    /**
     * Disposes and nulls the held disposer, so a second clear finds nothing left to dispose.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        contentBeltListDisposer?.dispose()
        contentBeltListDisposer = null
    }

    /**
     * Hero overflow actions open the same bottom sheet the content belt uses.
     */
    override fun heroMoreOptions(
        metadata: ActionSheetMetadata,
        actions: List<ActionSheetAction>
    ) {
        view?.displayBottomActionSheet(metadata, actions)
    }

    override fun openWebLink(link: String, title: String?) {
        view?.openWebLink(link, title)
    }

    override fun recordMessageForStation() {
        // The view gets the current station's record-audio email addresses.
        view?.recordMessageForStation(TemplateAppCore.getCurrentStationRecordAudioEmails())
    }

    override fun share(shareTask: ShareTask) {
        view?.share(shareTask)
    }

    override fun showInExternalBrowser(url: String) {
        view?.showInExternalBrowser(url)
    }

    override fun showOnDemandPageFor(odItem: ODItem) {
        pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND, odItem.feature, odItem.feed, odItem)
    }

    override fun showScheduleShowPageFor(dayOfTheYear: Int, episodeIdxForDay: Int) {
    // firstOrNull makes this a no-op when the station has no schedule feature, instead of
    // throwing.
    val feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).firstOrNull()
    feature?.let {
        pageIndexer?.showPageFor(PageIndexer.Page.SCHEDULE_DETAIL, feature = it, content = dayOfTheYear to episodeIdxForDay)
    }
}

    /**
     * first() throws if the current station has no sleep timer feature.
     */
    fun showSleepTimerPage() {
        pageIndexer?.showPageFor(
            PageIndexer.Page.SLEEP_TIMER, feature = TemplateAppCore.getCurrentStationFeaturesByType(
                Startup.FeatureType.SLEEP_TIMER
            ).first()
        )
    }

    override fun startDownload(downloadRequest: DownloadRequest) {
        view?.startDownload(downloadRequest)
    }

    override fun startVideoPlayback(
        videoUrl: String?,
        title: String?,
        imageUrl: String?,
        autoplay: Boolean
    ) {
        view?.startVideoPlayback(videoUrl, title, imageUrl, autoplay)
    }

    override fun textStation(telephone: PhoneNumber) {
        // An absent SMS prefix is sent as an empty message.
        view?.textStation(telephone, TemplateAppCore.getCurrentStationSMSPrefix().orEmpty())
    }

    override fun whatsAppStation() {
        // Returns without reaching the view when the current station has no WhatsApp value.
        val whatsApp = TemplateAppCore.getCurrentStationWhatsApp() ?: return
        view?.whatsAppStation(WhatsAppContact(whatsApp))
    }

    override fun callStation(telephone: PhoneNumber) {
        view?.callStation(telephone)
    }

    override fun emailStation(email: EmailAddress) {
        view?.emailStation(email)
    }

    /**
     * Only delegates to the default implementation.
     */
    override fun bindData(vm: HomeHeroVM) {
        super.bindData(vm)
    }

    /**
     * The screen implements this interface. Every call to it goes through the nullable view, so
     * calls made while no view is attached are dropped.
     */
    interface View2 : BaseViewModel.BaseViewI<Home2FragmentVM> {
        override fun bindData(vm: Home2FragmentVM)
        fun displayBottomActionSheet(
            metadata: ActionSheetMetadata,
            actions: List<ActionSheetAction>
        )

        fun share(shareTask: ShareTask)

        fun openWebLink(link: String?, title: String?)
        fun textStation(telephone: PhoneNumber, message: String)
        fun text(telephone: PhoneNumber)
        fun recordMessageForStation(emailAddresses: Array<String>)
        fun whatsAppStation(whatsApp: WhatsAppContact)
        fun call(telephone: PhoneNumber)
        fun callStation(telephone: PhoneNumber)
        fun email(email: EmailAddress)
        fun emailStation(email: EmailAddress)
        fun showInExternalBrowser(url: String)

        fun startVideoPlayback(
            videoUrl: String?,
            title: String?,
            imageUrl: String?,
            autoplay: Boolean
        )

        fun startDownload(downloadRequest: DownloadRequest)
    }
}
