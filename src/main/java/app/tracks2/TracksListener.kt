/*
 * Contract a parent fragment or host activity implements so TracksFragment can get a page indexer
 * from it and delegate contact, sharing, browser and action-sheet requests to it.
 */
package app.tracks2

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.ShareSheet
import com.renvolia.templateapp.utils.PageIndexer

interface TracksListener {

    val pageIndexer: PageIndexer

    fun call(telephone: PhoneIntentSender)
    fun text(telephone: PhoneIntentSender)
    fun email(email: ShareIntentSender)
    fun share(shareTask: ShareSheet)

    fun showInExternalBrowser(url: String)
    fun displayBottomActionSheet(
        metadata: BannerContent,
        actions: List<BannerAction>
    )

}
