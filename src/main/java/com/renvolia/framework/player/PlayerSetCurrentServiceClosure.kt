/*
 * Coroutine body that persists the current service for later restore. A null service clears the
 * stored snapshot, and any other service has a LastKnownService copy written to Player's settings.
 * Nothing happens while settings are null.
 */
package com.renvolia.framework.player

import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import app.logging3.warning
import rk.PlaybackService

internal class PlayerSetCurrentServiceClosure(private val service: PlaybackService?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Player.settings?.apply {
            if (service == null) {
                LastKnownService.clear(this)
            } else {
                try {
                    val lastKnownService = LastKnownService(service)
                    lastKnownService.toSettings(this)
                } catch (e: JsonParseException) {
                    warning(this, "Could not persist last played service, did you forget to register a subtype?")
                }
            }
        }
    }

}
