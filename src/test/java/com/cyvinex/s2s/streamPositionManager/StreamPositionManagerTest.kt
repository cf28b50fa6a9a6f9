package com.cyvinex.s2s.streamPositionManager

import com.cyvinex.s2s.collector.Collector
import org.junit.Assert.assertEquals
import org.junit.Test

class StreamPositionManagerTest {

    private val manager = StreamPositionManager(object : Collector {
        override fun getTimeWithOffset() = 0L
    })

    @Test
    fun onDemandPositionsBelowOneSecondAreReportedAsZero() {
        assertEquals(0L, manager.getExtendedStreamPositionCallbackOnDemand { 999 }.onCallback())
        assertEquals(1000L, manager.getExtendedStreamPositionCallbackOnDemand { 1000 }.onCallback())
    }
}
