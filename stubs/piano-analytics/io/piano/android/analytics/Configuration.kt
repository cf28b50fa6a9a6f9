// Stand-in for the Piano Analytics SDK (io.piano.android:analytics), which no public registry serves: only the members
// the app calls. Nothing is sent anywhere; sent events are kept in PianoAnalytics.sentEvents.
package io.piano.android.analytics

class Configuration private constructor(val collectDomain: String, val site: Int) {
    class Builder(private val collectDomain: String, private val site: Int) {
        fun build(): Configuration = Configuration(collectDomain, site)
    }
}
