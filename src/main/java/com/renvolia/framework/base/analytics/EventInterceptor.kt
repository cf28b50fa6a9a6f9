package com.renvolia.framework.base.analytics

/**
 * Asked before an event is sent; returning false stops the event (for all providers, or for the one
 * provider).
 */
interface EventInterceptor {

    fun onSendAnalyticEvent(event: AIMAnalyticEvent): Boolean

    fun onSendAnalyticEventToProvider(event: AIMAnalyticEvent, provider: AnalyticsEventTracker): Boolean

}
