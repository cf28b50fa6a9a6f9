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
import androidx.work.multiprocess.RemoteWorkManager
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
 * one row each, for the sync worker to upload.
 */
@RunWith(RobolectricTestRunner::class)
class MercuryEventStorerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val io = Executors.newSingleThreadExecutor()
    private val db by lazy { MercuryEventDatabaseProvider(context).invoke() }

    // stands for a set-up work manager; the batch size below is never reached, so it is not called
    private val workManager = object : RemoteWorkManager() {
        override fun enqueue(r: WorkRequest) = TODO()
        override fun enqueue(r: List<WorkRequest>) = TODO()
        override fun enqueue(c: WorkContinuation) = TODO()
        override fun enqueueUniqueWork(n: String, p: ExistingWorkPolicy, r: List<OneTimeWorkRequest>) = TODO()
        override fun enqueueUniquePeriodicWork(n: String, p: ExistingPeriodicWorkPolicy, r: PeriodicWorkRequest) = TODO()
        override fun beginWith(r: List<OneTimeWorkRequest>) = TODO()
        override fun beginUniqueWork(n: String, p: ExistingWorkPolicy, r: List<OneTimeWorkRequest>) = TODO()
        override fun cancelWorkById(id: UUID) = TODO()
        override fun cancelAllWorkByTag(t: String) = TODO()
        override fun cancelUniqueWork(n: String) = TODO()
        override fun cancelAllWork() = TODO()
        override fun getWorkInfos(q: WorkQuery) = TODO()
        override fun setProgress(id: UUID, d: Data) = TODO()
        override fun setForegroundAsync(id: String, f: ForegroundInfo) = TODO()
    }

    private fun store(event: AnalyticsEvent) = io.submit {
        val repository = EventRepository(MercuryEventMapper(context, DeviceNetworkObserver(context), ClientFieldsEncoder()),
            MercuryEventQueue("http://127.0.0.1:8765/mercury", db, workManager, 100))
        runBlocking { MercuryEventStorer(repository, event).store() }
    }.get()

    private fun stored() = io.submit<List<String>> {
        db.mercuryEventDao().getEvents().map { SxmpPaxBeta1MediaAdLifecycleEvent.parseFrom(it.event).event }
    }.get()

    @Before
    fun clear() {
        io.submit { db.mercuryEventDao().deleteAll(db.mercuryEventDao().getEvents()) }.get()
    }

    @Test
    fun firstAdStartOfABreakQueuesTheStartAndTheBreakStart() {
        store(AnalyticsEvent("trigger-vast-event", "ADREN", AnalyticsCollector.Level.INFO,
            mapOf("event" to "start", "adSequence" to 1), null))
        assertEquals(listOf("start", "ad_break_start"), stored())
    }

    @Test
    fun unknownEventQueuesNothing() {
        store(AnalyticsEvent("ad-manager-unknown", "ADREN", AnalyticsCollector.Level.INFO, mapOf<String, Any>()))
        store(AnalyticsEvent("trigger-vast-event", "ADREN", AnalyticsCollector.Level.INFO, mapOf<String, Any>("event" to "rewind")))
        assertEquals(emptyList<String>(), stored())
    }
}
