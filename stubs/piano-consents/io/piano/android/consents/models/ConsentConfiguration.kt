// Stand-in for the Piano consents SDK (io.piano.android:consents), which no public registry serves: only the members
// the app calls.
package io.piano.android.consents.models

data class ConsentConfiguration(val requireConsent: Boolean, val defaultPurposes: Map<Product, PurposeId>?)
