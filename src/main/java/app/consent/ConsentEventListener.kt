package app.consent

import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.ConsentClickEvent

/**
 * Told the consent events of a consent manager it is added to.
 */
interface ConsentEventListener {
    fun consentEventReceived(evt: AIMConsentEvent)

    /**
     * Click events need no handling unless a listener overrides this.
     */
    fun consentClickEventReceived(evt: ConsentClickEvent) {}
}
