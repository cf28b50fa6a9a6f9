/*
 * Records a CCPA consent decision on the host's state. The accepted flag is mapped to
 * reject-or-all strings, and purpose consents and GBC data are snapshotted into a ConsentDecision.
 * The code then writes store flags, clears the live purpose list and saves the decision with
 * status DONE.
 */
package app.consent8

import app.consent5.ConsentStatus
import app.consent5.PrivacyRegulation
import cmp.consent.GbcFlags
import config.MspaConfigKey
import consent.ConsentPairCollector
import host.ConsentHost
import model.ConsentDecision

class ConsentResetLambda(
    private val consentHost: ConsentHost,
    private val consentAccepted: Boolean,
) {
    suspend operator fun invoke() {
        val state = consentHost.state
        val optedOut = !consentAccepted
        val privacyString = consentHost.store.getString(MspaConfigKey.PRIVACY_STRING)
        val doNotSell = true

        // When consent is not accepted, the decision is "Reject" and legitimate interest is
        // "none"; otherwise they are "All" and "all".
        val consentDecision = if (optedOut) "Reject" else "All"
        val legitimateInterest = if (optedOut) "none" else "all"
        val gbcFlags = GbcFlags.currentStatus()
        // Copied into a new ArrayList because clear() below empties the original, so the decision
        // keeps the entries present at this point.
        val purposeConsents = state.purposeConsents.toCollection(ArrayList())

        // Flag pairs are only collected while GBC is enabled.
        val extensions: ArrayList<Pair<String, String>>?
        if (GbcFlags.enabled) {
            extensions = ArrayList()
            GbcFlags.flags.forEach(ConsentPairCollector(extensions))
        } else {
            extensions = null
        }

        val decision = ConsentDecision(
            purposeConsents = purposeConsents,
            consentDecision = consentDecision,
            legitimateInterest = legitimateInterest,
            mspaString = privacyString,
            gbcFlags = gbcFlags,
            extensions = extensions,
        )

        if (doNotSell) {
            state.store.put(MspaConfigKey.CCPA_CONSENT_EXPLICITLY, true)
        }
        state.store.put(MspaConfigKey.GBC_STATUS, gbcFlags ?: "")
        // Cleared only after the copy above has been taken, so the saved decision is unaffected.
        state.purposeConsents.clear()

        // Runs last, after the store writes and the clearing of purpose consents.
        state.saveConsent(
            ConsentStatus.DONE,
            decision,
            PrivacyRegulation.CCPA,
        )
    }
}
