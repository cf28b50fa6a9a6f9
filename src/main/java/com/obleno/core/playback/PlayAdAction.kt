/*
 * Plays the current ad and logs it; once play has been called, the can-play check is skipped.
 */
package com.obleno.core.playback

import manager.AdManager
import kotlinx.coroutines.CoroutineScope

class PlayAdAction(
  private val manager: AdManager
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    val canPlay =
      if (manager.playHasBeenCalled) true
      else manager.checkIfAdCanBePlayed()

    if (!canPlay) {
      return
    }
    manager.playCurrentAd()
    // An out-of-range index, such as -1, logs null.
    manager.logPlay(manager.ads.getOrNull(manager.currentAdIndex))
  }

}
