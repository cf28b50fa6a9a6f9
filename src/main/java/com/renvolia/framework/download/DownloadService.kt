package com.renvolia.framework.download

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Foreground service the downloads run in; the notification's cancel action comes back here with
 * the request id.
 */
class DownloadService : Service() {

    override fun onCreate() {
        super.onCreate()
        DownloadManager.onServiceStarted(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.takeIf { it.hasExtra("request_id") }?.let { DownloadManager.cancel(it.getIntExtra("request_id", 0)) }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = DownloadManager
}
