/*
 * Settings for the Adobe provider: a lazily supplied application, the app ID, flags for the
 * optional SDK extensions, and verbose logging.
 */
package adobe.analytics

import android.app.Application
import com.renvolia.framework.base.analytics.BaseAnalyticsConfig

class AdobeConfig(
    val applicationProvider: () -> Application?,
    val appId: String,
    val userProfileExt: Boolean = false,
    val identityExt: Boolean = false,
    val lifecycleExt: Boolean = false,
    val signalExt: Boolean = false,
    val loggingEnabled: Boolean = false
) : BaseAnalyticsConfig() {

    companion object {
        /**
         * Its application provider returns null, so configuring with it returns before touching
         * the SDK.
         */
        var defaultConfig = AdobeConfig(
            { null },
            "",
            false,
            false,
            false,
            false,
            false
        )
    }
}
