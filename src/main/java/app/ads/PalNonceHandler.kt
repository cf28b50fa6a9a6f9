/*
 * Declares nonce retrieval plus ad click, playback and touch event reporting.
 */
package app.ads

import android.view.MotionEvent

interface PalNonceHandler {
    fun getNonce(): String?
    fun sendAdClick()
    fun sendPlaybackEnd()
    fun sendPlaybackStart()
    fun sendTouch(motionEvent: MotionEvent)
}
