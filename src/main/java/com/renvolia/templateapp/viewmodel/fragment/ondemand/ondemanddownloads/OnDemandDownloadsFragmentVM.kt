/*
 * Shows the station's downloaded on-demand items and relays the list's user actions. init builds a
 * local feature of type DOWNLOADS with layout THEME_ONE, fills odItems from
 * DownloadedItemsRepository, tells the page indexer which page is showing, and then binds itself
 * to the view. If no view is attached when init runs, bindData is not called. The list callback
 * opens a detail page through the page indexer, builds a share link before asking the view to
 * share, forwards action sheets, and ignores download requests. The disposer handed over through
 * acquire is kept until onViewCleared releases it.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads

import download.DownloadRequest2 as DownloadRequest
import base.BaseViewModel
import app.mvvm.LiveDataHolder as ObservableData
import app.downloads.DownloadedItemsRepo as DownloadedItemsRepository
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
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

class OnDemandDownloadsFragmentVM : BaseViewModel<OnDemandDownloadsFragmentVM.OnDemandDownloadsView>() {

    /**
     * strings is read inside the share callback, so it must be assigned before any share happens,
     * or accessing it throws.
     */
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    // Data
    var feature: Startup.Station.Feature? = null
    /**
     * Set by init and used for navigation when an item is selected. It stays null until init runs,
     * and then selection does nothing.
     */
    private var pageIndexer: PageIndexer? = null

    // Live Data
    var odItems: ObservableData<List<ODItem>> = ObservableData()

    // Callbacks
    private var disposable: Disposer? = null
    /**
     * Passed to the item list, which reports item selection, share, download and action-sheet
     * requests through it.
     */
    var odItemListCallback = object : OdItemListCallback {
        override fun acquire(disposer: Disposer) {
            // Keeps the most recent disposer so onViewCleared can dispose it.
            disposable = disposer
        }

        override fun onOdItemSelected(odItem: ODItem) {
            pageIndexer?.showPageFor(
                    PageIndexer.Page.ON_DEMAND_DETAIL,
                    feature = odItem.feature,
                    content = odItem)
        }

        override fun shareODItem(item: ODItem) {
            val playStoreUrl = TemplateAppCore.playStoreUrl
            // The shared link falls back in order: the generated short link, then the item's RSS
            // link, then the Play Store URL, then an empty string.
            generateOdDynamicLink(item) { shortLink ->
                view?.share(shareOnDemand(
                        strings.share_podcast_text ?: "", item.title, TemplateAppCore.getCurrentStation()?.name,
                        TemplateAppCore.getCurrentStationTwitterHandle(),
                        shortLink ?: item.rssItem?.link ?: playStoreUrl ?: ""
                ))
            }
        }

        override fun startDownload(downloadRequest: DownloadRequest) {
        }

        override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
            view?.displayBottomActionSheet(metadata, actions)
        }
    }

    // Interface for the View
    interface OnDemandDownloadsView : BaseViewModel.BaseViewI<OnDemandDownloadsFragmentVM> {
        override fun bindData(viewModel: OnDemandDownloadsFragmentVM)
        fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>)
        fun share(shareTrack: ShareTask)
    }

    fun init(pageIndexer: PageIndexer?) {
        // The feature is built here rather than looked up by id, so only its type and layout are
        // set.
        this.feature = Startup.Station.Feature().apply {
            this.type = Startup.FeatureType.DOWNLOADS
            this.layout = Startup.LayoutType.THEME_ONE
        }
        this.pageIndexer = pageIndexer
        this.odItems.data = DownloadedItemsRepository.downloadedItems

        // Feature and content are null because this page is not tied to a single station feature.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.ON_DEMAND_DOWNLOADS, null, null)

        // Bind Data on the View
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // The field is nulled after disposing so a second clear does not dispose the same object
        // again.
        disposable?.dispose()
        disposable = null
    }
}
