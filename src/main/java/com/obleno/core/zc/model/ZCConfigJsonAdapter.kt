package com.obleno.core.zc.model

import com.obleno.common.analytics.AnalyticsCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for ZCConfig: every key that is missing or of another type keeps the model's default;
 * module overrides stay raw JSON objects. The level goes through the Moshi's level adapter.
 */
class ZCConfigJsonAdapter(private val moshi: Moshi) : JsonAdapter<ZCConfig>() {

    private val levelAdapter = moshi.adapter(AnalyticsCollector.Level::class.java)

    override fun fromJson(reader: JsonReader): ZCConfig? {
        val json = reader.readJsonValue() as? Map<*, *> ?: return null
        val general = json.obj("general")
        val location = general.obj("location")
        val motion = general.obj("motionActivity")
        val rad = json.obj("podcast").obj("rad")
        val d = ZCConfig()
        val dRad = d.podcast.rad
        return ZCConfig(
            general = ZCConfigGeneral(
                location = ZCConfigLocation(
                    enabled = location["enabled"] as? Boolean ?: d.general.location.enabled,
                    maxPrecisionDecimals = location.int("maxPrecisionDecimals") ?: d.general.location.maxPrecisionDecimals
                ),
                motionActivity = ZCConfigMotionActivity(
                    motion.int("maxNumberOfActivities") ?: d.general.motionActivity.maxNumberOfActivities
                ),
                sessionIdLifetime = general.int("sessionIdLifetime"),
                userAgentType = general["userAgentType"] as? String
            ),
            modules = json.obj("modules").entries.filter { it.value != null }
                .associate { it.key.toString() to it.value!! },
            analytics = ZCConfigAnalytics(
                json.obj("analytics")["level"]?.let { levelAdapter.fromJsonValue(it) } ?: d.analytics.level
            ),
            podcast = ZCConfigPodcast(
                ZCConfigRad(
                    enabled = rad["enabled"] as? Boolean ?: dRad.enabled,
                    maxQueueSize = rad.int("maxQueueSize") ?: dRad.maxQueueSize,
                    maximumFilesAge = rad.int("maximumFilesAge") ?: dRad.maximumFilesAge,
                    pingInterval = rad.int("pingInterval") ?: dRad.pingInterval,
                    workerConfig = rad.obj("workerConfig").entries.filter { it.value != null }
                        .associate { it.key.toString() to it.value!! }
                )
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ZCConfig?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        val general = value.general
        val rad = value.podcast.rad
        writer.jsonValue(mapOf(
            "general" to mapOf(
                "location" to mapOf(
                    "enabled" to general.location.enabled,
                    "maxPrecisionDecimals" to general.location.maxPrecisionDecimals
                ),
                "motionActivity" to mapOf("maxNumberOfActivities" to general.motionActivity.maxNumberOfActivities),
                "sessionIdLifetime" to general.sessionIdLifetime,
                "userAgentType" to general.userAgentType
            ),
            "modules" to value.modules,
            "analytics" to mapOf("level" to levelAdapter.toJsonValue(value.analytics.level)),
            "podcast" to mapOf("rad" to mapOf(
                "enabled" to rad.enabled,
                "maxQueueSize" to rad.maxQueueSize,
                "maximumFilesAge" to rad.maximumFilesAge,
                "pingInterval" to rad.pingInterval,
                "workerConfig" to rad.workerConfig
            ))
        ))
    }

    private fun Map<*, *>.obj(key: String): Map<*, *> = this[key] as? Map<*, *> ?: emptyMap<Any, Any>()

    private fun Map<*, *>.int(key: String): Int? = (this[key] as? Number)?.toInt()
}
