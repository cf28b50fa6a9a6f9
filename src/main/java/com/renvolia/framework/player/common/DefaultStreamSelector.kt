package com.renvolia.framework.player.common

import android.content.Context
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.util.connectivity.NetworkType
import com.renvolia.framework.utils.connectivity.isNetworkWifiOrEthernet
import rk.MediaPositionKey
import rk.PlaybackService

/**
 * Default behaviour for all players, which is to always select the HQ Stream only when the
 * network stream is Wifi or Ethernet.
 */
open class DefaultStreamSelector : StreamSelector {

    /**
     * The service, source and player are ignored; only the network type decides.
     */
    override fun shouldSelectHQStream(
        context: Context,
        service: PlaybackService,
        source: MediaPositionKey,
        player: PlayerController
    ): Boolean {
        // True on Wifi or Ethernet, false on any other network, such as mobile data.
        return context.isNetworkWifiOrEthernet()
    }

    /**
     * No default change required
     */
    override fun onNetworkAdapterChange(connectionType: NetworkType, player: PlayerController) {
    }
}
