/*
 * When listening and an ad is current, marks it as about to buffer, then runs checkNow and starts
 * buffering; a false state update ends it early.
 */
package com.obleno.core.playback

import manager.AdManager
import com.ad.core.adBaseManager.AdEvent
import kotlinx.coroutines.CoroutineScope

class BufferingStartAction(
  private val manager: AdManager
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    var index = -1
    if (!manager.isListeningToAdPlayer) {
      return
    }
    index = manager.currentAdIndex
    if (index <= -1) {
      return
    }
    if (!manager.updateAdStateAndNotify(index, AdEvent.AdEventType.PlaybackStateEvent.WillStartBufferingEvent)) {
      return
    }
    manager.checkNow()
    manager.continuousPlay?.startBuffering()
  }

}
