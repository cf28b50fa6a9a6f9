package app.podcast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import app.rad2.RadEventStore as RadPersistentStore

/**
 * J10.4: the podcast's RAD metadata registers its events; playback ticks store each event once it
 * has been passed, per tracking url, and a seek skips the events it jumped over.
 */
@RunWith(RobolectricTestRunner::class)
class RadEventStoreTest {

    private val rad = """{"remoteAudioData": {"podcastId": "p-7", "trackingUrls": ["http://127.0.0.1:8765/rad"],
        "events": [{"eventTime": "00:00:05.000", "label": "podcastDownload"}, {"eventTime": "00:00:20.000", "label": "25"},
        {"eventTime": "00:00:30.000", "label": "50"}]}}"""

    // Room refuses the main thread
    private fun stored() = runBlocking(Dispatchers.IO) { RadPersistentStore.db!!.radEventDao().getAllEvents() }

    private fun waitFor(count: Int) {
        val deadline = System.currentTimeMillis() + 5000
        while (stored().size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(100)
    }

    private fun register(store: RadEventStore, json: String): Boolean {
        var ok: Boolean? = null
        val latch = CountDownLatch(1)
        store.registerEventsFromJson("https://feeds.example/ep-7.mp3?token=1", json) { ok = it; latch.countDown() }
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        return ok!!
    }

    @Before
    fun setUp() {
        RadPersistentStore.setup(RuntimeEnvironment.getApplication(), 1209600)
        runBlocking(Dispatchers.IO) { RadPersistentStore.db!!.radEventDao().deleteAllEvents() }
    }

    @Test
    fun passedEventIsStoredForItsTrackingUrl() {
        val store = RadEventStore(10000)
        assertTrue(register(store, rad))
        assertEquals(listOf(5.0, 20.0, 30.0), store.eventsList.map { it.eventTime })

        store.checkEvent(6.0)
        waitFor(1)
        val events = stored()
        assertEquals(1, events.size)
        assertEquals("http://127.0.0.1:8765/rad", events[0].trackingUrl)
        assertEquals(store.sessionId, events[0].sessionId)
        assertEquals("00:00:05.000", events[0].eventTime)
        assertTrue(events[0].customParams, events[0].customParams.contains("podcastDownload"))
        assertTrue(events[0].topLevelParams, events[0].topLevelParams.contains("p-7"))
    }

    @Test
    fun seekSkipsTheEventsItJumpedOver() {
        val store = RadEventStore(10000)
        assertTrue(register(store, rad))
        store.checkEvent(6.0)
        // 15 s later: more than 1.25 check intervals, a seek
        store.checkEvent(21.0)
        store.checkEvent(31.0)
        waitFor(2)
        assertEquals(listOf("00:00:05.000", "00:00:30.000"), stored().map { it.eventTime }.sorted())
    }

    @Test
    fun unreadableMetadataReportsFailure() {
        assertFalse(register(RadEventStore(10000), "not json"))
    }
}
