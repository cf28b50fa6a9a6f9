/*
 * Lays out every station as a data-bound grid cell, with no cap on the count. Each bind fetches a
 * StationListItemVM, initialises it with the station and gives it to the holder, which registers
 * itself as the view model's view. A station selection then reaches the adapter's
 * StationsAdapterCallback together with a transition pair for the logo image. cleanUp on the
 * adapter and on each holder releases the context, lifecycle owner, listener and pending Glide
 * loads.
 */
package station.grid

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.base4.TransitionPairsProvider
import com.renvolia.templateapp.viewmodel.adapter.stations.StationListItemVM as StationSwitcherViewModel
import com.renvolia.templateapp.viewmodel.adapter.stations.StationListItemVM.StationListItemView as StationViewModelListener
import com.bumptech.glide.Glide
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup.Station
import app.databinding2.StationGridCellBinding as StationItemGridCellBinding
import app.binding.adapters.AdapterResources.BaseAdapter
import app.binding.adapters.AdapterResources.BaseViewHolder
import ui.window.isDestroyedActivity

class StationsAdapter(
  var context: Context?,
  var lifecycleOwner: LifecycleOwner?,
  val stations: List<Station>,
  var listener: StationsAdapterCallback?
) : BaseAdapter<StationsAdapter.StationViewHolder>() {
  /**
   * Also drops the listener, so holders bound afterwards receive null and their selections go
   * nowhere.
   */
  override fun cleanUp() {
    context = null
    lifecycleOwner = null
    listener = null
  }

  /* Holder */
  abstract class StationViewHolder(view: View) : BaseViewHolder<StationSwitcherViewModel>(view) {
    abstract fun setListener(listener: StationsAdapterCallback?)
  }

  class StationGridViewHolder(val binding: StationItemGridCellBinding) :
      StationViewHolder(binding.root),
      StationViewModelListener {

    private var listener: StationsAdapterCallback? = null
    /**
     * Reached through vm.setView(this). The provider pairs the logo view with the "station_image"
     * transition name for a shared-element transition.
     */
    override fun onStationSelected(station: Station) {
      listener?.onStationSelected(station, object : TransitionPairsProvider {
        override fun getTransitionPairs(): List<Pair<View, String>> {
          return listOf(Pair(binding.imgVwStationLogo, "station_image"))
        }

      })
    }

    override fun bindData(vm: StationSwitcherViewModel) {
      super.bindData(vm)
    }

    override fun setViewModel(vm: StationSwitcherViewModel) {
      super.setViewModel(vm)
      // Makes this holder the view model's view, so selections arrive at onStationSelected.
      vm.setView(this)
      binding.viewModel = vm
    }

    override fun setListener(listener: StationsAdapterCallback?) {
      this.listener = listener
    }

    /**
     * Clears Glide loads on the logo unless isDestroyedActivity() is true, then drops the listener
     * so a recycled holder cannot report to it.
     */
    override fun cleanUp() {
      super.cleanUp()
      val context = binding.root.context
      if (!context.isDestroyedActivity())
        Glide.with(context).clear(binding.imgVwStationLogo)
      listener = null
    }
  }
  /* End of Holder */

  /* Adapter */
  override fun getItemCount(): Int = stations.size

  override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
    val station = stations[position]
    val stationSwitcherViewModel: StationSwitcherViewModel = recyclerViewAdapterAIMViewModelLazy(this, StationSwitcherViewModel::class)
    stationSwitcherViewModel.init(station)
    holder.setViewModel(stationSwitcherViewModel)
    // The listener is read from the adapter on every bind, so a replaced or cleared listener
    // reaches a holder only when it rebinds.
    holder.setListener(listener)
  }

  /**
   * Uses one layout for all rows. The lifecycleOwner lets the binding observe LiveData and is null
   * after cleanUp.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
    val binding =
        DataBindingUtil.inflate<StationItemGridCellBinding>(LayoutInflater.from(parent.context),
            R.layout.station_item_grid_cell,
            parent,
            false)
    binding.lifecycleOwner = lifecycleOwner
    return StationGridViewHolder(binding)
  }
  /* End of Adapter */

  /* Interface */
  interface StationsAdapterCallback {
    fun onStationSelected(station: Station, transitionPairProvider: TransitionPairsProvider?)
  }
  /* End of Interface */
}
