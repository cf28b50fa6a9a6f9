/*
 * Wraps the ad session's resetState call as a suspend function that takes a coroutine scope.
 */
package com.obleno.core.playback2

import ad.playback.AdBreakManager
import kotlinx.coroutines.CoroutineScope

class ResetStateLambda(val adSession: AdBreakManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adSession.resetState()
    }
}
