/*
 * Coordinates the home screen by taking callbacks from the hero section, which it receives as a
 * HomeHeroView, and from station content belts through HomeContentBeltCallback. Each callback goes
 * either to the bound HomeView, for intents such as calls, shares and browser links, or to the
 * PageNavigator, for in-app page changes. The style property must be assigned before init runs.
 * init then stores the navigator, points the hero view model at this presenter, picks the
 * background colour, marks HOME as the current page and starts observing ContentBeltRepo's feature
 * list. Until init runs, pageHost is null, so navigation requests are dropped; view calls are
 * likewise skipped while no view is bound.
 */
package app.home2

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.base4.TransitionPairsProvider
import app.color.PrimaryColor
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM as HomeHeroViewModel
import app.mvvm.LiveDataHolder
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.ShareSheet
import app.share.WhatsAppLauncher
import app.ui2.shareTrack
import com.renvolia.framework.utils.player.sleeptimer.SleepTimer
import com.renvolia.templateapp.core.ParentViewModelLazy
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
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.view.view.StationContentCallback
import download.DownloadRequest2
import sleeptimer.SleepTimerViewModel

/**
 * Implementing HomeHeroView lets the hero view model call straight back into this presenter once
 * init has registered it with setView.
 */
class HomePresenter : ViewBoundViewModel<HomePresenter.HomeView>(), HomeHeroViewModel.HomeHeroView {

    /**
     * Null until init. Every navigation path goes through ?. or ?.let on this field, so requests
     * made before init do nothing.
     */
    private var pageHost: PageNavigator? = null
    private var layoutType: Startup.LayoutType? = null

    val homeHeroVM: HomeHeroViewModel by ParentViewModelLazy(this, HomeHeroViewModel::class)
    val sleepTimerVM: SleepTimerViewModel by ParentViewModelLazy(this, SleepTimerViewModel::class)

    /**
     * Filled by HomeContentBeltCallback.acquire, then disposed and cleared in onViewCleared.
     */
    var contentBeltListDisposer: Disposable? = null
    var homeContentBeltCallback: HomeContentBeltCallback = HomeContentBeltCallback()
    /**
     * Mirrors ContentBeltRepo.contentBeltFeatures for the view. It stays null until init creates
     * it.
     */
    var contentBeltListFeatures: LiveDataHolder<List<Startup.Station.Feature>>? = null
    /**
     * Kept so onViewCleared can remove the exact observer that init registered with
     * observeForever.
     */
    var contentBeltFeaturesObserver: Observer<List<Startup.Station.Feature>>? = null

    /**
     * Every lateinit here must be assigned from outside. init reads style, and shareTrack reads
     * strings, so either call made earlier throws UninitializedPropertyAccessException.
     */
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    /**
     * Computed in init from style.type and the layout theme before the view is bound.
     */
    var backgroundColor: String? = null

    override fun bindData(viewModel: HomeHeroViewModel) {
        // The qualified super call picks HomeHeroView's implementation of bindData rather than the
        // one from the ViewBoundViewModel side.
        super<HomeHeroViewModel.HomeHeroView>.bindData(viewModel)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Dispose first, then drop the reference, so a later clear does not dispose the same
        // object again.
        contentBeltListDisposer?.dispose()
        contentBeltListDisposer = null
        // observeForever registrations are not tied to any lifecycle. Without this removal the
        // repo's LiveData would keep calling into this presenter after its view is gone.
        contentBeltFeaturesObserver?.let {
            ContentBeltRepo.contentBeltFeatures.removeObserver(it)
        }
    }

    override fun heroMoreOptions(
        metadata: BannerContent,
        actions: List<BannerAction>
    ) {
        view?.displayBottomActionSheet(
            metadata,
            actions
        )
    }

    override fun callStation(telephone: PhoneIntentSender) {
        view?.callStation(telephone)
    }

    override fun textStation(telephone: PhoneIntentSender) {
        // A station without an SMS prefix gets an empty message instead of null.
        view?.textStation(telephone, TemplateAppCore.getCurrentStationSMSPrefix() ?: "")
    }

    override fun whatsAppStation() {
        // When the station has no WhatsApp value, nothing is sent to the view.
        TemplateAppCore.getCurrentStationWhatsApp()?.let {
            view?.whatsAppStation(
                WhatsAppLauncher(
                    it
                )
            )
        }
    }

    override fun emailStation(email: ShareIntentSender) {
        view?.emailStation(email)
    }

    override fun recordMessageForStation() {
        view?.recordMessageForStation(
            TemplateAppCore.getCurrentStationRecordAudioEmails()
        )
    }

    override fun showOnDemandPageFor(odItem: ODItem) {
        // On-demand items carry their own feature and feed, so the page opens on the item's
        // channel with the item as content.
        pageHost?.let {
            it.showPageFor(
                PageIndexer.Page.ON_DEMAND,
                feature = odItem.feature,
                feed = odItem.feed,
                content = odItem
            )
        }
    }

    override fun showInExternalBrowser(url: String) {
        view?.showInExternalBrowser(url)
    }

    override fun openWebLink(link: String, title: String?) {
        view?.openWebLink(link, title)
    }

    override fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, autoplay: Boolean) {
        view?.startVideoPlayback(videoUrl, title, imageUrl, autoplay = autoplay)
    }

    override fun startDownload(downloadRequest: DownloadRequest2) {
        view?.startDownload(downloadRequest)
    }

    override fun share(shareTask: ShareSheet) {
        view?.share(shareTask)
    }

    override fun showScheduleShowPageFor(
        dayOfTheYear: Int,
        episodeIdxForDay: Int
    ) {
        // Only the first SCHEDULE feature of the current station is used. If the station has none,
        // firstOrNull yields null and nothing happens. The content is Pair(day, index), the same
        // shape onScheduleEpisodeSelected builds.
        TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE)
            .firstOrNull()?.let { feat ->
            pageHost?.let {
                it.showPageFor(
                    PageIndexer.Page.SCHEDULE_DETAIL,
                    feature = feat,
                    content = Pair(
                        dayOfTheYear,
                        episodeIdxForDay
                    )
                )
            }
        }
    }

    /**
     * Order matters here. The hero view model needs this presenter as its view before its own init
     * runs, and backgroundColor is set before view?.bindData so the view reads the final value.
     */
    fun init(theme: Startup.LayoutType?, hpi: PageNavigator) {
        layoutType = theme
        pageHost = hpi
        homeHeroVM.setView(this)
        homeHeroVM.init(homeFeatureType = Startup.FeatureType.HOME)
        // For example, a LIGHT style with THEME_TWO or THEME_THREE uses cardThemeBackgroundColor,
        // a LIGHT style with any other theme or a null theme uses primaryBackgroundColor, and
        // every non-LIGHT style uses primaryBackgroundColor.
        backgroundColor = if (style.type == Styles.StyleType.LIGHT) {
            when (theme) {
                Startup.LayoutType.THEME_TWO, Startup.LayoutType.THEME_THREE -> style.cardThemeBackgroundColor
                else -> style.primaryBackgroundColor
            }
        } else {
            style.primaryBackgroundColor
        }
        // Marks HOME as the current page using the current station's home feature, and notifies
        // the navigator's listeners.
        hpi.setPageAndNotifyListeners(
            PageIndexer.Page.HOME,
            feature = TemplateAppCore.getCurrentStationHomeFeature()
        )
        sleepTimerVM.init(sleepTimer = SleepTimer)
        view?.bindData(this)

        // The holder is seeded from ContentBeltRepo.contentBeltFeatures. The observer below
        // reassigns from that same source on every change and ignores the emitted value.
        contentBeltListFeatures = LiveDataHolder<List<Startup.Station.Feature>>(
        ).apply {
            data = ContentBeltRepo.contentBeltFeatures
        }
        contentBeltFeaturesObserver =
            Observer {
                contentBeltListFeatures?.data = ContentBeltRepo.contentBeltFeatures
        }
        // The !! holds because the observer was assigned just above.
        ContentBeltRepo.contentBeltFeatures.observeForever(contentBeltFeaturesObserver!!)
    }

    /**
     * first() throws NoSuchElementException when the current station has no SLEEP_TIMER feature.
     * It is evaluated only when pageHost is set.
     */
    fun showSleepTimerPage() {
        pageHost?.let {
            it.showPageFor(
                PageIndexer.Page.SLEEP_TIMER,
                feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SLEEP_TIMER).first()
            )
        }
    }

    /**
     * The view side of this presenter. Every method is invoked through the nullable view, so none
     * runs while no view is bound.
     */
    interface HomeView : ViewBoundViewModel.ViewBinderI<HomePresenter> {
        override fun bindData(viewModel: HomePresenter)
        fun displayBottomActionSheet(
            metadata: BannerContent,
            actions: List<BannerAction>
        )

        /**
         * The plain call, text and email methods serve the content belt callback. The Station
         * variants below serve the hero section.
         */
        fun call(telephone: PhoneIntentSender)
        fun text(telephone: PhoneIntentSender)
        fun email(email: ShareIntentSender)

        fun callStation(telephone: PhoneIntentSender)
        fun emailStation(email: ShareIntentSender)
        fun textStation(telephone: PhoneIntentSender, message: String)
        fun whatsAppStation(whatsApp: WhatsAppLauncher)

        fun recordMessageForStation(emailAddresses: Array<String>)
        fun openWebLink(link: String, title: String?)
        fun showInExternalBrowser(url: String)

        fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, autoplay: Boolean)
        fun startDownload(downloadRequest: DownloadRequest2)

        fun share(shareTask: ShareSheet)
    }

    /**
     * Declared inner so that it can reach pageHost, view and strings of the enclosing presenter.
     */
    inner class HomeContentBeltCallback : StationContentCallback {
        override fun acquire(disposer: Disposable) {
            // A later acquire replaces the stored disposer.
            this@HomePresenter.contentBeltListDisposer = disposer
        }

        override fun seeMore(feature: Startup.Station.Feature) {
            // WEB features open WEB_DETAIL. Every other type passes only the feature, with no
            // explicit page.
            when (feature.type) {
                Startup.FeatureType.WEB -> pageHost?.let {
                    it.showPageFor(
                        PageIndexer.Page.WEB_DETAIL,
                        feature = feature
                    )
                }
                else -> pageHost?.let {
                    it.showPageFor(
                        feature = feature
                    )
                }
            }
        }

        override fun onODChannelSelected(
            channel: Startup.Station.Feed,
            feature: Startup.Station.Feature
        ) {
            // The selected channel is passed as the feed, so the ON_DEMAND page opens on that
            // channel.
            pageHost?.showPageFor(
                page = PageIndexer.Page.ON_DEMAND,
                feature = feature, feed = channel
            )
        }

        override fun onODItemSelected(odItem: ODItem) {
            pageHost?.let {
                it.showPageFor(
                    PageIndexer.Page.ON_DEMAND_DETAIL,
                    feature = odItem.feature,
                    content = odItem
                )
            }
        }

        override fun onWebItemSelected(
            link: Startup.Station.Link,
            feature: Startup.Station.Feature
        ) {
            pageHost?.let {
                it.showPageFor(
                    PageIndexer.Page.WEB,
                    feature = feature,
                    content = link
                )
            }
        }
        override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
            pageHost?.let {
                it.showPageFor(
                    PageIndexer.Page.YOU_TUBE_ITEM_DETAIL,
                    feature = youTubeItem.feature,
                    feed = youTubeItem.feed,
                    content = youTubeItem
                )
            }
        }

        override fun onSocialItemSelected(
            socialItem: SocialItem,
            feature: Startup.Station.Feature
        ) {
            pageHost?.let {
                it.showPageFor(
                    PageIndexer.Page.WEB,
                    feature = feature,
                    feed = null,
                    content = socialItem
                )
            }
        }

        override fun onNewsItemSelected(item: NewsItem) {
            pageHost?.let {
                it.showPageFor(
                    PageIndexer.Page.NEWS_ITEM_DETAIL,
                    feature = item.feature,
                    feed = item.feed, content = item
                )
            }
        }

        override fun onScheduleEpisodeSelected(item: Episode) {
            // first() is evaluated before the pageHost check, so it throws even without a
            // navigator when the station has no SCHEDULE feature.
            val feature =
                TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
            // The index sent is the episode's position within its day. For example, if day 45
            // holds episodes [a, b, c] and item is b, the content is Pair(45, 1). If item is not
            // in that day's list, indexOf gives -1.
            val stationDayOfTheYearEps = ScheduleFeedRepo.getEpisodesForDay(item.dayOfTheYear)

            pageHost?.let {
                it.showPageFor(
                    PageIndexer.Page.SCHEDULE_DETAIL,
                    feature = feature,
                    content = Pair(item.dayOfTheYear, stationDayOfTheYearEps.indexOf(item))
                )
            }
        }

        /**
         * Playback toggles from the belts are left empty here.
         */
        override fun onPlaybackToggle() {
        }

        override fun displayBottomActionSheet(
            metadata: BannerContent,
            actions: List<BannerAction>
        ) {
            view?.displayBottomActionSheet(
                metadata,
                actions
            )
        }

        override fun call(telephone: PhoneIntentSender) {
            view?.call(telephone)
        }

        override fun text(telephone: PhoneIntentSender) {
            view?.text(telephone)
        }

        override fun email(email: ShareIntentSender) {
            view?.email(email)
        }

        override fun onStationSelected(
            station: Startup.Station,
            transitionPairProvider: TransitionPairsProvider?
        ) {
            // Only the station's id is sent as content, along with the optional shared-element
            // transition pairs.
            this@HomePresenter.pageHost?.let {
                it.showPageFor(
                    PageIndexer.Page.STATION_CHANGE,
                    content = station.stationId,
                    transitionPairProvider = transitionPairProvider
                )
            }
        }

        override fun onSocialProfileSelected(socialProfile: SocialProfile) {
            val link = socialProfile.link
            // This path goes through the navigator's pageIndex instead of the view. It is skipped
            // when either pageHost or pageIndex is null.
            pageHost?.pageIndex?.showInExternalBrowser(link)
        }

        override fun showInExternalBrowser(url: String) {
            view?.showInExternalBrowser(url)
        }

        override fun shareTrack(track: TrackType) {
            // A missing share template or Play Store URL becomes an empty string. The station name
            // and Twitter handle may be null and are passed as they are.
            val playStoreLink = TemplateAppCore.playStoreUrl
            view?.share(
                shareTrack(
                    strings.share_track_text ?: "",
                    track.title,
                    track.artist,
                    TemplateAppCore.getCurrentStation()?.name,
                    TemplateAppCore.getCurrentStationTwitterHandle(),
                    playStoreLink ?: ""
                )
            )
        }
    }
}
