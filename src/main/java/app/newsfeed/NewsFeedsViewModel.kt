/*
 * Backs a news feeds screen. init resolves the feature from its id and sets up a search view model
 * taken from a parent. It then decides whether search is shown, reports the current page to the
 * page indexer and asks the bound view to bind. A submitted query goes through the page indexer to
 * a news search page. The view hands over a disposable through the callback, and it is disposed
 * when the view is cleared.
 */
package app.newsfeed

import androidx.lifecycle.ViewModel
import app.binding.adapters.SearchListener
import app.color.PrimaryColor
import app.injection.SearchViewModel
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.DisposableAcquirerCallback

class NewsFeedsViewModel : ViewBoundViewModel<NewsFeedsViewModel.NewsFeedsView>() {

    var feature: Startup.Station.Feature? = null

    lateinit var strings: Languages.Language.Strings

    /** If a disposable has been acquired, keep it here so you can clean up later */
    private var disposable: Disposable? = null

    private var pageIndexer: PageIndexer? = null

    lateinit var style: Styles.Style

    lateinit var primaryColor: PrimaryColor

    var newsFeedsCallback = object : DisposableAcquirerCallback {
        override fun acquire(disposer: Disposable) {
            // Only the most recently acquired disposable is kept for onViewCleared.
            disposable = disposer
        }
    }

    private val searchVmDelegate = ParentViewModelLazy(this, SearchViewModel::class)

    fun getSearchVM(): SearchViewModel {
        return searchVmDelegate.value
    }

    var searchListener: SearchListener = object : SearchListener {

        override fun onQueryTextChange(newText: String?): Boolean {
            // Typing triggers nothing here; searching happens only on submit.
            return false
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            // A non-null query returns true even when pageIndexer is null and no page opens.
            if (query != null) {
                pageIndexer?.showPageFor(
                        page = PageIndexer.Page.NEWS_SEARCH,
                        feature = feature,
                        content = query
                )
                return true
            }
            return false
        }

    }

    var showSearch: Boolean? = null

    fun init(
            featureId: String?,
            pageIndexer: PageIndexer?) {

        // A null featureId leaves feature null.
        feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        this.pageIndexer = pageIndexer

        // Reads the lateinit primaryColor and strings, so both must be assigned before init is
        // called.
        getSearchVM().init(primaryColor.color.toColor(), iconifiedByDefault = false, queryHint = strings.rss_search_placeholder)

        // A null feature makes the chain null, so showSearch is false, as it is for an empty
        // searchUrl.
        showSearch = !feature?.searchUrl.isNullOrEmpty()

        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.NEWS_FEEDS, feature)

        getView()?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()

    }

    override fun onViewCleared() {
        super.onViewCleared()

        // Setting the field to null afterwards makes a repeated view clear a no-op.
        disposable?.dispose()
        disposable = null
    }

    interface NewsFeedsView : ViewBoundViewModel.ViewBinderI<NewsFeedsViewModel> {
        override fun bindData(viewModel: NewsFeedsViewModel)
    }
}
