/*
 * Forwards analytics events to the Piano SDK as one analytics provider. Assigning config starts
 * the SDK. It takes the Context from AppContextHolder, applies the config's consent mode, then
 * builds the client from domain and siteId. Until that succeeds, the client stays null and events
 * are dropped.
 */
package analytics.piano

import android.content.Context
import app.logging3.debug
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.BaseAnalyticsProvider
import io.piano.android.analytics.Configuration
import io.piano.android.analytics.model.Property
import io.piano.android.analytics.model.PropertyName
import io.piano.android.consents.models.ConsentMode

class PianoAnalytics: BaseAnalyticsProvider<PianoConfig>() {

    override fun clearDown() {
    }

    /**
     * Reading this before AppContextHolder.init has run throws, since context is lateinit. A
     * cleared reference yields null, so initPiano skips setup.
     */
    private val currentContext: Context? get() = AppContextHolder.context.get()

    private var consents: io.piano.android.consents.PianoConsents? = null
    private var analytics: io.piano.android.analytics.PianoAnalytics? = null

    /**
     * The initializer writes the field directly, so the default config never starts the SDK. Only
     * a later assignment does.
     */
    override var config = PianoConfig.defaultConfig
    set(value) {
        field = value

        initPiano(config)
    }


    /**
     * Each key becomes one property, and a null value becomes an empty string, so {"page": null}
     * gives page set to "".
     */
    private fun buildProperties(mappedParams: HashMap<String,String>): List<Property> {

        val list: MutableList<Property> = mutableListOf()
        mappedParams.keys.forEach { key ->
            list.add(Property(PropertyName(key), mappedParams[key] ?: ""))
        }

        return list
    }

    private fun initPiano(config: PianoConfig) {
        debug(this,"init")

        currentContext?.let { context ->
            consents = io.piano.android.consents.PianoConsents.init(context, io.piano.android.consents.models.ConsentConfiguration(true,null))
            consents?.setAll(config.consentMode.pianoConsentMode)

            analytics = io.piano.android.analytics.PianoAnalytics.init(context, Configuration.Builder(config.domain, config.siteId).build(), consents)

        }
    }

    override val name: String
        get() = "piano"

    /**
     * These act on the SDK's global instance rather than the consents field, and do nothing when
     * it has no consents.
     */
    fun privacyEssential() {
        io.piano.android.analytics.PianoAnalytics.getInstance().pianoConsents?.setAll(ConsentMode.ESSENTIAL)
    }

    fun privacyOptIn() {
        io.piano.android.analytics.PianoAnalytics.getInstance().pianoConsents?.setAll(ConsentMode.OPT_IN)
    }

    fun privacyOptOut() {
        io.piano.android.analytics.PianoAnalytics.getInstance().pianoConsents?.setAll(ConsentMode.OPT_OUT)
    }

    override fun sendEvent(
        eventName: String,
        eventType: AIMAnalyticEvent.AnalyticEventType,
        values: HashMap<AIMAnalyticEvent.PlaceHolderType, String>,
        mappedParams: HashMap<String,String>
    ) {
        // Only eventName and mappedParams reach Piano, while eventType and values are not sent.
        analytics?.let { piano ->
            piano.sendEvents(io.piano.android.analytics.model.Event.Builder(eventName).properties(buildProperties(mappedParams)).build())
        }

    }

}
