/*
 * Backs the detail screen of one on-demand item and its options sheet. init has to run before any
 * other call. It reports the page, stores the lateinit odItem and sets up the parent-scoped
 * ODItemVM with a one-item list. It also builds the date-and-duration line, connects the view to
 * downloads and then asks the view to bind. onMoreOptionSelected builds banner content and a list
 * of share, optional play and download actions, and shows them through the view. style, strings,
 * primaryColor and player are lateinit and are set from outside; strings is read whenever actions
 * are built.
 */
package app.ondemand.detail

import androidx.lifecycle.ViewModel
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.artwork.StationFeatureDefaultImage
import app.color.PrimaryColor
import app.deeplink.generateOdDynamicLink
import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM
import app.playback.viewmodel.DownloadViewModel
import app.resources4.DrawableIds2
import app.share.ShareSheet
import app.ui2.shareOnDemand
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.shouldShowPlayAction
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.OptionType
import playback.play
import rk.PlaybackService
import time.toDate
import time.toDateAsString
import java.util.concurrent.TimeUnit

class OnDemandDetailViewModel : ViewBoundViewModel<OnDemandDetailViewModel.View2>() {

    /**
     * Created by getDownloadActions on first use for the item passed at that time, and reused by
     * every later call.
     */
    private var downloadActions: DownloadActions? = null

    val odItemVM by ParentViewModelLazy(this, ODItemVM::class)
    lateinit var primaryColor: PrimaryColor
    lateinit var odItem: ODItem
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var player: PlayerController
    var dateAndDuration: String? = null

    companion object {
        /**
         * Joins a date and a duration, for example a publish date and "2m 5s" become "<date> | 2m
         * 5s".
         */
        const val DATE_AND_DURATION_FORMAT = "%s | %s"
        const val DURATION_FORMAT = "%dm %ds"
    }

    /**
     * The view shows the bottom sheet and the share sheet, and as a DownloadRequester it can be
     * attached to the download sub-view-model.
     */
    interface View2 : ViewBoundViewModel.ViewBinderI<OnDemandDetailViewModel>, DownloadViewModel.DownloadRequester {
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
        fun share(shareTrack: ShareSheet)

        /**
         * Bind data to the view
         */
        override fun bindData(vm: OnDemandDetailViewModel)
    }

    /**
     * The ODItem is passed here where a PlaybackService is expected, so the check is made against
     * the item itself.
     */
    private fun isCurrentService(service: PlaybackService): Boolean = odItemVM.isCurrentService(service)

    private fun getDownloadActions(odItem: ODItem) =
        downloadActions ?: DownloadActions(odItem).also { downloadActions = it }

    /**
     * Builds the action sheets to figure out what should be on screen/what is available to do
     */
    private fun buildActionList(odItem: ODItem): List<BannerAction> {
        // Actions are listed in the order share, then play when allowed, then one download-state
        // action.
        val actions = mutableListOf<BannerAction>()
        actions.add(
            BannerAction(
                DrawableIds2.home_button_share_android,
                strings.podcasts_menu_option_share ?: "",
                OptionType.SHARE,
                { shareODItem(odItem) }
            )
        )

        // Show the play action unless this item is the current service and the player state doesn't offer play
        if (!isCurrentService(odItem) || Player.playbackState.shouldShowPlayAction()) {
            actions.add(
                BannerAction(
                    DrawableIds2.aim_player_controls_play,
                    strings.podcasts_menu_option_play ?: "",
                    OptionType.PLAY,
                    {
                        // The list holds only this item, so the index passed to play is 0.
                        val onDemand = listOf(odItem)
                        onDemand.play(onDemand.indexOf(odItem))
                    }
                )
            )
        }

        actions.add(getDownloadActions(odItem).getDownloadAction())

        return actions
    }

    /**
     * Formats the duration from millis to minutes and seconds in the [DURATION_FORMAT] format
     */
    private fun formatDuration(duration: Long): String {
        // Minutes are not capped at an hour. For example, 3,700,000 ms gives 61 minutes and 3700 -
        // 3660 = 40 seconds, which formats as "61m 40s".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
        // Subtracting the whole minutes in seconds leaves the remainder. For example, 125,500 ms
        // gives 125 - 120 = 5, so the result is "2m 5s".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))

        return String.format(DURATION_FORMAT, minutes, seconds)
    }

    private fun showActionSheet(odItem: ODItem) {
        view?.run {
            val artworkImageUrl = odItem.theImageUrl
            val albumArtImageUrl = odItem.feed.thumbnailImageUrl
            // The fallback image resource is only found when the feature id, the current station
            // and its station id are all present; otherwise it is null.
            val scheduleErrorArtImageRes = odItem.feature.id?.let { featureId ->
                TemplateAppCore.getCurrentStation()?.let { station ->
                    station.stationId?.let { stationId ->
                        StationFeatureDefaultImage(stationId, featureId).resourceId
                    }
                }
            }
            val actionSheetTitle = odItem.title ?: ""
            val actionsheetSubtitle =
                odItem.publishDate?.toDate()?.toDateAsString(format = "d MMM yyyy") ?: ""
            displayBottomActionSheet(
                BannerContent(
                    artworkImageUrl,
                    albumArtImageUrl,
                    scheduleErrorArtImageRes,
                    actionSheetTitle,
                    actionsheetSubtitle
                ), buildActionList(odItem)
            )
        }
    }

    /**
     * Shares the item using the generated dynamic link, falling back to its website link or the Play Store url
     */
    private fun shareODItem(odItem: ODItem) {
        // The dynamic link arrives in a callback, and the view is read only at that moment, so
        // nothing is shared if the view is gone by then.
        TemplateAppCore.playStoreUrl.let { playStoreUrl ->
            generateOdDynamicLink(odItem) { generatedDynamicLink ->
                view?.run {
                    // The link used is chosen in this order: the generated dynamic link, then the
                    // item's RSS link, then the Play Store URL, then an empty string.
                    share(
                        shareOnDemand(
                            placeHolderText = strings.share_podcast_text ?: "",
                            currentOdTitle = odItem.title,
                            stationName = TemplateAppCore.getCurrentStation()?.name,
                            twitterHandle = TemplateAppCore.getCurrentStationTwitterHandle(),
                            podcastUrl = generatedDynamicLink ?: odItem.rssItem?.link ?: playStoreUrl ?: ""
                        )
                    )
                }
            }
        }
    }

    fun init(pageIndexer: PageIndexer?, odItem: ODItem) {
        // With a null indexer, no page change is reported.
        pageIndexer?.setPageAndNotifyListeners(
            PageIndexer.Page.ON_DEMAND_DETAIL,
            odItem.feature,
            odItem.feed
        )

        this.odItem = odItem

        odItemVM.run {
            // The sub-view-model is set up with the THEME_ONE layout and a list holding only this
            // item.
            init(Startup.LayoutType.THEME_ONE, odItem, listOf(odItem))

            // Only a positive duration is appended. For example, 125,500 ms gives "<publishDate> |
            // 2m 5s", while a zero, negative or null duration leaves just publishDate.
            dateAndDuration = odItem.theDuration?.run {
                if (this > 0) {
                    String.format(
                        DATE_AND_DURATION_FORMAT,
                        publishDate,
                        formatDuration(this)
                    )
                } else publishDate
            } ?: publishDate

            (this@OnDemandDetailViewModel.view as? DownloadViewModel.DownloadRequester)?.run {
                // Connects the view to the download sub-view-model so the view can receive
                // download requests from it.
                downloadableItemVM.setView(this)
            }

            // Binding comes last so that the view reads the dateAndDuration already computed
            // above.
            this@OnDemandDetailViewModel.view?.bindData(this@OnDemandDetailViewModel)
        }
    }

    fun onMoreOptionSelected() {
        // odItem is lateinit, so calling this before init throws.
        showActionSheet(odItem)
    }

    /**
     * Builds the download action matching the download state of the on-demand item
     */
    inner class DownloadActions(val odItem: ODItem) {

        /**
         * The download state is checked in order: a downloaded item offers delete, a requested
         * item offers cancel, and otherwise start is offered. All three actions call the same
         * downloadOrDelete on the download sub-view-model.
         */
        fun getDownloadAction(): BannerAction = if (DownloadManager.isContentDownloaded(odItem)) {
            BannerAction(
                DrawableIds2.aim_actionsheet_delete_layered,
                strings.podcasts_menu_option_download_delete ?: "",
                OptionType.DELETE_DOWNLOAD,
                { odItemVM.downloadableItemVM.downloadOrDelete() }
            )
        } else if (DownloadManager.isRequested(odItem)) {
            BannerAction(
                DrawableIds2.ic_download_cancel_black_24dp,
                strings.podcasts_menu_option_download_cancel ?: "",
                OptionType.CANCEL_DOWNLOAD,
                { odItemVM.downloadableItemVM.downloadOrDelete() }
            )
        } else {
            BannerAction(
                DrawableIds2.aim_actionsheet_download_layered,
                strings.podcasts_menu_option_download_start ?: "",
                OptionType.START_DOWNLOAD,
                { odItemVM.downloadableItemVM.downloadOrDelete() }
            )
        }
    }
}
