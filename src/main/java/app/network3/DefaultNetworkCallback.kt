/*
 * Forwards default-network capability changes and losses from ConnectivityManager to
 * NetworkMonitor's lambdas. NetworkMonitor uses it below API 31. Every capability change is
 * reported as a connection, so the same network can arrive many times.
 */
package app.network3

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

internal class DefaultNetworkCallback(private val monitor: NetworkMonitor) :
    ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        monitor.onNetworkConnected(network, networkCapabilities)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        monitor.onLost(network)
    }
}
