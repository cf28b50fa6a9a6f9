/*
 * Forwards the volume to the manager's volume events, with no listening or range check.
 */
package com.obleno.core.playback

import manager.AdManager
import kotlinx.coroutines.CoroutineScope

class SetVolumeAction(
  private val manager: AdManager,
  private val volume: Float
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    manager.sendEventsForCurrentVolume(volume)
  }

}
