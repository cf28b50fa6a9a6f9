/*
 * Saves consent together with the stored non-IAB encoded consent string, then emits the
 * repository's result to LiveData observers.
 */
package app.consent5

import androidx.lifecycle.LiveDataScope
import cmp.CmpManager
import config.MspaConfigKey
import consentapi.ConsentResultUtil

internal suspend fun LiveDataScope<String>.gppStringEmitter(
    sessionId: String,
    sectionName: String,
    optIn: Boolean?
) {
    val repository = ConsentResultUtil.repository
    // An empty session id or section name is passed as null rather than blank, so "" becomes null.
    val effectiveSessionId = sessionId.ifEmpty { null }
    val consentEncoded = CmpManager.getInstance().getString(MspaConfigKey.NON_IAB_CONSENT_ENCODED)
    val effectiveSectionName = sectionName.ifEmpty { null }
    val output = repository.saveConsent(optIn, effectiveSessionId, effectiveSectionName, consentEncoded, false)
    emit(output)
}
