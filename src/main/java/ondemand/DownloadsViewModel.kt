/*
 * Backs the downloads screen: init points the list at the downloaded-items repository, reports the
 * downloads page to the page indexer and binds the view. The list callback routes row actions back
 * here, sending sheets and shares to the view and navigation to the page indexer. The disposable
 * the list hands over is kept until the view is cleared, and then it is disposed.
 */
package ondemand

import androidx.lifecycle.ViewModel
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.deeplink.generateOdDynamicLink
import app.downloads.DownloadedItemsRepo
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
import com.renvolia.templateapp.view.view.ODItemsCallback as OdItemListCallback
import download.DownloadRequest2

class DownloadsViewModel : ViewBoundViewModel<DownloadsViewModel.DownloadsView>() {

    interface DownloadsView : ViewBinderI<DownloadsViewModel> {
        override fun bindData(viewModel: DownloadsViewModel)
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
        fun share(shareTrack: ShareSheet)
    }

    /**
     * Holds only the latest disposable passed to acquire. A later call replaces the reference, and
     * onViewCleared disposes whichever one is held.
     */
    private var disposable: Disposable? = null

    var feature: Startup.Station.Feature? = null
    var odItems: LiveDataHolder<List<ODItem>> = LiveDataHolder()

    private var pageIndexer: PageIndexer? = null

    /**
     * Must be assigned before any share, since shareItem reads it and an unset lateinit property
     * throws.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * The view is bound last, so bindData sees the feature, indexer and list already set; if no
     * view is attached yet, binding is skipped.
     */
    fun init(pageIndexer: PageIndexer?) {
        feature = Startup.Station.Feature().apply {
            type = Startup.FeatureType.DOWNLOADS
            layout = Startup.LayoutType.THEME_ONE
        }

        this.pageIndexer = pageIndexer

        // The repo's LiveData itself is held, so later downloads and deletions still reach the
        // list.
        odItems.data = DownloadedItemsRepo.downloadedItems

        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.ON_DEMAND_DOWNLOADS, null, null)

        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    var odItemListCallback: OdItemListCallback = object : OdItemListCallback {
        override fun acquire(disposer: Disposable) {
            this@DownloadsViewModel.disposable = disposer
        }

        override fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>) {
            view?.displayBottomActionSheet(metadata, actions)
        }

        override fun onOdItemSelected(odItem: ODItem) {
            // Navigation uses the selected item's own feature and passes the item as page content;
            // nothing happens without a page indexer.
            pageIndexer?.apply { showPageFor(PageIndexer.Page.ON_DEMAND_DETAIL, odItem.feature, content = odItem) }
        }

        override fun shareODItem(item: ODItem) {
            // Read before link generation starts and passed as the last fallback URL.
            val fallbackUrl = TemplateAppCore.playStoreUrl
            // The share runs only when the link generator invokes this callback, with a link that
            // may be null.
            generateOdDynamicLink(item) { dynamicLinkUrl ->
                shareItem(this@DownloadsViewModel, item, fallbackUrl, dynamicLinkUrl)
            }
        }

        override fun startDownload(downloadRequest: DownloadRequest2) {}
    }

    override fun onViewCleared() {
        super.onViewCleared()

        // Nulling after dispose keeps a repeated view clear from disposing the same object twice.
        disposable?.dispose()
        disposable = null
    }

    companion object {
        // Prefers the dynamic link, then the RSS item link, then the store URL.
        private fun shareItem(vm: DownloadsViewModel, item: ODItem, fallbackUrl: String?, dynamicLink: String?) {
            // If every source is null, the share URL is an empty string.
            val hostUrl = dynamicLink
                ?: item.rssItem?.link
                ?: fallbackUrl
                ?: ""
            // No share sheet is requested when no view is attached, and a null share text becomes
            // empty.
            vm.view?.share(shareOnDemand(
                placeHolderText = vm.strings.share_podcast_text ?: "",
                currentOdTitle = item.title,
                stationName = TemplateAppCore.getCurrentStation()?.name,
                twitterHandle = TemplateAppCore.getCurrentStationTwitterHandle(),
                podcastUrl = hostUrl,
            ))
        }
    }
}
