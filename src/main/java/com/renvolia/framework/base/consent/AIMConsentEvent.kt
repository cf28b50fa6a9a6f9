/*
 * Consent event holding its source, event kind, an init state defaulting to UNKNOWN and an
 * optional Bundle; only ConsentInitState exposes its integer code.
 */
package com.renvolia.framework.base.consent

import android.os.Bundle

class AIMConsentEvent(
    val source: Any,
    val consentEvent: ConsentEvent,
    val consentInitState: ConsentInitState = ConsentInitState.UNKNOWN,
    val data: Bundle? = null,
) {

    enum class ConsentEvent(private val event: Int) {
        UNKNOWN(-0x1),
        INIT(0x0),
        CONSENT_COMPLETE(0x1),
        CONSENT_COMPLETE_BLOCK(0x2),
    }

    enum class ConsentInitState(val state: Int) {
        UNKNOWN(-0x1),
        NOT_INITIALISED(0x0),
        INITIALISED(0x1),
        ERROR(0x2),
    }
}
