/*
 * When listening and an ad is current, records it as paused, then runs checkNow around starting
 * buffering, refreshes the player and logs the pause; a false state update stops it early.
 */
package com.obleno.core.playback

import admanager.AdManager
import com.ad.core.adBaseManager.AdEvent
import kotlinx.coroutines.CoroutineScope

class PauseAdAction(
  private val manager: AdManager
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    var index = -1
    if (!manager.listeningToAdPlayer) {
      return
    }
    index = manager.currentIndex
    if (index <= -1) {
      return
    }
    if (!manager.tryToUpdateAdState(index, AdEvent.AdEventType.PlaybackStateEvent.DidPausePlayingEvent)) {
      return
    }
    manager.checkNow()
    manager.bufferController?.startBuffering()
    manager.checkNow()
    manager.refreshPlayer()
    manager.logPause(manager.ads.getOrNull(manager.currentIndex))
  }

}
