/*
 * Relays presses from the in-app notification view to the detector's listener. Each handler first
 * vibrates once if the notification parameters ask for it, then reports either a detection or a
 * stop, and then dismisses the view the detector stored.
 */
package inappnotification

import app.detection.InteractiveDetector
import com.obleno.interactivead.internal.model.InAppNotificationParams

internal class InAppActionListener(
    val detector: InAppDetector
) : InAppNotificationListener {

    override fun onButtonClick(buttonIndex: Int) {
        val params = detector.methodTypeData?.params as? InAppNotificationParams
        if (params?.vibrate == true) {
            InteractiveDetector.vibrateOnce()
        }

        // The button index is passed through unchanged, so the listener can tell which button was
        // pressed.
        detector.listener?.get()?.didDetect(detector, buttonIndex)

        detector.notificationView?.dismiss()
    }

    override fun onDismissButtonClick() {

        val params = detector.methodTypeData?.params as? InAppNotificationParams
        if (params?.vibrate == true) {
            InteractiveDetector.vibrateOnce()
        }

        detector.listener?.get()?.didStop(detector)
        detector.notificationView?.dismiss()
    }
}
