package com.obleno.core.zc.model

import com.obleno.common.analytics.AnalyticsCollector

/**
 * Analytics settings of the ZC: the level of events sent.
 */
data class ZCConfigAnalytics(
    val level: AnalyticsCollector.Level = AnalyticsCollector.Level.ERROR
)
