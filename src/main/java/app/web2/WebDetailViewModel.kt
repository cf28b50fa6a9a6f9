/*
 * Shows a station feature's list of web links and opens the one the user picks. `init` resolves
 * the feature and its links from the id, keeps the page indexer, announces the WEB_DETAIL page and
 * binds the view. `webListCallback` opens links externally or in the in-app web view, depending on
 * the feature, and holds the `Disposable` handed to it. That `Disposable` is released when the
 * view is cleared, and the indexer is dropped when the view model is cleared.
 */
package app.web2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.view.view.WebLinkCallback

class WebDetailViewModel : ViewBoundViewModel<WebDetailViewModel.WebDetailView>() {

    interface WebDetailView : ViewBoundViewModel.ViewBinderI<WebDetailViewModel> {
        override fun bindData(viewModel: WebDetailViewModel)
    }

    private var pageIndexer: PageIndexer? = null

    var feature: Startup.Station.Feature? = null
    private var disposable: Disposable? = null
    lateinit var style: Styles.Style

    val webLinks: MutableLiveData<List<Startup.Station.Link>> = MutableLiveData()

    val webListCallback = object : WebLinkCallback {

        override fun onWebLinkSelected(webLink: Startup.Station.Link) {
            // A null feature or a null flag counts as false, so those links open in the in-app web
            // view.
            if (feature?.openLinksInExternalBrowser == true) {
                // A link without a URL is passed on as an empty string.
                PageNavigator.pageIndex?.showInExternalBrowser(webLink.url ?: "")
            } else {
                PageNavigator.pageIndex?.showWebViewPage(
                    webLink.url ?: "",
                    webLink.title
                )
            }
        }

        override fun acquire(disposer: Disposable) {
            // Only the most recently acquired disposable is kept and later disposed.
            disposable = disposer
        }
    }

    fun init(featureId: String?, pageIndexer: PageIndexer?) {
        feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        // With a null id, `webLinks` stays unset and the page is still announced, but with a null
        // feature.
        if (featureId != null) {
            webLinks.value = TemplateAppCore.getCurrentStationWebLinksForFeature(featureId)
        }

        this.pageIndexer = pageIndexer

        pageIndexer?.setPageAndNotifyListeners(
            PageIndexer.Page.WEB_DETAIL,
            feature
        )

        withView {
            bindData(this@WebDetailViewModel)
        }
    }

    override fun onCleared() {
        super.onCleared()
        pageIndexer = null
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Setting it to null afterwards makes a second clear a no-op.
        disposable?.dispose()
        disposable = null
    }
}
