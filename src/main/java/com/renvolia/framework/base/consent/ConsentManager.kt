/*
 * Declares the same members as ConsentController but is a separate interface, so implementing one
 * does not satisfy the other.
 */
package com.renvolia.framework.base.consent

import app.consent.ConsentEventListener

interface ConsentManager {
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
