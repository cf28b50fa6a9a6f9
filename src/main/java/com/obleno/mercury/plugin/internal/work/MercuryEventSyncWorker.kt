package com.obleno.mercury.plugin.internal.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.obleno.mercury.sync.EventSyncJob
import dependencies.ServiceLocator

/**
 * WorkManager job that uploads the stored ad-lifecycle events to the endpoint in its input data.
 */
class MercuryEventSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val url = inputData.getString(MERCURY_ENDPOINT_KEY) ?: return Result.failure()
        return EventSyncJob(this, url, ServiceLocator(applicationContext)).run()
    }

    private companion object {
        const val MERCURY_ENDPOINT_KEY = "mercury_endpoint"
    }
}
