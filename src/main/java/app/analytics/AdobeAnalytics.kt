/*
 * Forwards the framework's analytics events to the Adobe Mobile SDK. Assigning `config` stores it
 * and configures the SDK: its context comes from `AppContext`, debug logging is switched on, and a
 * data callback is registered. `AppContext.init` must therefore run before the first assignment.
 * `sendEvent` sends page views to `trackState`, named by the screen-name placeholder, and all
 * other events to `trackAction` under their event name.
 */
package app.analytics

import app.logging3.debug
import com.adobe.mobile.Analytics
import com.adobe.mobile.Config
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.BaseAnalyticsProvider

class AdobeAnalytics : BaseAnalyticsProvider<AnalyticsConfig>() {

    /**
     * Starts as the shared default, and the SDK stays unconfigured until `config` is assigned.
     */
    private var analyticsConfig = AnalyticsConfig.defaultConfig

    override fun clearDown() {

    }

    override val name: String get() {
        return "adobe"
    }

    override var config: AnalyticsConfig get() {
        return analyticsConfig
    }

    set(config) {
        analyticsConfig = config
        configure(config)
    }


    private fun configure(config: AnalyticsConfig) {
        // Reading the lateinit `context` before `AppContext.init` throws, and `get()` returns null
        // once the context has been collected.
        Config.setContext(AppContext.context.get())
        Config.setDebugLogging(true)
        Config.registerAdobeDataCallback { event, map ->
            checkMobileEvent(event, map)
        }
    }

    private fun checkMobileEvent(event: Config.MobileDataEvent?, map: Map<*, *>?) {
        // these events need no handling; any other event is unexpected
        when (event) {
            Config.MobileDataEvent.MOBILE_EVENT_LIFECYCLE -> {

            }
            Config.MobileDataEvent.MOBILE_EVENT_ACQUISITION_INSTALL -> {

            }
            Config.MobileDataEvent.MOBILE_EVENT_ACQUISITION_LAUNCH -> {

            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun sendEvent(
        eventName: String,
        eventType: AIMAnalyticEvent.AnalyticEventType,
        values: HashMap<AIMAnalyticEvent.PlaceHolderType, String>,
        mappedParams: HashMap<String, String>
    ) {
        if (eventType == AIMAnalyticEvent.Event.PAGE_VIEW) {
            // view event
            // get the page name from the screen name placeholder
            val pageName = values[AIMAnalyticEvent.PlaceHolder.SCREEN_NAME]
            // A page view without a screen-name placeholder is dropped, and nothing is logged.
            if (pageName != null) {
                debug("trackState pageName : $pageName mappedParams: $mappedParams")
                Analytics.trackState(pageName, mappedParams as Map<String, Any>)
            }
        } else {
            debug("trackAction eventName : $eventName mappedParams: $mappedParams")
            Analytics.trackAction(eventName, mappedParams as Map<String, Any>)
        }
    }

}
