/*
 * Implements the detector callbacks for interactive handlers stored in BackgroundActionsRegistry.
 * When a handler finishes, it is removed and any emptied entries are pruned. Interactivity events
 * are forwarded to the registry, and coupon presentation is delegated to the listener registered
 * for the handler's manager.
 */
package app.interactive

import android.net.Uri
import com.obleno.interactivead.InteractivityEvent
import interactive.detector.InteractiveDetectorHandler
import interactive.detector.InteractivityListener
import app.ads.interactivity.BackgroundActionsRegistry

class InteractivityCallbacks : InteractivityListener {
    override fun didFinish(interactive: InteractiveDetectorHandler) {
        interactive.setListener(null)
        val map = BackgroundActionsRegistry.interactiveMatrix[interactive.adBaseManagerForModules]

        if (map != null) {
            // cleanup runs only while the manager still has a map, so a handler whose manager was
            // already removed, for example after AllAdsCompletedEvent, is not cleaned up here.
            interactive.cleanup()
            map[interactive.adData]?.remove(interactive)
            // Pruning works bottom up: an empty ad list removes the ad key, and an empty manager
            // map then removes the manager key.
            if (map[interactive.adData]?.size == 0) {
                map.remove(interactive.adData)

                if (map.size == 0) {
                    BackgroundActionsRegistry.interactiveMatrix.remove(interactive.adBaseManagerForModules)
                }
            }
        }
    }

    override fun didReceiveInteractivityEvent(interactive: InteractiveDetectorHandler, interactivityEvent: InteractivityEvent) {
        BackgroundActionsRegistry.notifyInteractivityEvent(interactive.adBaseManagerForModules, interactive.adData, interactivityEvent)
    }

    override fun shouldOverrideCouponPresenting(interactive: InteractiveDetectorHandler, couponUri: Uri): Boolean {
        BackgroundActionsRegistry.cleanupListenerMap()
        // Returns false when no entry exists for the manager or when get() yields null.
        return BackgroundActionsRegistry.interactivityListener[interactive.adBaseManagerForModules]?.get()?.shouldOverrideCouponPresenting(interactive.adBaseManagerForModules, couponUri) ?: false
    }
}
