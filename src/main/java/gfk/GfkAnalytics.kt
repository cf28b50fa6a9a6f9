/*
 * Forwards app analytics events to S2S agents. Start and resume events rebuild a playback agent
 * and report a live or on-demand stream. Pause and stop events report the current position to that
 * agent, and page views rebuild a separate agent for impressions. A settings observer reports
 * music-stream volume changes through the playback agent. Every context lookup goes through
 * AgentContextHolder, so its init must run first or the lateinit reference throws.
 */
package gfk

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.logging3.d
import app.logging3.w
import com.cyvinex.s2s.s2sagent.S2SAgent
import com.cyvinex.s2s.s2sagent.StreamPositionCallback
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.BaseAnalyticsProvider
import time.toDateAsString
import java.util.Date
import java.util.HashMap
import java.util.Locale

class GfkAnalytics(handler: Handler?) : BaseAnalyticsProvider<GfkConfig>() {

    /**
     * Agent for stream, podcast and YouTube playback; pause, stop and volume reports reach it only
     * after a start or resume event has created it.
     */
    private var liveAgent: S2SAgent? = null

    /**
     * Agent used only for page-view impressions.
     */
    private var onDemandAgent: S2SAgent? = null

    /**
     * Last volume sent; starting at 0 means the first change notification with a nonzero volume is
     * reported.
     */
    private var lastVolume: Int = 0

    companion object {
        const val CONTENT_ID_PARAM: String =
            "content_id"

        const val STREAM_ID_PARAM: String =
            "stream_id"

        const val OPTION_VOLUME: String =
            "volume"
    }

    /**
     * Reports the shared player position in ms, or 0 when no player is configured; non-YouTube
     * stop events use this callback.
     */
    private var playerPositionCallback: StreamPositionCallback =
        StreamPositionCallback {
            config.player?.positionMs?.toInt() ?: kotlin.run { 0 }
        }

    /**
     * Reports the YouTube position in ms, or 0 when no YouTube progress provider is configured.
     */
    private var youTubePositionCallback: StreamPositionCallback =
        StreamPositionCallback {
            config.youTubeProgressProvider?.positionMs ?: kotlin.run { 0 }
        }

    /**
     * The initial default does not run this setter, so the volume observer is registered only when
     * a config is assigned later; each assignment calls registration again.
     */
    override var config: GfkConfig = GfkConfig.defaultConfig
        set(value) {
            field = value
            registerVolumeObserver()
        }

    /**
     * Merged into start-event parameters and reset by clearDown.
     */
    private var userProperties = HashMap<String, String>()

    override val name: String get() =
        "gfk"

    private inner class VolumeObserver(handler: Handler?) :
        ContentObserver(handler) {
        /**
         * Fires for any system setting change, so comparing volumes filters out unrelated ones.
         */
        override fun onChange(selfChange: Boolean) {
            // If the volume has been changed
            val currentVolume = getVolume()
            if (lastVolume - currentVolume != 0) {
                sendVolume(currentVolume)
                lastVolume = currentVolume
            }
        }

        override fun deliverSelfNotifications(): Boolean =
            false
    }

    private val volumeObserver: VolumeObserver =
        VolumeObserver(Handler(Looper.getMainLooper()))

    /**
     * Watches all of Settings.System, including descendant URIs; does nothing if the context has
     * been collected.
     */
    private fun registerVolumeObserver() {
        d("init")
        AgentContextHolder.context.get()?.let {
            it.contentResolver.registerContentObserver(
                android.provider.Settings.System.CONTENT_URI,
                true,
                volumeObserver
            )
        }
    }

    /**
     * Flushes the current playback agent and then replaces it. An empty media id or url returns
     * from initAgent itself, since let is inline, and leaves the flushed agent in place. Live
     * agents get no position callback; the others get the YouTube or player callback.
     */
    private fun initAgent(config: AgentConfig, live: Boolean, youTube: Boolean) {
        AgentContextHolder.context.get()?.let { context ->
            liveAgent?.flushEventStorage()
            if (config.mediaId.isEmpty()) {
                w("Cannot init GFK agent as media id is empty")
                return
            }

            if (config.url.isEmpty()) {
                w("Cannot init GFK agent as config url is empty")
                return
            }
            if (live)
                liveAgent = S2SAgent(config.url, config.mediaId, context)
            else
                liveAgent = S2SAgent(
                    config.url,
                    config.mediaId,
                    if (youTube) youTubePositionCallback else playerPositionCallback,
                    context
                )
        }
    }

    /**
     * Same checks as initAgent, but they apply to the impression agent.
     */
    private fun initOnDemandAgent(config: AgentConfig) {
        AgentContextHolder.context.get()?.let { context ->
            onDemandAgent?.flushEventStorage()
            if (config.mediaId.isEmpty()) {
                w("Cannot init GFK agent as media id is empty")
                return
            }

            if (config.url.isEmpty()) {
                w("Cannot init GFK agent as config url is empty")
                return
            }
            onDemandAgent = S2SAgent(config.url, config.mediaId, context)
        }
    }

    /**
     * Unregisters the observer, flushes and drops both agents and empties user properties;
     * lastVolume is kept.
     */
    override fun clearDown() {
        AgentContextHolder.context.get()?.let {
            it.contentResolver.unregisterContentObserver(volumeObserver)
        }
        liveAgent?.flushEventStorage()
        liveAgent = null
        onDemandAgent?.flushEventStorage()
        onDemandAgent = null
        userProperties = HashMap()
    }

    /**
     * Music-stream volume, or 0 once the context has been collected.
     */
    fun getVolume(): Int {
        AgentContextHolder.context.get()?.let {
            val audio = it.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        }
        return 0
    }

    override fun sendEvent(
        eventName: String,
        eventType: AIMAnalyticEvent.AnalyticEventType,
        values: HashMap<AIMAnalyticEvent.PlaceHolderType, String>,
        mappedParams: HashMap<String, String>
    ) {
        // Event types not listed below match no branch and are ignored.
        when (eventType) {
            AIMAnalyticEvent.Event.STREAM_START,
            AIMAnalyticEvent.Event.PODCAST_START,
            AIMAnalyticEvent.Event.PODCAST_RESUME,
            AIMAnalyticEvent.Event.YOUTUBE_VIDEO_START,
            AIMAnalyticEvent.Event.YOUTUBE_VIDEO_RESUME -> {
                // A new agent config is requested and the playback agent rebuilt on every start or
                // resume; with no provider or a null config nothing is sent. Only STREAM_START
                // counts as live, so PODCAST_START is sent on demand with the player position.
                config.agentConfigProvider?.newAgentConfigInstance()?.let { agentConfig ->
                    // init
                    initAgent(agentConfig,
                        eventType == AIMAnalyticEvent.Event.STREAM_START,
                        eventType == AIMAnalyticEvent.Event.YOUTUBE_VIDEO_START ||
                            eventType == AIMAnalyticEvent.Event.YOUTUBE_VIDEO_RESUME
                    )

                    // send
                    val options = HashMap<String, String>().apply {
                        put(
                            OPTION_VOLUME,
                            "${getVolume()}"
                        )
                    }

                    // Missing ids are sent as empty strings.
                    val contentId = mappedParams[CONTENT_ID_PARAM] ?: ""
                    val streamId = mappedParams[STREAM_ID_PARAM] ?: ""
                    // All other mapped params are copied, with the two ids left out.
                    val params = HashMap<String, String>().apply {
                        mappedParams.forEach { (key, value) ->
                            if (key != CONTENT_ID_PARAM && key != STREAM_ID_PARAM) {
                                put(
                                    key,
                                    value
                                )
                            }
                        }
                    }
                    // Event params win over user properties with the same key: mappedParams
                    // {content_id=a, genre=rock} with user properties {genre=pop, age=30} gives
                    // params {genre=rock, age=30}.
                    userProperties.forEach { (userPropKey, userPropValue) ->
                        if (!params.containsKey(userPropKey)) {
                            params[userPropKey] = userPropValue
                        }
                    }
                    if (eventType == AIMAnalyticEvent.Event.STREAM_START) {
                        // The stream start is the moment the event is handled, and the offset is
                        // sent as 0.
                        val streamStart: String = (Date()).toDateAsString(Locale.ENGLISH, "yyyy-MM-dd'T'HH:mm:ssZ")
                        d("send playStreamLive contentId = $contentId, streamStart = $streamStart, streamOffset = 0, streamId = $streamId, options = $options, customParams = $params")

                        liveAgent?.playStreamLive(
                            contentId = contentId,
                            streamStart = streamStart,
                            streamOffset = 0,
                            streamId = streamId,
                            options = options,
                            customParams = params
                        )
                    } else {
                        d("send playStreamOnDemand contentId = $contentId, streamId = $streamId, options = $options, customParams = $params")
                        liveAgent?.playStreamOnDemand(
                            contentId = contentId,
                            streamId = streamId,
                            options = options,
                            customParams = params
                        )
                    }
                }
            }

            // These events do not create an agent, so nothing is sent before a start or resume
            // event has built one, or after clearDown.
            AIMAnalyticEvent.Event.YOUTUBE_VIDEO_STOP,
            AIMAnalyticEvent.Event.YOUTUBE_VIDEO_PAUSE,
            AIMAnalyticEvent.Event.STREAM_PAUSE,
            AIMAnalyticEvent.Event.STREAM_STOP,
            AIMAnalyticEvent.Event.PODCAST_PAUSE,
            AIMAnalyticEvent.Event.PODCAST_STOP -> {
                // send
                d("send stop")
                // YouTube stops report the video position; others use the player position, which
                // reads 0 when there is no player.
                liveAgent?.stop(
                    (if (eventType == AIMAnalyticEvent.Event.YOUTUBE_VIDEO_STOP ||
                        eventType == AIMAnalyticEvent.Event.YOUTUBE_VIDEO_PAUSE
                    ) youTubePositionCallback else playerPositionCallback).onCallback().toLong()
                )
            }

            // Page views use the impression agent and, unlike start events, do not merge user
            // properties.
            AIMAnalyticEvent.Event.PAGE_VIEW -> {
                config.agentConfigProvider?.newAgentConfigInstance()?.let { agentConfig ->
                    // init
                    initOnDemandAgent(agentConfig)

                    val contentId = mappedParams[CONTENT_ID_PARAM] ?: ""
                    val params = HashMap<String, String>()

                    mappedParams.forEach {
                        if (it.key != CONTENT_ID_PARAM) {
                            params[it.key] = it.value
                        }
                    }

                    // send
                    d("send impression : contentId = $contentId, customParams = $params")
                    onDemandAgent?.impression(contentId, customParams = params)
                }
            }
        }
    }

    /**
     * Sent only through the playback agent, so volume changes before any stream start are dropped.
     */
    fun sendVolume(volume: Int) {
        d("sendVolume $volume")
        liveAgent?.volume("$volume")
    }

    override fun setUserProperty(
        propertyName: String,
        propertyValue: String
    ) {
        // A later value replaces an earlier one for the same key.
        userProperties[propertyName] = propertyValue
    }
}
