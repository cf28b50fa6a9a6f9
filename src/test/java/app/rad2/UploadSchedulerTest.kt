package app.rad2

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Back-off rule of UploadScheduler: a session is retried only backoffBase^attempts seconds after its last attempt. */
@RunWith(RobolectricTestRunner::class)
class UploadSchedulerTest {

    private val received = LinkedBlockingQueue<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/rad") { ex ->
            received.add(ex.requestBody.readBytes().decodeToString())
            ex.sendResponseHeaders(204, -1)
            ex.close()
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/rad"

    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }
    private fun sessionsOfEvents() = io { RadEventStore.db!!.radEventDao().getAllEvents() }.map { it.sessionId }

    @After
    fun tearDown() {
        RadWorkScheduler.cleanup()
        server.stop(0)
    }

    @Test
    fun onlyDueSessionIsUploadedAndRemoved() {
        val app = RuntimeEnvironment.getApplication()
        RadEventStore.setup(app, 1209600)
        io { RadEventStore.db!!.radEventDao().deleteAllEvents() }
        listOf("recent", "due").forEach {
            RadEventStore.storeEvent(url, it, RadEvent(1.0, "2026-12-14T10:00:00Z", mapOf("podcastId" to "ep-1"), mapOf("eventName" to it)))
        }
        val deadline = System.currentTimeMillis() + 5000
        while (sessionsOfEvents().size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val now = System.currentTimeMillis() / 1000
        RadWorkScheduler.applicationContext = app
        // 2^3 = 8 s must pass after the last attempt: 1 s is too recent, 10 s is due
        RadWorkScheduler.sessions.add(RadWorkScheduler.UploadSession("recent", 3, now - 1))
        RadWorkScheduler.sessions.add(RadWorkScheduler.UploadSession("due", 3, now - 10))
        UploadScheduler().run()

        val body = received.poll(10, TimeUnit.SECONDS)!!
        assertTrue(body, body.contains("\"sessionId\":\"due\""))
        while (RadWorkScheduler.sessions.size > 1 && System.currentTimeMillis() < deadline + 10000) Thread.sleep(20)
        assertEquals(listOf("recent"), RadWorkScheduler.sessions.map { it.sessionId })
        assertEquals(listOf("recent"), sessionsOfEvents())
        assertTrue(received.isEmpty())
    }
}
