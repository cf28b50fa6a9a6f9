package com.obleno.common.analytics

/** One analytics event of the ad SDK. */
class AnalyticsEvent(
    val id: String,
    val category: String,
    val level: AnalyticsCollector.Level,
    val params: Map<String, Any>,
    val customParams: Map<String, Any>? = null
)
