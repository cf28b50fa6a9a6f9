/*
 * Provides a stateless view of consent values: every property reads and writes ConsentStore
 * directly, so all instances share one store.
 */
package privacy

import ccpa.CcpaConfig
import com.obleno.core.privacy.GDPRConsent
import core.manager.ConsentStore

/**
 * Holds no fields, so OblenoSdk.consent and any new instance see identical values.
 */
class PrivacySettings {
    var ccpa: CcpaConfig
        get() = ConsentStore.ccpaConfig
        set(value) {
            ConsentStore.ccpaConfig = value
        }

    var gdpr: GDPRConsent
        get() = ConsentStore.gdprConsent
        set(value) {
            ConsentStore.gdprConsent = value
        }

    var gpc: Boolean
        get() = ConsentStore.gpcConsent
        set(value) {
            ConsentStore.gpcConsent = value
        }

    var gpp: String?
        get() = ConsentStore.gppConsent
        set(value) {
            ConsentStore.gppConsent = value
        }
}
