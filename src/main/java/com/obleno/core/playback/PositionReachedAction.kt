/*
 * Marks an ad ready for play; if it is the current ad and was preparing for play beforehand, stops
 * buffering and sends events for the loaded position.
 */
package com.obleno.core.playback

import admanager.AdManager
import com.ad.core.adBaseManager.AdEvent
import kotlinx.coroutines.CoroutineScope

class PositionReachedAction(
  private val manager: AdManager,
  private val index: Int?
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    if (!manager.listeningToAdPlayer) {
      return
    }
    val currentIndex = manager.currentIndex
    // This is read before the update below overwrites the state with ready-for-play.
    val hasAdPreparedForPlay =
      if (currentIndex == -1) false
      else manager.adStates[currentIndex] == AdEvent.AdEventType.PlaybackStateEvent.PreparingForPlayEvent

    val i = index ?: manager.currentIndex
    if (!manager.updateAdStateAndNotify(i, AdEvent.AdEventType.PlaybackStateEvent.ReadyForPlayEvent)) {
      return
    }

    // The current index is read again after the update, then compared to the target index.
    val currentIndex2 = manager.currentIndex
    if (currentIndex2 != -1 && currentIndex2 == i) {
      if (hasAdPreparedForPlay) {
        manager.bufferController?.stopBuffering()
        manager.adBaseManager.newPositionReached(AdEvent.AdEventType.PositionEvent.LoadedEvent)?.let {
          manager.sendEventsForPositions(it)
        }
      }
    }
  }

}
