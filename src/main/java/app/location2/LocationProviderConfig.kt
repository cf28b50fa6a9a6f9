package app.location2

open class LocationProviderConfig {
    /**
     * The class is the upper bound for LocationProviderBase config types; its companion is empty.
     */
    companion object
}
