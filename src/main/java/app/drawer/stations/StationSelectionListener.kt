/*
 * Receives the station picked in the drawer, with optional shared-element transition pairs for its
 * image.
 */
package app.drawer.stations

import app.base4.TransitionPairsProvider
import com.renvolia.templateapp.core.startup.Startup

interface StationSelectionListener {

    fun onStationSelected(stationItem: Startup.Station, transitionPairsProvider: TransitionPairsProvider?)

}
