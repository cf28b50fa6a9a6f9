/*
 * View model for a list of other stations to switch to, holding strings, style, a title and the
 * station list for the view to bind. init fills these and starts observing login state. Each login
 * change recomputes the list, and onCleared stops observing. Station selections are passed
 * straight through to the attached view.
 */
package com.renvolia.templateapp.viewmodel.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import base.BaseViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import login2.LoginDelegate as LoginManager
import app.base4.TransitionPairsProvider as TransitionPairProvider
import com.renvolia.templateapp.view.view.StationSelectionCallback

class StationSwitcherVM : BaseViewModel<StationSwitcherVM.StationSwitcherView>(), StationSelectionCallback {

    interface StationSwitcherView : BaseViewModel.BaseViewI<StationSwitcherVM> {
        override fun bindData(vm: StationSwitcherVM) {}

        fun onStationSelected(
            stationItem: Startup.Station,
            transitionPairProvider: TransitionPairProvider?
        )
    }

    var strings: Languages.Language.Strings? = null
    var style: Styles.Style? = null
    var otherStationsTitle: String? = null
    var stations: List<Startup.Station>? = null

    /**
     * Kept so onCleared can detach from the same LiveData that init observed; null until init
     * runs.
     */
    private var loggedInObs: MutableLiveData<Boolean>? = null

    fun init(
        strings: Languages.Language.Strings,
        style: Styles.Style,
        stationsFeature: Startup.Station.Feature?,
        stations: List<Startup.Station>
    ) {
        this.strings = strings
        this.style = style
        // A feature title, when present, takes precedence over the localized menu string.
        otherStationsTitle = (stationsFeature?.title ?: strings.menu_other_stations)
        this.stations = TemplateAppCore.getOtherStationsFilteredByState(LoginManager.isLoggedIn())

        // observeForever has no lifecycle owner, so the removal in onCleared is the only
        // unsubscribe.
        loggedInObs = LoginManager.getLoggedInObs().also { obs -> obs.observeForever(loggedInObserver) }
    }

    override fun onCleared() {
        super.onCleared()
        loggedInObs?.removeObserver(loggedInObserver)
    }


    private val loggedInObserver = Observer<Boolean> { isLoggedIn ->
        stations = TemplateAppCore.getOtherStationsFilteredByState(isLoggedIn)
    }

    /**
     * The selection is dropped if no view is attached.
     */
    override fun onStationSelected(
        stationItem: Startup.Station,
        transitionPairProvider: TransitionPairProvider?
    ) {
        view?.onStationSelected(stationItem, transitionPairProvider)
    }

}
