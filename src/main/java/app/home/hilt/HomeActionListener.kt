/*
 * Declares the actions the home screen hands up to its host. These cover phone calls, texts,
 * emails, WhatsApp, sharing, external and in-app web pages, downloads, video playback and a bottom
 * action sheet. The host also supplies a page indexer.
 */
package app.home.hilt

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import download.DownloadRequest2
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.ShareSheet
import app.share.WhatsAppLauncher
import com.renvolia.templateapp.utils.PageIndexer

interface HomeActionListener {
    fun call(telephone: PhoneIntentSender)
    fun callStation(telephone: PhoneIntentSender)
    fun displayBottomActionSheet(
        metadata: BannerContent,
        actions: List<BannerAction>
    )

    fun email(email: ShareIntentSender)

    fun emailStation(email: ShareIntentSender)

    /**
     * Takes the recipient addresses as an array, unlike the other station contact actions, which
     * take a sender object.
     */
    fun recordMessageForStation(emailAddresses: Array<String>)

    fun share(shareTask: ShareSheet)

    fun showInExternalBrowser(url: String)

    fun showWebViewPage(webUrl: String, title: String?)

    fun startDownload(downloadRequest: DownloadRequest2)

    fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, autoplay: Boolean)

    fun text(telephone: PhoneIntentSender)

    fun textStation(telephone: PhoneIntentSender, message: String)

    fun whatsAppStation(whatsApp: WhatsAppLauncher)

    val pageIndexer: PageIndexer
}
