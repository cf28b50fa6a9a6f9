/*
 * Drives the default-station picker, used both during onboarding and as a standalone choice. init
 * loads the stations allowed for the current login state, keeps them refiltered through a
 * permanent observer on the login LiveData, and binds itself to the view. The station list reports
 * back through stationsCallback: acquire hands over a disposer that is released in onViewCleared,
 * and onStationSelected saves the default, then proceeds, finishes or switches station first. init
 * must run again after a view clear, since that clear detaches the callback.
 */
package com.renvolia.templateapp.viewmodel.fragment.defaultstationselection

import base.BaseViewModel
import app.station2.DefaultStationManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.home.contentbelt.ContentBeltRepo
import com.renvolia.templateapp.model.home.hero.HomeHeroRepo
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import app.base4.TransitionPairsProvider as TransitionPairProvider
import com.renvolia.templateapp.view.view.StationsCallback
import app.resource.Disposable as Disposer

class DefaultStationSelectionFragmentVM : BaseViewModel<DefaultStationSelectionFragmentVM.DefaultStationSelectionView>() {

    interface DefaultStationSelectionView : BaseViewModel.BaseViewI<DefaultStationSelectionFragmentVM> {
        fun loading(loading: Boolean)
        fun proceedToNextPage()
        fun finish()
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // The list's disposer is released with the view, and the callback is dropped so the list
        // can no longer call back into this view model; init restores it for the next view.
        disposable?.dispose()
        stationsListCallback = null
    }

    private var isOnBoarding: Boolean = false


    private var disposable: Disposer? = null

    /**
     * Both init and refreshStations set this to a mutable copy of the filtered list.
     */
    var stations: List<Startup.Station>? = null
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    private var loggedInLiveData: MutableLiveData<Boolean>? = null
    private lateinit var loggedInObserver: Observer<Boolean>

    lateinit var style: Styles.Style

    fun init(onBoarding: Boolean) {
        isOnBoarding = onBoarding
        stationsListCallback = stationsCallback
        stations = TemplateAppCore.getStationsFilteredByState(LoginManager.isLoggedIn()).toMutableList()
        // Refresh the station list whenever the login state changes
        loggedInLiveData?.removeObserver(loggedInObserver)
        loggedInObserver = Observer { refreshStations(this, it) }
        loggedInLiveData =
            LoginManager.getLoggedInObs().also { it.observeForever(loggedInObserver) }
        view?.bindData(this)
    }

    private fun refreshStations(vm: DefaultStationSelectionFragmentVM, isLoggedIn: Boolean) {
        vm.stations = TemplateAppCore.getStationsFilteredByState(isLoggedIn).toMutableList()
    }

    private val stationsCallback: StationsCallback = object : StationsCallback {
        override fun acquire(disposer: Disposer) {
            this@DefaultStationSelectionFragmentVM.disposable = disposer
        }

        override fun onStationSelected(
            station: Startup.Station,
            transitionPairProvider: TransitionPairProvider?
        ) {
            // The default is saved before any branch is taken, so it is stored even when the
            // screen just finishes.
            DefaultStationManager.setUsersDefaultStation(station.stationId)

            // Two stations with null ids also compare equal here. Example: with A as the current
            // station, picking A during onboarding goes to the next page, and picking B outside
            // onboarding finishes with no switch.
            if (station.stationId == TemplateAppCore.currentStation?.stationId) {
                if (isOnBoarding) proceedToNextPage()
                else finish()
            } else if (isOnBoarding)
                station.stationId?.let { stationId -> switchStationAndProceed(stationId) }
                    ?: proceedToNextPage()
            else finish()
        }
    }
    /**
     * This is declared after stationsCallback, so that property is already initialised when this
     * initialiser runs.
     */
    var stationsListCallback: StationsCallback? = stationsCallback


    private fun proceedToNextPage() {
        view?.proceedToNextPage()
    }

    private fun finish() {
        view?.finish()
    }

    private fun switchStationAndProceed(stationId: String) {
        loading.value = true
        view?.loading(true)
        // The station repos are reinitialised with the new id inside the switch callback, so on
        // this path the next page opens only after the switch has completed.
        TemplateAppCore.switchStationTo(stationId = stationId, callback = {
            ContentBeltRepo.init(stationId = stationId)
            SearchRepo.init(stationId = stationId)
            HomeHeroRepo.onSwitchStation()
            MetaDataRepo.onSwitchStation()
            view?.proceedToNextPage()
        })
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever is not tied to a lifecycle, so the observer has to be removed here. The
        // safe call also avoids touching the lateinit observer when init never ran.
        loggedInLiveData?.removeObserver(loggedInObserver)
    }
}
