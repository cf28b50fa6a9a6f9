/*
 * Turns a signal strength reading into a cellular state for the current network, only while that
 * network is recorded as NetworkStateNone; the network's hash key is kept.
 */
package com.obleno.core.network

import connectivity.NetworkMonitor
import app.connectivity.NetworkState

class CellularSignalHandler(private val owner: NetworkMonitor) : (Int) -> Unit {
    override fun invoke(signalStrength: Int) {
        val connectedNetwork = synchronized(owner.lock) {
            owner.connectedNetwork
        }

        if (connectedNetwork != null && connectedNetwork.second is NetworkState.NetworkStateNone) {
            owner.updateConnectedNetworkState(
                connectedNetwork.first to
                        owner.handleCellularConnection(signalStrength)
            )
        }
    }
}
