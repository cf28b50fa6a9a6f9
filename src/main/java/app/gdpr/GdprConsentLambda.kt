/*
 * Passes the key's consent status to the consent utility, tagged with the GDPR regulation.
 */
package app.gdpr

import app.consent.ConsentResultUtil
import app.consent5.PrivacyRegulation
import app.tracking.InteractiveTrackingKey

internal suspend fun gdprConsentLambda(request: InteractiveTrackingKey) {
    ConsentResultUtil.updateACAndDAPIConsent(PrivacyRegulation.GDPR,request.consentStatus)
}
