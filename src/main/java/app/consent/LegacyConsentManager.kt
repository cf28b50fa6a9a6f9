/*
 * Abstract consent manager with the same members as BaseConsentManager, but it implements
 * ConsentManager and its configuration type must extend ConsentSettings. Every member is abstract,
 * so subclasses provide all behaviour.
 */
package app.consent

import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.ConsentManager

abstract class LegacyConsentManager<CMConfig : ConsentSettings> : ConsentManager {

    abstract var config: CMConfig
    abstract override val isConsentRequired: Boolean
    abstract override val isConsentComplete: Boolean
    abstract override val consentString: String
    abstract override val consentInitState: AIMConsentEvent.ConsentInitState

    abstract override fun init()
    abstract override fun showConsentManager()
    abstract override fun updateConsentPreferences()

    abstract override fun vendorHasConsent(vendor: String): Boolean

    abstract override fun clearDown()

    abstract override fun addConsentEventListener(listener: ConsentEventListener)
    abstract override fun removeConsentEventListener(listener: ConsentEventListener)

}
