/*
 * Backs a YouTube feed screen. init records the ids and takes its items either from the search
 * results, when search's "see all" targets YouTube, or from the feed repo's observable list. It
 * then tells the page indexer that the feeds page is showing and binds the view. Selecting an item
 * asks the page indexer for that item's detail page. Pulling to refresh restarts the feed load and
 * clears isRefreshing when the load completes. A disposer handed over by the view is disposed when
 * the view is cleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed

import base.BaseViewModel
import app.mvvm.LiveDataHolder as ObservableData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.RefreshListener
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.ItemsCallback as YouTubeFeedCallback
import app.resource.Disposable as Disposer

class YouTubeFeedFragmentVM : BaseViewModel<YouTubeFeedFragmentVM.View>() {
    interface View : BaseViewModel.BaseViewI<YouTubeFeedFragmentVM> {
        override fun bindData(viewModel: YouTubeFeedFragmentVM)
    }

    private var disposable: Disposer? = null

    private var stationId: String? = null
    private var featureId: String? = null
    private var feedId: String? = null

    private var pageIndexer: PageIndexer? = null

    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null

    lateinit var style: Styles.Style

    var ytItems: ObservableData<List<YouTubeItem>> = ObservableData()

    var callback: YouTubeFeedCallback? = object : YouTubeFeedCallback {
        override fun acquire(disposer: Disposer) {
            disposable = disposer
        }

        override fun onYouTubeItemSelected(item: YouTubeItem) {
            pageIndexer?.showPageFor(
                PageIndexer.Page.YOU_TUBE_ITEM_DETAIL,
                feature,
                feed,
                item
            )
        }
    }

    var isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    var refreshListener: RefreshListener? = object : RefreshListener {
        override fun onRefresh() {
            // Copies the properties to locals so the null checks below smart-cast them for the
            // call.
            val stationId = stationId
            val featureId = featureId
            val feedId = feedId

            if (stationId != null && featureId != null && feedId != null)
                // The completion callback clears the refreshing flag. If any id is null no refresh
                // starts, so isRefreshing is cleared at once.
                TemplateAppCore.startYouTubeFeed(stationId, featureId, feedId) {
                    isRefreshing.value = false
                }
            else
                isRefreshing.value = false
        }
    }

    fun init(featureId: String?, feedId: String?, pageIndexer: PageIndexer?) {
        // The station id is taken from whichever station is current at init time, and onRefresh
        // reuses it later.
        stationId = TemplateAppCore.currentStation?.stationId
        this.featureId = featureId
        this.feedId = feedId

        // "See all" from search shows the search results instead of the feed's items
        if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.YOUTUBE) {
            // Feature and feed come from the first search result, so both are null when
            // youtubeList is empty.
            this.feature = SearchRepo.youtubeList.firstOrNull()?.feature
            this.feed = SearchRepo.youtubeList.firstOrNull()?.feed
            // toMutableList copies the list, so later changes to youtubeList do not show up in
            // this holder.
            ytItems.setData(MutableLiveData(SearchRepo.youtubeList.toMutableList()))
        } else {
            this.feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
            this.feed = feedId?.let { this.feature?.getFeedById(it) }
            // Without a feedId, or when the repo returns null, an empty MutableLiveData is used so
            // the view still gets a source to observe.
            ytItems.setData(((feedId?.let { YouTubeFeedRepo.getSortedYouTubeItemsFor(it) })
                ?: MutableLiveData()))
        }

        this.pageIndexer = pageIndexer
        // Passes the resolved feature and feed, which may come from the search result rather than
        // from the ids given to init.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.YOU_TUBE_FEEDS, this.feature, this.feed)

        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // The listener is dropped with the view model, not with the view, so a recreated view can
        // still refresh.
        refreshListener = null
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }
}
