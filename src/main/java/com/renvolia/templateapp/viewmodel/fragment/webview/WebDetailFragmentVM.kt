/*
 * Loads a station feature and its web links by feature id into observable state, reports the
 * web-detail page to the page indexer, then asks the view to bind. Link taps from the list come
 * back through webListCallback, which opens them in an external browser or an in-app web view
 * page, depending on the feature's flag. A disposable handed over by the list is held until the
 * view is cleared, then disposed.
 */
package com.renvolia.templateapp.viewmodel.fragment.webview

import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageNavigator as DefaultHomeCallbacks
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.WebLinkCallback as WebListCallback
import app.resource.Disposable as Disposer

class WebDetailFragmentVM : BaseViewModel<WebDetailFragmentVM.WebDetailView>() {

    // disposer
    private var disposer: Disposer? = null

    var feature: Startup.Station.Feature? = null
    val webLinks = MutableLiveData<List<Startup.Station.Link>>()
    lateinit var style: Styles.Style

    /**
     * When featureId is null both lookups are skipped, leaving feature null and webLinks without a
     * value, yet the indexer is still notified with that null feature.
     */
    fun init(featureId: String?, pageIndexer: PageIndexer?) {
        feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        featureId?.let {
            val weblinks = TemplateAppCore.getCurrentStationWebLinksForFeature(it)
            webLinks.value = weblinks
        }

        // page indexer
        this.pageIndexer = pageIndexer
        // The indexer is notified before bindData runs, so its listeners see the page change
        // before the view binds.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.WEB_DETAIL, feature)

        // bind data
        getView()?.bindData(this)
    }

    // page indexer
    private var pageIndexer: PageIndexer? = null

    /**
     * Only the indexer reference is dropped here; the disposer is released separately in
     * onViewCleared.
     */
    override fun onCleared() {
        super.onCleared()
        pageIndexer = null
    }

    // web list callback
    val webListCallback = object : WebListCallback {
        // Only the most recently acquired disposer is kept, and that one is disposed in
        // onViewCleared.
        override fun acquire(disposer: Disposer) {
            this@WebDetailFragmentVM.disposer = disposer
        }

        // If no feature is loaded, or openLinksInExternalBrowser is false, the link opens in the
        // in-app web view page. A null url is passed as an empty string, and nothing happens when
        // pageIndex is null.
        override fun onWebLinkSelected(webLink: Startup.Station.Link) {
            feature?.let { feature ->
                if (feature.openLinksInExternalBrowser) {
                    DefaultHomeCallbacks.pageIndex?.showInExternalBrowser(webLink.url ?: "")
                } else {
                    DefaultHomeCallbacks.pageIndex?.showWebViewPage(webLink.url ?: "", webLink.title)
                }
            } ?: run {
                DefaultHomeCallbacks.pageIndex?.showWebViewPage(webLink.url ?: "", webLink.title)
            }
        }
    }

    // clearing
    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
    }

    interface WebDetailView : BaseViewModel.BaseViewI<WebDetailFragmentVM> {
        override fun bindData(viewModel: WebDetailFragmentVM)
    }
}
