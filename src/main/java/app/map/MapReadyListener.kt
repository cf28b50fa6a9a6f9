package app.map

/**
 * Told when the map view has finished loading and can show markers.
 */
interface MapReadyListener {
    fun onMapReady()
}
