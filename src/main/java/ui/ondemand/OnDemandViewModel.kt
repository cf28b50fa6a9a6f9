/*
 * Holds the state of an on-demand feed screen. init resolves the feature and feed from the ids it
 * is given, picks the LiveData of items, tells the page indexer which page is shown, and sets up
 * the two child view models; only then does it bind the view. The refresh, search and item
 * listeners read the ids and indexer that init stored, so they act only after init has run.
 * onCleared and onViewCleared release what the listeners and item list handed in.
 */
package ui.ondemand

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.binding.adapters.RefreshListener
import app.binding.adapters.SearchListener
import app.deeplink.generateOdDynamicLink
import app.injection.SearchViewModel
import app.mvvm.LiveDataHolder
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import app.share.ShareSheet
import app.ui2.shareOnDemand
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages.Language.Strings
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import com.renvolia.templateapp.core.styles.Styles.Style
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageIndexer.Page
import com.renvolia.templateapp.view.view.ODItemsCallback
import download.DownloadRequest2
import stylecolor.ColoredStringsView

class OnDemandViewModel : ViewBoundViewModel<OnDemandViewModel.OnDemandView>(), ColoredStringsView.ViewBinder {

    /* Ids */
    private var stationId: String? = null
    private var featureId: String? = null
    private var channelId: String? = null

    /**
     * Bound only when init resolves both a feature and a channel.
     */
    val odChannelItemVM: ColoredStringsView by ParentViewModelLazy(this, ColoredStringsView::class)

    val searchVM: SearchViewModel by ParentViewModelLazy(this, SearchViewModel::class)

    /* OD data */
    var feature: Feature? = null
    var channel: Feed? = null
    var odItems = LiveDataHolder<List<ODItem>>()
    /**
     * Must be assigned before init, which reads a search placeholder from it; shareODItem reads it
     * as well.
     */
    lateinit var strings: Strings
    lateinit var style: Style


    /* Others */
    private var pageIndexer: PageIndexer? = null
    private var disposer: Disposable? = null

    var showSearch: Boolean? = null // show search bar only if search url exists

    fun init(featureId: String?, channelId: String?, pageIndexer: PageIndexer?) {
        stationId = TemplateAppCore.currentStation?.stationId
        this.featureId = featureId
        this.channelId = channelId
        this.pageIndexer = pageIndexer

        // The channel is looked up through the feature. If featureId is null or not found, channel
        // is null even when channelId is given.
        val feature: Feature? =
            featureId?.let { TemplateAppCore.getCurrentStationFeatureById(featureId) }
        val channel: Feed? =
            channelId?.let { channelId ->
                feature?.getFeedById(channelId)
            }
        this.feature = feature
        this.channel = channel

        // set the data
        this.odItems.data = (channelId?.let { ODFeedRepo.getODItemsForFeed(channelId) })
            ?: MutableLiveData()

        // Called even when feature or channel is null, with those nulls passed on.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.ON_DEMAND, feature, channel)

        // bind the feed item
        if (feature != null && channel != null) {
            odChannelItemVM.setView(this)
            odChannelItemVM.init(feature, channel)
        }

        searchVM.init(TemplateAppCore.primaryColor?.toColor(), iconifiedByDefault = false, queryHint = strings.podcast_search_placeholder)

        // Example: searchUrl "" or a null feature gives false; any non-empty searchUrl gives true.
        showSearch = (feature?.searchUrl?.isNotEmpty() ?: false)

        // Runs last, so the binding sees every field set above.
        view?.bindData(this)
    }

    /**
     * Only the refresh completion below sets this (to false); nothing in this class sets it to
     * true.
     */
    var isRefreshing = MutableLiveData<Boolean>()

    var refreshListener: RefreshListener? = object : RefreshListener {
        override fun onRefresh() {
            // Refreshes only when all three ids are non-null; otherwise nothing runs and
            // isRefreshing is left as it was.
            stationId?.let { stationId ->
                featureId?.let { featureId ->
                    channelId?.let { channelId ->
                        TemplateAppCore.startODFeed(stationId, featureId, channelId) {
                            this@OnDemandViewModel.isRefreshing.value = false
                        }
                    }
                }
            }
        }
    }

    var searchListener: SearchListener = object : SearchListener {
        override fun onQueryTextChange(newText: String?): Boolean = false

        override fun onQueryTextSubmit(query: String?): Boolean {
            // A null query returns false. A non-null query opens the search page with the query as
            // content and returns true, even when pageIndexer is null.
            return query?.let { query ->
                pageIndexer?.showPageFor(
                    page = Page.ON_DEMAND_SEARCH, feature = feature, content = query
                )
                true
            } ?: false
        }
    }

    var odItemListCallback: ODItemsCallback = object : ODItemsCallback {
        override fun acquire(disposer: Disposable) {
            // Keeps the latest disposer, which onViewCleared disposes.
            this@OnDemandViewModel.disposer = disposer
        }

        override fun onOdItemSelected(odItem: ODItem) {
            // Navigates with the item's own feature, not the feature resolved in init.
            pageIndexer?.showPageFor(
                page = Page.ON_DEMAND_DETAIL, feature = odItem.feature, content = odItem
            )
        }

        override fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>) {
            this@OnDemandViewModel.view?.displayBottomActionSheet(metadata, actions)
        }

        override fun shareODItem(item: ODItem) {
            val appStoreUrl = TemplateAppCore.playStoreUrl
            // The shared URL falls back in order: dynamic link, then the item's RSS link, then the
            // store URL, then an empty string.
            generateOdDynamicLink(
                item = item
            ) { dynamicLink ->
                view?.share(
                    shareOnDemand(
                        placeHolderText = strings.share_podcast_text ?: "",
                        currentOdTitle = item.title,
                        stationName = TemplateAppCore.currentStation?.name,
                        twitterHandle = TemplateAppCore.getCurrentStationTwitterHandle(),
                        podcastUrl = dynamicLink ?: item.rssItem?.link ?: appStoreUrl ?: ""
                    )
                )
            }
        }

        override fun startDownload(downloadRequest: DownloadRequest2) {
            this@OnDemandViewModel.view?.startDownload(downloadRequest)
        }
    }

    /**
     * Drops the indexer so the cleared view model no longer holds the host's navigation object,
     * and the refresh listener with it.
     */
    override fun onCleared() {
        super.onCleared()
        pageIndexer = null
        this.refreshListener = null
    }


    override fun onViewCleared() {
        super.onViewCleared()
        // Setting the field to null after disposing makes a second call do nothing.
        this.disposer?.dispose()
        this.disposer = null
    }

    override fun bindData(vm: ColoredStringsView) {
        super.bindData(vm)
    }

    /**
     * The screen side that this view model calls for binding, action sheets, downloads and
     * sharing.
     */
    interface OnDemandView : ViewBoundViewModel.ViewBinderI<OnDemandViewModel> {
        override fun bindData(viewModel: OnDemandViewModel)
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
        fun startDownload(downloadRequest: DownloadRequest2)
        fun share(shareTrack: ShareSheet)
        fun onOdItemSelected(odItem: ODItem)
    }
}
