/*
 * Serves as the home screen's view model, turning taps on the hero area and the content belts into
 * either page navigation through a PageIndexer or platform actions (share, call, text, email,
 * browser, download, video) run by the bound HomeView. Hero events reach the presenter directly,
 * because it is registered as the hero view model's view, while belt events arrive through the
 * inner callback object. Both paths share the stored pageIndexer, strings and style, and every
 * hand-off uses safe calls, so an unbound view or a missing indexer turns an action into a no-op.
 * Callers must assign style before init and strings before a track is shared; init then binds the
 * view, and onViewCleared releases the belt list's disposer.
 */
package app.fragments

import androidx.lifecycle.ViewModel
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.base4.TransitionPairsProvider
import app.color.PrimaryColor
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM as HomeHeroViewModel
import app.mvvm.LiveDataHolder
import app.mvvm.ViewBoundViewModel
import app.mvvm.ViewBoundViewModel.ViewBinder
import app.resource.Disposable
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.ShareSheet
import app.share.WhatsAppLauncher
import app.ui2.shareTrack
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages.Language.Strings
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import com.renvolia.templateapp.core.startup.Startup.Station.Link
import com.renvolia.templateapp.core.styles.Styles.Style
import com.renvolia.templateapp.core.styles.Styles.StyleType
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.home.contentbelt.ContentBeltRepo
import com.renvolia.templateapp.model.socialprofile.SocialProfile
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageIndexer.Page.HOME2
import com.renvolia.templateapp.utils.PageIndexer.Page.NEWS_ITEM_DETAIL
import com.renvolia.templateapp.utils.PageIndexer.Page.ON_DEMAND
import com.renvolia.templateapp.utils.PageIndexer.Page.ON_DEMAND_CHANNELS
import com.renvolia.templateapp.utils.PageIndexer.Page.ON_DEMAND_DETAIL
import com.renvolia.templateapp.utils.PageIndexer.Page.SCHEDULE_DETAIL
import com.renvolia.templateapp.utils.PageIndexer.Page.SLEEP_TIMER
import com.renvolia.templateapp.utils.PageIndexer.Page.STATION_CHANGE
import com.renvolia.templateapp.utils.PageIndexer.Page.WEB
import com.renvolia.templateapp.utils.PageIndexer.Page.WEB_DETAIL
import com.renvolia.templateapp.utils.PageIndexer.Page.YOU_TUBE_ITEM_DETAIL
import com.renvolia.templateapp.view.view.StationContentCallback
import download.DownloadRequest2
import sleeptimer.SleepTimerViewModel

/**
 * Also acts as the hero's view, so hero actions land on the overrides below and are relayed to
 * this presenter's own view.
 */
class HomePresenter : ViewBoundViewModel<HomePresenter.HomeView>(),
    HomeHeroViewModel.HomeHeroView {

    /**
     * Platform-side operations the presenter cannot perform itself; each one is reached only
     * through a null-safe getView() call.
     */
    interface HomeView : ViewBinderI<HomePresenter> {
        override fun bindData(viewModel: HomePresenter)
        fun text(telephone: PhoneIntentSender)
        fun call(telephone: PhoneIntentSender)
        fun email(email: ShareIntentSender)
        fun textStation(telephone: PhoneIntentSender, message: String)
        fun whatsAppStation(whatsApp: WhatsAppLauncher)
        fun callStation(telephone: PhoneIntentSender)
        fun emailStation(email: ShareIntentSender)
        fun recordMessageForStation(emailAddresses: Array<String>)
        fun openWebLink(link: String, title: String?)
        fun displayBottomActionSheet(
            metadata: BannerContent,
            actions: List<BannerAction>
        )

        fun share(shareTask: ShareSheet)
        fun startDownload(downloadRequest: DownloadRequest2)
        fun startVideoPlayback(
            videoUrl: String?,
            title: String?,
            imageUrl: String?,
            autoplay: Boolean
        )

        fun showInExternalBrowser(url: String)
    }

    /**
     * Both view models come from the ParentViewModelLazy delegate, so they are resolved through it
     * and not built by this class.
     */
    val sleepTimerVM: SleepTimerViewModel by ParentViewModelLazy(this, SleepTimerViewModel::class)
    val homeHeroVM: HomeHeroViewModel by ParentViewModelLazy(this, HomeHeroViewModel::class)

    /**
     * Stays null until init stores it; while null, every showPageFor call in this class is
     * skipped.
     */
    private var pageIndexer: PageIndexer? = null
    /**
     * Must be assigned before use: init reads style at once, and shareTrack reads strings, so an
     * early call throws UninitializedPropertyAccessException.
     */
    lateinit var strings: Strings
    lateinit var style: Style
    lateinit var primaryColor: PrimaryColor
    /**
     * Computed in init and read by the view during bindData; null before init runs.
     */
    var backgroundColor: String? = null

    /**
     * Created eagerly, so the belt can be handed this callback before init is called.
     */
    var homeContentBeltCallback: HomeContentBeltCallback? = HomeContentBeltCallback()
    /**
     * Filled by the callback's acquire and disposed and cleared in onViewCleared, so a rebound
     * view starts without a stale disposer.
     */
    var contentBeltListDisposer: Disposable? = null
    /**
     * Replaced by a new holder on each init, so a second init drops the earlier holder and its
     * data.
     */
    var contentBeltListFeatures: LiveDataHolder<List<Feature>>? = null

    /**
     * Order matters: the hero view model gets this presenter as its view before its own init runs,
     * and backgroundColor is set before bindData so the view reads the final colour.
     */
    fun init(theme: LayoutType, pageIndexer: PageIndexer?) {
        // Listeners are notified through the argument itself, before it is stored in the field.
        pageIndexer?.setPageAndNotifyListeners(
            HOME2, TemplateAppCore.getCurrentStationHomeFeature()
        )
        this.pageIndexer = pageIndexer
        with(homeHeroVM) {
            setView(this@HomePresenter)
            init(FeatureType.HOME2)
        }
        // Light styles on the card-based themes use the card background instead of the primary one.
        backgroundColor = if (style.type == StyleType.LIGHT) {
            if (theme == LayoutType.THEME_TWO || theme == LayoutType.THEME_THREE) {
                style.cardThemeBackgroundColor
            } else {
                style.primaryBackgroundColor
            }
        } else {
            style.primaryBackgroundColor
        }
        this@HomePresenter.getView()?.bindData(this)

        contentBeltListFeatures = LiveDataHolder()
        // Seeds the holder with the repository's current belt features.
        contentBeltListFeatures?.setData(ContentBeltRepo.contentBeltFeatures)

    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Safe call, because the belt may never have called acquire.
        contentBeltListDisposer?.dispose()
        contentBeltListDisposer = null
    }


    override fun showScheduleShowPageFor(dayOfTheYear: Int, episodeIdxForDay: Int) {
        // firstOrNull means a station without a schedule feature ignores the tap; the content pair
        // is (day of year, episode index for that day).
        val scheduleFeature =
            TemplateAppCore.getCurrentStationFeaturesByType(FeatureType.SCHEDULE).firstOrNull()
        if (scheduleFeature != null) {
            pageIndexer?.showPageFor(
                SCHEDULE_DETAIL, scheduleFeature,
                content = Pair(dayOfTheYear, episodeIdxForDay)
            )
        }
    }

    override fun showOnDemandPageFor(odItem: ODItem) {
        pageIndexer?.showPageFor(ON_DEMAND, odItem.feature, odItem.feed, odItem)
    }

    override fun heroMoreOptions(
        metadata: BannerContent,
        actions: List<BannerAction>
    ) {
        this@HomePresenter.getView()?.displayBottomActionSheet(metadata, actions)
    }

    /**
     * Precondition: the current station must have a SLEEP_TIMER feature, since first() throws
     * NoSuchElementException on an empty list.
     */
    fun showSleepTimerPage() {
        pageIndexer?.showPageFor(
            SLEEP_TIMER, TemplateAppCore.getCurrentStationFeaturesByType(
                FeatureType.SLEEP_TIMER
            ).first()
        )
    }

    /**
     * Inner class, so it reads and writes the presenter's fields and reaches its view.
     */
    inner class HomeContentBeltCallback : StationContentCallback {

        override fun acquire(disposer: Disposable) {
            this@HomePresenter.contentBeltListDisposer = disposer
        }

        override fun onStationSelected(
            station: Station,
            transitionPairProvider: TransitionPairsProvider?
        ) {
            // The page receives only the station id as content; the transition provider is passed
            // on unchanged.
            pageIndexer?.showPageFor(STATION_CHANGE, null, null, station.stationId,
                transitionPairProvider)
        }

        /**
         * Deliberately empty; this callback does not react to playback toggles.
         */
        override fun onPlaybackToggle() {}

        override fun seeMore(feature: Feature) {
            // WEB features open their detail page; for every other type the indexer picks the page
            // from the feature alone.
            if (feature.type == FeatureType.WEB) {
                pageIndexer?.showPageFor(WEB_DETAIL, feature)
            } else {
                pageIndexer?.showPageFor(feature = feature)
            }
        }

        override fun onScheduleEpisodeSelected(item: Episode) {
            // Same precondition as the sleep timer: first() throws if the station has no SCHEDULE
            // feature.
            val scheduleFeature =
                TemplateAppCore.getCurrentStationFeaturesByType(FeatureType.SCHEDULE).first()
            val episodesForDay = ScheduleFeedRepo.getEpisodesForDay(item.dayOfTheYear)
            // Example: an episode third in day 200's list gives Pair(200, 2); an episode missing
            // from that list gives index -1 because of indexOf.
            pageIndexer?.showPageFor(
                SCHEDULE_DETAIL, scheduleFeature, null,
                Pair(item.dayOfTheYear, episodesForDay.indexOf(item))
            )
        }

        override fun onNewsItemSelected(item: NewsItem) {
            pageIndexer?.showPageFor(NEWS_ITEM_DETAIL, item.feature, item.feed, item)
        }

        override fun onSocialItemSelected(socialItem: SocialItem, feature: Feature) {
            pageIndexer?.showPageFor(WEB, feature, null, socialItem)
        }

        override fun onSocialProfileSelected(socialProfile: SocialProfile) {
            // Skips page routing and asks the indexer's page index to open the profile link in an
            // external browser.
            pageIndexer?.pageIndex?.showInExternalBrowser(socialProfile.link)
        }

        override fun onWebItemSelected(link: Link, feature: Feature) {
            // Shares the WEB page with social items; the page tells them apart by the content
            // object passed.
            pageIndexer?.showPageFor(WEB, feature, null, link)
        }

        override fun onODChannelSelected(channel: Feed, feature: Feature) {
            pageIndexer?.showPageFor(ON_DEMAND_CHANNELS, feature, channel)
        }

        override fun onODItemSelected(odItem: ODItem) {
            pageIndexer?.showPageFor(ON_DEMAND_DETAIL, odItem.feature, content = odItem)
        }

        override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
            pageIndexer?.showPageFor(
                YOU_TUBE_ITEM_DETAIL, youTubeItem.feature,
                youTubeItem.feed, content = youTubeItem
            )
        }


        override fun shareTrack(track: TrackType) {
            val core = TemplateAppCore
            // A missing Play Store URL and a missing share text both become "", while station name
            // and Twitter handle may reach shareTrack as null.
            val playStoreUrl = core.playStoreUrl
            this@HomePresenter.getView()?.share(
                shareTrack(
                    strings.share_track_text ?: "",
                    track.title,
                    track.artist,
                    core.getCurrentStation()?.name,
                    core.getCurrentStationTwitterHandle(),
                    playStoreUrl ?: ""
                )
            )
        }


        override fun call(telephone: PhoneIntentSender) {
            // These overrides only relay the belt's request to the presenter's bound view.
            this@HomePresenter.getView()?.call(telephone)
        }

        override fun text(telephone: PhoneIntentSender) {
            this@HomePresenter.getView()?.text(telephone)
        }

        override fun email(email: ShareIntentSender) {
            this@HomePresenter.getView()?.email(email)
        }

        override fun showInExternalBrowser(url: String) {
            this@HomePresenter.getView()?.showInExternalBrowser(url)
        }

        override fun displayBottomActionSheet(
            metadata: BannerContent,
            actions: List<BannerAction>
        ) {
            this@HomePresenter.getView()?.displayBottomActionSheet(metadata, actions)
        }

    }

    override fun whatsAppStation() {
        // Nothing happens when the station has no WhatsApp value.
        val whatsApp = TemplateAppCore.getCurrentStationWhatsApp()
        whatsApp?.let { this@HomePresenter.getView()?.whatsAppStation(WhatsAppLauncher(it)) }
    }

    override fun textStation(telephone: PhoneIntentSender) {
        // A missing SMS prefix is sent as an empty message.
        this@HomePresenter.getView()?.textStation(telephone, TemplateAppCore.getCurrentStationSMSPrefix() ?: "")
    }

    override fun callStation(telephone: PhoneIntentSender) {
        this@HomePresenter.getView()?.callStation(telephone)
    }

    override fun emailStation(email: ShareIntentSender) {
        this@HomePresenter.getView()?.emailStation(email)
    }

    override fun recordMessageForStation() {
        // The view gets the station's record-audio addresses as an array.
        this@HomePresenter.getView()?.recordMessageForStation(TemplateAppCore.getCurrentStationRecordAudioEmails())
    }

    override fun showInExternalBrowser(url: String) {
        this@HomePresenter.getView()?.showInExternalBrowser(url)
    }

    override fun openWebLink(link: String, title: String?) {
        this@HomePresenter.getView()?.openWebLink(link, title)
    }

    override fun share(shareTask: ShareSheet) {
        this@HomePresenter.getView()?.share(shareTask)
    }

    override fun bindData(viewModel: HomeHeroViewModel) {
        // Only defers to the inherited behaviour; the presenter adds nothing when the hero binds.
        super.bindData(viewModel)
    }

    override fun startDownload(downloadRequest: DownloadRequest2) {
        this@HomePresenter.getView()?.startDownload(downloadRequest)
    }

    override fun startVideoPlayback(
        videoUrl: String?,
        title: String?,
        imageUrl: String?,
        autoplay: Boolean
    ) {
        // Named arguments keep the three nullable Strings in step with the view's parameters.
        this@HomePresenter.getView()
            ?.startVideoPlayback(videoUrl = videoUrl, title = title, imageUrl = imageUrl, autoplay = autoplay)
    }

}
