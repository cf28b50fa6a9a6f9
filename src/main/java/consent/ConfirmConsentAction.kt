/*
 * Reads the shared consent tracker, records a confirm click, turns each GBC flag into a key paired
 * with a lowercase granted or denied value, and classifies the whole vector as All, Reject or
 * Partial. The buffered tracker events are copied into the interactive key before the buffer is
 * cleared. The status is then logged to analytics and the choice is submitted at step DONE.
 */
package consent

import app.consent5.ConsentStep
import app.consent5.PrivacyRegulation
import com.inmobi.cmp.core.model.portalconfig.GBCConsentValue
import gbc.GbcFlags
import preferences.MspaConfigKey
import tracking.ConsentResultUtil
import tracking.InteractiveTrackingKey

/**
 * Tracks the confirm click, maps the GBC vector to consent values
 * and submits the interactive choice with its overall status.
 */
suspend fun confirmConsentAction() {
    val consentId = ConsentResultUtil.uuid
    val tracker = ConsentResultUtil.tracker

    tracker.track(
        "Confirm",
        "click"
    )
    val privacyRegulation = PrivacyRegulation.NR

    val gbcEnabled = GbcFlags.enabled
    val mappedVector = mutableListOf<Pair<Int, String>>()

    val vec = GbcFlags.vector
    vec.forEach { key, value ->
        val consentValue =
            if (value) GBCConsentValue.GRANTED.value.lowercase()
            else GBCConsentValue.DENIED.value.lowercase()
        mappedVector.add(Pair(key, consentValue))
    }

    var allGranted = true
    vec.forEach { _, value ->
        if (!value) allGranted = false
    }
    // An empty vector leaves allGranted true, so the status is All. For example, {1:true, 2:false}
    // gives Partial and {1:false, 2:false} gives Reject.
    val status = if (allGranted) {
        "All"
    } else {
        var noneGranted = true
        vec.forEach { _, value ->
            if (value) noneGranted = false
        }
        if (noneGranted) "Reject" else "Partial"
    }

    val interactive = InteractiveTrackingKey(
        selectedAction = ArrayList(tracker.events),
        status = status,
        interactiveVendors = mappedVector
    )

    tracker.events.clear()
    tracker.analytics.track(MspaConfigKey.GBC_STATUS, status)

    tracker.submit(
        step = ConsentStep.DONE,
        trackingKey = interactive,
        privacy = privacyRegulation
    )
}
