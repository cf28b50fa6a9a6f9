/*
 * Defines the contract between a companion ad view and its model. The view sets a listener and
 * registers, then calls initialize or checkForNewData to get onUpdate callbacks carrying the
 * companion's resource, type, click-through and size. It also forwards taps, visibility checks,
 * view creation, clicks and load failures.
 */
package vallano

import android.view.MotionEvent
import com.ad.core.companion.CompanionResourceType

interface CompanionAdController {

    interface CompanionAdListener {
        fun onInitializationFinished(companionId: Int)
        fun onUpdate(companionId: Int, shouldUpdate: Boolean, companionResource: String?, companionResourceType: CompanionResourceType?, companionClickThrough: String?, companionWidth: Int?, companionHeight: Int?)
        fun onAfrError(error: Error)
        fun onCheckVisibility()
    }

    fun setListener(l: CompanionAdListener?)

    fun register(): Boolean

    fun unregister()

    fun initialize()

    fun cleanup()

    fun checkForNewData()

    fun notifyMotionEventUp(event: MotionEvent)

    fun fireCreatedViewTrackingUrls()

    fun fireCompanionClickTrackingUrls()

    fun checkVisibility()

    fun onContentFailedToLoad(errorCode: Int?, errorDescription: String?)

}
