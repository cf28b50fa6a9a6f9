/*
 * Backs a news feed list. init either takes its source from the first search RSS result, when the
 * "see all" search feature is RSS, or looks up the feature and feed by id in the current station.
 * It then publishes the items, reports the NEWS_FEEDS page to the page indexer and binds the view.
 * Pulling to refresh restarts the feed through the core with the ids stored by init. Choosing an
 * item opens its detail page with the current feature and feed. Disposers from the list callback
 * are held one at a time and released when the view is cleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsfeed

import androidx.lifecycle.MutableLiveData
import app.binding.adapters.RefreshListener
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.NewsItemSelectionCallback as NewsItemListCallback
import app.resource.Disposable as Disposer
import base.BaseViewModel
import app.mvvm.LiveDataHolder as ObservableData

class NewsFeedFragmentVM : BaseViewModel<NewsFeedFragmentVM.NewsFeedView>() {

    interface NewsFeedView : BaseViewModel.BaseView

    lateinit var style: Styles.Style

    private var stationId: String? = null
    private var featureId: String? = null
    private var feedId: String? = null

    private var pageIndexer: PageIndexer? = null

    private var feature: Startup.Station.Feature? = null
    private var feed: Startup.Station.Feed? = null

    private var newsItems: ObservableData<List<NewsItem>> = ObservableData()
    private var refreshing: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * A refresh needs all three ids. If any is null, nothing starts and this listener never resets
     * the refreshing flag.
     */
    private var refreshListener: RefreshListener? = object : RefreshListener {
        override fun onRefresh() {
            val sid = stationId
            val fid = featureId
            val fdid = feedId
            if (sid != null && fid != null && fdid != null) {
                TemplateAppCore.startNewsFeed(sid, fid, fdid) {
                    // The completion lambda only clears the flag. Nothing in this class sets it to
                    // true.
                    refreshing.value = false
                }
            }
        }
    }

    private var disposer: Disposer? = null
    private var newsItemListCallback: NewsItemListCallback =
        object : NewsItemListCallback {
            override fun acquire(disposer: Disposer) {
                val previous = this@NewsFeedFragmentVM.disposer
                // Re-acquiring the disposer already held must not dispose it.
                if (previous !== disposer) previous?.dispose()
                this@NewsFeedFragmentVM.disposer = disposer
            }

            override fun onNewsItemSelected(item: NewsItem) {
                // The feature and feed are read when the item is chosen, not when init ran. With
                // no page indexer set, selection does nothing.
                pageIndexer?.showPageFor(
                    PageIndexer.Page.NEWS_ITEM_DETAIL,
                    feature,
                    feed,
                    item
                )
            }
        }

    fun init(
        featureId: String?,
        feedId: String?,
        pageIndexer: PageIndexer?
    ) {
        // The station id is taken once here, so a refresh keeps using this station even if the
        // current station changes later.
        this.stationId = TemplateAppCore.getCurrentStation()?.stationId
        this.featureId = featureId
        this.feedId = feedId
        // In the RSS branch, the feature and feed come from the first search result. With an empty
        // list, both are null and an empty list is published. featureId and feedId are still kept
        // for refresh.
        if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.RSS) {
            feature = SearchRepo.getRssList().firstOrNull()?.feature
            feed = SearchRepo.getRssList().firstOrNull()?.feed
            // toMutableList copies the search results, so the published list does not change with
            // later search changes.
            newsItems.setData(MutableLiveData<List<NewsItem>>(SearchRepo.getRssList().toMutableList()))
        } else {
            feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
            // The feed is looked up only inside the feature, with no search-feed fallback. If the
            // feature is missing, feed is null.
            feed = feedId?.let { feature?.getFeedById(it) }
            newsItems.setData(
                feedId?.let { NewsFeedRepo.getNewsItemsForFeed(it) } ?: MutableLiveData()
            )
        }
        this.pageIndexer = pageIndexer
        // The page is reported before the view is bound, using whichever feature and feed the
        // branch above picked.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.NEWS_FEEDS, feature, feed)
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
        // The disposer is view-scoped, unlike the refresh listener.
        disposer?.dispose()
        disposer = null

    }

    fun getNewsItemListCallback(): NewsItemListCallback {
        return newsItemListCallback
    }

    fun setNewsItemListCallback(newsItemListCallback: NewsItemListCallback) {
        this.newsItemListCallback = newsItemListCallback
    }

    fun getFeature(): Startup.Station.Feature? {
        return feature
    }

    fun setFeature(feature: Startup.Station.Feature?) {
        this.feature = feature
    }

    fun getFeed(): Startup.Station.Feed? {
        return feed
    }

    fun setFeed(feed: Startup.Station.Feed?) {
        this.feed = feed
    }

    fun getNewsItems(): ObservableData<List<NewsItem>> {
        return newsItems
    }

    fun setNewsItems(newsItems: ObservableData<List<NewsItem>>) {
        this.newsItems = newsItems
    }

    fun getRefreshListener(): RefreshListener? {
        return refreshListener
    }

    fun setRefreshListener(refreshListener: RefreshListener?) {
        this.refreshListener = refreshListener
    }

    fun isRefreshing(): MutableLiveData<Boolean> {
        return refreshing
    }

    fun setRefreshing(refreshing: MutableLiveData<Boolean>) {
        this.refreshing = refreshing
    }


}
