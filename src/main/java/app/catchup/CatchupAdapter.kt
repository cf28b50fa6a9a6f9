/*
 * Shows at most five catch-up episodes in a RecyclerView, inflating one of three data-bound item
 * layouts chosen by the theme. Each bind gets a CatchupItemViewModel, registers this adapter as
 * its view and initialises it with the episode and feature, so a tapped item comes back through
 * onItemSelected and goes on to the listener. updateList diffs the capped old and new lists before
 * swapping in the new one. cleanUp drops the context, lifecycle owner and listener, so later
 * selections are ignored and later holders get no lifecycle owner.
 */
package app.catchup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapters.CappedAdapter
import app.binding.adapters.AdapterResources.BaseViewHolder
import app.resources4.LayoutIds
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import app.databinding2.HomeContentBeltCatchupItemViewThemeOneBinding
import app.databinding2.HomeContentBeltCatchupItemViewThemeThreeBinding
import app.databinding2.HomeContentBeltCatchupItemViewThemeTwoBinding
import injection.settings.CatchupItemViewModel
import ui.window.isDestroyedActivity

class CatchupAdapter(var context: Context?,
                     var lifecycleOwner: LifecycleOwner?,
                     val theme: Startup.LayoutType,
                     var catchupItems: List<Episode>,
                     val feature: Startup.Station.Feature,
                     var listener: CatchupAdapterCallback?) : CappedAdapter<CatchupAdapter.CatchupViewHolder>(), CatchupItemViewModel.Bindable {

    companion object {
        // Maximum number of catch-up items shown
        private const val ITEM_LIMIT = 5
    }

    /**
     * Caps the count at ITEM_LIMIT: eight episodes give 5 rows, three episodes give 3.
     */
    override fun getItemCount(): Int = if (catchupItems.size >= ITEM_LIMIT) ITEM_LIMIT else catchupItems.size

    /**
     * Once these are null, onItemSelected does nothing because it uses a safe call on listener.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    override fun onItemSelected(item: Episode) {
        listener?.onScheduleEpisodeSelected(item)
    }

    interface CatchupAdapterCallback {
        fun onScheduleEpisodeSelected(item: Episode)
    }

    fun updateList(newList: List<Episode>) {
        // The diff must be computed before catchupItems is reassigned, otherwise old and new would
        // be the same list and no change would be dispatched; old 7 and new 2 episodes are
        // compared as 5 against 2.
        val diffResult = DiffUtil.calculateDiff(CatchupDiffCallback(newList, catchupItems, ITEM_LIMIT))
        catchupItems = newList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Caps both sizes in the same way as getItemCount, so the diff covers exactly the rows the
     * adapter shows.
     */
    class CatchupDiffCallback(private val newEpisodes: List<Episode>,
                              private val oldEpisodes: List<Episode>,
                              private val maxSize: Int) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // An episode's identity is the pair of seriesId and episodeId; either differing makes
            // it a different item.
            return oldEpisodes[oldItemPosition].seriesId == newEpisodes[newItemPosition].seriesId
                    && oldEpisodes[oldItemPosition].episodeId == newEpisodes[newItemPosition].episodeId
        }

        override fun getOldListSize(): Int = if (oldEpisodes.size >= maxSize) maxSize else oldEpisodes.size

        override fun getNewListSize(): Int = if (newEpisodes.size >= maxSize) maxSize else newEpisodes.size

        /**
         * Contents count as unchanged whenever the ids match, so an episode whose other fields
         * changed is not reported as changed and its row is not rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areItemsTheSame(oldItemPosition, newItemPosition)
        }
    }


    override fun onBindViewHolder(holder: CatchupViewHolder, position: Int) {
        val catchupItem = catchupItems[position]

        // The view model is fetched fresh for every bind and then re-pointed at this adapter and
        // the current episode before the holder receives it.
        val itemViewModel = this.recyclerViewAdapterAIMViewModelLazy(CatchupItemViewModel::class)
        itemViewModel.setView(this)
        itemViewModel.init(catchupItem, feature)

        holder.setViewModel(itemViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatchupViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // viewType is ignored; the constructor theme alone picks the layout, and any theme other
        // than THEME_TWO or THEME_THREE falls back to the theme-one layout.
        when (theme) {
            Startup.LayoutType.THEME_TWO -> {
                val itemBinding = DataBindingUtil.inflate<HomeContentBeltCatchupItemViewThemeTwoBinding>(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_two, parent, false)
                // May be null if cleanUp already ran, in which case the binding has no lifecycle
                // owner.
                itemBinding.lifecycleOwner = lifecycleOwner
                return ThemeTwoViewHolder(itemBinding)
            }
            Startup.LayoutType.THEME_THREE -> {
                val itemBinding = DataBindingUtil.inflate<HomeContentBeltCatchupItemViewThemeThreeBinding>(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_three, parent, false)
                itemBinding.lifecycleOwner = lifecycleOwner
                return ThemeThreeViewHolder(itemBinding)
            }
            else -> {
                val itemBinding = DataBindingUtil.inflate<HomeContentBeltCatchupItemViewThemeOneBinding>(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_one, parent, false)
                itemBinding.lifecycleOwner = lifecycleOwner
                return ThemeOneViewHolder(itemBinding)
            }
        }
    }

    /**
     * Common base type so onBindViewHolder can hand the view model to a holder of any theme.
     */
    abstract class CatchupViewHolder(view: View) : BaseViewHolder<CatchupItemViewModel>(view)

    class ThemeOneViewHolder(val binding: HomeContentBeltCatchupItemViewThemeOneBinding) : CatchupViewHolder(binding.root) {

        override fun setViewModel(vm: CatchupItemViewModel) {
            super.setViewModel(vm)

            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            // Glide.with rejects a destroyed activity, so the pending art image load is cleared
            // only while the activity is alive.
            if (!context.isDestroyedActivity) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }
    }


    class ThemeTwoViewHolder(val binding: HomeContentBeltCatchupItemViewThemeTwoBinding) : CatchupViewHolder(binding.root) {

        override fun setViewModel(vm: CatchupItemViewModel) {
            super.setViewModel(vm)

            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            // Same destroyed-activity guard as the theme-one holder.
            if (!context.isDestroyedActivity) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }
    }

    class ThemeThreeViewHolder(val binding: HomeContentBeltCatchupItemViewThemeThreeBinding) : CatchupViewHolder(binding.root) {

        override fun setViewModel(vm: CatchupItemViewModel) {
            super.setViewModel(vm)

            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            // Same destroyed-activity guard as the theme-one holder.
            if (!context.isDestroyedActivity) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }
    }
}
