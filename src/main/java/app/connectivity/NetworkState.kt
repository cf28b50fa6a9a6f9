/*
 * Closed set of connectivity states: three payload-free singletons, a cellular state carrying a
 * numeric type code, and a Wi-Fi state with details.
 */
package app.connectivity

sealed class NetworkState {

    object NetworkStateUnavailable : NetworkState()

    object NetworkStateNone : NetworkState()

    data class CellularConnection(val networkTypeCode: Int) : NetworkState()

    object NetworkStateCellular : NetworkState()

    data class WifiConnectionWithFullDetails(val id: Int, val wifiState: String, val ssid: String) : NetworkState()
}
