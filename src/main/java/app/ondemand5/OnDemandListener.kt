/*
 * Callbacks a host supplies so on-demand screens can hand off sharing, bottom action sheets,
 * detail navigation and downloads, and provide the page indexer their view models use.
 */
package app.ondemand5

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.share.ShareSheet
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.utils.PageIndexer
import download.DownloadRequest2

interface OnDemandListener {
    val pageIndexer: PageIndexer
    fun share(shareTask: ShareSheet)
    fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
    fun showOnDemandDetailPage(odItem: ODItem)
    fun startDownload(downloadRequest: DownloadRequest2)
}
