/*
 * Callbacks a host of SocialFragment provides: showing a bottom action sheet, sharing, and an
 * optional page indexer.
 */
package app.social3

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.share.ShareSheet
import com.renvolia.templateapp.utils.PageIndexer

interface SocialListener {
    fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
    fun share(shareTask: ShareSheet)
    val pageIndexer: PageIndexer?
}
