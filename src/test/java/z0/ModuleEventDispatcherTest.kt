package z0

import ad.playback.AdBreakManager
import app.module.ModuleEventImpl
import com.ad.core.adBaseManager.AdEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A module listener added twice still gets each event once, and none after it is removed. */
@RunWith(RobolectricTestRunner::class)
class ModuleEventDispatcherTest {

    @After
    fun clear() = ModuleEventDispatcher.removeAll()

    @Test
    fun deliversOncePerListenerUntilRemoved() {
        val received = mutableListOf<AdEvent.AdEventType>()
        val listener = object : ModuleListener {
            override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {}
            override fun onEventReceived(event: ModuleEvent) { received.add(event.type) }
        }
        val event = ModuleEventImpl(AdEvent.AdEventType.AdLifecycleEvent.PrepareEvent, AdBreakManager())
        ModuleEventDispatcher.add(listener)
        ModuleEventDispatcher.add(listener)
        ModuleEventDispatcher.sendModuleEvent(event)
        ModuleEventDispatcher.remove(listener)
        ModuleEventDispatcher.sendModuleEvent(event)
        assertEquals(listOf<AdEvent.AdEventType>(AdEvent.AdEventType.AdLifecycleEvent.PrepareEvent), received)
    }
}
