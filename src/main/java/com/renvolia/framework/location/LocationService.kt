/*
 * Android service that LocationManager binds to. Binding hands control back to the manager, and
 * when the bind intent carries the request action, the manager's pending request is replayed.
 */
package com.renvolia.framework.location

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.logging3.debug

class LocationService : Service() {
    companion object {
        const val ACTION_REQUEST_LOCATION = ".action.REQUEST_LOCATION"
    }

    private var locationManager: LocationManager? = null

    private fun handleIntent(intent: Intent?) {
        intent?.let { intent ->
            val action = intent.action
            debug(this, "action: $action")
            when {
                action?.equals("${LocationService::class.java.name}$ACTION_REQUEST_LOCATION") == true -> {
                    locationManager?.requestLocation()
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        debug(this, "onServiceBound()")
        LocationManager.apply {
            onServiceBound(this@LocationService)
            locationManager = this
            handleIntent(intent)
            // Returns the manager singleton itself as the binder, after onServiceBound has stored
            // this instance.
            return this
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        debug( this, "onStartCommand()")
        super.onStartCommand(intent, flags, startId)
        handleIntent(intent)
        // The intent sent by startLocationService has no action, so handleIntent does nothing
        // here; START_NOT_STICKY keeps the system from recreating the service after it is killed.
        return START_NOT_STICKY
    }
}
