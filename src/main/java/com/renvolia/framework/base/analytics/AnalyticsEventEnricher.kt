/*
 * Contract for code that adds values to a given analytics event.
 */
package com.renvolia.framework.base.analytics

interface AnalyticsEventEnricher {
    fun addValuesForEvent(event: AIMAnalyticEvent)
}
