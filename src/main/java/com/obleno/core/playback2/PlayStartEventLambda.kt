/*
 * Records WillStartBufferingEvent for the current ad and runs checkNow. It then publishes an
 * AdStateEvent with that state and ad, and starts continuous-play buffering last.
 */
package com.obleno.core.playback2

import com.ad.core.adBaseManager.AdEvent
import ads.tracking.AdStateEvent
import ad.playback.AdBreakManager
import kotlinx.coroutines.CoroutineScope

class PlayStartEventLambda(val adSession: AdBreakManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope)  {
        // -1 marks no current ad, so nothing happens.
        if (adSession.currentAdIndex != -1) {
            adSession.adStateList[adSession.currentAdIndex] = AdEvent.AdEventType.PlaybackStateEvent.WillStartBufferingEvent
            adSession.checkNow()
            // The event goes out before buffering starts, whereas PauseEventLambda stops buffering
            // before it notifies.
            adSession.notifyEvent(AdStateEvent(adSession.adStateList[adSession.currentAdIndex], adSession.ads[adSession.currentAdIndex]))
            adSession.continuousPlay?.startBuffering()
        }
    }
}
