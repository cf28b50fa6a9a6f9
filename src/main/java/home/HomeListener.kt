/*
 * Defines everything a host must handle for the home screen: calls, texts, emails, WhatsApp,
 * sharing, web pages, the external browser, downloads, video playback and bottom action sheets,
 * plus the page indexer.
 */
package home

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.ShareSheet
import app.share.WhatsAppLauncher
import com.renvolia.templateapp.utils.PageIndexer
import download.DownloadRequest2 as DownloadRequest

interface HomeListener {
  fun call(telephone: PhoneIntentSender)

  fun callStation(telephone: PhoneIntentSender)

  fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)

  fun email(email: ShareIntentSender)

  fun emailStation(email: ShareIntentSender)

  /**
   * Unlike PageIndexerProvider, this indexer is non-null, yet HomeFragment still reads it through
   * a nullable listener.
   */
  val pageIndexer: PageIndexer

  fun recordMessageForStation(emailAddresses: Array<String>)

  fun share(shareTask: ShareSheet)

  fun showInExternalBrowser(url: String)

  fun showWebViewPage(webUrl: String, title: String?)

  fun startDownload(downloadRequest: DownloadRequest)

  fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, autoplay: Boolean)

  fun text(telephone: PhoneIntentSender)

  fun textStation(telephone: PhoneIntentSender, message: String)

  fun whatsAppStation(whatsApp: WhatsAppLauncher)
}
