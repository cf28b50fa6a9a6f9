/*
 * Forwards app analytics events to the AT Internet tracker SDK: page views become screen views,
 * and stream and podcast events drive a live-audio or on-demand-audio item on one rich-media
 * player. Assigning config stores it and then, on the main thread, rebuilds the tracker and player
 * from the config map. Until that coroutine has run, events use whatever tracker and player
 * existed before, or none. Playback is stateful: a play event creates the current item, and stop,
 * pause and resume act on that stored item. Each send method catches exceptions and logs a warning
 * instead of throwing.
 */
package com.renvolia.framework.analytics.atinternet

import com.atinternet.tracker.ATInternet
import com.atinternet.tracker.Audio
import com.atinternet.tracker.LiveAudio
import com.atinternet.tracker.MediaPlayer
import com.atinternet.tracker.RichMedia
import com.atinternet.tracker.Tracker
import com.renvolia.framework.analytics.atinternet.AnalyticsProviderATInternet.Parameters.*
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.BaseAnalyticsProvider
import app.logging3.d
import app.logging3.w
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnalyticsProviderATInternet : BaseAnalyticsProvider<AtInternetConfig>() {

    companion object {
        /**
         * Key in the config values map whose value, an Int or a numeric String, sets the media
         * player's id.
         */
        const val PLAYER_ID = "player_id"
    }

    /**
     * Set only by applyConfig, so it stays null until config is first assigned, and screen views
     * do nothing before then.
     */
    private var tracker: Tracker? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The live item from the latest stream start; stop, pause and resume read it.
     */
    private var liveAudio: LiveAudio? = null
    /**
     * The on-demand item from the latest podcast start; stop, pause and resume read it.
     */
    private var odAudio: Audio? = null
    /**
     * Starts as the shared default, but applyConfig is not run for it, so only an assignment to
     * config sets up the tracker.
     */
    private var currentConfig = AtInternetConfig.defaultConfig

    override val name: String
        get() = "atInternet"

    override var config: AtInternetConfig
        get() = currentConfig
        set(value) {
            currentConfig = value
            // The getter returns the new config at once, while the tracker built from it appears
            // only after the launched coroutine runs.
            applyConfig(value)
        }

    private fun applyConfig(config: AtInternetConfig) {
        d(this, "init")
        // Runs on the main dispatcher, so the tracker and player fields change later on the main
        // thread; two quick assignments run in order and the second wins.
        CoroutineScope(Dispatchers.Main).launch {

            // The tracker is replaced even when no default tracker is available
            this@AnalyticsProviderATInternet.tracker = ATInternet.getInstance().defaultTracker?.let { tracker ->

                config.values.forEach { (key, value) ->
                    tracker.setConfig(key, value, {
                        d(this@AnalyticsProviderATInternet, "ATI Tracker $key is now updated")
                    })
                }

                // level2 is set only when logging is enabled; otherwise it is left as the SDK has
                // it.
                if (config.loggingEnabled) {
                    tracker.Context().level2 = 2
                }

                // A new player is added on every config apply; if no default tracker exists this
                // block is skipped and the previous mediaPlayer stays.
                mediaPlayer = tracker.Players()?.add()
                // Example: 7 or "7" sets player id 7; "seven" logs a warning and leaves the id
                // unchanged; a value of any other type is ignored.
                config.values[PLAYER_ID]?.let { playerId ->
                    when (playerId) {
                        is Int -> {
                            mediaPlayer?.playerId = playerId
                        }
                        is String -> {
                            try {
                                playerId.toInt()
                            } catch (exception: NumberFormatException) {
                                w(this@AnalyticsProviderATInternet, "Could not parse player id")
                                null
                            }?.let { id ->
                                mediaPlayer?.playerId = id
                            }
                        }
                    }
                }
                // The configured tracker is the result of let and becomes the new tracker field.
                tracker
            }
        }
    }

    /**
     * Routes by event type: the page view reads the screen name from values, while media events
     * read ids and duration from mappedParams under the Parameters keys; other types are dropped.
     */
    override fun sendEvent(eventName: String, eventType: AIMAnalyticEvent.AnalyticEventType, values: HashMap<AIMAnalyticEvent.PlaceHolderType, String>, mappedParams: HashMap<String, String>) {
        when (eventType) {
            AIMAnalyticEvent.Event.PAGE_VIEW -> sendScreenViewEvent(values[AIMAnalyticEvent.PlaceHolder.SCREEN_NAME],
                mappedParams)
            AIMAnalyticEvent.Event.STREAM_START -> sendLiveAudioPlayEvent(id = mappedParams[LIVE_AUDIO_ID.getParameterName()], mappedParams = mappedParams)
            AIMAnalyticEvent.Event.STREAM_STOP -> sendLiveAudioStopEvent()
            AIMAnalyticEvent.Event.STREAM_PAUSE -> sendLiveAudioPauseEvent()
            AIMAnalyticEvent.Event.STREAM_RESUME -> sendLiveAudioResumeEvent()
            AIMAnalyticEvent.Event.PODCAST_START -> sendODAudioPlayEvent(name = mappedParams[OD_AUDIO_ID.getParameterName()], duration = mappedParams[OD_AUDIO_DURATION.getParameterName()], mappedParams = mappedParams)
            AIMAnalyticEvent.Event.PODCAST_STOP -> sendODAudioStopEvent()
            AIMAnalyticEvent.Event.PODCAST_PAUSE -> sendODAudioPauseEvent()
            AIMAnalyticEvent.Event.PODCAST_RESUME -> sendODAudioResumeEvent()
            else -> {
                // do nothing
            }
        }
    }

    override fun clearDown() {
        // Nothing to clear
    }

    /**
     * Adds a screen named pageName, which may be null, and sends a view; nothing is sent if
     * tracker or its Screens() is null.
     */
    private fun sendScreenViewEvent(pageName: String?, mappedParams: HashMap<String, String>) {
        d(this, "sendScreenViewEvent pageName: $pageName mappedParams:$mappedParams")
        try {
            tracker?.let { aTracker ->
                aTracker.Screens()?.let {
                    val screen = it.add(pageName)
                    screen?.let { info ->
                        info.sendView()
                    }
                }
            }
        } catch (exception: Exception) {
            w(this, exception, "Unable to send Screen View Event")
        }
    }

    private fun sendLiveAudioPlayEvent(id: String?, mappedParams: HashMap<String, String>) {
        d(this, "sendLiveAudioPlayEvent id: $id mappedParams:$mappedParams")
        try {
            mediaPlayer?.let { player ->
                player.LiveAudios().removeAll()
                // Assigned even if add returns null, which makes later pause, resume and stop do
                // nothing until the next start.
                liveAudio = player.LiveAudios().add(id)
                // Missing theme keys are sent as empty strings rather than left unset.
                liveAudio?.mediaTheme1 = mappedParams[MEDIA_THEME_ONE.getParameterName()] ?: ""
                liveAudio?.mediaTheme2 = mappedParams[MEDIA_THEME_TWO.getParameterName()] ?: ""
                liveAudio?.mediaTheme3 = mappedParams[MEDIA_THEME_THREE.getParameterName()] ?: ""
                // Example: "12" sets level two to 12; "abc" logs a warning and leaves it unset.
                mappedParams[MEDIA_LEVEL_TWO.getParameterName()]?.let { levelTwo ->
                    try {
                        levelTwo.toInt()
                    } catch (exception: NumberFormatException) {
                        w(this, "Could not parse media level two id")
                        null
                    }?.let { levelTwoInt ->
                        liveAudio?.mediaLevel2 = levelTwoInt
                    }
                }
                // Only the exact lowercase values clip and live are mapped; anything else keeps
                // the SDK's default broadcast mode.
                mappedParams[BROADCAST_MODE.getParameterName()]?.let { broadcastMode ->
                    if (broadcastMode == "clip") {
                        liveAudio?.broadcastMode = RichMedia.BroadcastMode.Clip
                    } else if (broadcastMode == "live") {
                        liveAudio?.broadcastMode = RichMedia.BroadcastMode.Live
                    }
                }
                liveAudio?.sendPlay()
            }
        } catch (exception: Exception) {
            w(this, exception, "Unable to send Live Audio Play Event")
        }
    }

    private fun sendLiveAudioStopEvent() {
        d(this, "sendLiveAudioStopEvent")
        try {
            // The item is stopped before the list is emptied; the liveAudio field keeps its
            // reference afterwards.
            liveAudio?.sendStop()
            mediaPlayer?.LiveAudios()?.removeAll()
        } catch (exception: Exception) {
            w(this, exception, "Unable to send Live Audio Stop Event")
        }
    }

    private fun sendLiveAudioPauseEvent() {
        d(this, "sendLiveAudioPauseEvent")
        try {
            // Does nothing if no stream start has created an item yet.
            liveAudio?.sendPause()
        } catch (exception: Exception) {
            w(this, exception, "Unable to send Live Audio Pause Event")
        }
    }

    private fun sendLiveAudioResumeEvent() {
        d(this, "sendLiveAudioResumeEvent")
        try {
            liveAudio?.sendResume()
        } catch (exception: Exception) {
            w(this, exception, "Unable to send Live Audio Resume Event")
        }
    }

    private fun sendODAudioPlayEvent(name: String?, duration: String?, mappedParams: HashMap<String, String>) {
        d(this, "sendODAudioPlayEvent name: $name duration: $duration mappedParams: $mappedParams")
        try {
            mediaPlayer?.let { player ->
                player.Audios().removeAll()
                var audioDuration = 0
                // Duration falls back to 0 when missing or not an integer, e.g. "180" gives 180
                // while "3:00" gives 0, with no warning.
                duration?.let { duration ->
                    try {
                        audioDuration = duration.toInt()
                    } catch (exception: Exception) {
                        // Couldn't parse duration
                    }
                }
                // The id read from od_audio_id is passed as the item name together with the parsed
                // duration.
                odAudio = player.Audios().add(name, audioDuration)
                // Theme, level-two and broadcast handling match the live play event.
                odAudio?.mediaTheme1 = mappedParams[MEDIA_THEME_ONE.getParameterName()] ?: ""
                odAudio?.mediaTheme2 = mappedParams[MEDIA_THEME_TWO.getParameterName()] ?: ""
                odAudio?.mediaTheme3 = mappedParams[MEDIA_THEME_THREE.getParameterName()] ?: ""
                mappedParams[MEDIA_LEVEL_TWO.getParameterName()]?.let { levelTwo ->
                    try {
                        levelTwo.toInt()
                    } catch (exception: NumberFormatException) {
                        w(this, "Could not parse media level two id")
                        null
                    }?.let { levelTwoInt ->
                        odAudio?.mediaLevel2 = levelTwoInt
                    }
                }
                mappedParams[BROADCAST_MODE.getParameterName()]?.let { broadcastMode ->
                    if (broadcastMode == "clip") {
                        odAudio?.broadcastMode = RichMedia.BroadcastMode.Clip
                    } else if (broadcastMode == "live") {
                        odAudio?.broadcastMode = RichMedia.BroadcastMode.Live
                    }
                }
                odAudio?.sendPlay()
            }
        } catch (exception: Exception) {
            w(this, exception, "Unable to send OD Audio Play Event")
        }
    }

    private fun sendODAudioStopEvent() {
        d(this, "sendODAudioStopEvent")
        try {
            // Same order as the live stop: stop the item, then empty the player's audio list.
            odAudio?.sendStop()
            mediaPlayer?.Audios()?.removeAll()
        } catch (exception: Exception) {
            w(this, exception, "Unable to send OD Audio Stop Event")
        }
    }

    private fun sendODAudioPauseEvent() {
        d(this, "sendODAudioPauseEvent")
        try {
            // Pause and resume act on the last item created by a podcast start, if any.
            odAudio?.sendPause()
        } catch (exception: Exception) {
            w(this, exception, "Unable to send OD Audio Pause Event")
        }
    }

    private fun sendODAudioResumeEvent() {
        d(this, "sendODAudioResumeEvent")
        try {
            odAudio?.sendResume()
        } catch (exception: Exception) {
            w(this, exception, "Unable to send OD Audio Resume Event")
        }
    }

    /**
     * Keys that sendEvent and the play methods look up in mappedParams; callers must put values
     * under exactly these names.
     */
    enum class Parameters : AIMAnalyticEvent.AnalyticParameterType {
        LIVE_AUDIO_ID {
            override fun getParameterName(): String = "live_audio_id"
        },
        OD_AUDIO_ID {
            override fun getParameterName(): String = "od_audio_id"
        },
        OD_AUDIO_DURATION {
            override fun getParameterName(): String = "od_audio_duration"
        },
        MEDIA_THEME_ONE {
            override fun getParameterName(): String = "media_theme_one"
        },
        MEDIA_THEME_TWO {
            override fun getParameterName(): String = "media_theme_two"
        },
        MEDIA_THEME_THREE {
            override fun getParameterName(): String = "media_theme_three"
        },
        MEDIA_LEVEL_TWO {
            override fun getParameterName(): String = "media_level_two"
        },
        BROADCAST_MODE {
            override fun getParameterName(): String = "broadcast_mode"
        };

        /**
         * Returns the key used
         * @return String parameter name
         */
        abstract override fun getParameterName(): String
    }
}
