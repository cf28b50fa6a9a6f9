/*
 * Contract for creating and sending analytics events, sending page views with placeholder-keyed
 * values, setting user properties, and a clearDown call.
 */
package com.renvolia.framework.base.analytics

import java.util.HashMap

interface AnalyticsTracker {

    fun newEvent(eventType: AIMAnalyticEvent.AnalyticEventType, page: Class<*>? = null): AIMAnalyticEvent
    fun sendAnalyticEvent(event: AIMAnalyticEvent)
    fun sendPageView(clazz: Class<*>, values: HashMap<AIMAnalyticEvent.PlaceHolderType, String>)
    fun setUserProperty(userProperty: UserProperty)
    fun clearDown()

}
