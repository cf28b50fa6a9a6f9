package com.obleno.interactivead.internal.model.helper

import com.obleno.interactivead.internal.detection.Detector
import com.obleno.interactivead.internal.model.InAppButton
import com.obleno.interactivead.internal.model.InAppNotificationParams
import com.obleno.interactivead.internal.model.MethodTypeData
import com.obleno.interactivead.internal.model.MultipleKeyWordParams
import com.obleno.interactivead.internal.model.ShakeParams
import com.obleno.interactivead.internal.model.SpeechParams
import com.obleno.interactivead.internal.model.TapTapParams
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * An event's detection method as JSON: {"id", "params", "notifications", "trackingEvents"}. The
 * params are read into the params class of the detection id (numbers in milliseconds).
 */
class MethodAdapter {
    private val actionAdapter = ActionAdapter()

    @FromJson
    fun fromJson(json: Map<String, Any?>): MethodTypeData {
        val id = Detector.DetectionId.values().first { it.value == json["id"] }
        val p = json["params"] as? Map<*, *>
        val params: Any? = p?.let {
            when (id) {
                Detector.DetectionId.SHAKE -> ShakeParams(it.bool("vibrate"), it.long("extendableTimeInMillis"), it.long("initialInactivityTimeInMillis"))
                Detector.DetectionId.TAP_TAP -> TapTapParams(it.bool("vibrate"), it.long("extendableTimeInMillis"), it.long("initialInactivityTimeInMillis"))
                Detector.DetectionId.SPEECH -> SpeechParams(
                    it.strings("triggerKeyword"),
                    (it["multipleKeywords"] as? List<*>)?.mapNotNull { k ->
                        (k as? Map<*, *>)?.let { keyword ->
                            MultipleKeyWordParams(
                                keyword.strings("keyword") ?: emptyList(),
                                (keyword["action"] as? Map<*, *>)?.let { a -> actionAdapter.fromJson(a.stringKeys()) }
                            )
                        }
                    },
                    it["language"] as? String,
                    it.long("silenceStartPosition"),
                    it.long("silenceDuration"),
                    it.bool("variableListening"),
                    it.long("extendableTimeInMillis") ?: 0L,
                    it.long("initialInactivityTimeInMillis"),
                    it.bool("vibrate"),
                    it.bool("isExtendedAd") ?: false
                )
                Detector.DetectionId.IN_APP_NOTIFICATION -> inAppParams(it)
            }
        }
        return MethodTypeData(id, params, ActionAdapter.notifications(json["notifications"]), ActionAdapter.trackingEvents(json["trackingEvents"]))
    }

    @ToJson
    fun toJson(method: MethodTypeData): Map<String, Any?> = mapOf(
        "id" to method.id.value,
        "params" to when (val params = method.params) {
            is SpeechParams -> mapOf(
                "triggerKeyword" to params.triggerKeyword,
                "multipleKeywords" to params.multipleKeywords?.map { k ->
                    mapOf("keyword" to k.keyword, "action" to k.action?.let { actionAdapter.toJson(it) })
                },
                "language" to params.language,
                "silenceStartPosition" to params.silenceStartPosition,
                "silenceDuration" to params.silenceDuration,
                "variableListening" to params.variableListening,
                "extendableTimeInMillis" to params.extendableTimeInMillis,
                "initialInactivityTimeInMillis" to params.initialInactivityTimeInMillis,
                "vibrate" to params.vibrate,
                "isExtendedAd" to params.isExtendedAd
            )
            is ShakeParams -> mapOf("vibrate" to params.vibrate, "extendableTimeInMillis" to params.extendableTimeInMillis, "initialInactivityTimeInMillis" to params.initialInactivityTimeInMillis)
            is TapTapParams -> mapOf("vibrate" to params.vibrate, "extendableTimeInMillis" to params.extendableTimeInMillis, "initialInactivityTimeInMillis" to params.initialInactivityTimeInMillis)
            else -> null
        },
        "notifications" to method.notifications?.mapValues { ActionAdapter.notificationJson(it.value) },
        "trackingEvents" to method.trackingEvents
    )

    private fun inAppParams(p: Map<*, *>): InAppNotificationParams {
        val layout = p["layout"] as? Map<*, *> ?: emptyMap<Any, Any>()
        return InAppNotificationParams(
            InAppNotificationParams.Layout(
                layout["backdropColor"] as? String ?: "", layout.double("backdropAlpha") ?: 0.0,
                layout["backgroundColor"] as? String ?: "", layout.double("alpha") ?: 0.0,
                layout["borderColor"] as? String ?: "", layout.double("borderWidth"), layout.double("roundCorners") ?: 0.0
            ),
            (p["title"] as? Map<*, *>)?.let { InAppNotificationParams.Title(it["text"] as? String, it["color"] as? String ?: "") },
            (p["media"] as? Map<*, *>)?.let { InAppNotificationParams.Media(it["url"] as? String) },
            (p["inAppText"] as? Map<*, *>)?.let {
                InAppNotificationParams.RichText(it["content"] as? String, it.double("size") ?: 0.0, it["color"] as? String ?: "", it["alignment"] as? String)
            },
            (p["buttons"] as? List<*>)?.mapNotNull { b ->
                (b as? Map<*, *>)?.let {
                    InAppButton(it["text"] as? String, it["color"] as? String ?: "", (it["actionType"] as? Map<*, *>)?.let { a -> actionAdapter.fromJson(a.stringKeys()) })
                }
            } ?: emptyList(),
            p.bool("vibrate"),
            p.long("extendableTimeInMillis"),
            p.long("initialInactivityTimeInMillis")
        )
    }

    private fun Map<*, *>.long(key: String): Long? = (this[key] as? Number)?.toLong()
    private fun Map<*, *>.double(key: String): Double? = (this[key] as? Number)?.toDouble()
    private fun Map<*, *>.bool(key: String): Boolean? = this[key] as? Boolean
    private fun Map<*, *>.strings(key: String): List<String>? = when (val v = this[key]) {
        is String -> listOf(v)
        is List<*> -> v.mapNotNull { it as? String }
        else -> null
    }
    private fun Map<*, *>.stringKeys(): Map<String, Any?> = entries.associate { it.key.toString() to it.value }
}
