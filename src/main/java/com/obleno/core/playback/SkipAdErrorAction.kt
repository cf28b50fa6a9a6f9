/*
 * Asks the manager to skip an ad, passing along the given error.
 */
package com.obleno.core.playback

import admanager.AdManager
import kotlinx.coroutines.CoroutineScope

class SkipAdErrorAction(
  private val manager: AdManager,
  private val error: Error
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    manager.skipAd(error)
  }

}
