/*
 * View model for the home screen that wires up the drawer, toolbar, play bar and wearable child
 * view models, builds advert configurations for the current station, and sends the screen to a
 * launch page or a pending notification. The host calls init once its view is attached. init
 * stores the layout type and page index, points DefaultHomeCallbacks at the home feature, sets up
 * the toolbar, play bar and drawer in that order, fills the advert configs, binds itself to the
 * view and then picks a start page. Child view models report back through the callback objects,
 * which forward to the view with null-safe calls, so nothing happens while no view is attached.
 * Disposers collected by advertListener are kept until onCleared disposes them.
 */
package com.renvolia.templateapp.viewmodel.activity.home

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import station.StationChangeListener
import com.renvolia.framework.adverts.obleno.AdProviderObleNoManager
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.google.admanager.AdProviderGoogleAdManager
import com.renvolia.framework.adverts.google.admob.AdProviderGoogleAdMob
import com.renvolia.framework.adverts.triton.AdProviderTriton
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.templateapp.core.applyCurrentAreaParams
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.tallatro.TallaTro
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.utils.PageNavigator as DefaultHomeCallbacks
import app.ui2.AppNavigator as PageIndex
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageIndexer.Page
import app.base4.TransitionPairsProvider as TransitionPairProvider
import com.renvolia.templateapp.viewmodel.view.DrawerVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar.HomeToolbarViewVM
import advert2.AdvertController
import advert2.AdvertListener
import app.advert.AdvertConfig
import app.resource.Disposable as Disposer
import wearable.WearableVM
import java.util.ArrayList
import java.util.HashMap

class HomeActivityVM : BaseViewModel<HomeActivityVM.View>() {

    // layout
    private var layoutType: Startup.LayoutType? = null

    // page info
    private var pageInfo: PageIndex? = null

    // adverts
    var adManagerAdvertConfig: AdvertConfig? = null
    /**
     * Each advert config stays null until loadAdverts finds a matching source for the current
     * station. If a station lists several adverts with the same source, each match overwrites the
     * field, so the last one wins.
     */
    var adMobAdvertConfig: AdvertConfig? = null
    var aimAdvertConfig: AdvertConfig? = null
    var aimPreRollAdvertConfig: AdvertConfig? = null
    var tritonAdvertConfig: AdvertConfig? = null
    var obleNoAdvertConfig: AdvertConfig? = null

    // layout style
    lateinit var style: Styles.Style
    /**
     * Both are lateinit, so reading either before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryColor: ThemeColor

    // child VMs
    val drawerViewModel: DrawerVM by ChildAIMViewModelLazy(this, DrawerVM::class)
    val homeTBViewVM: HomeToolbarViewVM by ChildAIMViewModelLazy(this, HomeToolbarViewVM::class)
    val phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM by ChildAIMViewModelLazy(this, PhoneAndTabletPlayBarVM::class)
    /**
     * Filled only through advertListener.acquire and disposed in onCleared; the list itself is
     * never emptied.
     */
    private var disposers: MutableList<Disposer> = ArrayList()

    // language
    lateinit var strings: Languages.Language.Strings

    // wearable
    val wearableVM: WearableVM by ChildAIMViewModelLazy(this, WearableVM::class)

    // view callback
    var drawerVMCallback: DrawerVM.DrawerViewI? = object : DrawerVM.DrawerViewI {

        override fun dismissDrawer() {
            view?.dismissDrawer()
        }

        // The station is not switched here; instead it navigates to the STATION_CHANGE page with
        // the station id as content, and passes the transition pair provider through unchanged,
        // including null.
        override fun onStationSelected(stationItem: Startup.Station, transitionPairProvider: TransitionPairProvider?) {
            DefaultHomeCallbacks.showPageFor(
                page = PageIndexer.Page.STATION_CHANGE,
                content = stationItem.stationId,
                transitionPairProvider = transitionPairProvider
            )
        }
    }

    /**
     * Each toolbar callback forwards to the View method of the same name; a null view turns the
     * call into a no-op.
     */
    var toolbarVMCallback: HomeToolbarViewVM.HomeToolbarCallback? = object : HomeToolbarViewVM.HomeToolbarCallback {

        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

        override fun onSearchQueryUpdated(query: String) {
            view?.onSearchQueryUpdated(query)
        }

        override fun onSendRecordingSelected() {
            view?.onSendRecordingSelected()
        }

        override fun onSwitchToLiveSelected() {
            view?.onSwitchToLiveSelected()
        }
    }

    var advertListener: AdvertListener = object : AdvertListener {

        override fun acquire(disposer: Disposer) {
            disposers.add(disposer)
        }

        // Only LOADED is acted on, setting the banner-displayed flag in TemplateAppCore; all other
        // event types are ignored, and nothing here sets the flag back to false.
        override fun onAdvertEvent(event: AIMAdEvent) {
            when (event.event) {
                AIMAdEvent.AdvertEventType.LOADED -> {
                    TemplateAppCore.setBannerAdDisplayed(true)
                }
                else -> Unit
            }
        }

        // Loading starts as soon as a controller is handed over; a null controller is ignored.
        override fun setController(controller: AdvertController?) {
            controller?.loadAdvert()
        }
    }

    /**
     * The view also acts as a StationChangeListener, and its methods are the targets of the drawer
     * and toolbar callbacks plus the launch pages.
     */
    interface View : BaseViewModel.BaseViewI<HomeActivityVM>, StationChangeListener {
        fun dismissDrawer()
        fun initMediaRouter()
        fun onBackPressed()
        fun onSearchQueryUpdated(query: String)
        fun onSendRecordingSelected()
        fun onSwitchToLiveSelected()
        fun showOnDemandDetailPage(odItem: ODItem)
        fun showSleepTimerPage()
    }

    private fun runTallaTroCheck() {
        TallaTro.checkTallaTro()
    }

    /**
     * Reads the banner, audio pre-roll and ObleNo advert lists of the current station. Within each
     * list only some sources produce a config and the rest fall to else. A null entry also lands
     * in else, because advert?.source is then null.
     */
    private fun loadAdverts() {
        // banner
        TemplateAppCore.getCurrentStationAdvertByType(Startup.AdvertType.BANNER).forEach { advert ->
            when (advert?.source) {
                // AdMob metadata carries the publisher id under ad_unit_id and the custom
                // parameters under ad_params; a null key or value becomes an empty string, and
                // applyCurrentAreaParams is then applied to the value only.
                Startup.AdvertSource.ADMOB -> {
                    adMobAdvertConfig = AdvertConfig(
                        advertProvider = AdProviderGoogleAdMob,
                        advertType = AdProviderGoogleAdMob.GoogleAdvertType.BANNER,
                        advertSizes = listOf(AdProviderGoogleAdMob.AdMobAdvertSize.BANNER),
                        metadata = (HashMap<String, Any?>()).also { data: HashMap<String, Any?> ->
                            data["ad_unit_id"] = advert.publisherId
                            // When customParameters is null the loop is skipped, so ad_params
                            // holds an empty list rather than null.
                            data["ad_params"] = ArrayList<AdProviderGoogleAdMob.AdMobCustomParam>().also { params ->
                                advert.customParameters?.forEach {
                                    params.add(
                                        AdProviderGoogleAdMob.AdMobCustomParam(
                                            it.key ?: "",
                                            (it.value ?: "").applyCurrentAreaParams()
                                        )
                                    )
                                }
                            }
                        }
                    )
                }
                // Same metadata shape as AdMob, but this requests both the BANNER and LARGE_BANNER
                // sizes.
                Startup.AdvertSource.DFP -> {
                    adManagerAdvertConfig = AdvertConfig(
                        advertProvider = AdProviderGoogleAdManager,
                        advertType = AdProviderGoogleAdManager.GoogleAdvertType.BANNER,
                        advertSizes = listOf(
                            AdProviderGoogleAdManager.AdManagerAdvertSize.BANNER,
                            AdProviderGoogleAdManager.AdManagerAdvertSize.LARGE_BANNER
                        ),
                        metadata = (HashMap<String, Any?>()).also { data: HashMap<String, Any?> ->
                            data["ad_unit_id"] = advert.publisherId
                            data["ad_params"] = ArrayList<AdProviderGoogleAdManager.AdManagerCustomParam>().also { params ->
                                advert.customParameters?.forEach {
                                    params.add(AdProviderGoogleAdManager.AdManagerCustomParam(
                                        it.key ?: "",
                                        (it.value ?: "").applyCurrentAreaParams()
                                    ))
                                }
                            }
                        }
                    )
                }
                // The AIM banner needs neither sizes nor metadata.
                Startup.AdvertSource.AIM_AD_SERVER -> {
                    aimAdvertConfig = AdvertConfig(
                        advertProvider = AdProviderAIM,
                        advertType = AdProviderAIM.AIMAdvertType.BANNER
                    )
                }
                Startup.AdvertSource.TRITON -> {
                    // only configured when the current station defines a banner size
                    TemplateAppCore.currentStation?.hQTritonSDKConfig?.bannerSize?.let {
                        // The width and height are written onto the BANNER size object itself, so
                        // anything else that reads that object sees the station's banner size.
                        tritonAdvertConfig = AdvertConfig(
                            advertProvider = AdProviderTriton,
                            advertType = AdProviderTriton.TritonAdvertType.BANNER,
                            advertSizes = listOf(
                                AdProviderTriton.TritonAdvertSize.BANNER.also { size ->
                                    size.x = it.width
                                    size.y = it.height
                                }
                            )
                        )
                    }
                }
                else -> Unit
            }
        }

        // live audio pre-roll
        TemplateAppCore.getCurrentStationAdvertByType(Startup.AdvertType.AUDIO_PREROLL).forEach { advert ->
            when (advert?.source) {
                // Only the AIM ad server source produces a pre-roll config; any other source is
                // skipped.
                Startup.AdvertSource.AIM_AD_SERVER -> {
                    aimPreRollAdvertConfig = AdvertConfig(
                        advertProvider = AdProviderAIM,
                        advertType = AdProviderAIM.AIMAdvertType.LIVE_AUDIO_PRE_ROLL
                    )
                }
                else -> Unit
            }
        }

        // obleno
        TemplateAppCore.getCurrentStationAdvertByType(Startup.AdvertType.OBLENO_SERVER_SIDE).forEach { advert ->
            when (advert?.source) {
                // The server host and display zone are stored as given, and either may be null
                // because the map accepts Any?.
                Startup.AdvertSource.OBLENO_SDK -> {
                    obleNoAdvertConfig = AdvertConfig(
                        advertProvider = AdProviderObleNoManager,
                        advertType = AdProviderObleNoManager.ObleNoAdvertType.AD_COMPANION,
                        metadata = (HashMap<String, Any?>()).also { data: HashMap<String, Any?> ->
                            data["ad_server_host"] = advert.serverHost
                            data["display_zone"] = advert.displayZone
                        }
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Does nothing when NotificationRepo has no pending data, and any type other than rss or web
     * is ignored.
     */
    private fun handlePendingNotification() {
        NotificationRepo.pendingData?.let { data ->

            when (data.type) {
                "rss" -> {
                    // The detail page opens only if the article is found under this feed id and
                    // article id; otherwise nothing is shown.
                    NewsFeedRepo.getNewsItemForId(
                        feedId = data.id,
                        id = data.articleId
                    )?.let { newsItem ->
                        DefaultHomeCallbacks.showPageFor(
                            Page.NEWS_ITEM_DETAIL,
                            data.rssNotificationFeature,
                            data.rssNotificationFeed,
                            content = newsItem
                        )
                    }
                }
                "web" -> {
                    // No station feature is used here: a fresh Feature typed WEB and a Link
                    // holding the notification URL are built just for this page.
                    DefaultHomeCallbacks.showPageFor(
                        page = PageIndexer.Page.WEB,
                        feature = Startup.Station.Feature().also {
                            it.type = Startup.FeatureType.WEB
                        },
                        content = Startup.Station.Link().also { link ->
                            link.url = data.url
                        }
                    )

                    // Marks this data as consumed in NotificationRepo, and does so only after the
                    // web page has been requested.
                    NotificationRepo.consumePendingNotificationData(data)
                }
            }
        }
    }

    /**
     * ON_DEMAND_DETAIL needs a content id, while SLEEP_TIMER ignores it and any other page does
     * nothing.
     */
    private fun launchPage(launchOnPage: Page, contentId: String?) {
        when (launchOnPage) {
            Page.ON_DEMAND_DETAIL -> {
                contentId?.let {
                    // If several on-demand items share the id, the first one in getODItems order
                    // is shown; with no match, nothing happens.
                    ODFeedRepo.getODItems().firstOrNull { it.theId == contentId }
                        ?.let { odItem ->
                            view?.showOnDemandDetailPage(odItem)
                        }
                }
            }
            Page.SLEEP_TIMER -> {
                view?.showSleepTimerPage()
            }
            else -> Unit
        }
    }

    /**
     * The callback is assigned before init, so any call the drawer makes during init already
     * reaches this view model.
     */
    private fun initDrawer(hpi: DefaultHomeCallbacks) {
        drawerViewModel.view = drawerVMCallback
        drawerViewModel.init(layoutType, hpi)
    }

    private fun initPlayBar(playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost, openPlayBar: Boolean) {
        phoneAndTabletPlayBarVM.init(playBarHostView, openPlayBar)
    }

    /**
     * As with the drawer, the callback is set before init so that calls made during init have a
     * receiver.
     */
    private fun initToolbar() {
        homeTBViewVM.apply {
            view = this@HomeActivityVM.toolbarVMCallback
            init()
        }
    }

    fun closePlayBar() {
        phoneAndTabletPlayBarVM.collapsePlayBar()
    }

    fun openPlayBar() {
        phoneAndTabletPlayBarVM.expandPlayBar()
    }

    /**
     * contentId defaults to null and is only used together with launchOnPage.
     */
    fun init(
        theme: Startup.LayoutType?,
        fpi: PageIndex,
        playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost,
        openPlayBar: Boolean,
        launchOnPage: Page?,
        contentId: String? = null
    ) {
        this.layoutType = theme
        this.pageInfo = fpi

        // Receives the current view, which may still be null at this point.
        wearableVM.init(view)

        // Without a home feature for the current station, DefaultHomeCallbacks is not initialised
        // here and keeps whatever state it already had.
        TemplateAppCore.getCurrentStationHomeFeature()?.let { feature ->

            DefaultHomeCallbacks.init(
                pageIndex = fpi,
                page = Page.HOME,
                feature = feature
            )
        }

        runTallaTroCheck()
        initToolbar()
        initPlayBar(playBarHostView, openPlayBar)
        // The DefaultHomeCallbacks object itself is passed to the drawer as its page navigator.
        initDrawer(DefaultHomeCallbacks)
        // Adverts are configured before bindData, so the view finds the configs already filled
        // when it binds.
        loadAdverts()

        view?.bindData(this)

        // An explicit launch page takes precedence; a pending notification is handled only when
        // launchOnPage is null.
        if (launchOnPage != null) {
            launchPage(launchOnPage, contentId)
        } else {
            handlePendingNotification()
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Cleanup runs only while DefaultHomeCallbacks still holds the page index this instance
        // passed in. If it has since been initialised with another index, its state is left alone.
        if (DefaultHomeCallbacks.pageIndex == pageInfo) {
            DefaultHomeCallbacks.cleanUp()
        }

        pageInfo = null

        disposers.forEach {
            it.dispose()
        }
    }

    /**
     * Navigates to HOME with the current station's home feature, and does nothing when the station
     * has none.
     */
    fun showHome() {
        TemplateAppCore.getCurrentStationHomeFeature()?.let { feature ->
            DefaultHomeCallbacks.showPageFor(Page.HOME, feature)
        }
    }
}
