/*
 * Holds the stations screen's list in LiveData and refreshes it when the login state changes. The
 * list comes from SearchRepo when its see-all feature is STATIONS and from TemplateAppCore
 * otherwise, filtered by whether the user is logged in. init must run first: it sets the page on
 * the indexer, fills the list, attaches a forever-observer to the login LiveData and binds the
 * view. onViewCleared disposes whatever the callback acquired and drops the callback, and
 * onCleared detaches the login observer.
 */
package app.stations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import app.base4.TransitionPairsProvider
import login2.LoginDelegate
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.StationsCallback

class StationsViewModel : ViewBoundViewModel<StationsViewModel.StationsView>() {

    interface StationsView : ViewBoundViewModel.ViewBinderI<StationsViewModel> {
        override fun bindData(viewModel: StationsViewModel)
    }

    private var pageIndexer: PageIndexer? = null
    private var disposable : Disposable? = null
    /**
     * The list is recomputed on every read and filtered by the login state at that moment, so each
     * call gives fresh data.
     */
    private val loadStations: List<Startup.Station>
        get() = SearchRepo.run {
            if (seeAllFeature == SearchRepo.SearchFeature.STATIONS) {
                getStationsListFilteredByState(LoginDelegate.isLoggedIn())
            } else {
                TemplateAppCore.getOtherStationsFilteredByState(LoginDelegate.isLoggedIn())
            }
        }

    var stations: MutableLiveData<List<Startup.Station>>? = null
    private var loggedInLiveData: MutableLiveData<Boolean>? = null
    private lateinit var loggedInObserver: Observer<Boolean>
    /**
     * The list is rebuilt through loadStations, which asks LoginDelegate again rather than using
     * the argument.
     */
    private fun reloadStations(isLoggedIn: Boolean) {
        stations?.value = loadStations
    }

    fun init(pageIndexer: PageIndexer?) {

        this.pageIndexer =  pageIndexer
        this.pageIndexer?.setPageAndNotifyListeners(
            PageIndexer.Page.STATIONS, TemplateAppCore.getCurrentStationFeaturesByType(
                Startup.FeatureType.STATIONS
            ).firstOrNull()
        )

        stations = MutableLiveData(loadStations)
        val loggedInObs = LoginDelegate.getLoggedInObs()
        // Rebuild the station list whenever the login state changes
        loggedInLiveData?.removeObserver(loggedInObserver)
        loggedInObserver = Observer { reloadStations(it) }
        loggedInObs.observeForever(loggedInObserver)
        loggedInLiveData = loggedInObs

        // This puts the default back after onViewCleared nulled it, while keeping any callback a
        // caller has set.
        stationsListCallback = stationsListCallback ?: defaultStationsListCallback

        view?.apply {
            bindData(
                this@StationsViewModel
            )
        }

    }

    override fun onCleared() {
        super.onCleared()
        pageIndexer = null
        // observeForever is not tied to a lifecycle, so without this removal the list would keep
        // reloading after the ViewModel is cleared.
        loggedInLiveData?.removeObserver(loggedInObserver)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        stationsListCallback = null
    }

    lateinit var style: Styles.Style

    /**
     * acquire keeps the disposer for onViewCleared to dispose, and a selection opens
     * STATION_CHANGE with the station's id.
     */
    private val defaultStationsListCallback: StationsCallback = object: StationsCallback{

        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }

        override fun onStationSelected(station: Startup.Station, transitionPairProvider: TransitionPairsProvider?) {
            pageIndexer?.showPageFor(PageIndexer.Page.STATION_CHANGE, content = station.stationId,
                transitionPairProvider = transitionPairProvider)
        }

    }

    /**
     * Property initializers run in declaration order, so the default above already exists when
     * this is set.
     */
    var stationsListCallback : StationsCallback? = defaultStationsListCallback

}
