/*
 * Callbacks that a favourite-tracks fragment's host supplies: showing an action sheet, sharing,
 * and an optional page indexer for its view model.
 */
package app.favourites

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import com.renvolia.templateapp.utils.PageIndexer
import app.share.ShareSheet

interface FavouriteTracksHost {
    fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
    fun share(shareTask: ShareSheet)
    val pageIndexer: PageIndexer?
}
