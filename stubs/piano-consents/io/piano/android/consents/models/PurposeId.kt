// Stand-in for the Piano consents SDK (io.piano.android:consents), which no public registry serves: only the members
// the app calls.
package io.piano.android.consents.models

/**
 * A consent purpose: one of the four known two-letter ids, or a custom one.
 */
data class PurposeId(val value: String) {
    companion object {
        @JvmField val AUDIENCE_MEASUREMENT = PurposeId("AM")
        @JvmField val CONTENT_PERSONALISATION = PurposeId("CP")
        @JvmField val ADVERTISING = PurposeId("AD")
        @JvmField val PERSONAL_RELATIONSHIP = PurposeId("PR")

        @JvmStatic
        fun create(value: String): PurposeId = PurposeId(value)
    }
}
