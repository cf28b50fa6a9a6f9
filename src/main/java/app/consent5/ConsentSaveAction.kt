/*
 * Saves consent through the shared repository, wrapping the caller's session, data and section
 * values in a fixed false and true.
 */
package app.consent5

import consentapi.ConsentResultUtil
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.consentSaveAction(
    sessionId: String,
    consentData: String,
    sectionName: String
) {
    val repository = ConsentResultUtil.repository
    repository.saveConsent(false, sessionId, consentData, sectionName, true)
}
