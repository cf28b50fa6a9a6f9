package com.obleno.common.analytics

/** Collector of the SDK's analytics events; callers use its levels. */
object AnalyticsCollector {
    enum class Level {
        INFO,
        ERROR
    }
}
