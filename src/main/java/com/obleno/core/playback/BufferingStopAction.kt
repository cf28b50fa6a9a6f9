/*
 * When listening and an ad is current, marks it as done buffering, then stops buffering before
 * calling checkNow, the reverse of the start path; a false state update ends it early.
 */
package com.obleno.core.playback

import manager.AdManager
import com.ad.core.adBaseManager.AdEvent
import kotlinx.coroutines.CoroutineScope

class BufferingStopAction(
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
    if (!manager.updateAdStateAndNotify(index, AdEvent.AdEventType.PlaybackStateEvent.DidFinishBufferingEvent)) {
      return
    }
    manager.continuousPlay?.stopBuffering()
    manager.checkNow()
  }

}
