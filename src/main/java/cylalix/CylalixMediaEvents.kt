/*
 * Forwards player and interaction events to an OMID MediaEvents instance, logging each call at
 * debug level first. Every forwarding method uses a safe call on the mutable mediaEvents property,
 * so while it is null (passed as null or cleared by reset) calls are logged but reach nothing. No
 * other state is kept, and no call order is checked here.
 */
package cylalix

import com.obleno.common.log.DefaultLogger
import com.iab.omid.library.adswizz.adsession.media.InteractionType
import com.iab.omid.library.adswizz.adsession.media.MediaEvents
import com.iab.omid.library.adswizz.adsession.media.PlayerState

/**
 * Wrapper class for CYLALIX media events.
 *
 * This class internally maintains the reference to an OMID [MediaEvents] and provides APIs to the
 * caller in order to send state updates to OMID.
 * */
class CylalixMediaEvents(
    var mediaEvents: MediaEvents?
) {

    companion object {
        private const val TAG = "P:CylalixMediaEvents"
    }

    init {
        // Logs the reference passed in, so a null wrapped instance shows up at construction time.
        DefaultLogger.d(TAG, "CylalixMediaEvents() called with: mediaEvents = [$mediaEvents]")
    }

    fun adUserInteraction(interactionType: InteractionType) {
        DefaultLogger.d(TAG, "adUserInteraction() called with: interactionType = [$interactionType]")
        // The safe call is the only guard; deciding whether an event may be sent at all is left to
        // callers such as CylalixTracker.
        mediaEvents?.adUserInteraction(interactionType)
    }

    fun bufferFinish() {
        DefaultLogger.d(TAG, "bufferFinish() called")
        mediaEvents?.bufferFinish()
    }

    fun bufferStart() {
        DefaultLogger.d(TAG, "bufferStart() called")
        mediaEvents?.bufferStart()
    }

    fun complete() {
        DefaultLogger.d(TAG, "complete() called")
        mediaEvents?.complete()
    }

    fun firstQuartile() {
        DefaultLogger.d(TAG, "firstQuartile() called")
        mediaEvents?.firstQuartile()
    }

    fun midpoint() {
        DefaultLogger.d(TAG, "midpoint() called")
        mediaEvents?.midpoint()
    }

    fun pause() {
        DefaultLogger.d(TAG, "pause() called")
        mediaEvents?.pause()
    }

    fun playerStateChange(playerState: PlayerState) {
        DefaultLogger.d(TAG, "playerStateChange() called with: playerState = [$playerState]")
        mediaEvents?.playerStateChange(playerState)
    }

    fun reset() {
        // Clears the reference without logging; afterwards every other method still logs but sends
        // nothing to OMID unless the public property is assigned again.
        mediaEvents = null
    }

    fun resume() {
        DefaultLogger.d(TAG, "resume() called")
        mediaEvents?.resume()
    }

    fun skipped() {
        DefaultLogger.d(TAG, "skipped() called")
        mediaEvents?.skipped()
    }

    fun start(duration: Float,
              audioPlayerVolume: Float) {
        DefaultLogger.d(TAG, "start() called with: duration = [$duration], audioPlayerVolume = [$audioPlayerVolume]")
        // Both values pass through unchanged; CylalixTracker narrows its Double duration before
        // calling, so 12.5 arrives as 12.5f.
        mediaEvents?.start(duration, audioPlayerVolume)
    }

    fun thirdQuartile() {
        DefaultLogger.d(TAG, "thirdQuartile() called")
        mediaEvents?.thirdQuartile()
    }

    fun volumeChange(audioPlayerVolume: Float) {
        DefaultLogger.d(TAG, "volumeChange() called with: audioPlayerVolume = [$audioPlayerVolume]")
        mediaEvents?.volumeChange(audioPlayerVolume)
    }
}
