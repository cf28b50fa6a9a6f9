/*
 * Waits for one location outcome during startup, then hands control back to
 * StartupHelper.finishStartup, which may use the location to pick the current station.
 */
package com.renvolia.templateapp.model.startup

import app.resources4.AppManager.AppContextInfo
import com.renvolia.framework.base.location.AIMLocationEvent
import app.location2.LocationEventListener
import app.location4.LocationRepository

internal class StartupLocationListener(
    private val helper: StartupHelper,
    private val appInstance: AppContextInfo,
) : LocationEventListener {

    override fun locationEventReceived(evt: AIMLocationEvent) {
        when (evt.event) {

            // A failed request also resumes startup, so it isn't left waiting; other event types
            // are ignored.
            AIMLocationEvent.LocationEventType.UPDATED,
            AIMLocationEvent.LocationEventType.REQUEST_FAILED -> {
                // Unregistered first so a later event doesn't run finishStartup again.
                LocationRepository.removeLocationListener(this)
                helper.finishStartup(appInstance)
            }

            else -> {}
        }
    }
}
