/*
 * Flags that ending was requested, even with no current ad, then ends the current ad with its
 * entry in endFlags.
 */
package com.obleno.core.playback

import admanager.AdManager
import kotlinx.coroutines.CoroutineScope

class EndCurrentAdAction(
  private val manager: AdManager
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    manager.onEndedCalled = true
    if (manager.currentIndex >= 0) {
      manager.endCurrentAd(manager.endFlags[manager.currentIndex])
    }
  }

}
