/*
 * Handles the start of buffering for the current entry by marking it DidPausePlayingEvent. It then
 * starts the buffer controller between two checkNow calls and updates the break state last.
 */
package com.obleno.core.playback2

import com.ad.core.adBaseManager.AdEvent
import ad.playback.AdBreakManager
import kotlinx.coroutines.CoroutineScope

class BufferStartEventLambda(val adSession: AdBreakManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope)  {
        // When currentIndex is -1, the whole update is skipped.
        if (adSession.currentIndex != -1) {
           adSession.eventTypes[adSession.currentIndex] = AdEvent.AdEventType.PlaybackStateEvent.DidPausePlayingEvent
            adSession.checkNow()
            adSession.bufferController?.startBuffering()
            adSession.checkNow()
            adSession.updateBreakState()
        }
    }
}
