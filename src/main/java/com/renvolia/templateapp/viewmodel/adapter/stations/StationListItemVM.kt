/*
 * Wraps a child StationItemVM for a list row and decides what a tap does. init stores the station,
 * makes this VM the child's view and initialises the child. selectStation starts login when the
 * station is LOCKED and the user is logged out, and otherwise passes the station to this VM's
 * view.
 */
package com.renvolia.templateapp.viewmodel.adapter.stations

import base.BaseViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import login2.LoginDelegate as LoginManager

class StationListItemVM : BaseViewModel<StationListItemVM.StationListItemView>(), StationItemVM.StationItemView {

    interface StationListItemView : BaseViewModel.BaseViewI<StationListItemVM> {
        override fun bindData(vm: StationListItemVM) {
        }

        fun onStationSelected(stationItem: Startup.Station)
    }

    private val stationItemVMLazy: Lazy<StationItemVM> = ChildAIMViewModelLazy(this, StationItemVM::class)
    val stationItemVM: StationItemVM get() = stationItemVMLazy.value
    private var station: Startup.Station? = null

    fun init(item: Startup.Station) {
        this.station = item
        // This VM implements StationItemView, so it can act as the child's view.
        stationItemVM.view = this
        stationItemVM.init(item)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Does nothing until init has supplied a station; uses the same lock rule as the child's
     * contentLocked, but reads the login state at tap time.
     */
    fun selectStation() {
        station?.also {
            // if locked
            if (it.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED && !LoginManager.isLoggedIn()) {
                // launching login process
                LoginManager.startLoginProcess(false)
            } else {
                // notifying that station is selected
                view?.onStationSelected(it)
            }
        }
    }
}
