/*
 * Submits consent for a regulation and handler through the shared repository.
 */
package app.consent5

import consentapi.ConsentResultUtil
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.consentSubmitAction(
    sessionRef: PrivacyRegulation,
    consentRef: IdpHandler,
    sectionName: String,
    negate: Boolean
) {
    val repository = ConsentResultUtil.repository
    // negate is inverted here, so passing false submits true.
    repository.submitConsent(sessionRef, consentRef, sectionName, !negate)
}
