/*
 * Shows a feature's on-demand items in a RecyclerView, optionally interleaved with MPU advert
 * placeholders, and turns row actions into calls on a host Callback. At construction and in
 * updateList the incoming list is rebuilt with AdvertItem entries, and getItemViewType and
 * onCreateViewHolder pick an advert or a themed content layout from that rebuilt list. Each bound
 * row gets a fresh ODListItemVM that reports selections and option taps back to this adapter,
 * which builds the bottom action sheet with share, play and download actions. DownloadActions
 * chooses delete, cancel or start by the item's current download state.
 */
package app.ui.diff

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.artwork.StationFeatureDefaultImage
import app.databinding2.OnDemandItemBinding
import app.databinding2.OnDemandItemThemeThreeBinding
import app.databinding2.OnDemandItemThemeTwoBinding2
import app.databinding2.OnDemandItemViewAdvertBinding
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM as OnDemandItemViewModel
import app.resources4.DrawableIds2
import app.resources4.LayoutIds
import app.binding.adapters.AdapterResources
import com.bumptech.glide.Glide
import com.renvolia.framework.base.player.shouldShowPlayAction
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.view.OptionType
import download.DownloadRequest2 as DownloadRequest
import login2.LoginDelegate
import playback.play
import playback.play
import time.toDate
import time.toDateAsString
import ui.window.isDestroyedActivity

/**
 * Acts as the ODListItemView for every row view model, so selection and option taps from any row
 * arrive here. The nullable context, lifecycleOwner and callback are cleared by cleanUp, and items
 * is reassigned by init and updateList.
 */
class ODItemAdapter(
      var context: Context?
    , var lifecycleOwner: LifecycleOwner?
    , val theme: Startup.LayoutType
    , val strings: Languages.Language.Strings
    , val style: Styles.Style
    , var items: List<ODItem>
    , val feature: Startup.Station.Feature
    , var callback: Callback?
) : AdapterResources.BaseAdapter<ODItemAdapter.BaseViewHolder>(), OnDemandItemViewModel.ODListItemView {

    companion object {
        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
         */
        const val AD_VIEW = 1
        const val CONTENT_VIEW = 2
    }

    // Placeholder item that marks an advert slot in the list
    class AdvertItem : ODItem(Startup.Station.Feed(), Startup.Station.Feature())

    /**
     * Holds the MPU advert found at construction, or null. It is reused by updateList to re-insert
     * slots and is handed to every row view model.
     */
    private var advert: Startup.Advert?

    init {
        /**
         * The advert is kept whenever the lookup returns one, but items only gain placeholders
         * when its type is MPU.
         */
        advert = Startup.AdvertType.MPU.let {
            feature.getAdvertByType(it)?.let { ad ->
                if (ad.type == it) {
                    items = insertAdverts(items, ad)
                }
                ad
            }
        }
    }

    // Inserts an advert placeholder before every item whose position is a multiple of the placement interval
    private fun insertAdverts(items: List<ODItem>, advert: Startup.Advert): List<ODItem> {
        // Null or empty input yields a new empty list with no placeholders.
        if (items.isNullOrEmpty()) return ArrayList()
        return ArrayList<ODItem>().apply {
            for (i in items.indices) {
                val item = items[i]
                // With five items and an interval of 2, placeholders go before indices 2 and 4,
                // giving A0, A1, Ad, A2, A3, Ad, A4, seven entries. Adapter positions therefore
                // differ from the source indices.
                if (isAdvertSlot(i, advert.placementIntervalAsInt()))
                    add(AdvertItem().apply {
                        // The guid embeds the source index, so each placeholder in one list has a
                        // distinct guid such as "2_Advert".
                        guid = "${i}_Advert"
                    })
                add(item)
            }
        }
    }

    /**
     * Index 0 never gets a slot, so no advert leads the list, and an interval of zero or less
     * turns adverts off before the modulo can divide by zero.
     */
    private fun isAdvertSlot(i: Int, advertInterval: Int) =
        i > 0 && advertInterval > 0 && i % advertInterval == 0

    /**
     * After this, callback-forwarding methods do nothing because they use safe calls, and new
     * bindings get a null lifecycle owner.
     */
    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any AdvertItem placeholder inserted by insertAdverts gets the advert layout, and every other
     * item gets the content layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is AdvertItem) {
            AD_VIEW
        } else {
            CONTENT_VIEW
        }
    }

    /**
     * Forwards a row tap to the host. It does nothing once cleanUp has cleared the callback.
     */
    override fun onOdItemSelected(odItem: ODItem) {
        callback?.onOdItemSelected(odItem)
    }

    /**
     * Shows the bottom action sheet with the options for the selected item
     */
    override fun onOptionSelected(more: OptionType, odItem: ODItem, vm: OnDemandItemViewModel) {
        // The sheet header uses the item image, the feed thumbnail and a station feature default
        // image, the last only when both the feature id and current station id exist. A missing
        // title becomes "", and the publish date is shown as "d MMM yyyy" or "" if absent or
        // unparseable.
        callback?.also {
            it.displayBottomActionSheet(
                BannerContent(
                    odItem.imageUrl
                    , odItem.feed.thumbnailImageUrl
                    , odItem.feature.id?.let { id -> TemplateAppCore.currentStation?.stationId?.let { StationFeatureDefaultImage(it, id).resourceId } }
                    , odItem.title ?: ""
                    , odItem.publishDate?.let { (it.toDate()?.toDateAsString(format = "d MMM yyyy") ?: "") } ?: ""
                )
                , buildOptions(odItem, vm)
            )
        }
    }

    /**
     * Share is delegated to the host and is dropped once the callback is cleared.
     */
    private fun shareItem(item: ODItem) {
        callback?.shareODItem(item)
    }

    private fun playItem(item: ODItem) {
        // Finds the first list entry with the same non-empty download URL. Advert placeholders are
        // part of items, so the index counts them.
        val odItemIndex = items.indexOfFirst {
            !it.downloadFileUrl.isNullOrEmpty() && it.downloadFileUrl == item.downloadFileUrl
        }
        if (odItemIndex >= 0 && odItemIndex < items.size) {
            // When a match exists, the whole adapter list is handed over with the matched index,
            // so playback starts from there within the list.
            items.play(odItemIndex)
        } else {
            // When no match exists, the item is played on its own.
            item.play()
        }
    }

    /**
     * Binds one item to a DownloadRequest that is built once per instance and carries the item's
     * download title as notification text. downloadAction exposes the single action that fits the
     * item's state.
     */
    inner class DownloadActions(val odItem: ODItem) {
        private var request: DownloadRequest = DownloadRequest(notificationMessageText = odItem.downloadTitle, content = odItem)

        /**
         * Deletes whatever DownloadManager stored for this request.
         */
        private fun deleteDownload(downloadActions: DownloadActions) {
            DownloadManager.deleteDownload(downloadActions.request)
        }

        /**
         * Cancels through the request DownloadManager already holds for the same content. If none
         * is found, nothing happens.
         */
        private fun cancelDownload(downloadActions: DownloadActions) {
            DownloadManager.getRequestForContent(downloadActions.request.content)?.let {
                DownloadManager.cancel(it)
            }
        }

        /**
         * A download starts when the user is logged in or download options are not locked.
         * Otherwise login is started and no request reaches the host.
         */
        private fun requestDownload(downloadActions: DownloadActions) {
            if (LoginDelegate.isLoggedIn() || !TemplateAppCore.dowloadOptionsLocked()) {
                callback?.startDownload(downloadActions.request)
            } else {
                LoginDelegate.startLoginProcess(false)
            }
        }

        /**
         * Recomputed on every read. "Downloaded" is tested before "requested", so finished content
         * always offers Delete, pending content offers Cancel, and anything else offers Download.
         */
        val downloadAction: BannerAction
            get() {
                return if (DownloadManager.isContentDownloaded(odItem)) {
                    BannerAction(
                        iconRes = DrawableIds2.aim_actionsheet_delete_layered,
                        actionTitle = strings.podcasts_menu_option_download_delete ?: "",
                        actionType = OptionType.DELETE_DOWNLOAD,
                        function = { deleteDownload(this) }
                    )
                } else {
                    if (DownloadManager.isRequested(odItem)) {
                        BannerAction(
                            iconRes = DrawableIds2.ic_download_cancel_black_24dp,
                            actionTitle = strings.podcasts_menu_option_download_cancel ?: "",
                            actionType = OptionType.CANCEL_DOWNLOAD,
                            function = { cancelDownload(this) }
                        )
                    } else {
                        BannerAction(
                            iconRes = DrawableIds2.aim_actionsheet_download_layered,
                            actionTitle = strings.podcasts_menu_option_download_start ?: "",
                            actionType = OptionType.START_DOWNLOAD,
                            function = { requestDownload(this) }
                        )
                    }
                }
            }

    }

    /**
     * Binds the viewModel
     *
     * @param viewModel the view model to observe
     */
    override fun bindData(viewModel: OnDemandItemViewModel) {
        // The qualified super call selects the ODListItemView implementation of bindData.
        super<OnDemandItemViewModel.ODListItemView>.bindData(viewModel)
    }

    /**
     * Called to display the data at the specified position.
     *
     * @param holder holder The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
     * @param position Position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Position is the adapter position, so it includes advert placeholders.
        val item = items[position]
        // A view model is obtained on every bind rather than kept per holder.
        val viewModel = recyclerViewAdapterAIMViewModelLazy(OnDemandItemViewModel::class)
        // Registering the adapter as the view means this row's selection and option callbacks come
        // back to onOdItemSelected and onOptionSelected.
        viewModel.setView(this)
        // The full list is passed as the playlist, placeholders included. The theme comes from
        // feature.layout with THEME_ONE as fallback, while inflation in onCreateViewHolder follows
        // the constructor's theme.
        viewModel.init(
            theme = feature.layout ?: Startup.LayoutType.THEME_ONE,
            odItem = item,
            playlist = items,
            advert = advert,
            position = position
        )
        // Hands the view model to the holder, whose setViewModel also sets it on the binding.
        holder.setViewModel(viewModel)
    }


    /**
     * Creates the ViewHolder
     *
     * @param parent parent view group to inflate into
     * @param viewType int used to determine the layout type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Advert rows always use the advert layout. Content rows use the theme-three or theme-two
        // layout, and any other theme falls back to theme one.
        return when (viewType) {
            AD_VIEW -> {
                AdvertViewHolder((DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.on_demand_item_view_advert, parent, false) as OnDemandItemViewAdvertBinding).also {
                    // Setting the lifecycle owner lets the binding observe the view model's
                    // lifecycle-aware data. It is null after cleanUp.
                    it.lifecycleOwner = lifecycleOwner
                })

            }
            else -> {
                when (theme) {
                    Startup.LayoutType.THEME_THREE -> {
                        ThemeThreeViewHolder((DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.on_demand_item_theme_three, parent, false) as OnDemandItemThemeThreeBinding).also {
                            it.lifecycleOwner = lifecycleOwner
                        })

                    }
                    Startup.LayoutType.THEME_TWO -> {
                        ThemeTwoViewHolder((DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.on_demand_item_theme_two, parent, false) as OnDemandItemThemeTwoBinding2).also {
                            it.lifecycleOwner = lifecycleOwner
                        })

                    }
                    else -> {
                        ThemeOneViewHolder((DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.on_demand_item_theme_one, parent, false) as OnDemandItemBinding).also {
                            it.lifecycleOwner = lifecycleOwner
                        })

                    }
                }
            }
        }
    }

    /**
     * Updates the adapters list and applies any changes using diffutil
     *
     * @param newList The new items that the adapter is being updated with
     */
    fun updateList(newList: List<ODItem>) {
        // New data is re-slotted only when the stored advert is MPU, matching the rule applied at
        // construction.
        val updatedList = advert?.let {
            if (it.type == Startup.AdvertType.MPU) insertAdverts(
                newList,
                it
            ) else newList
        } ?: newList
        // The diff is calculated against the old list before items is replaced. The replacement
        // happens before dispatch so rebinds triggered by the dispatch read the new list.
        val diffResult = DiffUtil.calculateDiff(NotificationDiffCallback(updatedList, items))
        items = updatedList
        diffResult.dispatchUpdatesTo(this)

    }

    private fun buildOptions(odItem: ODItem, viewModel: OnDemandItemViewModel): MutableList<BannerAction> {
        val options: MutableList<BannerAction> = mutableListOf()
        // Share is left out inside the downloads feature.
        if (feature.type != Startup.FeatureType.DOWNLOADS) {
            options.add(BannerAction(
                iconRes = DrawableIds2.home_button_share_android,
                actionTitle = strings.podcasts_menu_option_share ?: "",
                actionType = OptionType.SHARE,
                function = { shareItem(odItem) }
            ))
        }
        // The play option is left out for the current item unless the player would offer to play it
        if (!odItem.downloadFileUrl.isNullOrEmpty() &&
            (!viewModel.isCurrentService(odItem) || Player.playbackState.shouldShowPlayAction())) {
            // Play needs a non-empty download URL, because playItem matches entries by that URL.
            options.add(BannerAction(
                iconRes = DrawableIds2.aim_player_controls_play,
                actionTitle = strings.podcasts_menu_option_play ?: "",
                actionType = OptionType.PLAY,
                function = { playItem(odItem) }
            ))
        }
        // The download entry is added last and only when the core allows download options. A
        // downloaded item outside the downloads feature therefore shows Share, Play and Delete.
        if (TemplateAppCore.shouldShowDownloadOptions()) {
            options.add(DownloadActions(odItem).downloadAction)
        }

        return options
    }

    /**
     * ViewHolders
     */

    // Ad view holder
    class AdvertViewHolder(val binding: OnDemandItemViewAdvertBinding) : BaseViewHolder(binding.root) {

        /**
         * Advert rows hold no artwork request, so only the base cleanup runs.
         */
        override fun cleanUp() {
            super.cleanUp()
        }

        override fun setViewModel(vm: OnDemandItemViewModel) {
            super.setViewModel(vm)
            // The view model is set on the binding after the base holder stores it, so the
            // layout's binding expressions read the new model.
            binding.viewModel = vm
        }
    }

    // Theme one view holder
    class ThemeOneViewHolder(val binding: OnDemandItemBinding) :
        BaseViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            // Glide refuses requests for a destroyed activity, so the artwork request is cleared
            // only while the context's activity is alive.
            binding.root.context.also {
                if (!it.isDestroyedActivity) {
                    Glide.with(it)
                        .clear(binding.imgVwArt)
                }
            }
        }

        override fun setViewModel(vm: OnDemandItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    // Theme two view holder
    class ThemeTwoViewHolder(val binding: OnDemandItemThemeTwoBinding2) :
        BaseViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            // Same guarded artwork clear as the theme-one holder.
            binding.root.context.also {
                if (!it.isDestroyedActivity) {
                    Glide.with(it)
                        .clear(binding.imgVwArt)
                }
            }
        }

        override fun setViewModel(vm: OnDemandItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    // Theme three view holder
    class ThemeThreeViewHolder(val binding: OnDemandItemThemeThreeBinding) :
        BaseViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            // Same guarded artwork clear as the theme-one holder.
            binding.root.context.also {
                if (!it.isDestroyedActivity) {
                    Glide.with(it)
                        .clear(binding.imgVwArt)
                }
            }
        }

        override fun setViewModel(vm: OnDemandItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * OnDemandItemAdapter Base view holder
     */
    abstract class BaseViewHolder(view: View) :
        AdapterResources.BaseViewHolder<OnDemandItemViewModel>(view)

    /**
     * Callback for item selection, sharing, downloads and the bottom action sheet
     */
    interface Callback {
        /**
         * Reached only through requestDownload, after the login or unlocked check passes.
         */
        fun startDownload(downloadRequest: DownloadRequest)
        /**
         * Receives the header built in onOptionSelected and the list from buildOptions. Each
         * action carries its own function to run.
         */
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
        fun shareODItem(item: ODItem)
        fun onOdItemSelected(odItem: ODItem)
    }
}
