/*
 * Moves one ad (the current one when index is null) to preparing-for-play, starting buffering
 * first if it is current and still initialized; skipped while the manager is not listening.
 */
package com.obleno.core.playback

import manager.AdManager
import com.ad.core.adBaseManager.AdEvent
import kotlinx.coroutines.CoroutineScope

class AdStateUpdateAction(
  private val manager: AdManager,
  private val index: Int?
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    if (!manager.isListeningToAdPlayer) {
      return
    }
    val i = index ?: manager.currentAdIndex

    // This is checked before the update below, which replaces the initialized state.
    if (manager.currentAdIndex != -1 && manager.currentAdIndex == i && manager.adStateList[manager.currentAdIndex] == AdEvent.AdEventType.PlaybackStateEvent.InitializedEvent) {
      manager.continuousPlay?.startBuffering()
    }

    manager.updateAdStateAndNotify(i, AdEvent.AdEventType.PlaybackStateEvent.PreparingForPlayEvent)
  }

}
