/*
 * Passes completed station changes from WearableRepo on to a listener supplied by the caller. init
 * stores the listener and subscribes to the repo. onViewCleared unsubscribes and drops the
 * listener, so no callbacks arrive after the view is gone.
 */
package wearable

import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.wearable.common.model.WearableRepo

class WearableStationViewModel : ViewBoundViewModel<ViewBoundViewModel.ViewBinderI<*>>(), WearableRepo.StationChangeListener {

    interface StationChangeListener {
        fun changeStation(stationId: String)
    }

    private var listener: StationChangeListener? = null

    fun init(listener: StationChangeListener?) {
        this.listener = listener
        WearableRepo.addStationChangeListener(this)
    }

    override fun onChangeStationComplete(stationId: String, success: Boolean) {
        // Forwards only successful changes to a station other than the current one. A successful
        // change to the already-current id is ignored.
        if (success && TemplateAppCore.getCurrentStationId() != stationId) listener?.changeStation(stationId)
    }

    override fun onChangeStationStarted(stationId: String) {

    }

    override fun onViewCleared() {
        super.onViewCleared()
        listener = null
        WearableRepo.removeStationChangeListener(this)
    }

}

typealias WearableVM = WearableStationViewModel
