package privacy

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.ads.interactivity.BackgroundActionsRegistry
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.mercury.dependencies.MercuryEventDatabaseProvider
import com.obleno.mercury.events.proto.SxmpPaxBeta1MediaAdLifecycleEvent
import com.sun.net.httpserver.HttpServer
import datacollector.DataCollectorModule
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import lorveno.AdSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import z0.ModuleRegistry

/**
 * The SDK's start (OblenoSdk.initialize) registers its modules, the interactive ads among them, and
 * completes on the main thread even when the ZC config cannot be fetched (the cached one, or the
 * defaults, are used); a ZC config that enables the data collector makes it post the device profile,
 * unless the integrator has turned data collection off; one that enables Mercury has the SDK's ad
 * events stored and, a batch full, their upload scheduled.
 * The ZC host is reached only through a local proxy port that refuses, so no outside host is asked.
 */
@RunWith(RobolectricTestRunner::class)
class OblenoSdkStartTest {

    private val app = RuntimeEnvironment.getApplication()
    private val received = LinkedBlockingQueue<Pair<String, String>>()

    private fun startSdk(): Boolean {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", closedPort.toString())
        var completed = false
        try {
            OblenoSdk.initialize(app, OblenoSDKConfig("installation-1", "player-1")) {
                completed = true
            }
            val deadline = System.currentTimeMillis() + 20_000
            while (!completed && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        } finally {
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
        return completed
    }

    @Test
    fun startRegistersTheModulesAndCompletesWithoutZcConfig() {
        try {
            assertTrue(startSdk())
            assertSame(BackgroundActionsRegistry, ModuleRegistry.modulesMap["interactiveAd"])
            assertSame(DataCollectorModule, ModuleRegistry.modulesMap["datacollector"])
        } finally {
            OblenoSdk.cleanup()
        }
    }

    /** A local collector host, named as the data collector's base URL (profile upload on, as JSON) by the cached ZC config. */
    private fun collectorHost() = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            received.add(ex.requestURI.path to String(ex.requestBody.readBytes()))
            ex.sendResponseHeaders(204, -1)
            ex.close()
        }
        start()
        cacheZcConfig("""{"modules": {"datacollector": {"enabled": true, "baseURL": "http://127.0.0.1:${address.port}/dc",
            "profile": {"enabled": true, "dataFormat": "JSON"}}}}""")
    }

    /** The collector host's next request within [seconds], the main looper run meanwhile: the upload waits on the advertising id, which the SDK hands over there. */
    private fun nextPost(seconds: Int): Pair<String, String>? {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            received.poll(20, TimeUnit.MILLISECONDS)?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
        }
        return null
    }

    private fun cacheZcConfig(json: String) = app.getSharedPreferences("zc.json", Context.MODE_PRIVATE).edit().putString("zcConfig", json).commit()

    @Test
    fun zcConfigEnablingTheDataCollectorPostsTheProfileAsJson() {
        val server = collectorHost()
        try {
            assertTrue(startSdk())
            val (path, body) = nextPost(30)!!
            assertEquals("/dc/profile", path)
            assertTrue(body, body.contains("\"bundleId\":\"${app.packageName}\""))
        } finally {
            OblenoSdk.cleanup()
            server.stop(0)
        }
    }

    @Test
    fun disabledDataCollectionPostsNothing() {
        val server = collectorHost()
        OblenoSdk.disableDataCollection = true
        try {
            assertTrue(startSdk())
            assertNull(nextPost(3))
        } finally {
            OblenoSdk.disableDataCollection = false
            OblenoSdk.cleanup()
            server.stop(0)
        }
    }

    @Test
    fun zcConfigEnablingMercuryQueuesTheSdksAdEventsAndSchedulesTheirUpload() {
        cacheZcConfig("""{"modules": {"mercury": {"enabled": true, "mercuryEndpoint": "http://127.0.0.1:8765/mercury", "eventBatchSize": 2}}}""")
        // the app's start makes WorkManager (androidx.startup) and a device answers Room's invalidation service for
        // the event store; this test starts no app, so both are set up here
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MultiInstanceInvalidationService::class.java),
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent()))
        val dao = MercuryEventDatabaseProvider(app)().mercuryEventDao()
        // read off the main thread, as Room asks
        val stored = { CompletableFuture.supplyAsync { dao.getEvents().map { SxmpPaxBeta1MediaAdLifecycleEvent.parseFrom(it.event).event } }.get() }
        // the store is one per process: an earlier test's events go first
        CompletableFuture.runAsync { dao.deleteAll(dao.getEvents()) }.get()
        try {
            assertTrue(startSdk())
            // an ad's start, as the SDK logs it on the VAST tracking event: stored as the ad's and its break's start,
            // a full batch of two
            AdSdk.analytics!!.log(AnalyticsEvent("trigger-vast-event", "ADREN", AnalyticsCollector.Level.INFO, mapOf("event" to "start", "adSequence" to 1), null))
            val work = { WorkManager.getInstance(app).getWorkInfosByTag("mercury").get() }
            val deadline = System.currentTimeMillis() + 10_000
            while (work().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertEquals(listOf("start", "ad_break_start"), stored())
            assertEquals(WorkInfo.State.ENQUEUED, work().single().state)
        } finally {
            OblenoSdk.cleanup()
        }
    }
}
