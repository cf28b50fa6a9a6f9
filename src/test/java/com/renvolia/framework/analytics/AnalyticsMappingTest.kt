package com.renvolia.framework.analytics

import android.os.Looper
import app.feed.http.AdvertRequest
import app.feed.http.AppContext
import app.feed.http.HttpFeed
import app.feed3.FeedConfig
import app.lifecycle2.ActivityLifecycleTracker
import com.atinternet.tracker.ATInternet
import com.renvolia.framework.analytics.atinternet.AnalyticsProviderATInternet
import com.renvolia.framework.analytics.atinternet.AtInternetConfig
import com.renvolia.framework.analytics.rudderstack.AnalyticsProviderRudderstack
import com.renvolia.framework.analytics.rudderstack.RudderstackConfig
import com.renvolia.framework.analytics.rudderstack.RudderstackContextHolder
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsEventTracker
import com.renvolia.framework.base.analytics.EventInterceptor
import com.renvolia.framework.feed.Feed
import com.rudderstack.android.sdk.core.RudderClient
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.content.ContentServer

/**
 * J10.1: the analytics front end loads the event mapping from the network, queues events until
 * it is there, then hands each mapped event, with its placeholders filled, to the providers
 * (Rudderstack and AT Internet stand-ins keep what they were sent); the interceptor can stop one.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsMappingTest {

    private val mapping = """
        {"providers": {
          "rudderstack": {"global_parameters": {"app": "#APP_NAME#"},
            "event_mappings": {"stream_start": {"name": "Stream Started", "parameters": {"station": "#NOW_PLAYING_STATION_NAME#", "platform": "#PLATFORM#"}}}},
          "atInternet": {"event_mappings": {"stream_start": {"name": "play", "parameters": {"live_audio_id": "#NOW_PLAYING_STATION_ID#"}}}}
        }}
    """.trimIndent()

    private lateinit var server: ContentServer
    private val blocked = mutableListOf<String>()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        Feed.init(app)
        RudderstackContextHolder.init(app)
        RudderClient.tracked.clear()
        ATInternet.hits.clear()
        val docs = Files.createTempDirectory("analytics")
        Files.writeString(docs.resolve("analytics_mappings.json"), mapping)
        server = ContentServer(docs, 0, null, null).start()
    }

    @After
    fun tearDown() {
        Analytics.clearDown()
        server.stop()
    }

    private fun configure(interceptor: EventInterceptor? = null) {
        val rudder = AnalyticsProviderRudderstack().also { it.config = RudderstackConfig("write-key", "http://127.0.0.1/dataplane") }
        val ati = AnalyticsProviderATInternet().also { it.config = AtInternetConfig(hashMapOf("site" to "123")) }
        Analytics.init(RuntimeEnvironment.getApplication())
        Analytics.setConfig(
            AnalyticsConfig(
                analyticsFeedConfig = FeedConfig(maxLoadErrors = 0, provider = HttpFeed(AdvertRequest(feedName = "AnalyticsMappingFeed",
                    url = "http://127.0.0.1:${server.port()}/analytics_mappings.json", timeoutLoadMs = 5_000))),
                analyticsProviders = listOf(rudder, ati),
                lifecycleManager = ActivityLifecycleTracker,
                eventInterceptor = interceptor
            )
        )
    }

    private fun streamStart() = Analytics.newEvent(AIMAnalyticEvent.Event.STREAM_START)
        .putValue(AIMAnalyticEvent.PlaceHolder.NOW_PLAYING_STATION_NAME, "Radio One")
        .putValue(AIMAnalyticEvent.PlaceHolder.NOW_PLAYING_STATION_ID, "r1")

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun queuedEventIsMappedAndSentToEachProvider() {
        configure()
        // sent before the mapping is loaded: kept in the queue
        Analytics.sendAnalyticEvent(streamStart())
        waitFor { RudderClient.tracked.isNotEmpty() && ATInternet.hits.isNotEmpty() }

        assertEquals(1, RudderClient.tracked.size)
        val sent = RudderClient.tracked[0]
        assertTrue(sent, sent.startsWith("Stream Started "))
        assertTrue(sent, sent.contains("station=Radio One"))
        assertTrue(sent, sent.contains("platform=android"))
        assertEquals(listOf("liveAudio.play:r1"), ATInternet.hits)
    }

    @Test
    fun interceptorStopsEventForOneProvider() {
        configure(object : EventInterceptor {
            override fun onSendAnalyticEvent(event: AIMAnalyticEvent) = true
            override fun onSendAnalyticEventToProvider(event: AIMAnalyticEvent, provider: AnalyticsEventTracker): Boolean {
                if (provider.name == "rudderstack") { blocked.add(provider.name); return false }
                return true
            }
        })
        waitFor { Analytics.mapping != null }
        Analytics.sendAnalyticEvent(streamStart())
        waitFor { ATInternet.hits.isNotEmpty() }

        assertEquals(listOf("rudderstack"), blocked)
        assertTrue(RudderClient.tracked.isEmpty())
        assertEquals(listOf("liveAudio.play:r1"), ATInternet.hits)
    }

    @Test
    fun typeRenamedForOneProviderIsNotSeenByTheNext() {
        configure(object : EventInterceptor {
            override fun onSendAnalyticEvent(event: AIMAnalyticEvent) = true
            override fun onSendAnalyticEventToProvider(event: AIMAnalyticEvent, provider: AnalyticsEventTracker): Boolean {
                if (provider.name == "rudderstack") event.eventType = AIMAnalyticEvent.Event.STREAM_STOP
                return true
            }
        })
        waitFor { Analytics.mapping != null }
        Analytics.sendAnalyticEvent(streamStart())
        waitFor { ATInternet.hits.isNotEmpty() }

        assertEquals(listOf("liveAudio.play:r1"), ATInternet.hits)
    }
}
