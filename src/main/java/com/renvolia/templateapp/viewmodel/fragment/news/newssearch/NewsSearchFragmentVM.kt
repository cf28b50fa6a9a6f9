/*
 * Shows the results of a news search for one station feature and lets the user open an item's
 * detail page. After `strings` is set, `init` stores the query, resolves the feature and starts
 * the search through `TemplateAppCore`. It then reports the page to the `PageIndexer` and binds
 * the view. The search callback later fills `newsItems`, rewrites the result count and clears
 * `loading`. A disposer handed over through the list callback is released when the view is
 * cleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newssearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import base.BaseViewModel
import app.mvvm.LiveDataHolder as ObservableData
import app.resource.Disposable as Disposer
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.NewsItemSelectionCallback as NewsItemListCallback

class NewsSearchFragmentVM : BaseViewModel<NewsSearchFragmentVM.NewsSearchView>() {

    var query: String? = null
    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null
    private var pageIndexer: PageIndexer? = null

    private var disposer: Disposer? = null

    /**
     * Must be assigned before `init`, which reads it at once and again from inside the search
     * callback.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var numOfResults: MutableLiveData<String> = MutableLiveData()
    var newsItems: ObservableData<List<NewsItem>> = ObservableData(MutableLiveData())

    var loading: MutableLiveData<Boolean> = MutableLiveData()

    fun init(query: String?, featureId: String?, pageIndexer: PageIndexer?) {
        this@NewsSearchFragmentVM.query = query
        feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }

        this.pageIndexer = pageIndexer

        // Shows a zero count with the plural suffix until the search reports back.
        numOfResults.value = "0 ${strings.rss_search_results_suffix}"

        val stationId = TemplateAppCore.currentStation?.stationId

        // A search starts only when the station, feature id and query are all known; otherwise
        // `feed` stays null and the list is never filled.
        if(stationId != null && featureId != null && query != null) {
            feed = startNewsSearch(query, featureId, stationId)
        }

        // Runs after the search has started, so listeners receive the feed it returned.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.NEWS_SEARCH, feature = feature, feed = feed)

        view?.bindData(this@NewsSearchFragmentVM)
    }

    var newsItemListCallback: NewsItemListCallback = object : NewsItemListCallback {

        override fun acquire(disposer: Disposer) {
            // Only the most recently acquired disposer is kept, and `onViewCleared` disposes it.
            this@NewsSearchFragmentVM.disposer = disposer
        }

        override fun onNewsItemSelected(item: NewsItem) {
            pageIndexer?.showPageFor(PageIndexer.Page.NEWS_ITEM_DETAIL, feature, feed, item)
        }

    }

    private fun startNewsSearch(query: String, featureId: String, stationId: String): Startup.Station.Feed {
        // Stays true until the search callback runs, which may be after this method has returned
        // the feed.
        loading.value = true
        return TemplateAppCore.startNewsSearch(stationId, featureId, query) { articles ->
            newsItems.data?.value = articles?.toMutableList() ?: mutableListOf()

            val articlesCount = articles?.count() ?: 0

            // A count of 1 uses the singular suffix; 0 or 3 use the plural one, e.g. "3 " followed
            // by the plural suffix.
            numOfResults.value = if(articlesCount == 1) {
                "$articlesCount ${strings.rss_search_result_suffix}"
            } else {
                "$articlesCount ${strings.rss_search_results_suffix}"
            }

            loading.value = false
        }
    }

    override fun onViewCleared() {
        super.onViewCleared()

        disposer?.dispose()
        disposer = null

    }

    interface NewsSearchView : BaseViewModel.BaseViewI<NewsSearchFragmentVM> {
        override fun bindData(viewModel: NewsSearchFragmentVM)
    }

}
