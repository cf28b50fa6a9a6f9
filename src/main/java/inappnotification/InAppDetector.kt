/*
 * Runs an interactive detector that shows an in-app notification over the current activity and
 * reports lifecycle events to a weakly held listener. start checks that the parameters are
 * notification parameters and reports didStart. It then builds the view and attaches an action
 * listener that routes button presses back through this detector. The view is kept so that stop,
 * or a button press, can dismiss it.
 */
package inappnotification

import lorveno.AdSdk
import androidx.annotation.VisibleForTesting
import app.detection.InteractiveDetector
import com.ad.core.utils.common.extension.toSecondsTimestamp
import com.obleno.interactivead.internal.model.DetectorParams
import com.obleno.interactivead.internal.model.InAppNotificationParams
import com.obleno.interactivead.internal.model.MethodTypeData

internal class InAppDetector(
    override val methodTypeData: MethodTypeData
) : InteractiveDetector() {

    /**
     * This is null unless the params are DetectorParams carrying an inactivity time; the
     * millisecond value is converted with toSecondsTimestamp.
     */
    override var initialInactivityTime: Double? =
        (methodTypeData.params as? DetectorParams)?.initialInactivityTimeInMillis?.toSecondsTimestamp()

    override var defaultExtendableTime = 0.0

    var notificationView: InAppNotificationView? = null
        private set

    @VisibleForTesting
    internal var inAppNotificationViewListener: InAppNotificationListener = InAppActionListener(this)

    override fun start() {
        (methodTypeData.params as? InAppNotificationParams)?.let { inAppNotificationParams ->
            listener?.get()?.didStart(this)

            AdSdk.currentActivity?.get()?.let { activity ->
                if (!activity.isFinishing) {
                    InAppNotificationView(activity, inAppNotificationParams).apply {
                        setListener(inAppNotificationViewListener)
                        // Stored before show so that stop and the action listener can dismiss this
                        // same view.
                        notificationView = this
                    }.show()
                }
            }

        } ?: run {
            // Also reached when no current activity is available
            listener?.get()?.didFail(this, Error("Wrong parameter type"))
        }
    }

    override fun stop() {
        notificationView?.dismiss()
        listener?.get()?.didStop(this)
        cleanUp()
    }

    override fun pause() {
        listener?.get()?.didPause(this)
    }

    override fun resume() {
        listener?.get()?.didResume(this)
    }
}
