package app.zc

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * A ZC config from the server is clamped to its limits (location precision 0..20, motion
 * activities 0..100); an unreadable one gives no config.
 */
class ZcConfigManagerTest {

    @Test
    fun limitsAreClampedAndUnreadableConfigIsDropped() {
        val config = ZcConfigManager.parseConfig(
            """{"general":{"location":{"enabled":true,"maxPrecisionDecimals":25},"motionActivity":{"maxNumberOfActivities":-3}}}"""
        )
        assertEquals(20, config?.general?.location?.maxPrecisionDecimals)
        assertEquals(true, config?.general?.location?.enabled)
        assertEquals(0, config?.general?.motionActivity?.maxNumberOfActivities)
        assertNull(ZcConfigManager.parseConfig("{\"general\":"))
    }
}
