/*
 * Turns analytics events into ad lifecycle records and client-fields protobuf messages.
 * toLifecycleEvents maps the event id, or for "trigger-vast-event" its "event" param, to an
 * AdEventType. It then fills a new AdLifecycleEvent from params and custom params, and may add a
 * second AD_BREAK_START copy. toClientFieldsEvent decodes a string from custom params into a
 * ClientFieldsEvent and stamps it with volume, time, timezone and background from a given
 * lifecycle event. If that fails, it falls back to a message holding only those stamped fields.
 */
package mercury.events

import android.content.Context
import android.media.AudioManager
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.DefaultLogger
import com.obleno.mercury.eventtype.AdEventType
import com.obleno.mercury.events.proto.ClientFieldsEvent
import u4.DeviceNetworkObserver
import java.util.TimeZone

/**
 * Package name and AudioManager are taken from the context once, at construction, and shared by
 * every mapped event.
 */
internal class MercuryEventMapper(
    context: Context,
    private val deviceNetworkObserver: DeviceNetworkObserver,
    private val encoder: ClientFieldsEncoder
) {

    private val packageName = Utils.getPackageName(context)
    /**
     * Used to scale the event's volume by the device's music stream level.
     */
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun toLifecycleEvents(event: AnalyticsEvent): List<AdLifecycleEvent> {
        // An unknown VAST "event" value yields null and falls into the id-based when below, which
        // has no "trigger-vast-event" case, so such events map to nothing.
        val eventType = if (event.id == "trigger-vast-event") {
            // vast events all come in as the same AnalyticsEvent id: "trigger-vast-event" with different event param values
            when (event.params["event"]) {
                "start" -> AdEventType.START
                "creativeView" -> AdEventType.CREATIVE_VIEW
                "firstQuartile" -> AdEventType.FIRST_QUARTILE
                "midpoint" -> AdEventType.MIDPOINT
                "thirdQuartile" -> AdEventType.THIRD_QUARTILE
                "complete" -> AdEventType.COMPLETE
                "notUsed" -> AdEventType.DISCARD
                "mute" -> AdEventType.MUTE
                "unmute" -> AdEventType.UNMUTE
                else -> {
                    null
                }
            }
        } else {
            // Null hands control to the id-based mapping after the elvis operator.
            null
        } ?: when (event.id) {
            // each of the other AnalyticsEvent ids (AwSDK event names) map to one AdEventType
            // Ad Manager events
            "ad-manager-created" -> AdEventType.CODE_SERVE
            "ad-manager-empty-ad" -> AdEventType.EMPTY
            "ad-manager-error" -> AdEventType.PLAYBACK_ERROR
            "ad-manager-pause" -> AdEventType.PAUSE
            "ad-manager-player-error" -> AdEventType.PLAYBACK_ERROR
            "ad-manager-reset" -> AdEventType.RESET
            "ad-manager-resume" -> AdEventType.RESUME
            "ad-manager-skip" -> AdEventType.SKIP

            // Interactive Ad Audio events
            "interactive-manager-schedule-precache-error" -> AdEventType.INTERACTION_MANAGER_PRECACHE_ERROR
            "interactive-manager-detector-not-detected" -> AdEventType.INTERACTION_DETECTOR_NOT_DETECTED
            "interactive-manager-detector-resumed" -> AdEventType.INTERACTION_DETECTOR_RESUMED
            "interactive-manager-detector-error" -> AdEventType.INTERACTION_DETECTOR_ERROR
            "interactive-manager-detector-finished" -> AdEventType.INTERACTION_DETECTOR_FINISHED
            "interactive-manager-detector-started" -> AdEventType.INTERACTION_DETECTOR_STARTED
            "interactive-manager-detector-stopped" -> AdEventType.INTERACTION_DETECTOR_STOPPED
            "interactive-manager-detector-detected" -> AdEventType.INTERACTION_DETECTOR_DETECTED
            "interactive-manager-detector-event-fire" -> AdEventType.INTERACTION_DETECTOR_EVENT
            "interactive-manager-detector-action-event-fire" -> AdEventType.INTERACTION_DETECTOR_ACTION_EVENT
            "interactive-manager-detector-action-finished" -> AdEventType.INTERACTION_DETECTOR_ACTION_FINISHED
            "interactive-manager-detector-paused" -> AdEventType.INTERACTION_DETECTOR_PAUSED

            // Ad Companion View Audio events
            "ad-companion-view-click" -> AdEventType.CLICK
            "ad-companion-view-load-error" -> AdEventType.COMPANION_ERROR

            // Trigger and request events
            "trigger-impression" -> AdEventType.IMPRESSION
            "trigger-error" -> AdEventType.PLAYBACK_ERROR
            "request-ads" -> AdEventType.REQUEST
            "request-ads-error" -> AdEventType.REQUEST_ERROR
            else -> {
                // Unmatched ids end here, and the elvis return makes the whole method return an
                // empty list.
                null
            }
        } ?: return emptyList()

        // Positional constructor: the timestamp is now, background starts false and eventType is
        // the ninth argument. The fixed string sits in the position that the break-start copy
        // below passes as adPlayerName.
        val newEvent = AdLifecycleEvent(
            System.currentTimeMillis(), false, null, null, null, null,
            null, null, eventType, null, null, null, null, null,
            null, "AwSdk 7.11.1", null, null, null, null, null,
            null, null, null)

        // run makes the new event the receiver so fields are set directly, and the block's last
        // expression, the list, is returned.
        return newEvent.run {
            this.adServer = event.params["adSystem"] as? String
            this.adType = event.params["adType"] as? String
            // Safe casts give null when a param is missing or of another type, so a Long height
            // here becomes null rather than failing.
            this.assetHeight = event.params["height"] as? Int
            this.assetWidth = event.params["width"] as? Int
            // True only when appState equals "bg"; a missing appState gives false.
            this.background = event.params["appState"] == "bg"
            this.creativeId = event.params["creativeId"] as? String
            this.lineId = event.params["adId"] as? String
            this.podAdResponseCount = event.params["adCount"] as? Int
            this.podSequence = event.params["adSequence"] as? Int
            // Expects a Double and truncates it, so 5.9 becomes 5.
            this.skipOffset = (event.params["skipOffset"] as? Double)?.toInt()
            this.transactionId = event.params["transactionId"] as? String

            // Volume is read only as a Float; a Double value counts as missing and gives -1.
            val eventVolume = event.params["volume"] as? Float
            if (eventVolume != null) {
                val streamVolume: Float = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
                val maxVolume: Float = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
                // Example: stream level 5 of max 15 gives 0.333, so an event volume of 0.9 is
                // stored as 0.3.
                val adSdkAudioAudible = streamVolume / maxVolume

                // A max of 0 makes the ratio NaN or infinite, and that case is stored as -2, which
                // keeps it apart from the -1 for a missing volume.
                if (!adSdkAudioAudible.isNaN() && !adSdkAudioAudible.isInfinite()) {
                    this.volume = eventVolume * adSdkAudioAudible
                } else {
                    this.volume = -2f
                }
            } else {
                this.volume = -1f
            }

            this.publisherAppBundle = packageName

            // synchronously get the network type
            this.networkType = deviceNetworkObserver.networkType
            val customParams = event.customParams

            // custom param values
            this.breakMaxAds = customParams?.get("breakMaxAds") as? Int
            // Prefers the custom correlationId and falls back to the "adsLifecycleId" param.
            this.correlationId = (customParams?.get("correlationId") as? String) ?: event.params["adsLifecycleId"] as? String
            this.triggerAction = customParams?.get("triggerAction") as? String
            this.podMaxDuration = customParams?.get("podMaxDuration") as? Long

            // An adType from params wins; the custom param is used only when that was absent or
            // not a String.
            if (this.adType == null) {
                this.adType = customParams?.get("adType") as? String
            }

            // secondary event param, which is a combination of other params and
            // custom params based on the event type
            if (event.level == AnalyticsCollector.Level.ERROR) {
                // For error-level events, lists the present error params as key=value joined by
                // commas, such as "errorCode=402, errorMessage=timeout"; absent keys are skipped.
                val sb = StringBuilder()
                sb.appendParam("errorCode", event.params)
                    .appendParam("error", event.params)
                    .appendParam("errorMessage", event.params)
                    .appendParam("vastError", event.params)
                this.secondaryEvent = sb.toString()
            } else {
                // Non-error events take secondaryEvent from custom params as is, or null.
                this.secondaryEvent = customParams?.get("secondaryEvent") as? String
            }

            val meta = customParams?.get("meta")
            // meta is set only when the custom value is a Map; otherwise it keeps the
            // constructor's null.
            if (meta is Map<*, *>) {
                // convert every key and value, null included, to its string form
                val metaStrings = mutableMapOf<String, String>()
                for (key in meta.keys) {
                    // Keys whose strings are equal collapse, and the last one iterated wins.
                    metaStrings[key.toString()] = meta[key].toString()
                }
                this.meta = metaStrings
            }

            // Need to add on breakStart event if podSequence == 1 and the event is START
            val resultList = mutableListOf<AdLifecycleEvent>()
            // The primary event is always first in the result.
            resultList.add(this)
            this.podSequence?.let {
                val podSequence = it
                this.event?.let { event ->
                    if (podSequence == 1 && event == AdEventType.START) {
                        // The copy has the same fields and timestamp as the START event and only
                        // the type differs. Both share the same meta map instance.
                        resultList.add(
                            AdLifecycleEvent(createdTimeInMs, background, adServer, lineId, creativeId,
                                networkType, adType, triggerAction, AdEventType.AD_BREAK_START,
                                secondaryEvent, breakMaxAds, correlationId, transactionId, this.meta,
                                publisherAppBundle, adPlayerName, assetWidth, assetHeight, skipOffset,
                                podMaxDuration, podSequence, podAdResponseCount, volume, rewardTokenId
                            )
                        )
                    }
                }

            }
            // Holds one event, or two for the first START of a pod.
            resultList
        }
    }

    companion object {
        private const val TAG = "MercuryEventMapper"

        /**
         * Skips null values and adds the separator only when the builder already holds text, so no
         * leading comma appears.
         */
        private fun StringBuilder.appendParam(key: String, params: Map<String, Any?>): StringBuilder {
            params[key]?.let {
                if (this.isNotEmpty()) {
                    append(", ")
                }
                append("$key=$it")
            }
            return this
        }

        /**
         * Overwrites these four fields on the builder. A null lifecycle volume becomes 0.
         */
        private fun ClientFieldsEvent.Builder.setDefaultValues(lifecycleEvent: AdLifecycleEvent): ClientFieldsEvent.Builder {
            setVolume(lifecycleEvent.volume ?: 0F)
            setClientTimestamp(lifecycleEvent.createdTimeInMs)
            // Uses the device's default timezone id at the time of the call.
            setClientTimezone(TimeZone.getDefault().id)
            setBackground(lifecycleEvent.background)
            return this
        }
    }

    /**
     * If custom params are null, the chain yields null and defaults are used without logging. A
     * missing or non-String byte-array entry makes the cast throw, as do decode or parse failures,
     * and all of these are caught below.
     */
    fun toClientFieldsEvent(event: AnalyticsEvent, lifecycleEvent: AdLifecycleEvent): ClientFieldsEvent {
        return try {
            event.customParams?.let {
                encoder.decode(it["encodedClientFieldsByteArray"] as String)
            }?.let {
                ClientFieldsEvent.parseFrom(it).toBuilder().setDefaultValues(lifecycleEvent).build()
            }
        } catch (e: Exception) {
            // After logging, null makes the elvis branch build a message with only the default
            // fields.
            DefaultLogger.e(TAG, "invalid or no client fields byte array sent from host app, using defaults", e)
            null
        } ?: ClientFieldsEvent
            .newBuilder()
            .setDefaultValues(lifecycleEvent)
            .build()
    }
}
