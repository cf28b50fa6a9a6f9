/*
 * TritonStream variant that persists playback position by default and prints only its settings,
 * not extras.
 */
package triton

import android.os.Bundle

class OnDemandStream(
        persistPlaybackPosition: Boolean = true,
        theSettings: Bundle
) : TritonStream(persistPlaybackPosition = persistPlaybackPosition, theSettings = theSettings) {
    override fun toString(): String {
        return "TritonODStream(Settings=$theSettings)"
    }
}
