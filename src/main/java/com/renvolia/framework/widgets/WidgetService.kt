/*
 * Android service that notifies WidgetManager on each bind and returns it as the binder; start
 * requests are only logged.
 */
package com.renvolia.framework.widgets

import android.app.Service
import android.content.Intent
import android.os.IBinder

import app.logging3.debug
import app.resources3.WidgetManager

class WidgetService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        debug(this@WidgetService, "onServiceBound()")
        return WidgetManager.apply {
            onServiceBound(this@WidgetService)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        debug(this@WidgetService, "onStartCommand()")
        super.onStartCommand(intent, flags, startId)

        // Not sticky, so the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

}
