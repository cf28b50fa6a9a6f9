/*
 * Shows at most maxSize on-demand items in a RecyclerView, using one of three themed row layouts
 * picked by theme. Each bind builds a fresh item view model from the item, the full list, theme
 * and feature, and forwards its selection and playback events to the optional
 * OnDemandAdapterCallback. updateList diffs the new list against the current one, then swaps it in
 * and dispatches the changes. cleanUp nulls the held context and lifecycle owner, so rows created
 * after it get no lifecycle owner.
 */
package app.home.belt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapters.CappedAdapter
import app.binding.adapters.AdapterResources
import app.databinding2.ContentBeltOdItemBinding
import app.databinding2.HomeContentBeltOdItemViewThemeThreeBinding
import app.databinding2.HomeContentBeltOdItemViewThemeTwoBinding
import app.resources4.AppR
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM as ContentBeltOdItemViewModel
import com.bumptech.glide.Glide
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import download.BaseDownloadManager
import ui.window.isDestroyedActivity

/**
 * With no odAdapterCallback, item selection and playback toggles are dropped.
 */
class OnDemandAdapter(
    var context: Context?, var lifecycleOwner: LifecycleOwner?, val theme: Startup.LayoutType,
    var items: List<ODItem>, var downloadManager: BaseDownloadManager<*>, var player: PlayerController,
    var feature: Startup.Station.Feature, private val odAdapterCallback: OnDemandAdapterCallback? = null,
    private val maxSize: Int = 5
) : CappedAdapter<OnDemandAdapter.BaseViewHolder>() {

    override fun cleanUp() {
        context = null
        lifecycleOwner = null
    }

    class ThemeOneViewHolder(val binding: ContentBeltOdItemBinding) : BaseViewHolder(binding.root) {
        /**
         * Clears any Glide request on the artwork view. This is skipped when the row's activity is
         * already destroyed, because Glide cannot be started with a destroyed activity.
         */
        override fun cleanUp() {
            super.cleanUp()
            val ctx = binding.root.context
            if (!isDestroyedActivity(
                    ctx
                )
            ) Glide.with(ctx).clear(binding.imgVwArt)
        }

        /**
         * The base holder receives the view model before the layout's data binding does.
         */
        override fun setViewModel(vm: ContentBeltOdItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeTwoViewHolder(val binding: HomeContentBeltOdItemViewThemeTwoBinding) :
        BaseViewHolder(binding.root) {
        /**
         * Clears artwork the same way as the theme one holder.
         */
        override fun cleanUp() {
            super.cleanUp()
            val ctx = binding.root.context
            if (!isDestroyedActivity(
                    ctx
                )
            ) Glide.with(ctx).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: ContentBeltOdItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeThreeViewHolder(val binding: HomeContentBeltOdItemViewThemeThreeBinding) :
        BaseViewHolder(binding.root) {
        /**
         * Clears artwork the same way as the theme one holder.
         */
        override fun cleanUp() {
            super.cleanUp()
            val ctx = binding.root.context
            if (!isDestroyedActivity(
                    ctx
                )
            ) Glide.with(ctx).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: ContentBeltOdItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * With the default cap of 5, a list of 9 shows 5 rows and a list of 3 shows 3. This must match
     * the sizes OdItemDiffCallback reports, or dispatched updates will not line up with the row
     * count.
     */
    override fun getItemCount(): Int {
        // === CAP ITEM COUNT ===
        return if (items.size >= maxSize) {
            maxSize
        } else {
            items.size
        }
    }

    fun updateList(newList: List<ODItem>) {
        // The diff is computed against the old items before they are replaced, and detectMoves
        // true lets reordered items show as moves.
        val diffResult =
            DiffUtil.calculateDiff(OdItemDiffCallback(newList, items, maxSize), true)
        items = newList
        // Dispatching after the swap means any rebinds it triggers read the new list.
        diffResult.dispatchUpdatesTo(this)

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val incident = items[position]
        // A new view model is made on every bind rather than kept on the holder.
        val vm = recyclerViewAdapterAIMViewModelLazy(ContentBeltOdItemViewModel::class)
        // The view model receives the whole items list, including entries past the cap.
        vm.init(theme, incident, items, feature)
        vm.setView(object : ContentBeltOdItemViewModel.View {
            override fun odItemSelected(odItem: ODItem) {
                odAdapterCallback?.onODItemSelected(odItem)
            }

            override fun onPlaybackToggle() {
                odAdapterCallback?.onPlaybackToggle()
            }
        })
        holder.setViewModel(vm)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The theme is fixed for the whole adapter, so viewType is ignored and every row uses the
        // same layout. Any theme other than two or three falls back to theme one.
        return when (theme) {
            Startup.LayoutType.THEME_TWO -> {
                val binding: HomeContentBeltOdItemViewThemeTwoBinding = DataBindingUtil.inflate(
                    inflater,
                    AppR.home_content_belt_od_item_view_theme_two,
                    parent,
                    false
                )
                // Lets the layout observe LiveData from the view model. This is null once cleanUp
                // has run.
                binding.lifecycleOwner = this.lifecycleOwner
                ThemeTwoViewHolder(binding)
            }
            Startup.LayoutType.THEME_THREE -> {
                val binding: HomeContentBeltOdItemViewThemeThreeBinding = DataBindingUtil.inflate(
                    inflater,
                    AppR.home_content_belt_od_item_view_theme_three,
                    parent,
                    false
                )
                binding.lifecycleOwner = this.lifecycleOwner
                ThemeThreeViewHolder(binding)
            }
            // Default to theme one
            else -> {
                val binding: ContentBeltOdItemBinding = DataBindingUtil.inflate(
                    inflater,
                    AppR.home_content_belt_od_item_view_theme_one,
                    parent,
                    false
                )
                binding.lifecycleOwner = this.lifecycleOwner
                ThemeOneViewHolder(binding)
            }
        }
    }

    /**
     * Shared supertype, so the adapter can hold any of the three themed holders.
     */
    abstract class BaseViewHolder(view: View) :
        AdapterResources.BaseViewHolder<ContentBeltOdItemViewModel>(view)

    /**
     * Receives events raised by the item view models.
     */
    interface OnDemandAdapterCallback {
        fun onODItemSelected(odItem: ODItem)

        fun onPlaybackToggle()
    }

}
