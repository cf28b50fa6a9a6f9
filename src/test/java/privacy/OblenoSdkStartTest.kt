package privacy

import android.os.Looper
import app.ads.interactivity.BackgroundActionsRegistry
import datacollector.DataCollectorModule
import java.net.ServerSocket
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
 * completes on the main thread even when the ZC config cannot be fetched (its defaults are used).
 * The ZC host is reached only through a local proxy port that refuses, so no outside host is asked.
 */
@RunWith(RobolectricTestRunner::class)
class OblenoSdkStartTest {

    @Test
    fun startRegistersTheModulesAndCompletesWithoutZcConfig() {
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
            assertTrue(completed)
            assertSame(BackgroundActionsRegistry, ModuleRegistry.modulesMap["interactiveAd"])
            assertSame(DataCollectorModule, ModuleRegistry.modulesMap["datacollector"])
        } finally {
            OblenoSdk.cleanup()
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
    }
}
