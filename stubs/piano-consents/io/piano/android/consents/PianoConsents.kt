// Stand-in for the Piano consents SDK (io.piano.android:consents), which no public registry serves: only the members
// the app calls.
package io.piano.android.consents

import android.content.Context
import io.piano.android.consents.models.ConsentConfiguration
import io.piano.android.consents.models.ConsentMode

/**
 * Holds the consent mode set for all products; starts as not acquired when consent is required.
 */
class PianoConsents private constructor(val consentConfiguration: ConsentConfiguration) {
    var mode: ConsentMode = if (consentConfiguration.requireConsent) ConsentMode.NOT_ACQUIRED else ConsentMode.OPT_IN
        private set

    fun setAll(mode: ConsentMode) {
        this.mode = mode
    }

    companion object {
        @JvmStatic
        fun init(context: Context, consentConfiguration: ConsentConfiguration): PianoConsents = PianoConsents(consentConfiguration)
    }
}
