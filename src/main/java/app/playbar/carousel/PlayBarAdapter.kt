/*
 * Carousel adapter for the play bar with two card layouts, now-playing and service, chosen by the
 * ordinal of each item's type. With more than one item the count is Int.MAX_VALUE and positions
 * wrap modulo the list size, which gives endless scrolling. Each bind obtains an
 * ExpandableCardItem view model through recyclerViewAdapterAIMViewModelLazy, initialises it with
 * the item and the shared PlayBarViewModel, and passes the callback to the holder. Holders route
 * card expansion and station switches back through PlayBarCallback, and cleanUp releases the
 * callback, context and lifecycle owner.
 */
package app.playbar.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import app.base4.TransitionPairsProvider
import app.binding.adapters.AdapterResources
import app.databinding2.PlaybarCarouselNowPlayingBinding
import app.databinding2.PlaybarCarouselServiceBinding
import app.di.localized.ExpandableCardItem
import app.playbar.PlayBarViewModel
import app.resources4.LayoutIds
import com.renvolia.templateapp.core.playbar.PlayBarItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import ui.window.isDestroyedActivity

class PlayBarAdapter(var context: Context?,
                     var lifecycleOwner: LifecycleOwner?,
                     var items: List<PlayBarItem>,
                     var callback: PlayBarCallback?,
                     var phoneAndTabletPlayBarVM: PlayBarViewModel?) :
    AdapterResources.BaseAdapter<PlayBarAdapter.PlayBarViewHolderBase>() {

    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    override fun getItemCount(): Int {
        // Zero or one item is shown exactly; with two or more the list appears endless, so with 3
        // items position 7 maps to item 1.
        return if (items.size > 1) Int.MAX_VALUE else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type ordinal must match the test in onCreateViewHolder. -1 is returned only for an
        // empty list, where the count is also zero.
        return if (items.isEmpty()) -1 else items[position % items.size].type.ordinal
    }

    override fun onBindViewHolder(holder: PlayBarViewHolderBase,
                                  position: Int) {
        // Guards the modulo below against division by zero.
        if (items.isEmpty())
            return
        val item: PlayBarItem = items[position % items.size]
        // The view model is obtained through the adapter on every bind, scoped by the
        // ExpandableCardItem class.
        val vm = recyclerViewAdapterAIMViewModelLazy(adapter = this,
                                                     viewModelClass = ExpandableCardItem::class)
        // Each holder type gets the same initialisation and the current callback, so callback
        // changes reach holders when they are rebound.
        if (holder is NowPlayingViewHolder) {
            vm.init(item = item,
                    playBarItemViewModel = phoneAndTabletPlayBarVM)
            holder.setViewModel(vm)
            holder.callback = callback
        } else if (holder is ServiceViewHolder) {
            vm.init(item = item,
                    playBarItemViewModel = phoneAndTabletPlayBarVM)
            holder.setViewModel(vm)
            holder.callback = callback
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): PlayBarViewHolderBase {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the NOW_PLAYING ordinal inflates the service layout.
        val binding: ViewDataBinding =
            if (viewType == PlayBarItem.Type.NOW_PLAYING.ordinal)
                DataBindingUtil.inflate(inflater,
                                        LayoutIds.playbar_carousel_now_playing,
                                        parent,
                                        false)
            else
                DataBindingUtil.inflate(inflater,
                                        LayoutIds.playbar_carousel_service,
                                        parent,
                                        false)
        // The casts hold because the same view type test picked the layout inflated above.
        return if (viewType == PlayBarItem.Type.NOW_PLAYING.ordinal) {
            val npBinding: PlaybarCarouselNowPlayingBinding = binding as PlaybarCarouselNowPlayingBinding
            npBinding.lifecycleOwner = lifecycleOwner
            NowPlayingViewHolder(npBinding)
        } else {
            val spBinding: PlaybarCarouselServiceBinding = binding as PlaybarCarouselServiceBinding
            spBinding.lifecycleOwner = lifecycleOwner
            ServiceViewHolder(spBinding)
        }
    }

    abstract class PlayBarViewHolderBase(view: View) :
        AdapterResources.BaseViewHolder<ExpandableCardItem>(view = view)

    class NowPlayingViewHolder(val binding: PlaybarCarouselNowPlayingBinding) :
        PlayBarViewHolderBase(view = binding.root),
        ExpandableCardItem.PlayBarItemViewModelListener {

        var callback: PlayBarCallback? = null

        /**
         * Base cleanup runs first, then the callback is dropped and the artwork load is cleared,
         * unless the activity is already destroyed.
         */
        override fun cleanUp() {
            super.cleanUp()
            callback = null
            if (!binding.root.context.isDestroyedActivity)
                Glide.with(binding.root.context)
                    .clear(binding.imgVwArtOne)
        }

        /**
         * Expands using the holder's current view model; nothing happens if none is bound or no
         * callback is set.
         */
        override fun expandCard() {
            vm?.let {
                callback?.expandCard(it)
            }
        }

        /**
         * The now-playing card does not switch stations.
         */
        override fun switchStation(station: Startup.Station) {
            // Do Nothing
        }

        override fun bindData(vm: ExpandableCardItem) {
            super<ExpandableCardItem.PlayBarItemViewModelListener>.bindData(vm)
        }

        override fun setViewModel(vm: ExpandableCardItem) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

    }

    class ServiceViewHolder(val binding: PlaybarCarouselServiceBinding) :
        PlayBarViewHolderBase(view = binding.root),
        ExpandableCardItem.PlayBarItemViewModelListener,
        TransitionPairsProvider {

        var callback: PlayBarCallback? = null

        override fun cleanUp() {
            super.cleanUp()
            callback = null
            if (!binding.root.context.isDestroyedActivity)
                Glide.with(binding.root.context)
                    .clear(binding.imgVwService)
        }

        override fun expandCard() {
            vm?.let {
                callback?.expandCard(it)
            }
        }

        /**
         * Shares the service image under the "station_image" transition name.
         */
        override fun getTransitionPairs(): List<Pair<View, String>> {
            return listOf(Pair(binding.imgVwService, "station_image"))
        }

        /**
         * Passes itself as the transition provider so the switch animates from this card's service
         * image.
         */
        override fun switchStation(station: Startup.Station) {
            callback?.switchStation(station = station,
                                    transitionPairProvider = this)
        }

        override fun bindData(vm: ExpandableCardItem) {
            super<ExpandableCardItem.PlayBarItemViewModelListener>.bindData(vm)
        }

        override fun setViewModel(vm: ExpandableCardItem) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

    }

    /**
     * Implemented by the play bar's owner to handle card expansion and station switches that the
     * carousel holders raise.
     */
    interface PlayBarCallback {

        fun expandCard(playBarItem: ExpandableCardItem)

        fun switchStation(station: Startup.Station, transitionPairProvider: TransitionPairsProvider)

    }

}
