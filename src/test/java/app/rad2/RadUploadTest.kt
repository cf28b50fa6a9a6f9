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
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * J10.4: a podcast listening session is recorded (session + event in the Room store) and the
 * periodic upload posts it to the tracking url, then removes what was sent.
 */
@RunWith(RobolectricTestRunner::class)
class RadUploadTest {

    private val received = LinkedBlockingQueue<String>()
    private var statuses = 204
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/rad") { ex ->
            received.add(ex.requestBody.readBytes().decodeToString())
            ex.sendResponseHeaders(statuses, -1)
            ex.close()
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/rad"

    // Room refuses the main thread
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }
    private fun events() = io { RadEventStore.db!!.radEventDao().getAllEvents() }

    @After
    fun tearDown() {
        RadScheduler.INSTANCE.cleanup()
        server.stop(0)
    }

    private fun sessionFor(podcast: String): String {
        var id = ""
        val latch = CountDownLatch(1)
        SessionManager.getSession(podcast) { id = it; latch.countDown() }
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        return id
    }

    private fun storeOne(sessionId: String) {
        val event = RadEvent(1.5, "2026-12-14T10:00:00Z", mapOf("podcastId" to "ep-1"), mapOf("eventName" to "play"),
            triggerTimeStamp = Date())
        assertTrue(RadEventStore.storeEvent(url, sessionId, event))
        // the insert runs on the IO dispatcher
        val deadline = System.currentTimeMillis() + 5000
        while (events().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun recordsSessionAndUploadsIt() {
        RadEventStore.setup(RuntimeEnvironment.getApplication(), 1209600)
        SessionManager.setup(3600)
        val sessionId = sessionFor("https://feeds.example/podcast/ep-1.mp3")
        // the same podcast within the interval keeps its session
        assertEquals(sessionId, sessionFor("https://feeds.example/podcast/ep-1.mp3"))
        storeOne(sessionId)

        RadScheduler.INSTANCE.setup(3600, 100)
        val body = received.poll(10, TimeUnit.SECONDS)!!
        assertTrue(body, body.contains("\"sessionId\":\"$sessionId\""))
        assertTrue(body, body.contains("\"eventName\":\"play\""))
        assertTrue(body, body.contains("\"podcastId\":\"ep-1\""))
        val deadline = System.currentTimeMillis() + 5000
        while (events().isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(events().isEmpty())
    }

    @Test
    fun failedUploadKeepsEventsForTheNextRun() {
        statuses = 500
        RadEventStore.setup(RuntimeEnvironment.getApplication(), 1209600)
        io { RadEventStore.db!!.radEventDao().deleteAllEvents() }
        storeOne(sessionFor("https://feeds.example/podcast/ep-2.mp3"))

        RadScheduler.INSTANCE.setup(3600, 100)
        received.poll(10, TimeUnit.SECONDS)!!
        val deadline = System.currentTimeMillis() + 5000
        fun unlocked() = events().let { it.size == 1 && it[0].lockedAt == 0L }
        while (!unlocked() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(unlocked())
    }
}
