// Stand-in for the Piano consents SDK (io.piano.android:consents), which no public registry serves: only the members
// the app calls.
package io.piano.android.consents.models

/**
 * A Piano product that consent is given for, with the alias used in configuration JSON.
 */
enum class Product(val alias: String) {
    PA("PA"),
    DMP("DMP"),
    COMPOSER("COMPOSER"),
    ID("ID"),
    VX("VX"),
    ESP("ESP"),
    SOCIAL_FLOW("SOCIAL_FLOW"),
}
