/*
 * Extends the ad for a media file: with a positive mediaFileDuration it tracks EXTENDED, sends an
 * EXTEND_AD internal event and finishes. A zero or negative duration, or params of another type,
 * tracks ERROR and finishes instead.
 */
package app.action

import com.obleno.interactivead.InteractivityEvent
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.PlayMediaFileParams
import com.obleno.interactivead.o.InteractiveTrackingKey
import java.lang.ref.WeakReference

internal class PlayMediaFileAction(actionTypeData: ActionTypeData) : InteractiveAction {

    override var listener: WeakReference<ActionListener>? = null
    override val actionTypeData: ActionTypeData = actionTypeData

    private fun failWithError() {
        listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.ERROR)
        listener?.get()?.logActionDidFinish(this)
    }


    override fun start() {
        val params = actionTypeData.params as? PlayMediaFileParams
        var didFail = false
        if (params != null) {
            // A duration of 0 is treated like a negative one and fails at once.
            if (params.mediaFileDuration <= 0) {
                failWithError()
            } else {
                listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.EXTENDED)
                listener?.get()?.actionInternalEvent(this, InteractivityEvent.EXTEND_AD)
                listener?.get()?.logActionDidFinish(this)
            }
        } else {
            // Missing params fail through the didFail check below, so failWithError runs exactly
            // once on either failure path.
            didFail = true
        }
        if (didFail) {
            failWithError()
        }
    }
}
