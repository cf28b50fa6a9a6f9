/*
 * Holds the state for one station row: the station, a logo resource taken from its id, and a
 * contentLocked flag that is true when the station's login visibility is LOCKED and the user is
 * logged out. init sets the flag once from the current login state and subscribes to the login
 * LiveData, so later login changes recompute it; onCleared removes that subscription.
 */
package com.renvolia.templateapp.viewmodel.adapter.stations

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import login2.LoginDelegate as LoginManager
import app.artwork.StationSwitcherLogoImage

class StationItemVM(style: Styles.Style) : BaseViewModel<StationItemVM.StationItemView>() {

    interface StationItemView : BaseViewModel.BaseViewI<StationItemVM> {
        override fun bindData(vm: StationItemVM) {
        }
    }

    var style: Styles.Style
    var stationItem: Startup.Station? = null
    var stationSwitcherImageResId: Int? = null
    private var loggedInObservable: MutableLiveData<Boolean>? = null
    var contentLocked: MutableLiveData<Boolean> = MutableLiveData()
    lateinit var primaryColor: ThemeColor
    /**
     * Kept in a field so the same observer instance can be removed in onCleared.
     */
    private val loginObserver = Observer<Boolean> { onLoginVisibilityChanged(this, it) }

    init {
        this.style = style
    }

    private fun onLoginVisibilityChanged(vm: StationItemVM, isLoggedIn: Boolean) {
        vm.contentLocked.value = vm.stationItem?.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED && !isLoggedIn
    }

    fun init(item: Startup.Station) {
        this.stationItem = item
        this.stationSwitcherImageResId = item.stationId?.let { StationSwitcherLogoImage(it).resourceId }
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        loggedInObservable = LoginManager.getLoggedInObs().also { it.observeForever(loginObserver) }
        // Also computed here from the direct login check, so the flag is set even if the LiveData
        // has not emitted yet.
        this.contentLocked.value = (stationItem?.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED
                && !LoginManager.isLoggedIn())
    }

    override fun onCleared() {
        super.onCleared()
        loggedInObservable?.removeObserver(loginObserver)
    }
}
