/*
 * Shows a list of schedule episodes, one data-bound row per Episode. onCreateViewHolder inflates
 * the row binding and wraps it in an EpisodeItemViewHolder. onBindViewHolder then builds a
 * ScheduleEpisodeListItemVM for that position's episode and feature and hands it to the holder,
 * which passes it on to the binding. The row view model reports selections back to this adapter as
 * its view, and the adapter forwards them to the optional listener. cleanUp nulls the context,
 * lifecycle owner and listener, so selections made afterwards are dropped.
 */
package app.schedule.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.AdapterResources
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM.ScheduleEpisodeListItemView
import app.resources4.LayoutIds
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import app.databinding2.ScheduleEpisodeItemBinding
import ui.window.isDestroyedActivity

class EpisodeAdapter(
        context: Context?,
        strings: Languages.Language.Strings,
        lifecycleOwner: LifecycleOwner?,
        episodes: List<Episode>,
        listener: EpisodeAdapter.EpisodeSelectListener?,
        feature: Startup.Station.Feature
) : AdapterResources.BaseAdapter<EpisodeAdapter.EpisodeHolderBase>(), ScheduleEpisodeListItemView {

    var context: Context? = context
    var strings: Languages.Language.Strings = strings
    var episodes: List<Episode> = episodes

    var lifecycleOwner: LifecycleOwner? = lifecycleOwner
    var listener: EpisodeSelectListener? = listener
    val feature: Startup.Station.Feature = feature

    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    /**
     * The row count comes straight from episodes, so each position given to onBindViewHolder is a
     * valid index into that list.
     */
    override fun getItemCount(): Int = episodes.size

    /**
     * Reached from a row view model, because the adapter registers itself as that view model's
     * view; after cleanUp the listener is null and nothing happens.
     */
    override fun onEpisodeSelected(item: Episode) {
        listener?.onEpisodeSelected(item)
    }

    abstract class EpisodeHolderBase(
            view: View
    ) : AdapterResources.BaseViewHolder<ScheduleEpisodeListItemVM>(view)

    interface EpisodeSelectListener {
        //called when an episode is selected
        fun onEpisodeSelected(item: Episode)
    }

    override fun bindData(data: ViewModel) {
        super.bindData(data)
    }

    override fun onBindViewHolder(holder: EpisodeHolderBase, position: Int) {

        val episode = episodes[position]

        // A view model is obtained on every bind, and setting view to this routes the row's
        // selection back through onEpisodeSelected.
        val vm = recyclerViewAdapterAIMViewModelLazy(this, ScheduleEpisodeListItemVM::class)
        vm.view = this
        vm.init(episode, feature)

        holder.setViewModel(vm)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeHolderBase {

        val layoutInflater = LayoutInflater.from(parent.context)

        // attachToParent is false because the RecyclerView adds the row itself; the lifecycle
        // owner lets the binding observe LiveData, and it is null for rows inflated after cleanUp.
        val episodeBinding = DataBindingUtil.inflate<ScheduleEpisodeItemBinding>(
                layoutInflater,
                LayoutIds.schedule_episode_item,
                parent,
                false
        ).also {
            //set the lifecycle owner on the binding
            it.lifecycleOwner = lifecycleOwner
        }

        return EpisodeItemViewHolder(episodeBinding)

    }

    class EpisodeItemViewHolder(
            val binding: ScheduleEpisodeItemBinding
    ) : EpisodeHolderBase(binding.root) {

        override fun cleanUp() {
            super.cleanUp()

            val ctx = binding.root.context
            // Glide refuses a context whose activity is already destroyed, so the image clear is
            // skipped in that case.
            if (!ctx.isDestroyedActivity()) {
                //use the context of the item to clear the glide instance
                Glide.with(ctx).clear(binding.imgVwArt)
            }
        }

        /**
         * sets the view model for this holder
         *
         * anytime the view model is updated
         * make sure the binding is aware
         *
         * @param vm the view model to set
         */
        override fun setViewModel(vm: ScheduleEpisodeListItemVM) {
            super.setViewModel(vm)

            // The binding receives the same view model so its layout expressions follow each
            // rebind.
            binding.setViewModel(vm)
        }
    }

}
