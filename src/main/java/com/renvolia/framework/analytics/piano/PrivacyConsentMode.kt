package com.renvolia.framework.analytics.piano

import io.piano.android.consents.models.ConsentMode

/**
 * Privacy consent modes of the framework, each mapped to the
 * matching [ConsentMode] of the Piano Analytics SDK.
 */
enum class PrivacyConsentMode {
    OPT_IN, OPT_OUT, ESSENTIAL, NO_CONSENT, CUSTOM;

    /**
     * Exhaustive mapping; adding a value forces a new branch here.
     */
    val pianoConsentMode: ConsentMode
        get() = when (this) {
            OPT_IN -> ConsentMode.OPT_IN
            OPT_OUT -> ConsentMode.OPT_OUT
            ESSENTIAL -> ConsentMode.ESSENTIAL
            // NO_CONSENT is the one name that differs: Piano calls it NOT_ACQUIRED.
            NO_CONSENT -> ConsentMode.NOT_ACQUIRED
            CUSTOM -> ConsentMode.CUSTOM
        }
}
