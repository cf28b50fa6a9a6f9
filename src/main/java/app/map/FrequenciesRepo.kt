/*
 * Holds map markers built from a feature's frequencies, plus fallback coordinates taken from them,
 * in one shared object.
 */
package app.map

import app.logging3.debug
import com.renvolia.templateapp.core.startup.Startup

/**
 * FrequenciesRepo helper object to store all frequencies information centrally
 */
object FrequenciesRepo {

    var mapMarkers: List<MapMarker>? = null

    /**
     * After init these hold the last non-null frequency's position; clearDown does not reset them,
     * and an empty or null list leaves earlier values.
     */
    var fallbackLocationLat: Double? = null
    var fallbackLocationLon: Double? = null

    /**
     * clearDown hook
     */
    fun clearDown() {
        mapMarkers = null
    }

    /**
     * init with [feature]
     */
    fun init(feature: Startup.Station.Feature?) {
        debug(this, "init")
        var mapMarkers: MutableList<MapMarker> = mutableListOf()
        feature?.frequencies?.forEach { frequency ->
            frequency?.let {
                fallbackLocationLat = it.latitude
                fallbackLocationLon = it.longitude
                mapMarkers.add(MapMarker(it))
            }
        }
        this.mapMarkers = mapMarkers
    }

}
