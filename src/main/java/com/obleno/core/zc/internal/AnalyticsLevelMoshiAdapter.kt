package com.obleno.core.zc.internal

import com.obleno.common.analytics.AnalyticsCollector
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads and writes an analytics level as its lower-case name ("info", "error").
 */
internal class AnalyticsLevelMoshiAdapter {

    @FromJson
    fun fromJson(value: String): AnalyticsCollector.Level = AnalyticsCollector.Level.valueOf(value.uppercase())

    @ToJson
    fun toJson(level: AnalyticsCollector.Level): String = level.name.lowercase()
}
