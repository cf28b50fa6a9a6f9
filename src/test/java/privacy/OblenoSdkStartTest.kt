package privacy

import android.content.Context
import android.os.Looper
import app.ads.interactivity.BackgroundActionsRegistry
import com.sun.net.httpserver.HttpServer
import datacollector.DataCollectorModule
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import z0.ModuleRegistry

/**
 * The SDK's start (OblenoSdk.initialize) registers its modules, the interactive ads among them, and
 * completes on the main thread even when the ZC config cannot be fetched (the cached one, or the
 * defaults, are used); a ZC config that enables the data collector makes it post the device profile,
 * unless the integrator has turned data collection off.
 * The ZC host is reached only through a local proxy port that refuses, so no outside host is asked.
 */
@RunWith(RobolectricTestRunner::class)
class OblenoSdkStartTest {

    private fun startSdk(): Boolean {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", closedPort.toString())
        var completed = false
        try {
            OblenoSdk.initialize(RuntimeEnvironment.getApplication(), OblenoSDKConfig("installation-1", "player-1")) {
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

    private val app = RuntimeEnvironment.getApplication()
    private val received = LinkedBlockingQueue<Pair<String, String>>()

    /** A local collector host, named as the data collector's base URL (profile upload on, as JSON) by the cached ZC config. */
    private fun collectorHost() = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            received.add(ex.requestURI.path to String(ex.requestBody.readBytes()))
            ex.sendResponseHeaders(204, -1)
            ex.close()
        }
        start()
        app.getSharedPreferences("zc.json", Context.MODE_PRIVATE).edit().putString("zcConfig",
            """{"modules": {"datacollector": {"enabled": true, "baseURL": "http://127.0.0.1:${address.port}/dc",
                "profile": {"enabled": true, "dataFormat": "JSON"}}}}""").commit()
    }

    @Test
    fun zcConfigEnablingTheDataCollectorPostsTheProfileAsJson() {
        val server = collectorHost()
        try {
            assertTrue(startSdk())
            val (path, body) = received.poll(30, TimeUnit.SECONDS)!!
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
            assertNull(received.poll(3, TimeUnit.SECONDS))
        } finally {
            OblenoSdk.disableDataCollection = false
            OblenoSdk.cleanup()
            server.stop(0)
        }
    }
}
