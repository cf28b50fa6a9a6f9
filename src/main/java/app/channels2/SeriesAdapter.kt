/*
 * Shows at most maxSize on-demand channel feeds in a RecyclerView, using one of three data-bound
 * layouts chosen by theme. Each bound holder gets a view model initialised with the feature and
 * its feed, and the adapter is registered as that view model's view, so selections return through
 * onChannelSelected to the external callback. updateList diffs before replacing the list, and
 * cleanUp releases the callback, context and lifecycle owner.
 */
package app.channels2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapters.CappedAdapter
import app.binding.adapters.AdapterResources
import app.databinding2.ContentBeltOdChannelItemThemeTwoBinding
import app.databinding2.OdChannelItemBinding
import app.databinding2.OnDemandChannelItemBinding
import app.resources4.LayoutIds
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.languages.Languages.Language
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import com.renvolia.templateapp.core.styles.Styles
import gartetro.ContentBeltOdChannelItemViewModel
import ui.window.isDestroyedActivity

class SeriesAdapter(
        context: Context?,
        lifecycleOwner: LifecycleOwner?,
        val theme: LayoutType,
        val strings: Language.Strings,
        val style: Styles.Style,
        var channels: List<Feed>,
        val feature: Feature,
        var callback: SeriesAdapterCallback?,
        //We only allow 5 Channels to display on-screen
        private val maxSize: Int = 5)
    : CappedAdapter<SeriesAdapter.ChannelViewHolder>(),
        ContentBeltOdChannelItemViewModel.ViewCallbacks {

    // Listener to channels
    interface SeriesAdapterCallback {
        fun onODChannelSelected(channel: Feed, feature: Feature)
    }

    /**
     * These are mutable nullable fields so that cleanUp can release them; lifecycleOwner is read
     * each time a binding is created.
     */
    var context: Context? = context
    var lifecycleOwner: LifecycleOwner? = lifecycleOwner

    override fun cleanUp() {
        // After this, selections are ignored and bindings created later get a null lifecycle
        // owner.
        callback = null
        context = null
        lifecycleOwner = null
    }

    override fun getItemCount(): Int {
        // This is the same cap as FeedDiffCallback, so the counts DiffUtil dispatches agree with
        // this count; e.g. 7 channels show 5.
        if (channels.size >= maxSize) return maxSize
        return channels.size
    }

    override fun onChannelSelected(channel: Feed) {
        callback?.onODChannelSelected(channel, feature)
    }

    // Update the current list of Channels
    fun updateList(newList: List<Feed>) {
        // The diff is computed while channels still holds the old list; assigning first would
        // compare the new list with itself and report no changes.
        val result = DiffUtil.calculateDiff(FeedDiffCallback(newList, channels, maxSize))
        channels = newList
        // Dispatched after the assignment so that any rebinding triggered by the notifications
        // reads the new list.
        result.dispatchUpdatesTo(this)
    }

    override fun bindData(viewModel: ContentBeltOdChannelItemViewModel) {
        super<ContentBeltOdChannelItemViewModel.ViewCallbacks>.bindData(viewModel)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // binds the item to the ViewHolder
        val feedModel = channels[position]

        val channelViewModel: ContentBeltOdChannelItemViewModel =
                recyclerViewAdapterAIMViewModelLazy(this,
                        ContentBeltOdChannelItemViewModel::class)

        // Set before init so that the view model already has this adapter as its ViewCallbacks
        // when initialised with the feature and feed.
        channelViewModel.view = this
        channelViewModel.init(feature, feedModel)

        holder.setViewModel(channelViewModel)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {

        // inflates the cell layout from xml when needed
        val inflater = LayoutInflater.from(parent.context)
        // viewType is ignored; THEME_THREE and THEME_TWO get their own layouts and every other
        // LayoutType gets the theme one layout.
        when (theme) {
            LayoutType.THEME_THREE -> {
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself.
                val binding = DataBindingUtil.inflate<OdChannelItemBinding>(
                        inflater,
                        LayoutIds.home_content_belt_od_channel_item_view_theme_three,
                        parent,
                        false)
                binding.lifecycleOwner = lifecycleOwner

                return ThemeThreeViewHolder(binding)
            }
            LayoutType.THEME_TWO -> {
                val binding = DataBindingUtil.inflate<ContentBeltOdChannelItemThemeTwoBinding>(
                        inflater,
                        LayoutIds.home_content_belt_od_channel_item_view_theme_two,
                        parent,
                        false)

                binding.lifecycleOwner = lifecycleOwner
                return ThemeTwoViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<OnDemandChannelItemBinding>(
                        inflater,
                        LayoutIds.home_content_belt_od_channel_item_view_theme_one,
                        parent,
                        false)

                binding.lifecycleOwner = lifecycleOwner
                return ThemeOneViewHolder(binding)
            }
        }


    }

    // Stores OnDemandChannelItemBinding for use in ViewHolder of Theme One
    class ThemeOneViewHolder(val binding: OnDemandChannelItemBinding) : ChannelViewHolder(binding.root) {

        override fun setViewModel(vm: ContentBeltOdChannelItemViewModel) {
            // Base setup runs first, then the view model goes into the binding so its expressions
            // bind to it.
            super.setViewModel(vm)
            // in the generated binding class
            binding.viewModel = vm
        }

        // clean down specific bits
        override fun cleanUp() {
            // Glide.with rejects a destroyed activity, so the image on imgVwArt is only cleared
            // while isDestroyedActivity reports false for the view's context.
            super.cleanUp()
            val context = binding.root.context

            if (!context.isDestroyedActivity())
                Glide.with(context).clear(binding.imgVwArt)

        }

    }

    // Stores OdChannelItemBinding for use in ViewHolder of Theme Three
    class ThemeThreeViewHolder(val binding: OdChannelItemBinding) : ChannelViewHolder(binding.root) {

        override fun setViewModel(vm: ContentBeltOdChannelItemViewModel) {
            super.setViewModel(vm)
            // in the generated binding class
            binding.viewModel = vm
        }

        // clean down specific bits
        override fun cleanUp() {
            // This is the same guarded image clear as the theme one holder, on this binding's
            // imgVwArt.
            super.cleanUp()
            val context = binding.root.context

            if (!context.isDestroyedActivity())
                Glide.with(context).clear(binding.imgVwArt)

        }

    }

    // Stores ContentBeltOdChannelItemThemeTwoBinding for use in ViewHolder of Theme Two
    class ThemeTwoViewHolder(val binding: ContentBeltOdChannelItemThemeTwoBinding) : ChannelViewHolder(binding.root) {

        override fun setViewModel(vm: ContentBeltOdChannelItemViewModel) {
            super.setViewModel(vm)
            // in the generated binding class
            binding.viewModel = vm
        }

        // clean down specific bits
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context

            // Clears imgVwArt only when the context's activity is not destroyed, as in the other
            // holders.
            if (!context.isDestroyedActivity())
                Glide.with(context).clear(binding.imgVwArt)

        }

    }

    // Base object to represent all ViewHolders
    abstract class ChannelViewHolder(view: View) : AdapterResources.BaseViewHolder<ContentBeltOdChannelItemViewModel>(view)

}
