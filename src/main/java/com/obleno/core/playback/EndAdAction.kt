/*
 * Ends the current ad with false, without checking whether the manager is listening.
 */
package com.obleno.core.playback

import manager.AdManager
import kotlinx.coroutines.CoroutineScope

class EndAdAction(
  private val manager: AdManager
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    manager.endCurrentAd(false)
  }

}
