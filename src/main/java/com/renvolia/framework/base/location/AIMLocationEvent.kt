package com.renvolia.framework.base.location

import android.location.Location
import android.os.Bundle

/**
 * A pub/sub class for LocationEvents
 *
 * @property source The object that has broadcast the event
 * @property event An enum of type [LocationEventType]
 * @property location The current location object, will be @nullable
 * @property data A optional Bundle object that may contain meta data about the location event; @nullable
 */
class AIMLocationEvent(
    val source: Any,
    val event: LocationEventType,
    val location: Location? = null,
    val data: Bundle? = null
) {

    companion object {
        /**
         * Bundle keys placed in data, which defaults to null, so readers must handle a missing
         * Bundle.
         */
        const val EXTRA_REQUEST_WAS_CANCELED = "gs_was_canceled"
        const val EXTRA_REQUEST_EXCEPTION = "gs_exception"
    }

    /**
     * Various Location events
     */
    enum class LocationEventType(private val state: Int) {
        /**
         * The int is private and unused here; UPDATED is the only type whose ordinal and state
         * value are both 0.
         */
        UPDATED(0),
        REQUEST_FAILED(1),
        PERMISSION_GRANTED(2),
        PERMISSION_DENIED(3),
        REQUEST_STARTED(4)
    }

    override fun toString(): String {
        return "AIMLocationEvent(" +
                "event=$event, " +
                "location=$location, " +
                "data=$data)"

    }
}
