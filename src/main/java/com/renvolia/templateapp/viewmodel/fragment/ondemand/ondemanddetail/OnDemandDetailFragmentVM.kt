/*
 * Backs the detail screen of one on-demand item: its caption, sharing, and an action sheet with
 * share, play and download actions. init must run first: it records the page, stores the item,
 * sets up the child ODItemVM, builds the "date | duration" caption and binds the view.
 * onMoreOptionSelected later uses the stored item to build the sheet's header and actions. Sharing
 * waits for an asynchronous dynamic link and falls back to other URLs. The lateinit strings must
 * be set before the sheet is shown or shared, or reading them throws.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail

import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import androidx.lifecycle.ViewModel
import base.BaseViewModel
import base.BaseViewModel.BaseView
import com.renvolia.framework.base.player.shouldShowPlayAction
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.player.Player
import app.resources4.DrawableIds2 as Drawables
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.deeplink.generateOdDynamicLink
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareOnDemand
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM
import time.toDate
import time.toDateAsString
import download.DownloadRequest2 as DownloadRequest
import app.artwork.StationFeatureDefaultImage as FeatureHeroResource
import app.playback.viewmodel.DownloadViewModel as DownloadablePlayableItemVM
import playback.play
import rk.PlaybackService as PlayableService
import app.share.ShareSheet as ShareTask
import app.color.PrimaryColor as ThemeColor
import java.util.concurrent.TimeUnit

class OnDemandDetailFragmentVM : BaseViewModel<OnDemandDetailFragmentVM.DetailView>() {

    lateinit var player: PlayerController
    lateinit var strings: Languages.Language.Strings
    lateinit var odItem: ODItem
    lateinit var primaryColor: ThemeColor
    lateinit var style: Styles.Style

    /**
     * Child view model tied to this one and created on first access; publish date, current-service
     * checks and the downloadable item all come from it.
     */
    val odItemVM by ChildAIMViewModelLazy(this, ODItemVM::class)
    private var downloadHandler: ActionSheetDownloadHandler? = null

    private var dateAndDuration: String? = null

    fun getDateAndDuration(): String? {
        return dateAndDuration
    }

    fun setDateAndDuration(dateAndDuration: String?) {
        this.dateAndDuration = dateAndDuration
    }

    /**
     * Creates the handler on the first call and returns that same instance afterwards, so the item
     * passed on later calls is ignored.
     */
    private fun getDownloadHandler(odItem: ODItem) : ActionSheetDownloadHandler {
        if (downloadHandler == null) {
            downloadHandler = ActionSheetDownloadHandler(odItem)
        }
        return downloadHandler!!
    }

    private fun buildActions(odItem: ODItem): MutableList<ActionSheetAction> {
        val actions = mutableListOf<ActionSheetAction>()

        actions.add(
            ActionSheetAction(Drawables.home_button_share_android, strings.podcasts_menu_option_share
                    ?: "", OptionType.SHARE) {
                shareODItem(odItem)
            }
        )

        // Offer "play" unless this item is already playing
        if (!isCurrentService(odItem) || Player.playbackState.shouldShowPlayAction()) {
            actions.add(
                ActionSheetAction(Drawables.aim_player_controls_play, strings.podcasts_menu_option_play
                        ?: "", OptionType.PLAY) {
                    // Plays a one-item queue starting at index 0.
                    listOf(odItem).play(listOf(odItem).indexOf(odItem))
                }
            )
        }

        // downloadAction is a getter, so the action matches the download state at the moment the
        // sheet is built.
        actions.add(getDownloadHandler(odItem).downloadAction)

        return actions
    }

    /**
     * Splits milliseconds into whole minutes and the remaining seconds, with no hour rollover; for
     * example, 125000 ms gives 2 and 125 - 120 = 5, so "2m 5s", and 3725000 ms gives "62m 5s".
     */
    private fun formatDuration(duration: Long): String {
        return String.format(
            DURATION_FORMAT, TimeUnit.MILLISECONDS.toMinutes(duration),
            TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
        )
    }

    private fun showActionSheet(odItem: ODItem) {
        view?.let {
            val imagePath = odItem.imageUrl
            val podcastPath = odItem.feed.thumbnailImageUrl
            val feature = odItem.feature.id

            // A hero image resource is used only when both the feature id and the current
            // station's id exist; otherwise it is null.
            val heroResource = if (feature != null && TemplateAppCore.getCurrentStation() != null
                && TemplateAppCore.getCurrentStation()!!.stationId != null
            ) {
                FeatureHeroResource(TemplateAppCore.getCurrentStation()!!.stationId!!, feature).resourceId
            } else {
                null
            }

            val title = odItem.title ?: ""

            // Stays empty if the item has no publish date or the date fails to parse.
            var dateAsString = ""
            odItem.publishDate?.let { publishDate ->
                publishDate.toDate()?.let {
                    dateAsString = it.toDateAsString(format = "d MMM yyyy") ?: ""
                }
            }

            it.displayBottomActionSheet(
                ActionSheetMetadata(
                    imagePath, podcastPath, heroResource, title,
                    dateAsString
                ),
                buildActions(odItem)
            )
        }
    }

    private fun isCurrentService(service: PlayableService) = odItemVM.isCurrentService(service)

    private fun shareODItem(item: ODItem) {
        val playStoreUrl = TemplateAppCore.playStoreUrl
        // The link arrives in a callback, so the view is checked again at that point; the share is
        // dropped if the view is gone by then.
        generateOdDynamicLink(item) { shortLink ->
            view?.let {
                val shareText = strings.share_podcast_text ?: ""
                val podcastTitle = item.title
                val stationName = TemplateAppCore.getCurrentStation()?.name
                val twitterHandle = TemplateAppCore.getCurrentStationTwitterHandle()
                // Falls back from the short link to the RSS item link, then to the Play Store URL,
                // then to an empty string.
                val linkUrl = shortLink ?: item.rssItem?.link ?: (playStoreUrl ?: "")
                it.share(
                    shareOnDemand(
                        shareText, podcastTitle,
                        stationName, twitterHandle, linkUrl
                    )
                )
            }
        }
    }

    fun init(pageIndexer: PageIndexer?, odItem: ODItem) {
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.ON_DEMAND_DETAIL, odItem.feature, odItem.feed)
        this.odItem = odItem
        odItemVM.init(Startup.LayoutType.THEME_ONE, odItem, listOf(odItem))
        // A null or non-positive duration leaves only the publish date; a duration of 125000 ms
        // gives "<date> | 2m 5s".
        dateAndDuration = if (odItem.theDuration != null && odItem.theDuration!! > 0)
            String.format(DATE_AND_DURATION_FORMAT, odItemVM.publishDate,
                formatDuration(odItem.theDuration!!))
        else odItemVM.publishDate
        // Gives the child downloadable item this view as its requester, so its download requests
        // reach startDownload on the view.
        if (view is DownloadablePlayableItemVM.DownloadRequester) {
            odItemVM.downloadableItemVM.setView(view as DownloadablePlayableItemVM.DownloadRequester)
        }
        view?.bindData(this)
    }

    fun onMoreOptionSelected() {
        showActionSheet(odItem)
    }

    inner class ActionSheetDownloadHandler(val odItem: ODItem) {

        /**
         * Picks one of three actions: delete if the item is already downloaded, cancel if a
         * download was requested, otherwise start. All three run the same downloadOrDelete on the
         * child and differ only in icon, label and option type.
         */
        val downloadAction: ActionSheetAction
            get() = if (DownloadManager.isContentDownloaded(odItem))
                ActionSheetAction(
                    Drawables.aim_actionsheet_delete_layered,
                    strings.podcasts_menu_option_download_delete ?: "", OptionType.DELETE_DOWNLOAD
                ) {
                    odItemVM.downloadableItemVM.downloadOrDelete()
                }
            else if (DownloadManager.isRequested(odItem))
                ActionSheetAction(
                    Drawables.ic_download_cancel_black_24dp,
                    strings.podcasts_menu_option_download_cancel ?: "", OptionType.CANCEL_DOWNLOAD
                ) {
                    odItemVM.downloadableItemVM.downloadOrDelete()
                }
            else
                ActionSheetAction(
                    Drawables.aim_actionsheet_download_layered,
                    strings.podcasts_menu_option_download_start ?: "", OptionType.START_DOWNLOAD
                ) {
                    odItemVM.downloadableItemVM.downloadOrDelete()
                }
    }

    interface DetailView : BaseView, DownloadablePlayableItemVM.DownloadRequester {
        override fun bindData(viewModel: ViewModel)
        fun share(shareTrack: ShareTask)
        fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>)
        override fun startDownload(downloadRequest: DownloadRequest)
    }

    companion object {
        /**
         * The first pattern joins the date and the formatted duration; the second takes minutes
         * and then leftover seconds.
         */
        const val DATE_AND_DURATION_FORMAT = "%s | %s"
        const val DURATION_FORMAT = "%dm %ds"
    }

}
