package com.renvolia.framework.base.analytics

import java.util.HashMap

/**
 * A provider that receives events already resolved by the analytics mapping; name is its key in
 * the mapping file.
 */
interface AnalyticsEventTracker {

    val name: String

    fun clearDown()

    fun sendEvent(eventName: String,
                  eventType: AIMAnalyticEvent.AnalyticEventType,
                  values: HashMap<AIMAnalyticEvent.PlaceHolderType, String>,
                  mappedParams: HashMap<String, String>)

    fun setUserProperty(propertyName: String, propertyValue: String) {}

}
