package app.action

import android.net.Uri
import com.obleno.interactivead.InteractivityEvent
import com.obleno.interactivead.o.InteractiveTrackingKey

/**
 * Receives what an action does: tracking keys to fire, events for the ad, its finish.
 */
interface ActionListener {
    fun actionInternalEvent(action: InteractiveAction, event: InteractivityEvent)

    fun actionTrackEvent(action: InteractiveAction, key: InteractiveTrackingKey, queryParams: Map<String, String>? = null)

    fun actionDidFinish(action: InteractiveAction)

    fun logActionDidFinish(action: InteractiveAction)

    fun shouldOverrideCouponPresenting(couponUri: Uri): Boolean
}
