/*
 * Adapts a list of on-demand items for a RecyclerView, inserting advert placeholder items at a
 * fixed interval when the feature has an MPU advert. Each bound position gets an ODListItemVM with
 * this adapter as its view, and the VM reports taps back through onOdItemSelected and
 * onOptionSelected. Those are forwarded to the ActionCallback, with onOptionSelected first
 * building the share, play and download entries for a bottom action sheet. updateList re-inserts
 * adverts into fresh data and animates changes with a diff. cleanUp drops the callback, context
 * and lifecycle owner, after which all forwarded events become no-ops.
 */
package com.renvolia.templateapp.view.adapter.od

import download.DownloadRequest2 as DownloadRequest

import app.databinding2.OnDemandItemBinding as OnDemandItemThemeOneBinding
import app.databinding2.OnDemandItemThemeThreeBinding
import app.databinding2.OnDemandItemThemeTwoBinding2 as OnDemandItemThemeTwoBinding
import app.databinding2.OnDemandItemViewAdvertBinding

import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import com.bumptech.glide.Glide
import com.renvolia.framework.base.player.shouldShowPlayAction
import com.renvolia.framework.download.DownloadManager
import app.binding.adapters.AdapterResources.BaseAdapter as AIMRecyclerAdapter
import app.binding.adapters.AdapterResources.BaseViewHolder as AIMViewHolder
import app.ui.diff.NotificationDiffCallback as ODListDiffCallback
import com.renvolia.framework.player.Player
import app.resources4.DrawableIds2 as Drawables
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.styles.Styles
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM

import ui.window.isDestroyedActivity
import time.toDate
import time.toDateAsString
import playback.play
import app.artwork.StationFeatureDefaultImage as FeatureHeroResource

class ODListAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    val strings: Languages.Language.Strings,
    val style: Styles.Style,
    var items: List<ODItem>,
    val feature: Startup.Station.Feature,
    var callback: ActionCallback?
) :
    AIMRecyclerAdapter<ODListAdapter.OdItemViewHolder>(),
    ODListItemVM.ODListItemView {

    /**
     * Kept so that updateList can apply the same advert insertion to later lists.
     */
    private var advert: Startup.Advert? = null

    init {
        // Set up advert placement
        val advert: Startup.Advert? = feature.getAdvertByType(Startup.AdvertType.MPU)
        // After insertion, items holds AdvertItem entries as well as content, so every adapter
        // position indexes this combined list.
        if (advert != null && advert.type == Startup.AdvertType.MPU) {
            items = insertAdverts(items, advert)
        }

        this.advert = advert
    }

    companion object {
        const val AD_VIEW = 1
        const val CONTENT_VIEW = 2
    }

    /**
     * Placeholder with an empty feed and feature; getItemViewType recognises it only by its class.
     */
    class AdvertItem : ODItem(Startup.Station.Feed(), Startup.Station.Feature())

    interface ActionCallback {
        fun onOdItemSelected(odItem: ODItem)
        fun startDownload(downloadRequest: DownloadRequest)
        fun shareODItem(item: ODItem)
        fun displayBottomActionSheet(
            metadata: ActionSheetMetadata,
            actions: List<ActionSheetAction>
        )
    }

    /**
     * Reads the download state when getDownloadAction is called, so the offered action reflects
     * the moment the sheet is built.
     */
    inner class ActionSheetDownloadHandler(val odItem: ODItem) {
        var downloadRequest = DownloadRequest(odItem.downloadTitle, content = odItem)

        fun getDownloadAction(): ActionSheetAction {

            return when {
                // Checked before isRequested, so a finished download is offered for deletion
                // rather than cancellation.
                DownloadManager.isContentDownloaded(odItem) ->
                    ActionSheetAction(
                        Drawables.aim_actionsheet_delete_layered,
                        strings.podcasts_menu_option_download_delete ?: "",
                        OptionType.DELETE_DOWNLOAD
                    ) {
                        DownloadManager.deleteDownload(downloadRequest)
                    }

                DownloadManager.isRequested(odItem) ->
                    ActionSheetAction(
                        Drawables.ic_download_cancel_black_24dp,
                        strings.podcasts_menu_option_download_cancel ?: "",
                        OptionType.CANCEL_DOWNLOAD
                    ) {
                        // Cancels whatever request the manager holds for this content, not the
                        // locally built one; if none exists, nothing happens.
                        DownloadManager.getRequestForContent(downloadRequest.content)?.let {
                            DownloadManager.cancel(it)
                        }
                    }

                else -> ActionSheetAction(
                    Drawables.aim_actionsheet_download_layered,
                    strings.podcasts_menu_option_download_start ?: "",
                    OptionType.START_DOWNLOAD
                ) {
                    // Starts the download only for a logged-in user or when download options are
                    // not locked; otherwise the tap opens login instead.
                    if (LoginManager.isLoggedIn() || !TemplateAppCore.dowloadOptionsLocked()) callback?.startDownload(
                        downloadRequest
                    )
                    else LoginManager.startLoginProcess(false)
                }
            }
        }
    }

    /**
     * Builds the entries in a fixed order: share (left out for the downloads feature), play, then
     * download.
     */
    private fun buildActions(
        odItem: ODItem,
        vm: ODListItemVM
    ): List<ActionSheetAction> {
        val list = mutableListOf<ActionSheetAction>()

        if (feature.type != Startup.FeatureType.DOWNLOADS) list.add(
            ActionSheetAction(
                Drawables.home_button_share_android,
                strings.podcasts_menu_option_share ?: "",
                OptionType.SHARE
            ) { callback?.shareODItem(odItem) }
        )
        // Play is offered only for items with a non-empty file URL, and only when the item is not
        // the current service or the playback state allows a play action.
        odItem.downloadFileUrl?.let {
            if (it.isEmpty()) return@let
            if (!vm.isCurrentService(odItem) ||
                // only show play option if current state allows
                Player.playbackState.shouldShowPlayAction()
            ) list.add(
                ActionSheetAction(
                    Drawables.aim_player_controls_play,
                    strings.podcasts_menu_option_play ?: "",
                    OptionType.PLAY
                ) {
                    // Play from the list position when the item is in it, otherwise on its own
                    val index = items.indexOfFirst {
                        // Items match by file URL; adverts and items without a URL never match.
                        !it.downloadFileUrl.isNullOrEmpty() && it.downloadFileUrl == odItem.downloadFileUrl
                    }
                    // indexOfFirst yields -1 when nothing matches, so the item then plays alone
                    // instead of as part of the list.
                    if (index < 0 || index >= items.size) odItem.play()
                    else items.play(index)
                }
            )
        }
        // Download entry appears only when the app enables download options.
        if (TemplateAppCore.shouldShowDownloadOptions())
            list.add(ActionSheetDownloadHandler(odItem).getDownloadAction())
        return list
    }

    private fun insertAdverts(
        items: List<ODItem>,
        advert: Startup.Advert
    ): MutableList<ODItem> {
        // Returns a new empty list for empty input.
        if (items.isEmpty()) return mutableListOf()
        val list = mutableListOf<ODItem>()
        // With interval 3 and items A to F at indices 0 to 5, an advert with guid "3_Advert" goes
        // before D, giving A B C Ad D E F.
        items.forEachIndexed { index, item ->

            if (shouldInsertAdvertAt(index, advert.placementIntervalAsInt())) AdvertItem().apply {
                this.guid = "${index}_Advert"
            }.also { list.add(it) }

            list.add(item)
        }
        return list
    }

    private fun shouldInsertAdvertAt(index: Int, advertInterval: Int): Boolean {
        // Index 0 never gets an advert, so the list never starts with one; an interval of zero or
        // less turns insertion off.
        if (index <= 0 || advertInterval <= 0) return false
        return index % advertInterval == 0
    }

    /**
     * Later events reach callback only through safe calls, so they are ignored.
     */
    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    override fun getItemCount(): Int = items.size

    /**
     * Positions count advert placeholders, matching the combined items list.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is AdvertItem) AD_VIEW else CONTENT_VIEW

    override fun onOdItemSelected(odItem: ODItem) {
        callback?.onOdItemSelected(odItem)
    }

    /**
     * Image falls back to the feed thumbnail and a station artwork resource, which exists only
     * when both feature id and station id are present; the date renders like "5 Mar 2021" or empty
     * when it can't be parsed.
     */
    override fun onOptionSelected(more: OptionType, odItem: ODItem, vm: ODListItemVM) {
        callback?.displayBottomActionSheet(
            ActionSheetMetadata(
                odItem.imageUrl,
                odItem.feed.thumbnailImageUrl,
                odItem.feature.id?.let {
                    TemplateAppCore.currentStation?.stationId?.let { stationId -> FeatureHeroResource(stationId, it).resourceId }
                },
                odItem.title ?: "",
                odItem.publishDate?.let { timestamp ->
                    timestamp.toDate()?.toDateAsString(format = "d MMM yyyy")
                }  ?: ""
            ),
            buildActions(odItem, vm)
        )
    }

    fun updateList(newList: List<ODItem>) {
        // Without an advert, or with a non-MPU one, the new list is used unchanged.
        val updatedList = advert?.let { ad ->
            if (ad.type == Startup.AdvertType.MPU) insertAdverts(newList, ad)
            else newList
        } ?: newList
        // The diff is computed before items is replaced, and items must hold the new list before
        // dispatch so that rebinding reads it.
        val diffResult = DiffUtil.calculateDiff(ODListDiffCallback(updatedList, items))
        items = updatedList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: OdItemViewHolder, position: Int) {
        val item = items[position]
        // A view model is obtained on every bind and pointed back at this adapter for events.
        val vm: ODListItemVM = recyclerViewAdapterAIMViewModelLazy(ODListItemVM::class)
        vm.setView(this)

        // Given the full list, advert and position along with the item; the layout falls back to
        // THEME_ONE when the feature has none.
        vm.init(feature.layout ?: LayoutType.THEME_ONE, item, items, advert, position)
        holder.setViewModel(vm)
    }

    /**
     * Common holder type so onBindViewHolder can set a view model regardless of layout.
     */
    abstract class OdItemViewHolder(viewInject: View) :
        AIMViewHolder<ODListItemVM>(viewInject)

    class AdvertViewHolder(val binding: OnDemandItemViewAdvertBinding) :
        OdItemViewHolder(binding.root) {
        override fun setViewModel(vm: ODListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
        }
    }

    class ThemeOneViewHolder(val binding: OnDemandItemThemeOneBinding) :
        OdItemViewHolder(binding.root) {
        override fun setViewModel(vm: ODListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            // Glide refuses requests for a destroyed activity, so the artwork load is cleared only
            // while the activity is alive.
            if (!context.isDestroyedActivity()) Glide.with(context).clear(binding.imgVwArt)
        }
    }

    class ThemeTwoViewHolder(val binding: OnDemandItemThemeTwoBinding) :
        OdItemViewHolder(binding.root) {
        override fun setViewModel(vm: ODListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!context.isDestroyedActivity()) Glide.with(context).clear(binding.imgVwArt)
        }
    }

    class ThemeThreeViewHolder(val binding: OnDemandItemThemeThreeBinding) :
        OdItemViewHolder(binding.root) {
        override fun setViewModel(vm: ODListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!context.isDestroyedActivity()) Glide.with(context).clear(binding.imgVwArt)
        }
    }

    /**
     * Advert rows are chosen first regardless of theme; the constructor's theme then picks the
     * layout, with any other theme getting theme one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OdItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == AD_VIEW) {
            val binding: OnDemandItemViewAdvertBinding = DataBindingUtil.inflate(
                layoutInflater,
                Layout.on_demand_item_view_advert, parent, false
            )
            // Lets bound LiveData observe the owner; after cleanUp newly created bindings get null
            // here.
            binding.lifecycleOwner = lifecycleOwner
            return AdvertViewHolder(binding)
        }
        when (theme) {
            LayoutType.THEME_THREE -> {
                val binding: OnDemandItemThemeThreeBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    Layout.on_demand_item_theme_three, parent, false
                )
                binding.lifecycleOwner = lifecycleOwner
                return ThemeThreeViewHolder(binding)
            }

            LayoutType.THEME_TWO -> {
                val binding: OnDemandItemThemeTwoBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    Layout.on_demand_item_theme_two, parent, false
                )
                binding.lifecycleOwner = lifecycleOwner
                return ThemeTwoViewHolder(binding)
            }

            else -> {
                val binding: OnDemandItemThemeOneBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    Layout.on_demand_item_theme_one, parent, false
                )
                binding.lifecycleOwner = lifecycleOwner
                return ThemeOneViewHolder(binding)
            }
        }

    }
}
