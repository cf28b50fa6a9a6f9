/*
 * Stores events in the local database and schedules a background upload once enough have piled up.
 * insertEvents writes each batch and adds its size to an in-memory counter, and reaching batchSize
 * triggers scheduleSync, which resets the counter and enqueues one network-constrained WorkManager
 * job carrying the endpoint for the sync worker.
 */
package mercury.events

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.multiprocess.RemoteWorkManager

import com.obleno.mercury.plugin.internal.db.MercuryEvent
import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase
import com.obleno.mercury.plugin.internal.work.MercuryEventSyncWorker

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

internal class MercuryEventQueue(
    private val mercuryEndpoint: String,
    private val database: MercuryEventDatabase,
    private val workManager: RemoteWorkManager?,
    private val batchSize: Int
) {

    private val pendingCount = AtomicInteger()

    fun insertEvents(events: List<MercuryEvent>) {
        // Without a work manager nothing could upload, so events are dropped rather than stored.
        if (workManager == null) {
            return
        }

        database.mercuryEventDao().insertList(*(events.toTypedArray()))

        // With batchSize 10, inserting 4 then 7 events gives 11, which triggers a sync and resets
        // the count to 0.
        if (pendingCount.addAndGet(events.size) >= batchSize) {
            scheduleSync()
        }
    }

    fun scheduleSync() {
        pendingCount.set(0)

        val data = Data.Builder()
            .putString(MERCURY_ENDPOINT_KEY, mercuryEndpoint)
            .build()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(MercuryEventSyncWorker::class.java)
            .addTag(WORK_TAG)
            .setInputData(data)
            .setConstraints(constraints)
            .build()

        // KEEP leaves an already pending or running sync in place and discards this request, so at
        // most one sync job runs at a time.
        workManager?.beginUniqueWork(
            UNIQUE_WORK_KEY,
            ExistingWorkPolicy.KEEP,
            workRequest
        )?.enqueue()
    }

    private companion object {
        const val UNIQUE_WORK_KEY = "obleno_mercury_sync"
        const val MERCURY_ENDPOINT_KEY = "mercury_endpoint"
        const val WORK_TAG = "mercury"
    }
}
