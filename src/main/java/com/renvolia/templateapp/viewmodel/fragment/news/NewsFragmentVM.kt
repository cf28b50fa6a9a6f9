/*
 * Sets up a news feeds screen. init resolves the feature by id and configures the child search
 * view model with the theme colour and a localized hint. It sets showSearch from the feature's
 * searchUrl, reports NEWS_FEEDS to the outer PageIndexer and binds the view. Each submitted search
 * query becomes a NEWS_SEARCH page request to that indexer, with the query as content.
 * primaryColor and strings must be assigned before init, because init reads both lateinit
 * properties.
 */
package com.renvolia.templateapp.viewmodel.fragment.news

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.ViewModel
import app.binding.adapters.SearchListener
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageIndexer.Page
import com.renvolia.templateapp.view.view.DisposableAcquirerCallback as NewsFeedsCallback
import app.injection.SearchViewModel
import app.resource.Disposable as Disposer

class NewsFragmentVM : BaseViewModel<NewsFragmentVM.View2>() {

    var feature: Startup.Station.Feature? = null

    /**
     * The view hands its disposer in here, and onViewCleared releases it.
     */
    var newsFeedsCallback: NewsFeedsCallback = object : NewsFeedsCallback {
        override fun acquire(disposer: Disposer) {
            disposable = disposer
        }
    }

    private var pageIndexer: PageIndexer? = null

    interface View2 : BaseView {
        override fun bindData(viewModel: ViewModel)
    }

    private var disposable: Disposer? = null

    val searchVM: SearchViewModel by ChildAIMViewModelLazy(this, SearchViewModel::class)
    var searchListener: SearchListener = object : SearchListener {
        // A non-null query is forwarded and reported as handled by returning true. An empty string
        // is forwarded too, and only null returns false.
        override fun onQueryTextSubmit(query: String?): Boolean {
            query?.let { query ->
                pageIndexer?.showPageFor(Page.NEWS_SEARCH, feature = feature, content = query)
                return true
            }
            return false
        }

        // Typing does nothing, so searching starts only on submit.
        override fun onQueryTextChange(newText: String?): Boolean {
            return false
        }
    }

    lateinit var primaryColor: ThemeColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * Null before init. After init it is true only when the resolved feature has a non-empty
     * searchUrl.
     */
    var showSearch: Boolean? = null

    fun init(featureId: String?, pageIndexer: PageIndexer?) {
        // A null featureId or an id with no match leaves feature null.
        val feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        this.feature = feature
        this.pageIndexer = pageIndexer
        // Reading primaryColor or strings here throws if they were not assigned before init.
        searchVM.init(
            primaryColor.color.toColor(),
            iconifiedByDefault = false,
            queryHint = strings.rss_search_placeholder
        )
        // Example: with no feature, feature?.searchUrl is null, so isNullOrEmpty is true and
        // showSearch becomes false. A searchUrl of "" also gives false.
        showSearch = if (feature?.searchUrl.isNullOrEmpty()) false else true
        pageIndexer?.let {
            it.setPageAndNotifyListeners(
                Page.NEWS_FEEDS,
                feature
            )
        }
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Releases the disposer acquired through newsFeedsCallback and clears it so it is not disposed
     * twice.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

}
