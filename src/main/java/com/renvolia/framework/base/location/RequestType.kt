/*
 * Lists three location request kinds: last known, current and tracked.
 */
package com.renvolia.framework.base.location

enum class RequestType {
    LAST_KNOWN_LOCATION,
    CURRENT_LOCATION,
    TRACK_LOCATION
}
