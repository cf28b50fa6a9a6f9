/*
 * Does the same forwarding as DefaultNetworkCallback but is built with FLAG_INCLUDE_LOCATION_INFO.
 * Under that API 31 flag the system may include location-sensitive details, such as the Wi-Fi
 * SSID, in the capabilities' transport info. NetworkMonitor uses it from API 31.
 */
package app.network3

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

internal class ForwardingNetworkCallback(private val monitor: NetworkMonitor) :
    ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        monitor.onNetworkConnected(network, networkCapabilities)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        monitor.onLost(network)
    }
}
