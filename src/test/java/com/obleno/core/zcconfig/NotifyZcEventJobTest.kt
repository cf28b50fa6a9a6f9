package com.obleno.core.zcconfig

import app.zc.ZcConfigListener
import com.obleno.core.zc.ZCEventType
import com.obleno.core.zc.model.ZCConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A ZC listener hears INITIALIZED for the first config of a load run (version 0) and UPDATED for
 * every later one.
 */
class NotifyZcEventJobTest {

    private fun eventFor(version: Int): ZCEventType? {
        var heard: ZCEventType? = null
        val listener = object : ZcConfigListener {
            override fun onReceiveZCEvent(zcConfig: ZCConfig, eventType: ZCEventType) {
                heard = eventType
            }
        }
        runBlocking { NotifyZcEventJob(version, listener, ZCConfig())() }
        return heard
    }

    @Test
    fun firstVersionIsInitializedLaterOnesUpdated() {
        assertEquals(ZCEventType.INITIALIZED, eventFor(0))
        assertEquals(ZCEventType.UPDATED, eventFor(1))
        assertEquals(ZCEventType.UPDATED, eventFor(7))
    }
}
