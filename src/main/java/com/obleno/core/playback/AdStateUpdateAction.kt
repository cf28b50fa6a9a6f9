package com.obleno.core.playback

import admanager.AdManager
import com.ad.core.adBaseManager.AdEvent
import kotlinx.coroutines.CoroutineScope

class AdStateUpdateAction(
  private val manager: AdManager,
  private val index: Int?
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    if (!manager.listeningToAdPlayer) {
      return
    }
    // A null index means the current ad.
    val i = index ?: manager.currentIndex

    // Buffering starts only when the target is the current ad and it is still initialized, before
    // moving it to preparing.
    if (manager.currentIndex != -1 && manager.currentIndex == i && manager.adStates[manager.currentIndex] == AdEvent.AdEventType.PlaybackStateEvent.InitializedEvent) {
      manager.bufferController?.startBuffering()
    }

    manager.updateAdStateAndNotify(i, AdEvent.AdEventType.PlaybackStateEvent.PreparingForPlayEvent)
  }

}
