/*
 * Shows at most maxSize stations, five by default, in a RecyclerView, using one of four data-bound
 * row layouts chosen by the theme. Each bind obtains a ContentBeltStationItemVM, initializes it
 * with the theme and the station, and hands it and the callback to the holder. The holder
 * registers itself as the view model's view, so the view model can report a selection through
 * onStationSelected, which is forwarded to OtherStationsAdapterCallback with a shared-element
 * pair. updateList diffs against the previous list with StationDiffCallback under the same cap.
 */
package app.stations3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapters.CappedAdapter
import app.base4.TransitionPairsProvider
import app.binding.adapters.AdapterResources
import app.resources4.LayoutIds
import app.resources4.ViewIds
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.station.ContentBeltStationItemVM
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import app.databinding2.StationItemBinding as HomeContentBeltStationsItemViewThemeFourBinding
import app.databinding2.StationsItemViewThemeOneBinding as HomeContentBeltStationsItemViewThemeOneBinding
import app.databinding2.StationSwitcherBindingBase as HomeContentBeltStationsItemViewThemeThreeBinding
import app.databinding2.StationsItemBinding as HomeContentBeltStationsItemViewThemeTwoBinding
import ui.window.isDestroyedActivity

class OtherStationsAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    var stations: List<Startup.Station>,
    var listener: OtherStationsAdapterCallback?,
    private val maxSize : Int = 5
) : CappedAdapter<OtherStationsAdapter.StationViewHolder>() {

    /**
     * Receives the selected station together with a provider of shared-element pairs that the
     * receiver can use for a transition.
     */
    interface OtherStationsAdapterCallback {
        fun onStationSelected(
            station: Startup.Station,
            transitionPairProvider: TransitionPairsProvider?
        )
    }

    /**
     * Caps the row count: with maxSize 5, eight stations give 5 rows and three stations give 3,
     * and stations beyond the cap are never bound.
     */
    override fun getItemCount(): Int = if (stations.size >= maxSize) maxSize else stations.size

    fun updateList(newList: List<Startup.Station>) {
        // The diff must be computed before stations is replaced, because the old list is read from
        // the current value; note that StationDiffCallback takes the new list first.
        val diffResult = DiffUtil.calculateDiff(StationDiffCallback(newList, stations , maxSize))
        stations = newList
        // Dispatching after the swap means the adapter already reports the new capped count when
        // RecyclerView applies the changes.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        stations[position].also {

            // A view model is requested on every bind, including rebinds of recycled holders, and
            // init must run before the holder binds it.
            val stationPresenter = recyclerViewAdapterAIMViewModelLazy(
                this,
                ContentBeltStationItemVM::class
            )

            stationPresenter.init(theme, it)

            // The view model is set before the listener, and both are replaced on each bind, so a
            // recycled holder never keeps the previous station's state.
            holder.setViewModel(stationPresenter)
            holder.setListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The theme alone picks the layout, so all rows in one adapter use the same holder type;
        // THEME_TWO, THEME_THREE and THEME_FOUR have their own layouts, and any other value falls
        // back to theme one.
        when (theme) {
            Startup.LayoutType.THEME_TWO -> {
                val binding: HomeContentBeltStationsItemViewThemeTwoBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        LayoutIds.home_content_belt_stations_item_view_theme_two,
                        parent,
                        false
                    )
                // Giving the binding a lifecycle owner lets its LiveData expressions update the
                // row; once cleanUp has run, this value is null.
                binding.lifecycleOwner = lifecycleOwner
                return ThemeTwoViewHolder(binding)
            }
            Startup.LayoutType.THEME_THREE -> {
                val binding: HomeContentBeltStationsItemViewThemeThreeBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        LayoutIds.home_content_belt_stations_item_view_theme_three,
                        parent,
                        false
                    )
                binding.lifecycleOwner = lifecycleOwner
                return ThemeThreeViewHolder(binding)
            }
            Startup.LayoutType.THEME_FOUR -> {
                val binding: HomeContentBeltStationsItemViewThemeFourBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        LayoutIds.home_content_belt_stations_item_view_theme_four,
                        parent,
                        false
                    )
                binding.lifecycleOwner = lifecycleOwner
                return ThemeFourViewHolder(binding)
            }
            else -> {
                val binding: HomeContentBeltStationsItemViewThemeOneBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        LayoutIds.home_content_belt_stations_item_view_theme_one,
                        parent,
                        false
                    )
                binding.lifecycleOwner = lifecycleOwner
                return ThemeOneViewHolder(binding)
            }
        }
    }

    /**
     * Drops the adapter's hold on the context and lifecycle owner so they can be collected once
     * the screen is gone.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
    }

    /**
     * Holder for the fallback layout; the other three holders repeat the same steps against their
     * own binding classes.
     */
    private class ThemeOneViewHolder(private val binding: HomeContentBeltStationsItemViewThemeOneBinding) :
        StationViewHolder(binding.root) {
        override fun setViewModel(vm: ContentBeltStationItemVM) {
            // The base class runs first. The holder then registers as the view model's
            // StationItemView so selection callbacks can reach it, and only after that is the view
            // model placed in the binding.
            super.setViewModel(vm)

            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            // Glide.with rejects a destroyed activity, so the pending image load on imgVwArt is
            // cleared only while the activity is still alive.
            if (!isDestroyedActivity(context))
                Glide.with(context).clear(binding.imgVwArt)
        }
    }

    private class ThemeTwoViewHolder(private val binding: HomeContentBeltStationsItemViewThemeTwoBinding) :
        StationViewHolder(binding.root) {
        override fun setViewModel(vm: ContentBeltStationItemVM) {
            super.setViewModel(vm)

            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!isDestroyedActivity(context))
                Glide.with(context).clear(binding.imgVwArt)
        }
    }

    private class ThemeThreeViewHolder(private val binding: HomeContentBeltStationsItemViewThemeThreeBinding) :
        StationViewHolder(binding.root) {
        override fun setViewModel(vm: ContentBeltStationItemVM) {
            super.setViewModel(vm)

            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!isDestroyedActivity(context))
                Glide.with(context).clear(binding.imgVwArt)
        }
    }

    private class ThemeFourViewHolder(private val binding: HomeContentBeltStationsItemViewThemeFourBinding) :
        StationViewHolder(binding.root) {
        override fun setViewModel(vm: ContentBeltStationItemVM) {
            super.setViewModel(vm)

            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!isDestroyedActivity(context))
                Glide.with(context).clear(binding.imgVwArt)
        }
    }

    /**
     * Base holder shared by all four layouts: it is the StationItemView that the view model calls
     * back, and it carries the adapter's callback.
     */
    open class StationViewHolder(
        val view: View
    ) : AdapterResources.BaseViewHolder<ContentBeltStationItemVM>(view),
        ContentBeltStationItemVM.StationItemView {
        private var listener: OtherStationsAdapterCallback? = null
        override fun cleanUp() {
            super.cleanUp()
            // Releasing the listener stops the holder from keeping the callback object reachable
            // after cleanup.
            this.listener = null
        }

        override fun onStationSelected(station: Startup.Station) {
            this.listener?.onStationSelected(
                station,
                object : TransitionPairsProvider {
                    // The lookup runs only when the receiver asks for pairs. It then finds
                    // lytImageArtWrapper in this row's view and pairs it with the shared-element
                    // name station_image.
                    override fun getTransitionPairs(): List<Pair<View, String>> =
                        listOf(
                            Pair(
                                view.findViewById<View>(ViewIds.lytImageArtWrapper),
                                "station_image"
                            )
                        )
                })
        }

        fun setListener(listener: OtherStationsAdapterCallback?) {
            this.listener = listener
        }

        /**
         * Delegates to the bindData implementation supplied by
         * ContentBeltStationItemVM.StationItemView.
         */
        override fun bindData(viewModel: ContentBeltStationItemVM) = super<ContentBeltStationItemVM.StationItemView>.bindData(viewModel)
    }
}
