/*
 * Clears the connected-network state when the lost network's hash code matches the stored key;
 * losses of any other network are ignored.
 */
package com.obleno.core.network

import android.net.Network
import connectivity.NetworkMonitor

class NetworkLostHandler(private val owner: NetworkMonitor) : (Network) -> Unit {
    override fun invoke(network: Network) {
        val connectedNetwork = synchronized(owner.lock) {
            owner.connectedNetwork
        }
        val isCurrentNetwork = connectedNetwork != null && network.hashCode() == connectedNetwork.first

        if (isCurrentNetwork) {
            owner.updateConnectedNetworkState(null)
        }
    }
}
