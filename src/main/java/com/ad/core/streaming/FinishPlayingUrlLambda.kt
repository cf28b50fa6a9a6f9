/*
 * When playback ends, tells each listener the latest URI, or ends the ad break during an extended
 * ad.
 */
package com.ad.core.streaming

class FinishPlayingUrlLambda(private val player: AdStreamManager) {
  fun invoke() {
    if (!player.isPlayingExtendedAd) {
      // A null latestUri notifies no listener.
      player.latestUri?.let{ url ->
        for (listener in player.listenerList) {
          listener.didFinishPlayingUrl(player, url)
        }
      }
    } else {
      player.adBreakFinished()
    }
  }
}
