package app.location2

open class LocationManagerCompanion {
    /**
     * The empty companion is the upper bound for LocationServiceBinder config types.
     */
    companion object
}
