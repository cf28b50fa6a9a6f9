/*
 * An abstract base for analytics back ends that each hold a typed configuration extending
 * AnalyticsConfig. Every tracker operation, from creating and sending events and page views to
 * setting user properties and clearDown, is left to subclasses.
 */
package com.renvolia.framework.base.analytics

import java.util.HashMap

abstract class AnalyticsProvider<PConfig : AnalyticsConfig> : AnalyticsTracker {

    abstract var config: PConfig

    abstract override fun clearDown()

    override abstract fun newEvent(eventType: AIMAnalyticEvent.AnalyticEventType, page: Class<*>?): AIMAnalyticEvent

    override abstract fun sendAnalyticEvent(event: AIMAnalyticEvent)

    override abstract fun setUserProperty(userProperty: UserProperty)

    override abstract fun sendPageView(page: Class<*>, values: HashMap<AIMAnalyticEvent.PlaceHolderType, String>)

}
