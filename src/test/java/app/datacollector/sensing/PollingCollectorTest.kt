package app.datacollector.sensing

import ad.analytics.AdAnalytics
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.datacollector.config.ConfigPolling
import com.obleno.datacollector.payload.CollectorType
import kotlinx.coroutines.Dispatchers
import lorveno.AdSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * J10.2: an active collector polls once its interval has passed (adBreakInterval inside an ad
 * break), a repeated activation queues no second poll, and a deactivated collector never polls.
 * Each poll of a collector without a base URL is reported as a malformed-URL error.
 */
@RunWith(RobolectricTestRunner::class)
class PollingCollectorTest {

    private val events = mutableListOf<AnalyticsEvent>()

    private fun collector(type: CollectorType) = PollingCollector(null, null, true, type,
        ConfigPolling(true, 10.0, 2.5), "", { emptyList() }, Dispatchers.Unconfined)

    // The SDK sets its analytics only in initialize; the test puts a recorder in its place.
    private fun setAnalytics(analytics: AdAnalytics?) =
        AdSdk::class.java.getDeclaredField("analytics").apply { isAccessible = true }.set(null, analytics)

    @After
    fun tearDown() {
        setAnalytics(null)
    }

    @Test
    fun insideAdBreakPollsAfterTheAdBreakIntervalOnce() {
        setAnalytics(object : AdAnalytics { override fun log(event: AnalyticsEvent) { events.add(event) } })
        val collector = collector(CollectorType.INSIDE_AD_BREAK)
        collector.setActive(true)
        collector.setActive(true)

        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS)
        assertEquals(0, events.size)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(listOf("data-collector-error"), events.map { it.id })

        collector.cleanup()
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertEquals(1, events.size)
    }
}
