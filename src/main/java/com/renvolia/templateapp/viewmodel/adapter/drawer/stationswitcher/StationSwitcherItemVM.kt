/*
 * Backs one row of the station switcher by wrapping a child StationItemVM that gets the same
 * station and this object as its view. init must be called once the station is known: it stores
 * the station, attaches itself to the child and then initializes the child. Selecting a station is
 * gated on login when the station is marked locked.
 */
package com.renvolia.templateapp.viewmodel.adapter.drawer.stationswitcher

import base.BaseViewModel
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM

class StationSwitcherItemVM : BaseViewModel<StationSwitcherItemVM.StationSwitcherItemView>(),
    StationItemVM.StationItemView {

    // data
    private var station:Startup.Station?                    = null

    // view models
    private val stationItemVMLazy:Lazy<StationItemVM>  = ChildAIMViewModelLazy(this, StationItemVM::class)
    val     stationItemVM:StationItemVM  get() = stationItemVMLazy.value

    fun init(item:Startup.Station) {
        station  = item
        // Attaching before init means the child already has its view while it initializes.
        stationItemVM.setView(this)
        stationItemVM.init(item)
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun selectStation() {
        station?.run {
            // A LOCKED station while logged out starts the login process instead, and in that
            // branch the view is not notified. Any other visibility, or a logged-in user, passes
            // the station straight to the view.
            if (loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED && !LoginManager.isLoggedIn()) {
                LoginManager.startLoginProcess(false)
            } else {
                view?.onStationSelected(this)
            }
        }
    }

    //region view

    interface StationSwitcherItemView:BaseViewModel.BaseViewI<StationSwitcherItemVM> {

        fun onStationSelected(stationItem:Startup.Station)

        override fun bindData(vm: StationSwitcherItemVM) {

        }
    }

    //endregion view

}
