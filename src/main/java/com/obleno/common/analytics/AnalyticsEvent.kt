package com.obleno.common.analytics

/** One analytics event of the ad SDK. */
class AnalyticsEvent(
    val id: String,
    val category: String,
    val level: AnalyticsCollector.Level,
    val params: Map<String, Any?>,
    val customParams: Map<String, Any>?
) {
    /** The form older SDK code uses: a name, a group and key-value pairs, with no custom parameters. */
    constructor(name: String, group: String, level: AnalyticsCollector.Level, keyValuePairs: Map<String, Any>) :
        this(name, group, level, keyValuePairs, null)
}
