// Stand-in for the Piano Analytics SDK (io.piano.android:analytics), which no public registry serves: only the members
// the app calls. Nothing is sent anywhere; sent events are kept in PianoAnalytics.sentEvents.
package io.piano.android.analytics

import android.content.Context
import io.piano.android.analytics.model.Event
import io.piano.android.consents.PianoConsents
import java.util.concurrent.CopyOnWriteArrayList

class PianoAnalytics private constructor(val configuration: Configuration, val pianoConsents: PianoConsents?) {

    /** Sends nothing: keeps the events, unless consent is opt-out. */
    fun sendEvents(vararg events: Event) {
        if (pianoConsents?.mode == io.piano.android.consents.models.ConsentMode.OPT_OUT) return
        sentEvents.addAll(events)
    }

    companion object {
        @JvmField
        val sentEvents: MutableList<Event> = CopyOnWriteArrayList()
        private var instance: PianoAnalytics? = null

        @JvmStatic
        @JvmOverloads
        fun init(context: Context, configuration: Configuration, pianoConsents: PianoConsents? = null): PianoAnalytics =
            PianoAnalytics(configuration, pianoConsents).also { instance = it }

        @JvmStatic
        fun getInstance(): PianoAnalytics = checkNotNull(instance) { "PianoAnalytics.init must be called first" }
    }
}
