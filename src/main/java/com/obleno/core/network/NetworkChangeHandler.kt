/*
 * Maps a network's capabilities to a connected-network state keyed by the network's hash code, and
 * registers or unregisters the telephony callback to match. Wi-Fi or Ethernet takes priority over
 * cellular when several transport flags are set.
 */
package com.obleno.core.network

import android.net.Network
import android.net.NetworkCapabilities
import connectivity.NetworkMonitor
import app.connectivity.NetworkState

class NetworkChangeHandler(private val owner: NetworkMonitor) : (Network, NetworkCapabilities) -> Unit {
    override fun invoke(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        val hasWifi = networkCapabilities.hasTransport(1)
        val hasCellular = networkCapabilities.hasTransport(0)
        val hasEthernet = networkCapabilities.hasTransport(3)

        if (hasWifi || hasEthernet) {
            val networkState = owner.handleWifiInfo(networkCapabilities)
            owner.updateConnectedNetworkState(
                network.hashCode() to networkState
            )
            owner.cellularTelemetryClient.unregisterTelephonyCallback()
        } else if (hasCellular) {
            val cellularTelemetryClient = owner.cellularTelemetryClient
            // Only a cellular report that arrives while the callback is unregistered sets
            // NetworkStateNone and registers it; later reports change nothing here.
            if (!cellularTelemetryClient.telephonyCallbackRegistered.get()) {
                owner.updateConnectedNetworkState(
                    network.hashCode() to NetworkState.NetworkStateNone
                )
                cellularTelemetryClient.registerTelephonyCallback()
            }
        } else {
            // With no matching transport flag, cellular tracking stops and the network is marked
            // unavailable.
            owner.cellularTelemetryClient.unregisterTelephonyCallback()
            owner.updateConnectedNetworkState(
                network.hashCode() to NetworkState.NetworkStateUnavailable
            )
        }
    }
}
