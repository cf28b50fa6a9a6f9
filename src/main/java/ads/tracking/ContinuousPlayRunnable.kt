/*
 * Polls an AdBreakState every period through a weak reference, and stops once that state has been
 * collected.
 */
package ads.tracking

import java.lang.ref.WeakReference

class ContinuousPlayRunnable(val continuousPlayHandlerImpl: WeakReference<AdBreakState>) : Runnable {
    override fun run() {
        val handler = continuousPlayHandlerImpl.get() ?: return
        handler.checkNow()
        handler.checkVolume()
        handler.mainHandler.postDelayed(this, AdBreakState.VERIFICATION_PERIOD)
    }
}
