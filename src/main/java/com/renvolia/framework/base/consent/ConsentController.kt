/*
 * Contract for a consent component: init, read the init state, consent string and completion
 * flags, check vendor consent by id, show the manager, manage listeners, clear down.
 */
package com.renvolia.framework.base.consent

import app.consent.ConsentEventListener

interface ConsentController {
    fun init()
    val consentInitState: AIMConsentEvent.ConsentInitState
    fun updateConsentPreferences()
    fun showConsentManager()
    val consentString: String
    val isConsentComplete: Boolean
    val isConsentRequired: Boolean
    fun vendorHasConsent(vendorId: String): Boolean
    fun addConsentEventListener(listener: ConsentEventListener)
    fun removeConsentEventListener(listener: ConsentEventListener)
    fun clearDown()
}
