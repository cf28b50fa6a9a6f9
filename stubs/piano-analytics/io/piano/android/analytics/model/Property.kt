// Stand-in for the Piano Analytics SDK (io.piano.android:analytics), which no public registry serves: only the members
// the app calls. Nothing is sent anywhere; sent events are kept in PianoAnalytics.sentEvents.
package io.piano.android.analytics.model

data class Property(val name: PropertyName, val value: Any)
