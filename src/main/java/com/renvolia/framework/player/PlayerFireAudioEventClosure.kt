/*
 * Coroutine body that hands a player event to Player's listeners and then, only when the
 * configuration has an analytics tracker, to that tracker.
 */
package com.renvolia.framework.player

import com.renvolia.framework.base.player.AIMPlayerEvent
import kotlinx.coroutines.CoroutineScope

internal class PlayerFireAudioEventClosure(private val evt: AIMPlayerEvent) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Player.notifyPlayerEventListeners(evt)

        val tracker = Player.getConfig().analytics
        if (tracker != null) {
            Player.updateAnalytics(evt, tracker)
        }
    }
}
