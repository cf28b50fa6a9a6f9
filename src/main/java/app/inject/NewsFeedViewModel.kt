/*
 * Backs a news feed screen. init loads the feature, the feed and the item list, then records the
 * page with the page indexer and binds the view. The data comes from the search repo's RSS results
 * or from the current station. Pull-to-refresh restarts the feed through the core object and
 * clears the refreshing flag when that finishes. Selecting an item forwards to the page indexer.
 * The list hands over a disposable, which is released when the view is cleared. The listeners
 * depend on the ids and indexer that init stores, so init must run first.
 */
package app.inject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.RefreshListener
import app.mvvm.LiveDataHolder
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.NewsItemSelectionCallback

class NewsFeedViewModel : ViewBoundViewModel<NewsFeedViewModel.NewsFeedView>() {

    private var stationId: String? = null
    private var featureId: String? = null
    private var feedId: String? = null
    private var pageIndexer: PageIndexer? = null
    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null

    private var disposable: Disposable? = null

    lateinit var style: Styles.Style
    var newsItems: LiveDataHolder<List<NewsItem>> = LiveDataHolder()
    var isRefreshing = MutableLiveData<Boolean>()
    var refreshListener: RefreshListener? = object : RefreshListener {
        override fun onRefresh() {
            // If any id is null, no feed is started and isRefreshing is never set back to false.
            if (stationId != null && featureId != null && feedId != null) {
                TemplateAppCore.startNewsFeed(stationId!!, featureId!!, feedId!!) {
                    isRefreshing.value = false
                }
            }
        }
    }

    var newsItemListCallback: NewsItemSelectionCallback = object : NewsItemSelectionCallback {
        // Only the latest disposer is kept; an earlier one is overwritten without being disposed.
        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }

        override fun onNewsItemSelected(item: NewsItem) {
            pageIndexer?.showPageFor(PageIndexer.Page.NEWS_ITEM_DETAIL, feature, feed, item)
        }
    }

    fun init(featureId: String?, feedId: String?, pageIndexer: PageIndexer?) {
        stationId = TemplateAppCore.currentStation?.stationId
        this.featureId = featureId
        this.feedId = feedId
        // In RSS mode the ids passed in are stored but not used for content. The feature and feed
        // come from the first RSS result, or are null when that list is empty.
        if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.RSS) {
            feature = SearchRepo.rssList.firstOrNull()?.feature
            feed = SearchRepo.rssList.firstOrNull()?.feed
            newsItems.setData(MutableLiveData<List<NewsItem>>(SearchRepo.rssList.toMutableList()))
        } else {
            val currentStationFeature = if (featureId != null) {
                TemplateAppCore.getCurrentStationFeatureById(featureId)
            } else null
            feature = currentStationFeature
            feed =
                if (feedId != null && currentStationFeature != null) currentStationFeature.getFeedById(
                    feedId
                ) else null
            // With no feedId, a LiveData holding no value is bound.
            newsItems.setData(feedId?.let { NewsFeedRepo.getNewsItemsForFeed(it) }
                ?: MutableLiveData<List<NewsItem>>())
        }
        this.pageIndexer = pageIndexer
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.NEWS_FEEDS, feature, feed)
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // The refresh listener is dropped with the view model, not with the view, so a recreated
        // view can still start a feed on a pull.
        refreshListener = null
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Releases the list's resources.
        disposable?.dispose()
        disposable = null
    }

    interface NewsFeedView : ViewBoundViewModel.ViewBinderI<NewsFeedViewModel> {
        override fun bindData(viewModel: NewsFeedViewModel)
    }
}
