/*
 * Forwards a session id, regulation and flag unchanged to recordConsent on the repository held by
 * ConsentResultUtil.
 */
package app.consent5

import consentapi.ConsentResultUtil
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.consentRecordAction(
    sessionId: String,
    consentPayload: PrivacyRegulation,
    flag: Boolean
) {
    val repository = ConsentResultUtil.repository
    repository.recordConsent(sessionId, consentPayload, flag)
}
