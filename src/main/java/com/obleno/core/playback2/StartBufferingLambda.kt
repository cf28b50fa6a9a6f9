/*
 * Starts continuous-play buffering only when an ad is current (the index is not -1) and
 * continuousPlay is non-null.
 */
package com.obleno.core.playback2

import ad.playback.AdBreakManager
import kotlinx.coroutines.CoroutineScope

class StartBufferingLambda(val adSession: AdBreakManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope)  {
        if (adSession.currentAdIndex != -1) {
            adSession.continuousPlay?.startBuffering()
        }
    }
}
