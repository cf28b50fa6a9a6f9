/*
 * Receives location events from the manager or provider that registered it.
 */
package app.location2

import com.renvolia.framework.base.location.AIMLocationEvent

interface LocationEventListener {
    fun locationEventReceived(evt: AIMLocationEvent)
}
