// Stand-in for the Piano consents SDK (io.piano.android:consents), which no public registry serves: only the members
// the app calls.
package io.piano.android.consents.models

enum class ConsentMode(val alias: String) {
    OPT_IN("opt-in"),
    ESSENTIAL("essential"),
    OPT_OUT("opt-out"),
    CUSTOM("custom"),
    NOT_ACQUIRED("not-acquired"),
}
