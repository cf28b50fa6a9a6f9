/*
 * RecyclerView adapter for the station drawer, and it loops endlessly once there are four or more
 * stations. Each bind creates a fresh StationSwitcherItemVM for the station at the position modulo
 * the list size, attaches it to a data-bound holder and gives the holder the selection listener. A
 * holder reports a selection back through that listener together with a transition pair for its
 * station image. cleanUp drops the context, lifecycle owner and listener so the adapter holds none
 * of them afterwards.
 */
package app.drawer.stations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.base4.TransitionPairsProvider
import app.binding.adapters.AdapterResources
import app.databinding2.DrawerStationViewBinding
import com.renvolia.templateapp.viewmodel.adapter.drawer.stationswitcher.StationSwitcherItemVM
import com.renvolia.templateapp.viewmodel.adapter.drawer.stationswitcher.StationSwitcherItemVM.StationSwitcherItemView as StationViewModelListener
import app.resources4.LayoutIds
import com.renvolia.templateapp.core.startup.Startup
import ui.window.isDestroyedActivity

class StationDrawerAdapter(var context: Context?,
                           var lifecycleOwner: LifecycleOwner?,
                           var stations: List<Startup.Station>,
                           var listener: StationSelectionListener?) :
    RecyclerView.Adapter<StationDrawerAdapter.StationViewHolderBase>() {

    fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    /**
     * Expects an index inside stations; adapter positions must be wrapped first, as
     * onBindViewHolder does.
     */
    fun getItem(position: Int) = stations[position]

    override fun getItemCount(): Int {
        // Fewer than four stations are shown as they are; otherwise the count is Int.MAX_VALUE,
        // which makes the list appear endless. An empty list gives 0, so binding never takes a
        // modulo by zero.
        return if (stations.size < 4) stations.size else Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: StationViewHolderBase,
                                  position: Int) {
        val vm = StationSwitcherItemVM()
        // Wraps the virtual position; with 5 stations, position 12 shows station 2.
        vm.init(getItem(position % stations.size))
        holder.setViewModel(vm)
        holder.setListener(listener = listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): StationViewHolderBase {
        val binding: DrawerStationViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                                                                        LayoutIds.drawer_station_view,
                                                                        parent,
                                                                        false)
        // The lifecycle owner lets LiveData-backed bindings update; after cleanUp it is null for
        // newly created holders.
        binding.lifecycleOwner = lifecycleOwner
        return StationViewHolder(binding = binding)
    }

    abstract class StationViewHolderBase(view: View) :
        AdapterResources.BaseViewHolder<StationSwitcherItemVM>(view = view) {

        abstract fun setListener(listener: StationSelectionListener?)

    }

    class StationViewHolder(val binding: DrawerStationViewBinding) :
        StationViewHolderBase(view = binding.root),
        StationViewModelListener {

        private var listener: StationSelectionListener? = null

        /**
         * Glide is skipped when the holder's activity is already destroyed, because Glide refuses
         * to load for a destroyed activity. The view model is then told its view is cleared and is
         * itself cleared.
         */
        override fun cleanUp() {
            if (!binding.root.context.isDestroyedActivity)
                Glide.with(binding.root.context)
                    .clear(binding.imgVwStation)
            binding.viewModel?.onViewCleared()
            binding.viewModel?.onCleared()
            listener = null
        }

        /**
         * Forwards the station along with a provider that pairs the station image with the
         * "station_image" transition name for a shared-element animation.
         */
        override fun onStationSelected(stationItem: Startup.Station) {
            listener?.onStationSelected(stationItem = stationItem,
                                        transitionPairsProvider = object : TransitionPairsProvider {
                                            override fun getTransitionPairs(): List<Pair<View, String>> =
                                                listOf(Pair(binding.imgVwStation, "station_image"))
                                        })
        }

        override fun setListener(listener: StationSelectionListener?) {
            this.listener = listener
        }

        override fun bindData(vm: StationSwitcherItemVM) {
            // Explicitly picks the listener interface's bindData, since both supertypes supply
            // one.
            super<StationViewModelListener>.bindData(vm)
        }

        /**
         * Base registration comes first, then the holder becomes the view model's view, and last
         * the binding receives the model so the layout can observe it.
         */
        override fun setViewModel(vm: StationSwitcherItemVM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

    }
}
