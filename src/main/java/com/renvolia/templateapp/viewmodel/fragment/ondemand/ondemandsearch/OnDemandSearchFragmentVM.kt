/*
 * Runs an on-demand search for one station feature and exposes the results, a result-count label
 * and a loading flag. init records the query, resolves the feature by id, and sets the count label
 * to zero. It starts a search only when the station id, feature id and query are all present. The
 * feed returned by the search becomes channel and is reported to the page indexer. When results
 * arrive, the callback fills odItems, rewrites the count label with a singular or plural suffix,
 * and clears loading. List callbacks are forwarded to the view, and the acquired disposer is
 * released in onViewCleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch

import download.DownloadRequest2 as DownloadRequest
import base.BaseViewModel
import app.mvvm.LiveDataHolder as ObservableData
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.deeplink.generateOdDynamicLink
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareOnDemand
import com.renvolia.templateapp.view.view.ODItemsCallback as OdItemListCallback
import app.resource.Disposable as Disposer
import app.share.ShareSheet as ShareTask

class OnDemandSearchFragmentVM : BaseViewModel<OnDemandSearchFragmentVM.OnDemandSearchView>() {

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    // Data
    var query: String? = null
    var feature: Startup.Station.Feature? = null
    var channel: Startup.Station.Feed? = null

    // Live Data
    var numOfResults: MutableLiveData<String> = MutableLiveData()
    /**
     * Wraps a MutableLiveData so that the search callback can set results through data?.value.
     */
    var odItems: ObservableData<List<ODItem>?> = ObservableData(MutableLiveData())
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    // Callbacks
    private var disposable: Disposer? = null
    /**
     * Every action is forwarded to the view, except share, which first builds a link.
     */
    var odItemListCallback = object : OdItemListCallback {
        override fun acquire(disposer: Disposer) {
            disposable = disposer
        }

        override fun onOdItemSelected(odItem: ODItem) {
            view?.onOdItemSelected(odItem)
        }

        override fun shareODItem(item: ODItem) {
            val playStoreUrl = TemplateAppCore.playStoreUrl
            // Link fallback order: short link, then RSS item link, then Play Store URL, then an
            // empty string.
            generateOdDynamicLink(item) { shortLink ->
                view?.share(shareOnDemand(
                        strings.share_podcast_text ?: "", item.title, TemplateAppCore.getCurrentStation()?.name,
                        TemplateAppCore.getCurrentStationTwitterHandle(),
                        shortLink ?: item.rssItem?.link ?: playStoreUrl ?: ""
                ))
            }
        }

        override fun startDownload(downloadRequest: DownloadRequest) {
            view?.startDownload(downloadRequest)
        }

        override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
            view?.displayBottomActionSheet(metadata, actions)
        }
    }

    // Interface for the View
    interface OnDemandSearchView : BaseViewModel.BaseViewI<OnDemandSearchFragmentVM> {
        override fun bindData(viewModel: OnDemandSearchFragmentVM)
        fun onOdItemSelected(odItem: ODItem)
        fun share(shareTrack: ShareTask)
        fun startDownload(downloadRequest: DownloadRequest)
        fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>)
    }

    fun init(query: String?, featureId: String?, pageIndexer: PageIndexer?) {
        this.query = query
        // A null id leaves feature null. That null is then passed to the page indexer.
        feature = if (featureId != null) TemplateAppCore.getCurrentStationFeatureById(featureId) else null
        // strings must be assigned before init runs, because the label is built here at once.
        numOfResults.value = "0 ${strings.rss_search_results_suffix}"

        val stationID = TemplateAppCore.getCurrentStation()?.stationId

        // If any of the three values is missing, no search starts, loading is never set, and
        // channel keeps its earlier value, which is null on a first call.
        if (stationID != null && featureId != null && query != null) {
            channel = startSearch(query, featureId, stationID)
        }

        // channel is the feed returned synchronously by startODSearch, or null when no search was
        // started.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.ON_DEMAND_SEARCH, feature, channel)

        // Bind Data on the View
        view?.bindData(this)
    }

    private fun startSearch(query: String, featureID: String, stationID: String): Startup.Station.Feed {
        loading.value = true
        return TemplateAppCore.startODSearch(stationID, featureID, query) { results ->
            odItems.data?.value = results?.toMutableList()
            // A null result list counts as 0. A count of 1 takes the singular suffix, so 1 gives
            // "1 <singular suffix>", while 0 or 3 take the plural one.
            val numOfResults = results?.size ?: 0
            // The explicit receiver is needed because the local val numOfResults shadows the
            // property.
            this@OnDemandSearchFragmentVM.numOfResults.value =
                    if (numOfResults == 1) {
                        "${numOfResults} ${strings.rss_search_result_suffix}"
                    } else {
                        "${numOfResults} ${strings.rss_search_results_suffix}"
                    }
            // loading is cleared only inside this callback, so it stays true until results are
            // delivered.
            loading.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // The field is nulled so a later view clear does not dispose the same object twice.
        disposable?.dispose()
        disposable = null
    }
}
