/*
 * An abstract base for named analytics back ends that each hold a typed configuration. They
 * receive an already-resolved event name along with its type, placeholder values and mapped
 * parameters, and subclasses implement the sending and clearDown.
 */
package com.renvolia.framework.base.analytics

import java.util.HashMap

abstract class BaseAnalyticsProvider<PConfig: BaseAnalyticsConfig> : AnalyticsEventTracker {

    abstract var config: PConfig
    abstract override val name: String

    override abstract fun clearDown()

    override abstract fun sendEvent(eventName: String,
                                    eventType: AIMAnalyticEvent.AnalyticEventType,
                                    values: HashMap<AIMAnalyticEvent.PlaceHolderType, String>,
                                    mappedParams: HashMap<String, String>)

}
