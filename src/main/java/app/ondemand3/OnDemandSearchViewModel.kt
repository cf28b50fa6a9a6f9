/*
 * Backs the on-demand search screen. init stores the query, resolves the feature and starts a
 * search through TemplateAppCore. Results later arrive in onSearchResults, which fills the
 * odItems, numOfResults and loading LiveData. odItemListCallback forwards item actions to the
 * bound view and keeps the Disposable it is given, which is disposed when the view is cleared.
 * strings must be assigned before init, because both init and the result handler read it.
 */
package app.ondemand3

import androidx.lifecycle.MutableLiveData
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.deeplink.generateOdDynamicLink
import app.mvvm.LiveDataHolder
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import app.share.ShareSheet
import app.ui2.shareOnDemand
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.ODItemsCallback
import download.DownloadRequest2 as DownloadRequest

class OnDemandSearchViewModel : ViewBoundViewModel<OnDemandSearchViewModel.OnDemandSearchView>() {

    var query: String? = null
    var feature: Startup.Station.Feature? = null
    var channel: Startup.Station.Feed? = null
    private var disposer: Disposable? = null

    lateinit var strings : Languages.Language.Strings
    lateinit var style: Styles.Style
    var numOfResults: MutableLiveData<String> = MutableLiveData()
    var odItems : LiveDataHolder<List<ODItem>> = LiveDataHolder(MutableLiveData())
    var loading : MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Each forward goes to the currently bound view and is dropped when no view is bound.
     */
    var odItemListCallback = object: ODItemsCallback {

        override fun acquire(disposer: Disposable) {
            // Only the most recent Disposable is kept; a new one replaces the old reference.
            this@OnDemandSearchViewModel.disposer = disposer
        }

        override fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>) {
            view?.displayBottomActionSheet(metadata, actions)
        }

        override fun onOdItemSelected(odItem: ODItem) {
            view?.onOdItemSelected(odItem)
        }

        override fun shareODItem(item: ODItem) {
            // The store URL is read before the asynchronous link generation. Inside the callback
            // the view is re-read, and the share is skipped if it has been unbound meanwhile.
            val playStoreUrl = TemplateAppCore.playStoreUrl
            generateOdDynamicLink(item) { dynamicLinkUrl ->
                val view = view
                if (view != null) {
                    // Missing share text becomes an empty string.
                    val appName = strings.share_podcast_text ?: ""
                    // Prefer the dynamic link, then the RSS item's link, then the store page
                    view.share(shareOnDemand(appName, item.title, TemplateAppCore.currentStation?.name,
                        TemplateAppCore.getCurrentStationTwitterHandle(),
                        dynamicLinkUrl ?: item.rssItem?.link ?: playStoreUrl ?: ""))
                }
            }
        }

        override fun startDownload(downloadRequest: DownloadRequest) {
            view?.startDownload(downloadRequest)
        }
    }

    private fun search(query: String, featureId: String, stationId: String) : Startup.Station.Feed? {
        // loading turns true before the search starts and back to false only in onSearchResults.
        // The feed is returned at once, while the items come later through the callback.
        loading.value = true
        return TemplateAppCore.startODSearch(stationId, featureId, query) {
            this.onSearchResults(it)
        }
    }

    private fun onSearchResults(newItems: List<ODItem>?) {
        // If odItems.data is null the assignment is skipped; a null result list is stored as null.
        odItems.data?.value = newItems?.toMutableList()
        val numOfItems = newItems?.size ?: 0
        // Null results count as 0. A count of 1 uses the singular suffix, so "1 " plus
        // rss_search_result_suffix; counts of 0 or 3 use the plural suffix.
        numOfResults.value = if (numOfItems == 1) "$numOfItems ${strings.rss_search_result_suffix}"
            else "$numOfItems ${strings.rss_search_results_suffix}"
        loading.value = false
    }

    fun init(query: String?, featureId: String?, pageIndexer: PageIndexer?) {
        this.query = query
        feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        // The count resets to zero before any search, so a skipped search still shows "0" with the
        // plural suffix.
        numOfResults.value = "0 ${strings.rss_search_results_suffix}"
        val stationId = TemplateAppCore.currentStation?.stationId
        // A search runs only when station, featureId and query are all present; otherwise channel
        // keeps its earlier value.
        if (stationId != null && featureId != null && query != null) {
            channel = search(query, featureId, stationId)
        }
        (pageIndexer)?.setPageAndNotifyListeners(PageIndexer.Page.ON_DEMAND_SEARCH, feature, channel)
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // The Disposable is released when the view is cleared, not in onCleared, and the reference
        // is dropped so it is not disposed twice.
        disposer?.dispose()
        disposer = null
    }

    interface OnDemandSearchView: ViewBinderI<OnDemandSearchViewModel> {
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
        fun onOdItemSelected(odItem: ODItem)
        fun share(shareTrack: ShareSheet)
        fun startDownload(downloadRequest: DownloadRequest)
    }
}
