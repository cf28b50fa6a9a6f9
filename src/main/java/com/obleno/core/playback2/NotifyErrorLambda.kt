/*
 * Wraps a fixed error message as a suspend action that passes it to notifyError with a null second
 * argument.
 */
package com.obleno.core.playback2

import ad.playback.AdBreakManager
import kotlinx.coroutines.CoroutineScope

class NotifyErrorLambda(val adSession: AdBreakManager, val errorMessage: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope)  {
        adSession.notifyError(errorMessage, null)
    }
}
