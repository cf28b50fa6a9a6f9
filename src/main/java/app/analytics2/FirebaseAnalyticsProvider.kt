/*
 * Forwards analytics events and user properties to Firebase Analytics. Assigning config creates
 * the Firebase instance from the context held by AnalyticsContext. Until that happens, every event
 * and property is silently dropped. sendEvent turns the mapped parameters into a Bundle and adds a
 * "value" entry taken from valueDouble or valueLong.
 */
package app.analytics2

import android.os.Bundle
import app.logging3.debug
import app.logging3.warning
import com.google.firebase.analytics.FirebaseAnalytics
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.BaseAnalyticsProvider
import java.util.HashMap

class FirebaseAnalyticsProvider : BaseAnalyticsProvider<AnalyticsConfig>() {
    override var config: AnalyticsConfig = AnalyticsConfig.defaultConfig
        set(value) {
            field = value
            // Only a later assignment reaches this, because the initial default set by the
            // property initializer does not go through the setter.
            initFirebase(field)
        }

    private var firebaseAnalytics:FirebaseAnalytics ?= null

    private fun initFirebase(config: AnalyticsConfig) {
        // If the context has already been collected, firebaseAnalytics keeps whatever value it had
        // before.
        AnalyticsContext.context.get()?.let {
            firebaseAnalytics = FirebaseAnalytics.getInstance(it)
        }
    }

    override fun clearDown() {
    }

    override val name: String get() {
        return "firebase"
    }

    override fun sendEvent(eventName: String, eventType: AIMAnalyticEvent.AnalyticEventType,
                           values: HashMap<AIMAnalyticEvent.PlaceHolderType, String>,
                           mappedParams: HashMap<String, String>) {
        debug("eventName : $eventName, eventType : $eventType, values : $values, mappedParams: $mappedParams")

        val bundle = Bundle()
        // Numeric values are sent as doubles, anything else falls back to a string
        for ((key, value) in mappedParams) {
            try {
                // For example, "3" is stored as 3.0, while "abc" throws NumberFormatException and
                // is stored as the string "abc" instead.
                bundle.putDouble(key, value!!.toDouble())
            }
            catch (e: Exception) {
                bundle.putString(key, value)
            }
        }

        mappedParams["valueDouble"]?.let { value ->
            try {
                bundle.putDouble("value", value.toDouble())
            }
            catch (ex: Exception) {
                warning(ex, "Could not parse value $value to double, value not added to event $eventName")
            }
        }

        // If both valueDouble and valueLong are present, the long is written last and replaces the
        // double under "value".
        mappedParams["valueLong"]?.let { value ->
            try {
                bundle.putLong("value", value.toLong())
            }
            catch (ex: Exception) {
                warning(ex, "Could not parse value $value to long, value not added to event $eventName")
            }
        }

        // Without an initialised instance, the call is skipped and the event is lost.
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    override fun setUserProperty(propertyName: String, propertyValue: String) {
        // The "user_id" key is routed to Firebase's dedicated user ID rather than stored as an
        // ordinary property.
        if (propertyName == "user_id") {
            firebaseAnalytics?.setUserId(propertyValue)
        }
        else {
            firebaseAnalytics?.setUserProperty(propertyName, propertyValue)
        }
    }
}
