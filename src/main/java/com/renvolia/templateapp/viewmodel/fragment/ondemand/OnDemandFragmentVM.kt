/*
 * Backs an on-demand channel screen: its item list, pull-to-refresh, a search box and per-item
 * actions. `init` records the station, feature and channel ids and resolves the feature and
 * channel objects. It then takes the channel's item LiveData from `ODFeedRepo`, reports the page
 * to the `PageIndexer` and sets up the channel header and search child view models. Finally it
 * binds the view. Refresh requests the feed again from `TemplateAppCore` and clears `isRefreshing`
 * when that finishes. Item actions either navigate through the page indexer or are forwarded to
 * the view. `strings` must be set before `init` and before any share.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import download.DownloadRequest2 as DownloadRequest
import app.binding.adapters.RefreshListener
import app.binding.adapters.SearchListener
import base.BaseViewModel
import app.mvvm.LiveDataHolder as ObservableData
import app.resource.Disposable as Disposer
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import app.deeplink.generateOdDynamicLink
import com.renvolia.templateapp.utils.PageIndexer
import app.share.ShareSheet as ShareTask
import com.renvolia.templateapp.utils.shareOnDemand
import com.renvolia.templateapp.view.view.ODItemsCallback as OdItemListCallback
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM
import app.injection.SearchViewModel

class OnDemandFragmentVM : BaseViewModel<OnDemandFragmentVM.OnDemandView>(),
    ODChannelItemViewVM.ODChannelItemView {

    private var stationId: String? = null
    private var featureId: String? = null
    private var channelId: String? = null

    var showSearch: Boolean? = null
    var feature: Startup.Station.Feature? = null
    var channel: Startup.Station.Feed? = null
    private var pageIndexer: PageIndexer? = null

    private var disposer: Disposer? = null

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    val odChannelItemVM: ODChannelItemViewVM by ChildAIMViewModelLazy(this, ODChannelItemViewVM::class)

    val searchVM: SearchViewModel by ChildAIMViewModelLazy(this, SearchViewModel::class)

    var odItems: ObservableData<List<ODItem>> = ObservableData()

    var isRefreshing: MutableLiveData<Boolean> = MutableLiveData()

    var refreshListener: RefreshListener? = object : RefreshListener {
        override fun onRefresh() {
            // Local copies let the mutable properties be smart-cast to non-null. If any id is
            // missing, nothing is requested and `isRefreshing` is left as it was.
            val stationId = stationId
            val featureId = featureId
            val channelId = channelId
            if (stationId != null && featureId != null && channelId != null) {
                TemplateAppCore.startODFeed(
                    stationId,
                    featureId,
                    channelId
                ) { isRefreshing.value = false }
            }
        }
    }

    var searchListener: SearchListener = object : SearchListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            // Returning false leaves typing to the search view's default handling.
            return false
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            if (query != null) {
                // Opens the on-demand search page for this feature with the submitted text,
                // passing no feed.
                pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND_SEARCH, feature, null, query)
            }
            // The submit is claimed only when there was a query.
            return query != null
        }
    }

    fun init(featureId: String?, channelId: String?, pageIndexer: PageIndexer?) {
        stationId = TemplateAppCore.currentStation?.stationId
        this@OnDemandFragmentVM.featureId = featureId
        this@OnDemandFragmentVM.channelId = channelId
        this@OnDemandFragmentVM.pageIndexer = pageIndexer

        // The channel lookup below depends on this feature, so the order matters: with no feature,
        // `channel` is null too.
        feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }

        channel = channelId?.let {
            feature?.getFeedById(it)
        }

        // Falls back to an empty holder so the view always has LiveData to observe, even with no
        // channel id.
        odItems.data = channelId?.let { ODFeedRepo.getODItemsForFeed(it) } ?: MutableLiveData()

        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.ON_DEMAND, feature, channel)

        // Shadows the properties with stable locals so both can be smart-cast. The header child is
        // set up only when both resolved.
        val feature = feature
        val channel = channel
        if (feature != null && channel != null) {
            // The view is attached before `init`, so the child can reach this screen from its
            // first step.
            odChannelItemVM.setView(this@OnDemandFragmentVM)
            odChannelItemVM.init(feature, channel)
        }

        searchVM.init(
            accent = TemplateAppCore.primaryColor?.toColor(),
            iconifiedByDefault = false,
            queryHint = strings.podcast_search_placeholder
        )

        // A null feature or blank search URL gives `showSearch = false`.
        val searchUrlIsValid = !feature?.searchUrl.isNullOrEmpty()
        showSearch = searchUrlIsValid

        view?.bindData(this@OnDemandFragmentVM)
    }

    override fun onCleared() {
        super.onCleared()
        // Cleared together with the view model rather than the view, unlike the disposer below.
        pageIndexer = null
        // Dropped with the view model, not with the view, so a recreated view can still refresh.
        refreshListener = null
    }

    override fun onViewCleared() {
        super.onViewCleared()

        // Releases the disposer that the item list handed over through `acquire`.
        disposer?.dispose()
        disposer = null
    }

    var odItemListCallback: OdItemListCallback = object : OdItemListCallback {

        override fun shareODItem(item: ODItem) {
            val googleServicePlayStoreUrl =
                TemplateAppCore.playStoreUrl

            // The share link falls back in order: generated deep link, the item's RSS link, the
            // store URL, then an empty string.
            generateOdDynamicLink(item) { deepLink ->
                view?.share(
                    shareOnDemand(
                        strings.share_podcast_text ?: "",
                        item.title,
                        TemplateAppCore.currentStation?.name,
                        TemplateAppCore.getCurrentStationTwitterHandle(),
                        deepLink
                            ?: item.rssItem?.link
                            ?: googleServicePlayStoreUrl
                            ?: ""
                    )
                )
            }
        }

        override fun acquire(disposer: Disposer) {
            this@OnDemandFragmentVM.disposer = disposer
        }

        override fun onOdItemSelected(odItem: ODItem) {
            // Navigation uses the item's own feature, not this screen's `feature`.
            pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND_DETAIL, odItem.feature, null, odItem)
        }

        override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
            // With no view attached, the action sheet and download requests are dropped.
            view?.displayBottomActionSheet(metadata, actions)
        }

        override fun startDownload(downloadRequest: DownloadRequest) {
            view?.startDownload(downloadRequest)
        }

    }

    interface OnDemandView : BaseViewModel.BaseViewI<OnDemandFragmentVM> {
        override fun bindData(viewModel: OnDemandFragmentVM)
        fun onOdItemSelected(odItem: ODItem)
        fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>)
        fun startDownload(downloadRequest: DownloadRequest)
        fun share(shareTrack: ShareTask)
    }

}
