/*
 * Shows YouTube items in a RecyclerView with one of three row layouts picked by the theme, and
 * passes the user's item choice to a listener. onCreateViewHolder inflates the layout for the
 * theme. onBindViewHolder creates a view model for each row, sets the adapter as its view,
 * initializes it with the theme and item, and hands it to the holder, which stores it on its
 * binding. updateList swaps the list and lets DiffUtil send fine-grained change notices. Each
 * holder's cleanUp also cancels the Glide load on its artwork image.
 */
package app.ui.youtube

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import app.databinding2.ItemBindingBase
import app.databinding2.RssRowItemBinding
import app.databinding2.YouTubeItemViewBindingBase
import app.binding.adapters.AdapterResources.BaseAdapter
import app.binding.adapters.AdapterResources.BaseViewHolder
import app.resources4.LayoutIds
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM as ItemViewModel
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM.View as ItemView
import ui.window.isDestroyedActivity

class YouTubeItemAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    var youTubeItems: List<YouTubeItem>,
    val feature: Startup.Station.Feature,
    var listener: OnYouTubeItemSelectedListener?
) :
    BaseAdapter<YouTubeItemAdapter.YouTubeItemBaseViewHolder>(), ItemView {

    interface OnYouTubeItemSelectedListener {
        fun onYouTubeItemSelected(item: YouTubeItem)
    }

    /**
     * Unlike the list, these references are cleared, so later selections are dropped and new
     * bindings get a null lifecycle owner.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    override fun getItemCount() = youTubeItems.size

    /**
     * Reached through the view model, which was given this adapter as its view in
     * onBindViewHolder; a null listener drops the event.
     */
    override fun onYouTubeItemSelected(item: YouTubeItem) {
        listener?.onYouTubeItemSelected(item)
    }

    /**
     * The diff is computed against the current list before it is replaced. The list is replaced
     * before dispatch so that RecyclerView, rebinding in response, reads the new items. For
     * example, old guids [a, b] and new [b, c] yield a removal at 0 and an insertion at 1. The
     * diff runs on the calling thread.
     */
    fun updateList(newList: List<YouTubeItem>) {
        val diff = DiffUtil.calculateDiff(YouTubeItemDiffCallback(newList, youTubeItems))
        this.youTubeItems = newList
        diff.dispatchUpdatesTo(this)
    }

    override fun bindData(viewModel: ItemViewModel) = super.bindData(viewModel)

    override fun onBindViewHolder(holder: YouTubeItemBaseViewHolder, position: Int) {
        val item = youTubeItems[position]
        val viewModel = recyclerViewAdapterAIMViewModelLazy(ItemViewModel::class)
        viewModel.setView(this)
        // The same theme drives both this view model and the layout chosen in onCreateViewHolder.
        viewModel.init(theme, item)
        holder.setViewModel(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YouTubeItemBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is ignored: theme is fixed for the adapter, so all rows share one layout, and
        // any LayoutType other than THEME_TWO or THEME_THREE gets the theme one layout.
        when (theme) {
            Startup.LayoutType.THEME_THREE -> {
                // The cast requires this layout to generate RssRowItemBinding; a mismatch throws
                // ClassCastException.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    LayoutIds.yt_item_theme_three,
                    parent,
                    false
                ) as RssRowItemBinding
                binding.setLifecycleOwner(lifecycleOwner)
                return ThemeThreeViewHolder(binding)
            }
            Startup.LayoutType.THEME_TWO -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.yt_item_theme_two, parent, false) as YouTubeItemViewBindingBase
                binding.setLifecycleOwner(lifecycleOwner)
                return ThemeTwoViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.yt_item_theme_one, parent, false) as ItemBindingBase
                binding.setLifecycleOwner(lifecycleOwner)
                return ThemeOneViewHolder(binding)
            }
        }
    }

    abstract class YouTubeItemBaseViewHolder(view: View) :
        BaseViewHolder<ItemViewModel>(view)

    class ThemeOneViewHolder(val binding: ItemBindingBase) :
        YouTubeItemBaseViewHolder(binding.root) {
        override fun setViewModel(vm: ItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            // Cancel any pending image load unless the activity is already destroyed
            val c = binding.root.context
            if (!c.isDestroyedActivity()) Glide.with(c).clear(binding.imgVwArt)
        }
    }

    class ThemeTwoViewHolder(val binding: YouTubeItemViewBindingBase) :
        YouTubeItemBaseViewHolder(binding.root) {
        override fun setViewModel(vm: ItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            // Cancel any pending image load unless the activity is already destroyed
            val c = binding.root.context
            if (!c.isDestroyedActivity()) Glide.with(c).clear(binding.imgVwArt)
        }
    }

    class ThemeThreeViewHolder(val binding: RssRowItemBinding) :
        YouTubeItemBaseViewHolder(binding.root) {
        override fun setViewModel(vm: ItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            // Cancel any pending image load unless the activity is already destroyed
            val c = binding.root.context
            if (!c.isDestroyedActivity()) Glide.with(c).clear(binding.imgVwArt)
        }
    }
}
