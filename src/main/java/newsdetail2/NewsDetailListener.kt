package newsdetail2

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.share.PhoneIntentSender
import app.share.ShareSheet
import com.renvolia.templateapp.utils.PageIndexer

/**
 * Host of a news article page (the news activity): page indexer, screen orientation for
 * full-screen video, links, calls, sharing and the action sheet. The host is not the page's parent
 * fragment, so by default it never reports a page as the current one.
 */
interface NewsDetailListener {
    val pageIndexer: PageIndexer?

    fun setOrientationLandscape()

    fun setOrientationPortrait()

    fun showWebViewPage(webUrl: String, title: String?)

    fun showInExternalBrowser(url: String)

    fun call(telephone: PhoneIntentSender)

    fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)

    fun onFullScreen(isFullScreen: Boolean)

    fun share(shareTask: ShareSheet)

    fun isCurrentDetailFragment(detailFragment: NewsDetailFragment): Boolean = false
}
