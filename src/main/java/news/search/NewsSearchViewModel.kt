/*
 * Drives a news search screen: init stores the query, resolves the feature, starts a station
 * search through TemplateAppCore and tells the page indexer that the search page is showing.
 * Results arrive in a callback that fills the newsItems LiveData, sets a singular or plural count
 * string and clears the loading flag. Selecting an item asks the page indexer for the detail page,
 * using the feature and feed kept from init. A disposer handed over by the list callback is
 * released when the view is cleared.
 */
package news.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvvm.LiveDataHolder
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.NewsItemSelectionCallback as NewsFeedCallback

class NewsSearchViewModel : ViewBoundViewModel<NewsSearchViewModel.NewsSearchView>() {

    interface NewsSearchView : ViewBoundViewModel.ViewBinderI<NewsSearchViewModel> {
        override fun bindData(vm: NewsSearchViewModel)
    }

    private var pageIndexer: PageIndexer? = null
    /**
     * Must be assigned before init, because init reads a suffix from it; otherwise the lateinit
     * access throws.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    // Search metadata
    var query: String? = null
    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null

    var numOfResults = MutableLiveData<String>()
    var newsItems: LiveDataHolder<List<NewsItem>> =
        LiveDataHolder(MutableLiveData())

    private var disposer: Disposable? = null
    var loading = MutableLiveData<Boolean>()

    var newsItemListCallback: NewsFeedCallback =
        object : NewsFeedCallback {
            // Keeps the list's disposer so that onViewCleared can release it.
            override fun acquire(disposer: Disposable) {
                    this@NewsSearchViewModel.disposer = disposer
            }

            override fun onNewsItemSelected(item: NewsItem) {
                pageIndexer?.showPageFor(
                    page = PageIndexer.Page.NEWS_ITEM_DETAIL,
                    feature = feature,
                    feed = feed,
                    content = item
                )
            }
        }

    // -----------------------------------------------
    //  Start search
    // -----------------------------------------------
    private fun startNewsSearch(query: String, featureId: String, stationId: String): Startup.Station.Feed? {
        // Set before the search starts; onNewsSearchResult sets it back to false when results come
        // back.
        loading.value = true
        return TemplateAppCore.startNewsSearch(stationId = stationId, featureId = featureId, query = query) { newsItems ->
            onNewsSearchResult(newsItems)
        }
    }

    // -----------------------------------------------
    //  Handle result and set the News List in the UI
    // -----------------------------------------------
    private fun onNewsSearchResult(newsItems: List<NewsItem>?) {
        // A null result becomes an empty list with a count of 0; if data is null, no list is
        // published.
        this.newsItems.data?.value = newsItems?.toMutableList() ?: mutableListOf()
        val count = newsItems?.count() ?: 0
        // Only exactly one result takes the singular suffix; 0 or 3 results give, for example, "3
        // " plus the plural suffix.
        numOfResults.value = when (count) {
            1 -> "$count ${strings.rss_search_result_suffix}"
            else -> "$count ${strings.rss_search_results_suffix}"
        }

        loading.value = false
    }

    /**
     * Initialize News Search View Model
     */
    fun init(query: String?, featureId: String?, pageIndexer: PageIndexer?) {
        this.query = query
        this.feature = if (featureId != null) TemplateAppCore.getCurrentStationFeatureById(featureId) else null
        this.pageIndexer = pageIndexer

        // Shown until results arrive, and kept when no search starts.
        numOfResults.value = "0 ${strings.rss_search_results_suffix}"

        // Query news feed
        val stationId = TemplateAppCore.currentStation?.stationId
        // Without a current station, a feature id or a query, no search runs, so feed keeps its
        // earlier value and loading is left unchanged.
        if (stationId != null && featureId != null && query != null) {
            feed = startNewsSearch(query, featureId, stationId)
        }
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.NEWS_SEARCH, feature, feed)
        view?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Set to null after disposing, so a repeated clear does not dispose the same object twice.
        disposer?.dispose()
        disposer = null
    }
}
