package station

import app.base4.BaseActivity
import wearable.WearableStationViewModel

/**
 * A screen that follows station changes made elsewhere (the watch): by default it opens the
 * station change page for the new station.
 */
interface StationChangeListener : WearableStationViewModel.StationChangeListener {
    override fun changeStation(stationId: String) {
        (this as? BaseActivity)?.showStationChangePage(stationId, false, null)
    }
}
