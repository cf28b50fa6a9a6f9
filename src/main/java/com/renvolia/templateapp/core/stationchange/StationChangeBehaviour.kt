/*
 * Switches to a station; the optional callback reports success as a Boolean.
 */
package com.renvolia.templateapp.core.stationchange

interface StationChangeBehaviour {
    fun switchStationTo(stationId: String, callback: ((Boolean) -> Unit)? = null)
}
