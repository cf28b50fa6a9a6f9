/*
 * Lets the user pick a station and saves it as the default, then either switches the active
 * station during onboarding or closes the screen. init stores the onboarding flag and loads the
 * station list filtered by login state. It also keeps a lifecycle-free observer on login changes
 * that refilters the list, and onCleared removes that observer. Selections arrive through the
 * callback object, which stationsListCallback exposes until the view is cleared. A switch shows
 * loading, then re-initialises station-scoped repositories before moving on.
 */
package app.stationmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.hero.HeroSlideController
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import app.base4.TransitionPairsProvider
import app.station2.DefaultStationManager
import login2.LoginDelegate

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.home.contentbelt.ContentBeltRepo
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.view.view.StationsCallback

class StationsViewModel : ViewBoundViewModel<StationsViewModel.StationsView>() {
    private var onBoarding = false

    var loading = MutableLiveData<Boolean>()
    var stations: MutableList<Startup.Station>? = null
    private var stationsDisposable: Disposable? = null
    private val stationsCallback: StationsCallback = object : StationsCallback {
        override fun onStationSelected(
            station: Startup.Station,
            transitionPairProvider: TransitionPairsProvider?
        ) {
            // The choice is saved before any comparison, so it becomes the default even when no
            // switch or navigation follows.
            DefaultStationManager.setUsersDefaultStation(station.stationId)
            val currentStation = TemplateAppCore.getCurrentStation()
            val currentStationId = currentStation?.stationId
            // Selecting the already active station needs no switch
            if (station.stationId == currentStationId) {
                if (onBoarding) {
                    proceedToNextPage()
                } else {
                    finish()
                }
                return
            }
            // A different station only triggers a real switch while onboarding, and a null id
            // skips the switch but still advances. Outside onboarding the saved default is the
            // only effect before the screen closes.
            if (onBoarding) {
                if (station.stationId != null) {
                    switchStation(station.stationId!!)
                } else {
                    proceedToNextPage()
                }
            } else {
                finish()
            }
        }

        // Kept so onViewCleared can dispose whatever the list handed over.
        override fun acquire(disposer: Disposable) {
            stationsDisposable = disposer
        }
    }
    /**
     * Nulled in onViewCleared and restored by init, so a rebound view gets the same callback
     * again.
     */
    var stationsListCallback: StationsCallback? = stationsCallback

    lateinit var style: Styles.Style
    private var loggedInLiveData: MutableLiveData<Boolean>? = null
    private lateinit var loggedInObserver: Observer<Boolean>

    private fun switchStation(stationId: String) {
        // Loading is flagged on both the LiveData and the view before the asynchronous switch,
        // whose completion lambda receives a success flag.
        loading.value = true
        view?.loading(true)
        TemplateAppCore.switchStationTo(stationId) {
            onStationSwitched(stationId, this, it)
        }
    }

    // Re-initialises the station-bound repositories once the switch has completed
    private fun onStationSwitched(stationId: String,
                                  viewModel: StationsViewModel, success: Boolean) {
        ContentBeltRepo.init(stationId)
        SearchRepo.init(stationId)
        HeroSlideController.onSwitchStation()
        MetaDataRepo.onSwitchStation()
        // The view is read when the switch completes, so if it was unbound meanwhile, no
        // navigation happens.
        viewModel.view?.proceedToNextPage()
    }

    private fun finish() {
        view?.finish()
    }

    private fun proceedToNextPage() {
        view?.proceedToNextPage()
    }

    fun init(onBoarding: Boolean) {
        this.onBoarding = onBoarding
        stationsListCallback = stationsCallback
        stations =
            TemplateAppCore.getStationsFilteredByState(LoginDelegate.isLoggedIn()).toMutableList()

        // On the first init loggedInLiveData is still null, so the lateinit observer is never
        // read. On later inits the previous observer is detached first, so only one stays
        // registered.
        loggedInLiveData?.removeObserver(loggedInObserver)
        loggedInObserver = Observer {
            updateStations(this, it)
        }

        LoginDelegate.getLoggedInObs().apply {
            // observeForever ignores lifecycles, so this observer keeps firing until onCleared or
            // the next init removes it.
            observeForever(loggedInObserver)
            loggedInLiveData = this
        }
        view?.bindData(this)
    }

    /***
     * This just filters the stations using the TemplateAppCore method and updates the list
     */
    private fun updateStations(viewModel: StationsViewModel, loggedIn: Boolean) {
        // The whole list reference is replaced with a fresh copy for the given login state.
        viewModel.stations =
            TemplateAppCore.getStationsFilteredByState(loggedIn).toMutableList()
    }

    override fun onCleared() {
        super.onCleared()
        loggedInLiveData?.removeObserver(loggedInObserver)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Releases the list's resources and drops the callback so it no longer holds this view
        // model while no view is bound.
        stationsDisposable?.dispose()
        stationsListCallback = null
    }

    interface StationsView : ViewBoundViewModel.ViewBinderI<StationsViewModel> {
        override fun bindData(viewModel: StationsViewModel)

        fun proceedToNextPage()
        fun finish()
        fun loading(loading: Boolean)
    }
}
