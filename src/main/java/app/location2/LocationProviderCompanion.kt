package app.location2

open class LocationProviderCompanion {
    /**
     * The empty companion is the upper bound for LocationProviderBase config types.
     */
    companion object
}
