/*
 * Shows a capped row of upcoming episodes in a RecyclerView, inflating one of three data-bound
 * item layouts chosen once from the adapter's theme. Each bind obtains a ScheduleItemViewModel,
 * registers this adapter as its view and initialises it with the theme, episode and feature, so
 * selections come back through onItemSelected to the listener. updateList and getItemCount both
 * cap at five, keeping the diff and the shown count in step. cleanUp drops the context, lifecycle
 * owner and listener, after which selections are ignored.
 */
package app.schedule4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapters.CappedAdapter
import app.binding.adapters.AdapterResources
import app.databinding2.HomeContentBeltScheduleItemViewThemeOneBinding
import app.databinding2.HomeContentBeltScheduleItemViewThemeThreeBinding
import app.databinding2.HomeContentBeltScheduleItemViewThemeTwoBinding
import app.resources4.AppR
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM as ScheduleItemViewModel
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import ui.window.isDestroyedActivity

class ComingUpAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    var episodes: List<Episode>,
    val feature: Startup.Station.Feature,
    var listener: ComingUpAdapterCallback?

) : CappedAdapter<ComingUpAdapter.BaseScheduleViewHolder>(), ScheduleItemViewModel.ScheduleEpisodeView {

    /**
     * Receives the episode a user picks; the adapter forwards to it from onItemSelected only while
     * the listener has not been cleared.
     */
    interface ComingUpAdapterCallback {
        fun onScheduleEpisodeSelected(item: Episode)
    }

    class ThemeOneViewHolder(val binding: HomeContentBeltScheduleItemViewThemeOneBinding) : BaseScheduleViewHolder(binding.root) {

        override fun setViewModel(vm: ScheduleItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        /**
         * Clears any Glide request on the artwork view, but skips it when the row's context is a
         * destroyed activity, since Glide will not start work against one.
         */
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.run {
                if (!isDestroyedActivity(this))
                    Glide.with(this).clear(binding.imgVwArt)
            }
        }

    }

    class ThemeTwoViewHolder(val binding: HomeContentBeltScheduleItemViewThemeTwoBinding) : BaseScheduleViewHolder(binding.root) {

        override fun setViewModel(vm: ScheduleItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.run {
                if (!isDestroyedActivity(this))
                    Glide.with(this).clear(binding.imgVwArt)
            }
        }

    }

    class ThemeThreeViewHolder(val binding: HomeContentBeltScheduleItemViewThemeThreeBinding) : BaseScheduleViewHolder(binding.root) {

        override fun setViewModel(vm: ScheduleItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.run {
                if (!isDestroyedActivity(this))
                    Glide.with(this).clear(binding.imgVwArt)
            }
        }

    }

    abstract class BaseScheduleViewHolder(view: View) : AdapterResources.BaseViewHolder<ScheduleItemViewModel>(view)

    override fun bindData(vm: ScheduleItemViewModel) {
        super<ScheduleItemViewModel.ScheduleEpisodeView>.bindData(vm)
    }

    /**
     * Only releases references and leaves episodes in place, so getItemCount still reports up to
     * five rows afterwards, and holders created later get a null lifecycle owner.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    // At most the first five episodes are shown
    override fun getItemCount(): Int = if (episodes.size >= 5) 5 else episodes.size

    /**
     * position stays below getItemCount, so it only indexes the first five episodes; the view
     * model is given this adapter as its view before init, then reaches the binding through
     * setViewModel.
     */
    override fun onBindViewHolder(holder: BaseScheduleViewHolder, position: Int) {
        val episode = episodes[position]
        val viewModel =
            recyclerViewAdapterAIMViewModelLazy(ScheduleItemViewModel::class).apply {
                setView(this@ComingUpAdapter)
                init(this@ComingUpAdapter.theme, episode, feature)
            }
        holder.setViewModel(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseScheduleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The theme is fixed and viewType is ignored, so every row uses the same layout; any theme
        // other than THEME_TWO or THEME_THREE gets the theme one layout. Each binding takes the
        // adapter's current lifecycle owner.
        return when (this.theme) {
            Startup.LayoutType.THEME_TWO -> {
                DataBindingUtil.inflate<HomeContentBeltScheduleItemViewThemeTwoBinding>(
                    inflater,
                    AppR.LayoutIds.home_content_belt_schedule_item_view_theme_two,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = this@ComingUpAdapter.lifecycleOwner
                }.run {
                    ThemeTwoViewHolder(this)
                }
            }
            Startup.LayoutType.THEME_THREE -> {
                DataBindingUtil.inflate<HomeContentBeltScheduleItemViewThemeThreeBinding>(
                    inflater,
                    AppR.LayoutIds.home_content_belt_schedule_item_view_theme_three,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = this@ComingUpAdapter.lifecycleOwner
                }.run {
                    ThemeThreeViewHolder(this)
                }
            }
            else -> {
                DataBindingUtil.inflate<HomeContentBeltScheduleItemViewThemeOneBinding>(
                    inflater,
                    AppR.LayoutIds.home_content_belt_schedule_item_view_theme_one,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = this@ComingUpAdapter.lifecycleOwner
                }.run {
                    ThemeOneViewHolder(this)
                }
            }
        }
    }

    /**
     * <p>
     * Updates the episode list with the provided episodes
     * </p>
     *
     * @param newList List<Episode>: the new list of episodes
     */
    fun updateList(newList: List<Episode>) {
        // The diff is computed while episodes still holds the old list and is dispatched only
        // after the swap, so getItemCount already reflects the new list when updates arrive. Both
        // sides are capped at five: with seven old and three new episodes, five old rows are
        // compared with three new ones.
        val result = DiffUtil.calculateDiff(EpisodeDiffCallback(newList, episodes, 5))
        episodes = newList
        result.dispatchUpdatesTo(this)
    }

    /**
     * Called by the row view models, which received this adapter through setView.
     */
    override fun onItemSelected(item: Episode) {
        listener?.onScheduleEpisodeSelected(item)
    }

}
