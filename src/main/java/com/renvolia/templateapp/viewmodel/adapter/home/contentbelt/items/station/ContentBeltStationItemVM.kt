/*
 * Represents one station in a content belt and requires login before selecting a locked station.
 * init stores the theme and station, registers this model as the view of the child StationItemVM,
 * and only then initialises the child. selectStation checks the station's login visibility. A
 * LOCKED station with no logged-in user starts the login process instead of reporting a selection;
 * any other case calls onStationSelected on the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.station

import base.BaseViewModel

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.LoginFeatureVisibility
import com.renvolia.templateapp.core.startup.Startup.Station
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM

/**
 * Also implements the child's view interface, so it can register itself as the view of
 * StationItemVM.
 */
class ContentBeltStationItemVM : BaseViewModel<ContentBeltStationItemVM.StationItemView>(), StationItemVM.StationItemView {

    interface StationItemView : BaseViewI<ContentBeltStationItemVM> {
        override fun bindData(vm: ContentBeltStationItemVM) {}
        fun onStationSelected(station: Station)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Vars
    ///////////////////////////////////////////////////////////////////////////

    var theme: LayoutType? = null
    var station: Station? = null
    val stationItemVM: StationItemVM by ChildAIMViewModelLazy(this, StationItemVM::class)

    ///////////////////////////////////////////////////////////////////////////
    // Initialise
    ///////////////////////////////////////////////////////////////////////////

    fun init(theme: LayoutType, station: Station) {
        this.theme = theme
        this.station = station
        // The view is set before the child's init runs, so the child already has it during init.
        stationItemVM.setView(this)
        stationItemVM.init(station)
    }

    ///////////////////////////////////////////////////////////////////////////
    // UI
    ///////////////////////////////////////////////////////////////////////////

    fun selectStation() {
        station?.let { station ->
            // A locked station needs a logged-in user
            // - if there is none start the login process
            if (station.loginStationVisibility == LoginFeatureVisibility.LOCKED &&
                !LoginManager.isLoggedIn()) {
                LoginManager.startLoginProcess(false)
                // The selection is not reported and not kept, so the user must select the station
                // again after logging in.
                return
            }
            // Reached when the station is not LOCKED or a user is already logged in; dropped when
            // no view is attached.
            view?.onStationSelected(station)
        }
    }

}
