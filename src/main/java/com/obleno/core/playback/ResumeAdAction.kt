/*
 * When listening and an ad is current, records it as resumed, then stops buffering, refreshes the
 * player, logs the resume and runs checkNow last; a false state update stops it early.
 */
package com.obleno.core.playback

import admanager.AdManager
import com.ad.core.adBaseManager.AdEvent
import kotlinx.coroutines.CoroutineScope

class ResumeAdAction(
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
    if (!manager.tryToUpdateAdState(index, AdEvent.AdEventType.PlaybackStateEvent.DidResumePlayingEvent)) {
      return
    }
    manager.bufferController?.stopBuffering()
    manager.refreshPlayer()
    manager.logResume(manager.ads.getOrNull(manager.currentIndex))
    manager.checkNow()
  }

}
