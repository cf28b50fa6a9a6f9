/*
 * On bind, passes itself to WearableManager, which starts it in the foreground, and hands back the
 * manager object as the IBinder that clients receive.
 */
package com.renvolia.framework.wearable

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.logging3.debug

/**
 * Bound service that moves wearable communication to the foreground
 */
class WearableService: Service() {

    override fun onBind(intent: Intent?): IBinder? {
        debug("onServiceBound()")
        with(WearableManager) {
            onServiceBound(this@WearableService)
            return this
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        debug("onStartCommand()")
        super.onStartCommand(intent, flags, startId)
        // Not sticky, so the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

}
