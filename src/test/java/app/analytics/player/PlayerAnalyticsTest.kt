package app.analytics.player

import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder
import com.renvolia.framework.base.analytics.AnalyticsTracker
import com.renvolia.framework.base.analytics.UserProperty
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The player's states become start, pause, resume, stop and error events, each reported once. */
@RunWith(RobolectricTestRunner::class)
class PlayerAnalyticsTest {

    private val sent = mutableListOf<AIMAnalyticEvent>()
    private val tracker = object : AnalyticsTracker {
        override fun newEvent(eventType: AIMAnalyticEvent.AnalyticEventType, page: Class<*>?) = AIMAnalyticEvent(eventType, page)
        override fun sendAnalyticEvent(event: AIMAnalyticEvent) { sent.add(event) }
        override fun sendPageView(clazz: Class<*>, values: HashMap<AIMAnalyticEvent.PlaceHolderType, String>) {}
        override fun setUserProperty(userProperty: UserProperty) {}
        override fun clearDown() {}
    }
    // nothing is playing: the events carry no service values
    private val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerController::class.java)) { _, _, _ -> null } as PlayerController
    private val analytics = PlayerAnalytics()

    private fun feed(source: SourceType, event: PlayerEvent, vararg states: PlaybackState) =
        states.forEach { analytics.updateAnalytics(AIMPlayerEvent(this, event, it, source), tracker, player, "Phone") }

    @Test
    fun liveStatesBecomeStreamEventsOnceEach() {
        feed(SourceType.IP, PlayerEvent.PLAYBACK, PlaybackState.BUFFERING, PlaybackState.PLAYING, PlaybackState.PLAYING,
            PlaybackState.PAUSED, PlaybackState.PLAYING, PlaybackState.STOPPED)
        assertEquals(listOf("stream_start", "stream_pause", "stream_resume", "stream_stop"), sent.map { it.eventType.getEventName() })
        assertNull(sent[0].values[PlaceHolder.STREAM_LISTENING_DURATION])
        assertEquals("0", sent[3].values[PlaceHolder.STREAM_LISTENING_DURATION])
        assertEquals("Phone", sent[3].values[PlaceHolder.AUDIO_ROUTE])
    }

    @Test
    fun onDemandStatesAndErrorsBecomePodcastEvents() {
        feed(SourceType.IP_OD, PlayerEvent.PLAYBACK, PlaybackState.PLAYING)
        feed(SourceType.IP_OD, PlayerEvent.TERMINAL_ERROR, PlaybackState.UNKNOWN)
        assertEquals(listOf("podcast_start", "podcast_error"), sent.map { it.eventType.getEventName() })
    }
}
