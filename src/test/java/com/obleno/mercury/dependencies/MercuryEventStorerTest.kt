package com.obleno.mercury.dependencies

import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkQuery
import androidx.work.WorkRequest
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.multiprocess.RemoteWorkContinuation
import androidx.work.multiprocess.RemoteWorkManager
import com.google.common.util.concurrent.ListenableFuture
import com.obleno.mercury.plugin.internal.work.MercuryEventSyncWorker
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.mercury.events.proto.SxmpPaxBeta1MediaAdLifecycleEvent
import kotlinx.coroutines.runBlocking
import mercury.EventRepository
import mercury.events.ClientFieldsEncoder
import mercury.events.MercuryEventMapper
import mercury.events.MercuryEventQueue
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import u4.DeviceNetworkObserver
import java.util.UUID
import java.util.concurrent.Executors

/**
 * J10.3: an ad SDK analytics event is mapped to ad-lifecycle events and queued in the event store,
 * one row each; a full batch schedules the sync worker with the upload endpoint.
 */
@RunWith(RobolectricTestRunner::class)
class MercuryEventStorerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val io = Executors.newSingleThreadExecutor()
    private val db by lazy { MercuryEventDatabaseProvider(context).invoke() }

    private val scheduled = mutableListOf<Pair<String, List<OneTimeWorkRequest>>>()

    // stands for a set-up work manager: records the unique work it is asked to run
    private val workManager = object : RemoteWorkManager() {
        override fun enqueue(r: WorkRequest) = TODO()
        override fun enqueue(r: List<WorkRequest>) = TODO()
        override fun enqueue(c: WorkContinuation) = TODO()
        override fun enqueueUniqueWork(n: String, p: ExistingWorkPolicy, r: List<OneTimeWorkRequest>) = TODO()
        override fun enqueueUniquePeriodicWork(n: String, p: ExistingPeriodicWorkPolicy, r: PeriodicWorkRequest) = TODO()
        override fun beginWith(r: List<OneTimeWorkRequest>) = TODO()
        override fun beginUniqueWork(n: String, p: ExistingWorkPolicy, r: List<OneTimeWorkRequest>): RemoteWorkContinuation {
            scheduled.add(n to r)
            return object : RemoteWorkContinuation() {
                override fun then(r: List<OneTimeWorkRequest>) = TODO()
                override fun enqueue(): ListenableFuture<Void> = SettableFuture.create<Void>().apply { set(null) }
                override fun combineInternal(c: List<RemoteWorkContinuation>) = TODO()
            }
        }
        override fun cancelWorkById(id: UUID) = TODO()
        override fun cancelAllWorkByTag(t: String) = TODO()
        override fun cancelUniqueWork(n: String) = TODO()
        override fun cancelAllWork() = TODO()
        override fun getWorkInfos(q: WorkQuery) = TODO()
        override fun setProgress(id: UUID, d: Data) = TODO()
        override fun setForegroundAsync(id: String, f: ForegroundInfo) = TODO()
    }

    private fun repository(batchSize: Int) = EventRepository(MercuryEventMapper(context, DeviceNetworkObserver(context), ClientFieldsEncoder()),
        MercuryEventQueue("http://127.0.0.1:8765/mercury", db, workManager, batchSize))

    private fun store(event: AnalyticsEvent, repository: EventRepository = repository(100)) = io.submit {
        runBlocking { MercuryEventStorer(repository, event).store() }
    }.get()

    private fun start() = AnalyticsEvent("trigger-vast-event", "ADREN", AnalyticsCollector.Level.INFO,
        mapOf("event" to "start", "adSequence" to 1), null)

    private fun stored() = io.submit<List<String>> {
        db.mercuryEventDao().getEvents().map { SxmpPaxBeta1MediaAdLifecycleEvent.parseFrom(it.event).event }
    }.get()

    @Before
    fun clear() {
        io.submit { db.mercuryEventDao().deleteAll(db.mercuryEventDao().getEvents()) }.get()
    }

    @Test
    fun firstAdStartOfABreakQueuesTheStartAndTheBreakStart() {
        store(start())
        assertEquals(listOf("start", "ad_break_start"), stored())
        assertEquals(0, scheduled.size)
    }

    @Test
    fun fullBatchSchedulesOneUploadToTheEndpoint() {
        val repository = repository(2)
        store(start(), repository)
        assertEquals(listOf("obleno_mercury_sync"), scheduled.map { it.first })
        val request = scheduled[0].second.single()
        assertEquals(MercuryEventSyncWorker::class.java.name, request.workSpec.workerClassName)
        assertEquals("http://127.0.0.1:8765/mercury", request.workSpec.input.getString("mercury_endpoint"))
        // the count starts again after scheduling: one more event does not fill the next batch
        store(AnalyticsEvent("ad-manager-skip", "ADREN", AnalyticsCollector.Level.INFO, mapOf<String, Any>()), repository)
        assertEquals(1, scheduled.size)
        assertEquals(3, stored().size)
    }

    @Test
    fun unknownEventQueuesNothing() {
        store(AnalyticsEvent("ad-manager-unknown", "ADREN", AnalyticsCollector.Level.INFO, mapOf<String, Any>()))
        store(AnalyticsEvent("trigger-vast-event", "ADREN", AnalyticsCollector.Level.INFO, mapOf<String, Any>("event" to "rewind")))
        assertEquals(emptyList<String>(), stored())
    }
}
