/*
 * Records DidFinishBufferingEvent for the current ad and stops continuous-play buffering. It then
 * publishes an AdStateEvent that pairs that state with the ad, and runs checkNow.
 */
package com.obleno.core.playback2

import com.ad.core.adBaseManager.AdEvent
import ads.tracking.AdStateEvent
import ad.playback.AdBreakManager
import kotlinx.coroutines.CoroutineScope

class PauseEventLambda(val adSession: AdBreakManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope)  {
        // -1 marks no current ad, in which case nothing is recorded, stopped or sent.
        if (adSession.currentAdIndex != -1) {
            adSession.adStateList[adSession.currentAdIndex] = AdEvent.AdEventType.PlaybackStateEvent.DidFinishBufferingEvent
            adSession.continuousPlay?.stopBuffering()
            // The state is read back from adStateList, so the event carries the value stored just
            // above.
            adSession.notifyEvent(AdStateEvent(adSession.adStateList[adSession.currentAdIndex], adSession.ads[adSession.currentAdIndex]))
            adSession.checkNow()
        }
    }
}
