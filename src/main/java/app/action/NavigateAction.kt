/*
 * Opens a map or navigation app for a NavigateParams action. start builds a geo: intent either
 * from a query or from latitude and longitude, then hands it to launchIntent. launchIntent checks
 * which app would handle the intent: a listed navigation package tracks STARTED, while any other
 * result switches to fallbackUri when one is given. ERROR is tracked when no location data is set
 * or when no activity can be started. logActionDidFinish runs from the finally block.
 */
package app.action

import lorveno.AdSdk
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.NavigateParams
import com.obleno.interactivead.o.InteractiveTrackingKey
import java.lang.ref.WeakReference

internal class NavigateAction(actionTypeData: ActionTypeData) : InteractiveAction {

    override var listener: WeakReference<ActionListener>? = null

    override val actionTypeData: ActionTypeData = actionTypeData


    override fun start() {
        var intent: Intent? = null
        val date = actionTypeData.params as? NavigateParams
        var didFail = false
        try {
            if (date != null) {
                // A query takes priority over coordinates when both are present.
                if (date.query != null) {
                    intent = createGeoQueryIntent(date.query, date.navigationApp)
                } else if (date.latitude != null && date.longitude != null) {
                    intent = createNavigateIntent(date)
                } else {
                    listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.ERROR)
                    didFail = true
                }
            }
            // intent is null here when params are not NavigateParams, or when neither a query nor
            // both coordinates are set.
            if (intent == null) {
                // A missing location has already been reported above
                if (!didFail) {
                    listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.ERROR)
                }
            } else {
                launchIntent(intent, date?.fallbackUri)
            }
        } finally {
            // Runs on every exit from start, including an exception thrown while building or
            // launching the intent.
            listener?.get()?.logActionDidFinish(this)
        }
    }

    private fun launchIntent(intent: Intent, fallbackUri: String?) {
        // Without an application context nothing is launched or tracked, although start still
        // finishes the action.
        val context = AdSdk.applicationContext ?: return

        // resolveActivity gives null when no app handles the intent, and null falls to the else
        // branch.
        when (intent.resolveActivity(context.packageManager)?.packageName) {
            SYGIC_APP_PACKAGE, OSMAND_APP_PACKAGE, WAZE_APP_PACKAGE, GOOGLE_MAPS_APP_PACKAGE, IGO_APP_PACKAGE, HERE_MAPS_APP_PACKAGE -> {
                listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.STARTED)
            }
            else -> {
                // The fallback keeps ACTION_VIEW but points at the fallback URI with no fixed
                // package; with no fallback, the unchanged intent is still started.
                fallbackUri?.let {
                    intent.data = Uri.parse(it)
                    intent.`package` = null
                    listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.FALLBACK)
                }
            }
        }
        // Replaces any flags set while building the intent, such as those set in
        // createGeoQueryIntent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.ERROR)
        }
    }
    companion object {
        const val SYGIC_APP_PACKAGE = "com.sygic.aura"
        const val OSMAND_APP_PACKAGE = "net.osmand"
        const val WAZE_APP_PACKAGE = "com.waze"
        const val GOOGLE_MAPS_APP_PACKAGE = "com.google.android.apps.maps"
        const val IGO_APP_PACKAGE = "com.nng.igo.primong.igoworld"
        const val HERE_MAPS_APP_PACKAGE = "com.here.app.maps"

        /**
         * Unknown or null names give null, which leaves the intent open to any app that matches
         * it.
         */
        fun packageForNavigationApp(navigationApp: String?): String? {
            return when (navigationApp) {
                "sygic" -> SYGIC_APP_PACKAGE
                "osm" -> OSMAND_APP_PACKAGE
                "waze" -> WAZE_APP_PACKAGE
                "gmaps" -> GOOGLE_MAPS_APP_PACKAGE
                "igo" -> IGO_APP_PACKAGE
                "here" -> HERE_MAPS_APP_PACKAGE
                else -> null
            }
        }

        fun createNavigateIntent(params: NavigateParams): Intent {
            val encodedLabel = Uri.encode(params.label)
            // For example, latitude 48.1, longitude 17.1 and label "My Place" give
            // geo:0,0?q=48.1,17.1(My%20Place).
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${params.latitude},${params.longitude}($encodedLabel)"))
            intent.`package` = packageForNavigationApp(params.navigationApp)

            return intent
        }

        fun createGeoQueryIntent(query: String, navigationApp: String?): Intent {
            // A query containing geo: anywhere is parsed as a URI as given; any other text is
            // encoded as a search, so "Main Street 1" becomes geo:0,0?q=Main%20Street%201.
            val intent = if (query.contains("geo:")) {
                Intent(Intent.ACTION_VIEW, Uri.parse(query))
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(query)}"))
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.`package` = packageForNavigationApp(navigationApp)
            return intent
        }
    }
}
