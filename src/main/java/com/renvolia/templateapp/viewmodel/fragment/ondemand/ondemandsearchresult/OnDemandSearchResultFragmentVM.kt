package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult

import download.DownloadRequest2 as DownloadRequest
import base.BaseViewModel
import app.mvvm.LiveDataHolder as ObservableData
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import androidx.lifecycle.MutableLiveData
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.deeplink.generateOdDynamicLink
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareOnDemand
import com.renvolia.templateapp.view.view.ODItemsCallback as OdItemListCallback
import app.resource.Disposable as Disposer
import app.share.ShareSheet as ShareTask

/**
 * Exposes on demand search results from SearchRepo and forwards item actions from the list to the
 * view.
 */
class OnDemandSearchResultFragmentVM : BaseViewModel<OnDemandSearchResultFragmentVM.View2>() {

    interface View2 : BaseViewModel.BaseViewI<OnDemandSearchResultFragmentVM> {
        fun displayBottomActionSheet(
            metaData: ActionSheetMetadata,
            actionSheetActions: List<ActionSheetAction>,
        )
        fun startDownload(downloadRequest: DownloadRequest)
        fun share(shareTodo: ShareTask)
        fun onOdItemSelected(item: ODItem)
    }

    /**
     * The strings for the current language of the app
     */
    lateinit var strings: Languages.Language.Strings

    /**
     * The style for the current app style
     */
    lateinit var style: Styles.Style

    /**
     * The station id of the current station
     */
    private var stationId: String? = null

    /**
     * Held only so init can report the page; dropped in onCleared.
     */
    private var pageIndexer: PageIndexer? = null

    /**
     * The live data list of od items
     */
    var odItems: ObservableData<List<ODItem>> = ObservableData()

    /**
     * A feature belonging to the On Demand page
     */
    var feature: Startup.Station.Feature? = null

    /**
     * A channel from the feature belonging to the On Demand page
     */
    var channel: Startup.Station.Feed? = null

    private var disposer: Disposer? = null

    /**
     * Init the view model
     */
    fun init(pageIndexer: PageIndexer?) {

        stationId = TemplateAppCore.getCurrentStation()?.stationId

        this.pageIndexer = pageIndexer

        // get all on demand items and features from repo
        val allFeatures = SearchRepo
        // Only the first search result decides the feature; on an empty result list it stays null
        // and the page is reported without one.
        feature = allFeatures.onDemandList.firstOrNull()?.feature

        // setup the live data on demand items
        odItems.setData(MutableLiveData<List<ODItem>>(allFeatures.onDemandList.toMutableList()))

        // The channel is never assigned here, so it is passed as null unless set from outside
        // before init.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.ON_DEMAND, feature, channel)

        view?.bindData(this)
    }

    /**
     * Destroy the view model when it is no longer needed
     */
    override fun onCleared() {
        super.onCleared()

        // release all
        pageIndexer = null
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Only the last disposer handed over through acquire is kept, so only that one is disposed
        // here.
        disposer?.dispose()
        disposer = null
    }

    var odItemListCallback: OdItemListCallback = object : OdItemListCallback {
        override fun displayBottomActionSheet(
            metaData: ActionSheetMetadata,
            actionSheetActions: List<ActionSheetAction>,
        ) {
            view?.displayBottomActionSheet(metaData, actionSheetActions)
        }

        override fun startDownload(downloadRequest: DownloadRequest) {
            view?.startDownload(downloadRequest)
        }

        override fun shareODItem(item: ODItem) {
            // generate the link and deep link
            val fallbackLink = TemplateAppCore.playStoreUrl
            // The share link falls back from the deep link to the item's RSS link, then the Play
            // Store URL, then an empty string.
            generateOdDynamicLink(item) { deepLink ->
                view?.share(
                    shareOnDemand(
                        strings.share_podcast_text ?: "",
                        item.title,
                        TemplateAppCore.getCurrentStation()?.name,
                        TemplateAppCore.getCurrentStationTwitterHandle(),
                        deepLink ?: item.rssItem?.link ?: fallbackLink ?: ""
                    )
                )
            }
        }

        override fun onOdItemSelected(odItem: ODItem) {
            view?.onOdItemSelected(odItem)
        }

        override fun acquire(disposer: Disposer) {
            // Replaces any earlier disposer without disposing it.
            this@OnDemandSearchResultFragmentVM.disposer = disposer
        }
    }
}
