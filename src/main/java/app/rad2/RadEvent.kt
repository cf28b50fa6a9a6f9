package app.rad2

import java.util.Date

/**
 * Holds one tracking event before storage: its times, optional top-level and per-event parameter
 * maps, and its session and tracking URL.
 */
data class RadEvent(
    val eventTime: Double,
    val szEventTime: String = "",
    val topParams: Map<String, Any>?,
    val params: Map<String, Any>?,
    var triggerTimeStamp: Date? = null,
    var triggerTimestampIso: String? = null,
    var sessionId: String = "",
    var trackingUrl: String = ""
) {
}
