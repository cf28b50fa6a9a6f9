/*
 * RecyclerView adapter that shows schedule episodes as catch-up rows inflated from a data-binding
 * layout. Each bind fetches an EpisodeCatchupItemViewModel, makes this adapter its view and
 * initialises it with the episode, the whole list and the feature before handing it to the holder.
 * Holders clear their Glide image on clean-up. The adapter's own cleanUp drops its context,
 * lifecycle owner and callback.
 */
package schedule2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup

import app.databinding2.ScheduleCatchupItemRowBinding
import app.inject.styledholders.EpisodeCatchupItemViewModel
import app.binding.adapters.AdapterResources.BaseAdapter
import app.binding.adapters.AdapterResources.BaseViewHolder
import app.resources4.LayoutIds
import ui.window.isDestroyedActivity

class EpisodeCatchupAdapter(
        var context: Context?,
        var lifecycleOwner: LifecycleOwner?,
        var items: List<Episode>,
        var callback: ScheduleCallback?,
        val feature: Startup.Station.Feature

        ) : BaseAdapter<EpisodeCatchupAdapter.CatchupViewHolder>(),
                                               EpisodeCatchupItemViewModel.ItemView {

    interface ScheduleCallback {
    }

    /**
     * The only concrete holder; it binds the view model into ScheduleCatchupItemRowBinding.
     */
    class BindingViewHolder(val binding: ScheduleCatchupItemRowBinding) : CatchupViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            // Glide.with throws for a destroyed activity, so the image clear is skipped in that
            // case.
            if (!context.isDestroyedActivity()) Glide.with(context).clear(binding.imgVwArt)
        }
        override fun setViewModel(vm: EpisodeCatchupItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    abstract class CatchupViewHolder(view: View) : BaseViewHolder<EpisodeCatchupItemViewModel>(view)

    /**
     * After this, later-created holders get a null lifecycleOwner, and the adapter keeps no
     * reference to its context or callback.
     */
    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatchupViewHolder {
        val binding: ScheduleCatchupItemRowBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                LayoutIds.schedule_catchup_item_row,
                parent,
                false)
        // With a lifecycle owner set, LiveData in the row's bindings refreshes automatically; it
        // is null once cleanUp has run.
        binding.lifecycleOwner = lifecycleOwner
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CatchupViewHolder, position: Int) {
        items[position].let { episode ->
            (recyclerViewAdapterAIMViewModelLazy(this, EpisodeCatchupItemViewModel::class) as EpisodeCatchupItemViewModel).let { vm ->
                vm.setView(this)
                // The model receives the full items list as well as the episode, not only the
                // row's own entry.
                vm.init(episode, items, feature)
                holder.setViewModel(vm)
            }
        }
    }

    override fun bindData(viewModel: EpisodeCatchupItemViewModel) {
        // Adds nothing beyond the base implementation.
        super.bindData(viewModel)
    }

}
