/*
 * Sends analytics to the Adobe mobile SDK. Assigning a config triggers setup, which registers the
 * Audience extension plus any enabled optional extensions and then starts MobileCore. The start
 * callback turns on verbose logging and applies the app ID when one is given. Events go out as
 * Audience signals built only from the mapped parameters; the event name, type and placeholder
 * values are not passed on.
 */
package adobe.analytics

import app.logging3.debug
import app.logging3.warning
import com.adobe.marketing.mobile.Audience
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.BaseAnalyticsProvider

class AdobeAnalyticsProvider : BaseAnalyticsProvider<AdobeConfig>() {

    override var config: AdobeConfig = AdobeConfig.defaultConfig
        set(value) {
            field = value
            configure(value)
        }

    private fun onAudienceProfileReceived(map: Map<out Any, Any?>) {
        debug("Audience visitor profile " + map)
    }

    private fun onStartCallback(
        config: AdobeConfig,
        result: Any?
    ) {
        // A non-null start result is treated as a failure, so logging and app ID setup are
        // skipped.
        if (result != null) {
            warning("Problem initialising adobe exp " + result)
            return
        }

        debug("Adobe exp initialised")

        if (config.loggingEnabled)
            MobileCore.setLogLevel(LoggingMode.VERBOSE)

        if (config.appId.isNotEmpty()) MobileCore.configureWithAppID(config.appId)
    }

    private fun configure(config: AdobeConfig) {
        // If no application is available, as with the default config whose provider returns null,
        // setup is skipped without any warning.
        val application = config.applicationProvider.invoke() ?: return

        try {
            MobileCore.setApplication(application)

            Audience.registerExtension()

            if (config.userProfileExt) UserProfile.registerExtension()

            if (config.identityExt) Identity.registerExtension()

            if (config.lifecycleExt) Lifecycle.registerExtension()

            if (config.signalExt) Signal.registerExtension()

            MobileCore.start { onStartCallback(config, it) }
        } catch (e: Exception) {
            application.warning(e)
        }
    }

    override fun clearDown() {

    }

    override fun sendEvent(
        eventName: String,
        eventType: AIMAnalyticEvent.AnalyticEventType,
        values: HashMap<AIMAnalyticEvent.PlaceHolderType, String>,
        mappedParams: HashMap<String, String>
    ) {

        Audience.signalWithData(mappedParams) { onAudienceProfileReceived(it) }
    }

    override val name: String get() {
        return "adobeAM"
    }

    fun setOptOut(optOut: Boolean) {
        MobileCore.setPrivacyStatus(if (optOut) MobilePrivacyStatus.OPT_OUT else MobilePrivacyStatus.OPT_IN)
    }
}
