package com.obleno.mercury.sync

import android.content.Context
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.ListenableFuture
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.obleno.mercury.dependencies.MercuryEventDatabaseProvider
import com.obleno.mercury.events.proto.EventFrameV2
import com.obleno.mercury.plugin.internal.db.MercuryEvent
import com.obleno.mercury.plugin.internal.work.MercuryEventSyncWorker
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

/**
 * J10.3: the WorkManager job reads the stored ad-lifecycle events, posts them as one protobuf
 * frame to the endpoint it was given, and deletes them once the upload went through; a failed
 * upload is retried three times and keeps the events.
 */
@RunWith(RobolectricTestRunner::class)
class EventSyncJobTest {

    private val received = LinkedBlockingQueue<ByteArray>()
    private var status = 200
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/mercury") { ex ->
            received.add(ex.requestBody.readBytes())
            ex.sendResponseHeaders(status, 2)
            ex.responseBody.use { it.write("ok".toByteArray()) }
        }
        start()
    }
    private val endpoint = "http://127.0.0.1:${server.address.port}/mercury"
    private val io = Executors.newSingleThreadExecutor()
    private fun <T> onIo(block: () -> T): T = io.submit(block).get()
    private val dao by lazy { MercuryEventDatabaseProvider(RuntimeEnvironment.getApplication()).invoke().mercuryEventDao() }

    @Before
    fun store() {
        onIo {
            dao.deleteAll(dao.getEvents())
            dao.insertList(
                MercuryEvent(0, "uuid-1", "sxmp_pax_beta1_media_ad_lifecycle", byteArrayOf(1, 2, 3), byteArrayOf(9)),
                MercuryEvent(0, "uuid-2", "sxmp_pax_beta1_media_ad_lifecycle", byteArrayOf(4, 5), byteArrayOf(8))
            )
        }
    }

    @After
    fun tearDown() {
        server.stop(0)
        io.shutdown()
    }

    private fun run(attempt: Int): ListenableWorker.Result {
        val params = WorkerParameters(UUID.randomUUID(), Data.Builder().putString("mercury_endpoint", endpoint).build(),
            emptyList(), WorkerParameters.RuntimeExtras(), attempt, 0, io, WorkManagerTaskExecutor(io), WorkerFactory.getDefaultWorkerFactory(),
            object : ProgressUpdater { override fun updateProgress(c: Context, id: UUID, d: Data): ListenableFuture<Void> = SettableFuture.create<Void>().apply { set(null) } },
            object : ForegroundUpdater { override fun setForegroundAsync(c: Context, id: UUID, f: ForegroundInfo): ListenableFuture<Void> = SettableFuture.create<Void>().apply { set(null) } })
        return onIo { MercuryEventSyncWorker(RuntimeEnvironment.getApplication(), params).doWork() }
    }

    @Test
    fun uploadsStoredEventsAsOneFrameAndDeletesThem() {
        assertEquals(ListenableWorker.Result.success(), run(0))
        val frame = EventFrameV2.parseFrom(received.take())
        assertEquals(listOf("uuid-1", "uuid-2"), frame.eventsList.map { it.eventUuid })
        assertEquals("sxmp_pax_beta1_media_ad_lifecycle", frame.getEvents(0).payloadMessageType)
        assertEquals(listOf<Byte>(1, 2, 3), frame.getEvents(0).payload.toByteArray().toList())
        assertEquals(listOf<Byte>(8), frame.getEvents(1).clientFields.toByteArray().toList())
        assertEquals(0, onIo { dao.getEvents() }.size)
        // nothing stored: nothing sent
        assertEquals(ListenableWorker.Result.success(), run(0))
        assertEquals(0, received.size)
    }

    @Test
    fun failedUploadRetriesThenGivesUpAndKeepsEvents() {
        status = 503
        assertEquals(ListenableWorker.Result.retry(), run(0))
        assertEquals(ListenableWorker.Result.retry(), run(2))
        assertEquals(ListenableWorker.Result.failure(), run(3))
        assertEquals(2, onIo { dao.getEvents() }.size)
    }
}
