/*
 * Collects the proxy's player status flow, skips consecutive statuses that PlayerStatusComparator
 * judges equal, and passes the rest to a PlayerStatusHandler.
 */
package com.obleno.core.a

import lorveno.PlayerProxy
import kotlinx.coroutines.flow.distinctUntilChanged
import statushandler.PlayerStatusHandler

class PlayerStatusCollector(
    private val mediaPlayerState: PlayerProxy
) {

    suspend fun start() {
        mediaPlayerState.mediaPlayerState.playerStatusFlow
            .distinctUntilChanged(PlayerStatusComparator)
            .collect(PlayerStatusHandler(mediaPlayerState))
    }
}
