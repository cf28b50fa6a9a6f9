package com.renvolia.framework.player.common

import android.content.Context
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.util.connectivity.NetworkType
import rk.MediaPositionKey
import rk.PlaybackService

/**
 * Lets a player choose between the high and low quality stream and react when the network type
 * changes.
 */
interface StreamSelector {
    /**
     * Based on the current network type, its Connection State and the playback service, should
     * the High Quality stream selected instead of the low quality one.
     */
    fun shouldSelectHQStream(
        context: Context,
        service: PlaybackService,
        source: MediaPositionKey,
        player: PlayerController
    ): Boolean

    /**
     * When the network connection type changes, how should the player behave.
     */
    fun onNetworkAdapterChange(connectionType: NetworkType, player: PlayerController)
}
