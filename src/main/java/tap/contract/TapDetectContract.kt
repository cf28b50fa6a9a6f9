package tap.contract

import java.lang.ref.WeakReference
import tap.listener.TapListener

/**
 * A detection algorithm run by a detector: it reports to its listener, held weakly.
 */
interface TapDetectContract {
    var listener: WeakReference<TapListener>?

    fun start()

    fun stop()

    fun pause()

    fun resume()
}
