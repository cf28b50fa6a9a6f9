package app.action

import android.net.Uri
import com.obleno.interactivead.InteractivityEvent
import com.obleno.interactivead.o.InteractiveTrackingKey

/** Records what an action reports, as "track:KEY", "event:EVENT" and "finish". */
class RecordingActionListener : ActionListener {
    val calls = mutableListOf<String>()
    override fun actionInternalEvent(action: InteractiveAction, event: InteractivityEvent) { calls += "event:$event" }
    override fun actionTrackEvent(action: InteractiveAction, key: InteractiveTrackingKey, queryParams: Map<String, String>?) { calls += "track:$key" }
    override fun actionDidFinish(action: InteractiveAction) { calls += "didFinish" }
    override fun logActionDidFinish(action: InteractiveAction) { calls += "finish" }
    override fun shouldOverrideCouponPresenting(couponUri: Uri) = false
}
