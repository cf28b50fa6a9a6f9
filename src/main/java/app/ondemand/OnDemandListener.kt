/*
 * States what a host must provide to OnDemandFragment: a pageIndexer, which may be null and goes
 * to the view model, and handlers for the detail page, action sheet, share and download events the
 * fragment forwards.
 */
package app.ondemand

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.share.ShareSheet
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.utils.PageIndexer
import download.DownloadRequest2 as DownloadRequest

interface OnDemandListener {
    val pageIndexer: PageIndexer?
    fun showOnDemandDetailPage(odItem: ODItem)
    fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
    fun share(shareTask: ShareSheet)
    fun startDownload(downloadRequest: DownloadRequest)
}
