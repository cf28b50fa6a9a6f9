package app.detection

import com.obleno.interactivead.internal.model.MethodTypeData

import java.lang.ref.WeakReference

/**
 * Listeners are held weakly, so a detector does not keep its listener alive.
 */
interface Detector {
    var listener: WeakReference<DetectorListener>?

    val methodTypeData: MethodTypeData
}
