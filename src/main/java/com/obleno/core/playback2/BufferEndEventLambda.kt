/*
 * Handles the end of buffering for the current entry by marking it DidResumePlayingEvent and
 * stopping the buffer controller. It then refreshes the break state and runs checkNow.
 */
package com.obleno.core.playback2

import com.ad.core.adBaseManager.AdEvent
import ad.playback.AdBreakManager
import kotlinx.coroutines.CoroutineScope

class BufferEndEventLambda(val adSession: AdBreakManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope)  {
        // An index of -1 means there is no current entry, so nothing is recorded or changed.
        if (adSession.currentIndex != -1) {
            adSession.eventTypes[adSession.currentIndex] = AdEvent.AdEventType.PlaybackStateEvent.DidResumePlayingEvent
            adSession.bufferController?.stopBuffering()
            adSession.updateBreakState()
            adSession.checkNow()
        }
    }
}
