package privacy

import ccpa.CcpaConfig
import com.obleno.core.privacy.GDPRConsent
import core.manager.ConsentStore

/**
 * Holds no state. Every property reads and writes ConsentStore directly, so separate instances see
 * the same values.
 */
class PrivacySettings {
    var ccpa: CcpaConfig
        get() = ConsentStore.getCcpaConfig()
        set(value) {
            ConsentStore.setCcpaConfig(value)
        }

    var gdpr: GDPRConsent
        get() = ConsentStore.getGdprConsent()
        set(value) {
            ConsentStore.setGdprConsent(value)
        }

    var gpc: Boolean
        get() = ConsentStore.getGpcConsent()
        set(value) {
            ConsentStore.setGpcConsent(value)
        }

    var gpp: String?
        get() = ConsentStore.getGppConsent()
        set(value) {
            ConsentStore.setGppConsent(value)
        }
}
