/*
 * Backs an on-demand list screen: init copies the search repository's on-demand items into a
 * LiveData holder, reports the on-demand page to an optional page indexer, then binds itself to
 * the attached view. The item callback forwards selections, downloads and action sheets to the
 * view and builds share text around an asynchronously generated dynamic link. It also keeps a
 * disposable that onViewCleared releases. strings must be assigned before any item is shared, or
 * the lateinit access throws.
 */
package app.ondemand4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.ODItemsCallback
import download.DownloadRequest2

class OnDemandViewModel: ViewBoundViewModel<OnDemandViewModel.View2>() {

    private var stationId: String? = null
    var feature: Startup.Station.Feature? = null
    var channel: Startup.Station.Feed? = null

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    var odItems: LiveDataHolder<List<ODItem>> = LiveDataHolder()
    private var pageIndexer: PageIndexer? = null

    private var disposable: Disposable? = null

    fun init(pageIndexer: PageIndexer?) {

        stationId = TemplateAppCore.currentStation?.stationId
        this.pageIndexer = pageIndexer

        // The feature comes from the first on-demand entry; an empty list leaves it null.
        feature = SearchRepo.onDemandList.firstOrNull()?.feature

        // toMutableList makes a new list, so later changes to the repository's list don't reach
        // the displayed items.
        odItems.setData(MutableLiveData(SearchRepo.onDemandList.toMutableList()))

        // channel is never assigned in this class, so the indexer gets whatever a caller set
        // beforehand, possibly null.
        pageIndexer?.let {
            it.setPageAndNotifyListeners(
                PageIndexer.Page.ON_DEMAND,
                feature,
                channel
            )
        }

        // Binding comes last so the view sees the items and feature already in place.
        view?.bindData(this)
    }

    var odItemListCallback: ODItemsCallback = object : ODItemsCallback {
        override fun displayBottomActionSheet(
            metadata: BannerContent,
            actions: List<BannerAction>
        ) {
            view?.displayBottomActionSheet(metadata, actions)
        }

        // Holds the most recent disposer so that onViewCleared can dispose it when the view
        // detaches.
        override fun acquire(disposer: Disposable) {
           disposable = disposer
        }

        override fun onOdItemSelected(odItem: ODItem) {
            view?.onOdItemSelected(odItem)
        }

        override fun startDownload(downloadRequest: DownloadRequest2) {
            view?.startDownload(downloadRequest)
        }

        override fun shareODItem(item: ODItem) {
            val _playStoreUrl = TemplateAppCore.playStoreUrl
            val _viewModel = this@OnDemandViewModel
            // The link arrives in a callback that may run after the view has gone, so view is
            // checked again there and the share is dropped if it is null.
            generateOdDynamicLink(item) { _dynamicLink ->
                view?.let {
                    it.share(
                        shareOnDemand(
                            _viewModel.strings.share_podcast_text ?: "",
                            item.title,
                            TemplateAppCore.currentStation?.name,
                            TemplateAppCore.getCurrentStationTwitterHandle(),
                            // Prefer the dynamic link, then the item's RSS link, then the store URL.
                            _dynamicLink ?: item.rssItem?.link ?: _playStoreUrl ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Drops the indexer reference when the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        pageIndexer = null
    }

    /**
     * Runs when the view detaches; setting the field to null afterwards stops a second dispose on
     * the same object.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

    /**
     * The contract the attached view implements; each callback above forwards to one of these
     * methods.
     */
    interface View2: ViewBoundViewModel.ViewBinderI<OnDemandViewModel> {
        override fun bindData(viewModel: OnDemandViewModel)
        fun share(shareTrack: ShareSheet)
        fun onOdItemSelected(odItem: ODItem)
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
        fun startDownload(downloadRequest: DownloadRequest2)
    }
}
