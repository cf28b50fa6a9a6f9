/*
 * Adapts a Startup frequency to mapview.MapMarker, reading each value from it on access: position
 * as is, the frequency text as snippet and the name as title.
 */
package app.map

import com.renvolia.templateapp.core.startup.Startup

/**
 * MapMarker to work with Startup frequency
 */
class MapMarker(private val frequency: Startup.Station.Frequency) : mapview.MapMarker {
    override val latitude: Double
        get() = frequency.latitude
    override val longitude: Double
        get() = frequency.longitude
    override val snippet: String?
        get() = frequency.frequency
    override val title: String?
        get() = frequency.name
}
