/*
 * Persists the MSPA and GBC status, then submits a DONE event under MSPA and emits the response.
 * The event's snapshot holds the pending queue, the stored GPP string and the GBC flags.
 */
package app.consent5

import androidx.lifecycle.LiveDataScope
import cmp.CmpManager
import config.MspaConfigKey
import consent.ConsentPairCollector
import consentapi.ConsentResultUtil
import consentapi.ConsentSnapshot
import consentapi.SectionNames
import gbc.GbcFlags

internal suspend fun LiveDataScope<String>.mspaStatusEmitter(
    sessionId: String,
    consentStatus: ConsentStatus,
    sectionId: Int
) {
    val repository = ConsentResultUtil.repository
    val gppString = CmpManager.getInstance().getString(MspaConfigKey.HDR_GPP_STRING)
    // The app package is attached only for the STATE_AND_NATIONAL session; any other id sends
    // null.
    val appPackage = if (sessionId == "STATE_AND_NATIONAL") CmpManager.appPackage else null
    val explicitConsent: Boolean? = true
    val gbcStatus = GbcFlags.state()
    val queryCopy: MutableList<Any> = ArrayList(repository.pending)
    val snapshot = ConsentSnapshot(
        pending = queryCopy,
        status = consentStatus.status,
        gbcSection = SectionNames.nameOf(sectionId),
        flags = if (GbcFlags.enabled) {
            // Flags are gathered into a new list only while GBC is enabled; otherwise the snapshot
            // carries null.
            ArrayList<Any>().also { GbcFlags.flags.forEach(ConsentPairCollector(it)) }
        } else null,
        gppString = gppString,
        appPackage = appPackage,
        sessionId = sessionId,
        gbcStatus = gbcStatus
    )
    if (explicitConsent == true) {
        repository.store.putBoolean(MspaConfigKey.MSPA_CONSENT_EXPLICITLY, true)
    }
    repository.store.putString(MspaConfigKey.MSPA_STATUS, consentStatus.status)
    // A null GBC state is stored as an empty string.
    repository.store.putString(MspaConfigKey.GBC_STATUS, gbcStatus ?: "")
    // The snapshot holds its own copy of the queue, so clearing here leaves the submitted items
    // intact.
    repository.pending.clear()
    val responseBody = repository.submit(AnalyticsProvider.DONE, snapshot, PrivacyRegulation.MSPA)
    emit(responseBody)
}
