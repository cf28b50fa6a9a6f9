/*
 * Holds the Piano site domain, site id and consent mode, which is essential unless set.
 */
package analytics.piano

import com.renvolia.framework.analytics.piano.PrivacyConsentMode
import com.renvolia.framework.base.analytics.BaseAnalyticsConfig

class PianoConfig(
    val domain: String,
    val siteId: Int,
    var consentMode: PrivacyConsentMode = PrivacyConsentMode.ESSENTIAL
): BaseAnalyticsConfig() {

    companion object {
        /**
         * This has an empty domain and site id 0, and since it is a var it can be replaced.
         */
        var defaultConfig: PianoConfig = PianoConfig("",0)
    }

}
