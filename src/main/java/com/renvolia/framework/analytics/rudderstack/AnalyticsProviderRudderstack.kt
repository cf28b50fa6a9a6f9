/*
 * Sends tracked events to RudderStack through a RudderClient. A new client is built each time
 * config is assigned, using the context stored in RudderstackContextHolder. Until a client exists,
 * events and opt-out calls are dropped, and no client is built if that context has already been
 * collected.
 */
package com.renvolia.framework.analytics.rudderstack

import android.content.Context
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import com.rudderstack.android.sdk.core.RudderProperty
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.BaseAnalyticsProvider

class AnalyticsProviderRudderstack : BaseAnalyticsProvider<RudderstackConfig>() {

    private var client: RudderClient? = null

    override val name: String
        get() = "rudderstack"

    /**
     * The property initializer writes the backing field without running this setter, so no client
     * exists until config is assigned at least once.
     */
    override var config: RudderstackConfig = RudderstackConfig.defaultConfig
        set(value) {
            field = value
            createClient()
        }

    private fun createClient() {
        // Reading context throws if RudderstackContextHolder.init has not run yet, so
        // RudderstackAnalyticsInitializer must come first.
        val context: Context? = RudderstackContextHolder.context.get()
        if (context != null) {
            client = RudderClient.getInstance(
                context,
                config.writeKey,
                RudderConfig.Builder()
                    .withDataPlaneUrl(config.dataPlaneUrl)
                    .withNewLifecycleEvents(true)
                    .build()
            )
        }
    }

    override fun sendEvent(
        eventName: String,
        eventType: AIMAnalyticEvent.AnalyticEventType,
        values: HashMap<AIMAnalyticEvent.PlaceHolderType, String>,
        mappedParams: HashMap<String, String>,
    ) {
        // The event properties are a copy of mappedParams. When there is no client, the event is
        // silently skipped.
        client?.track(eventName, RudderProperty().putValue(
            object : HashMap<String, Any>() {
                init {
                    putAll(mappedParams)
                }
            })
        )
    }

    override fun clearDown() {
        // noop
    }

    fun setOptOut(optOut: Boolean) {
        client?.optOut(optOut)
    }
}
