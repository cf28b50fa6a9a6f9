// Stand-in for the Piano Analytics SDK (io.piano.android:analytics), which no public registry serves: only the members
// the app calls. Nothing is sent anywhere; sent events are kept in PianoAnalytics.sentEvents.
package io.piano.android.analytics.model

data class Event(val name: String, val properties: Set<Property>) {
    class Builder(private val name: String) {
        private val properties = linkedSetOf<Property>()

        fun properties(properties: Collection<Property>): Builder = apply { this.properties.addAll(properties) }

        fun build(): Event = Event(name, properties.toSet())
    }
}
