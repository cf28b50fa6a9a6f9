package app.analytics.player

import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.Event
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder
import com.renvolia.framework.base.analytics.AnalyticsTracker
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType

/**
 * Turns the player's playback events into stream (live) or podcast (on-demand) start, pause,
 * resume, stop and error analytics events.
 */
class PlayerAnalytics {

    private var lastState: PlaybackState = PlaybackState.UNKNOWN
    private var playStartMs = 0L

    fun updateAnalytics(
        evt: AIMPlayerEvent,
        analytics: AnalyticsTracker,
        player: PlayerController,
        audioRoute: String
    ) {
        val podcast = evt.sourceType == SourceType.IP_OD
        val type = when (evt.event) {
            PlayerEvent.PLAYBACK -> eventForState(evt.playbackState, podcast)
            PlayerEvent.TERMINAL_ERROR -> if (podcast) Event.PODCAST_ERROR else Event.STREAM_ERROR
            else -> null
        } ?: return
        val event = analytics.newEvent(type)
        val service = player.currentService
        if (podcast) {
            service?.id?.let { event.values[PlaceHolder.NOW_PLAYING_PODCAST_ID] = it }
            service?.title?.let { event.values[PlaceHolder.NOW_PLAYING_PODCAST_TITLE] = it }
        } else {
            service?.id?.let { event.values[PlaceHolder.NOW_PLAYING_STATION_ID] = it }
            service?.title?.let { event.values[PlaceHolder.NOW_PLAYING_STATION_NAME] = it }
        }
        event.values[PlaceHolder.AUDIO_ROUTE] = audioRoute
        if (type != Event.STREAM_START && type != Event.PODCAST_START && playStartMs > 0) {
            val seconds = ((System.currentTimeMillis() - playStartMs) / 1000).toString()
            event.values[if (podcast) PlaceHolder.PODCAST_LISTENING_DURATION else PlaceHolder.STREAM_LISTENING_DURATION] = seconds
        }
        analytics.sendAnalyticEvent(event)
    }

    /**
     * A state is reported once when it changes; playing after a pause is a resume.
     */
    private fun eventForState(state: PlaybackState, podcast: Boolean): AIMAnalyticEvent.AnalyticEventType? {
        if (state == lastState) return null
        val previous = lastState
        lastState = state
        return when (state) {
            PlaybackState.PLAYING -> if (previous == PlaybackState.PAUSED) {
                if (podcast) Event.PODCAST_RESUME else Event.STREAM_RESUME
            } else {
                playStartMs = System.currentTimeMillis()
                if (podcast) Event.PODCAST_START else Event.STREAM_START
            }

            PlaybackState.PAUSED -> if (podcast) Event.PODCAST_PAUSE else Event.STREAM_PAUSE
            PlaybackState.STOPPED -> if (podcast) Event.PODCAST_STOP else Event.STREAM_STOP
            else -> {
                lastState = previous
                null
            }
        }
    }
}
