/*
 * Declares two callbacks: one receives an interactivity event with its ad manager and VAST ad, the
 * other returns a boolean for an ad manager and a coupon URI.
 */
package app.ads.interactivity

import ads4.AdBaseManager
import ads4.VastAd
import android.net.Uri
import com.obleno.interactivead.InteractivityEvent

interface CouponListener {
    fun onReceiveInteractivityEvent(
        adBaseManager: AdBaseManager,
        adData: VastAd,
        event: InteractivityEvent
    )

    fun shouldOverrideCouponPresenting(adBaseManager: AdBaseManager, couponUri: Uri): Boolean
}
