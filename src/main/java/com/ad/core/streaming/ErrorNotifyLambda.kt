package com.ad.core.streaming

import player2.PlayerStatus

/**
 * Notify listener about new error
 *
 * @param player reference to [AdStreamManager]
 * @param errorEvent error event whose error is passed on to the listeners
 */
class ErrorNotifyLambda(private val player: AdStreamManager,
    private val errorEvent: PlayerStatus.PlayerError) {

  /**
   * Pass error to each listener
   */
  fun invoke() {
    // Every listener gets its own new Error wrapping the same underlying error.
    for (listener in player.listenerList) {
      listener.onError(player, Error(errorEvent.error))
    }
  }
}
