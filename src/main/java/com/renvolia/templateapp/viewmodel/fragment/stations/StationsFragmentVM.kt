/*
 * Backs the stations list screen: init records the page indexer, marks the STATIONS page, loads a
 * login-filtered station list into LiveData and binds the view. A forever observer on login state
 * reloads that list on each change. The selection callback sends the chosen station's id to the
 * page indexer. Clearing the view disposes what the list handed over, and onCleared drops the
 * indexer and the login observer.
 */
package com.renvolia.templateapp.viewmodel.fragment.stations

import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.styles.Styles.Style
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.model.search.SearchRepo.SearchFeature
import com.renvolia.templateapp.utils.PageIndexer
import app.base4.TransitionPairsProvider as TransitionPairProvider
import com.renvolia.templateapp.view.view.StationsCallback
import app.resource.Disposable as Disposer

class StationsFragmentVM : BaseViewModel<StationsFragmentVM.View>() {

    /**
     * Set by init and read by the selection callback; it is null before init and after onCleared,
     * so selections are ignored then.
     */
    private var pageIndexer: PageIndexer? = null

    lateinit var style: Style
    /**
     * Replaced by a new LiveData on every init, so a view must bind after init to observe the
     * current instance.
     */
    var stations: MutableLiveData<List<Station>>? = null
    private var disposer: Disposer? = null

    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        // Nulled with the view; init restores it for the next view bound.
        stationsListCallback = null
    }

    private val defaultStationsListCallback: StationsCallback = object : StationsCallback {
        // Keeps the disposer the list hands over, so onViewCleared can release it.
        override fun acquire(disposer: Disposer) {
            this@StationsFragmentVM.disposer = disposer
        }

        override fun onStationSelected(station: Station, transitionPairProvider: TransitionPairProvider?) {
            // Does nothing before init or after onCleared, when pageIndexer is null.
            pageIndexer?.showPageFor(
                PageIndexer.Page.STATION_CHANGE,
                content = station.stationId,
                transitionPairProvider = transitionPairProvider
            )
        }
    }

    /**
     * Property initializers run top to bottom, so this only works because
     * defaultStationsListCallback is declared above; declared below, it would still be null here.
     */
    var stationsListCallback: StationsCallback? = defaultStationsListCallback

    private var loggedInObservable: MutableLiveData<Boolean>? = null
    private lateinit var loggedInObserver: Observer<Boolean>

    // Stations
    private fun loadStations(): List<Station>
        = if (SearchRepo.seeAllFeature == SearchFeature.STATIONS)
            /**
             * The source depends on the search's see-all feature; either way the list is filtered
             * by the login state read at call time.
             */
            SearchRepo.getStationsListFilteredByState(LoginManager.isLoggedIn())
        else
            TemplateAppCore.getOtherStationsFilteredByState(LoginManager.isLoggedIn())

    fun init(pageIndexer: PageIndexer?) {
        this.pageIndexer = pageIndexer
        // Marks the page with the current station's first STATIONS feature, or null when it has
        // none.
        pageIndexer?.setPageAndNotifyListeners(
            PageIndexer.Page.STATIONS,
            TemplateAppCore.getCurrentStationFeaturesByType(FeatureType.STATIONS).firstOrNull()
        )
        stations = MutableLiveData(loadStations())

        // Sets the reloaded list on the bound LiveData, so its observers see it. The observer added
        // by an earlier init is removed first.
        loggedInObservable?.removeObserver(loggedInObserver)
        // The lateinit observer is read in the removal above only once loggedInObservable is set,
        // which happens after this assignment, so the first init does not throw.
        loggedInObserver = Observer { stations?.value = loadStations() }
        // The observable is kept so the next init and onCleared remove the observer from the same
        // object it was added to.
        LoginManager.getLoggedInObs().apply {
            observeForever(loggedInObserver)
            loggedInObservable = this
        }

        stationsListCallback = stationsListCallback ?: defaultStationsListCallback

        // Called last, once stations and the callback are ready.
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        pageIndexer = null

        // observeForever is not tied to a lifecycle, so without this the observer would keep the
        // view model reachable; if init never ran, the observable is null and the lateinit is not
        // touched.
        loggedInObservable?.removeObserver(loggedInObserver)
    }

    interface View : BaseViewModel.BaseViewI<StationsFragmentVM> {
        override fun bindData(viewModel: StationsFragmentVM)
    }
}
