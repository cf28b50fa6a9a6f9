package app.ui.fragment

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.share.ShareSheet
import com.renvolia.templateapp.utils.PageIndexer

/**
 * Activity that initialises an [OnDemandDownloadsFragment]
 * must implement the following. All methods are called from [OnDemandDownloadsFragment].
 *
 */
interface OnDemandDownloadsListener {
    /**
     * May return null; the fragment passes the result straight into the view model's init.
     */
    val pageIndexer: PageIndexer?
    fun share(shareTask: ShareSheet)
    /**
     * Called with the banner content and the actions to show for it.
     */
    fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
}
