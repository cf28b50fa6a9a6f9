/*
 * Keeps the device's current default network as a NetworkState by combining a connectivity
 * callback with a telephony callback. initialize() registers the NetworkMonitor. A cellular
 * default network is stored and the TelephonyMonitor is registered, so its state is set only when
 * a data connection event supplies the network type. Any other transport stops telephony events
 * and takes its details from the capabilities. Losing the network held in the state clears it. The
 * stored values are read and written under lock because, from API 31, the telephony events run on
 * the monitor's own executor rather than with the network callbacks.
 */
package app.network3

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.VisibleForTesting
import app.connectivity.NetworkState
import permission.PermissionChecker

class ConnectivityObserver(private val context: Context) {

    /**
     * Guards connectedNetworkState and cellularNetwork; every read and write of either goes
     * through this lock.
     */
    private val lock = Any()

    /**
     * The network handle paired with the state derived for it; the handle lets a later loss be
     * matched to this state. It is null before the first update and after that network is lost.
     */
    private var connectedNetworkState : Pair<Any?,NetworkState>? = null

    /**
     * The latest cellular network reported by the network callback, paired with telephony states.
     */
    private var cellularNetwork: Any? = null

    /**
     * These lambdas read oblenoTelephonyCallback, which is assigned later. They run safely only
     * after construction, once initialize() has registered.
     */
    @VisibleForTesting
    internal val oblenoNetworkCallback: NetworkMonitor = NetworkMonitor(
        context,
        context.getSystemService(ConnectivityManager::class.java),
        { network, networkCapabilities ->
            // cellular details are delivered by the telephony callback
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                synchronized(lock) {
                    cellularNetwork = network
                }
                // Registration is guarded inside TelephonyMonitor, so repeated capability changes
                // on a cellular network add no listeners. The stored state stays as it was until a
                // data connection event arrives.
                oblenoTelephonyCallback.registerTelephonyCallback()
            } else {
                oblenoTelephonyCallback.unregisterTelephonyCallback()
                // Unregistering first stops data connection events from replacing this Wi-Fi or
                // unavailable state with a cellular one.
                updateConnectedNetworkState(network to handleWifiInfo(networkCapabilities))
            }
        },
        { network ->
            if (getConnectedNetworkState()?.first == network) {
                // Only the loss of the network recorded in the state clears it; losing an earlier
                // default after a switch leaves the newer state in place.
                updateConnectedNetworkState(null)
            }
        }
    )

    /**
     * Each data connection event pairs the last cellular network seen with the reported network
     * type, which is stored unchanged.
     */
    @VisibleForTesting
    internal val oblenoTelephonyCallback: TelephonyMonitor = TelephonyMonitor(
        context.getSystemService(TelephonyManager::class.java),
        { networkType ->
            updateConnectedNetworkState(synchronized(lock) { cellularNetwork } to handleCellularConnection(networkType))
        }
    )

    private fun getConnectedNetworkState(): Pair<Any?, NetworkState>? {
        synchronized(lock) {
            return connectedNetworkState
        }
    }

    private fun updateConnectedNetworkState(state: Pair<Any?, NetworkState>?) {
        synchronized(lock) {
            // Pair equality compares both the network and the state, so an equal update leaves the
            // field as it is; null clears it.
            if (connectedNetworkState != state) {
                connectedNetworkState = state
            }
        }
    }

    private fun handleCellularConnection(networkType: Int): NetworkState.CellularConnection {
        return NetworkState.CellularConnection(networkType)
    }

    /**
     * Returns NetworkStateUnavailable for any transport without Wi-Fi details, for example Ethernet, or when
     * ACCESS_WIFI_STATE is denied below API 29.
     */
    private fun handleWifiInfo(capabilities: NetworkCapabilities): NetworkState {
        var wifiInfo: WifiInfo? = null
        // From API 29 the details come from the capabilities' transport info. For a transport
        // without Wi-Fi details this is not a WifiInfo, and the result is NetworkStateUnavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wifiInfo = capabilities.transportInfo as? WifiInfo
        } else if (PermissionChecker.isGranted(
                PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE)
            )
        ) {
            // Below API 29 the details come from WifiManager instead; a missing manager leaves
            // wifiInfo null.
            val wifiManager = context.getSystemService(WifiManager::class.java)
            @Suppress("DEPRECATION")
            wifiInfo = wifiManager?.connectionInfo
        }
        if (wifiInfo == null) {
            return NetworkState.NetworkStateUnavailable
        }
        // a network id of -1 means no wifi network is connected
        if (wifiInfo.networkId != -1) {
            val ssid = wifiInfo.ssid
            return NetworkState.WifiConnectionWithFullDetails(
                wifiInfo.networkId,
                WifiInfo.getDetailedStateOf(wifiInfo.supplicantState).name,
                ssid
            )
        }
        return NetworkState.NetworkStateUnavailable
    }

    /**
     * Both monitors check their own registered flag, so calling this before initialize() or twice
     * does nothing extra, and initialize() can register again afterwards. The last stored state is
     * not cleared.
     */
    fun cleanAllNetworkCallbacks() {
        oblenoTelephonyCallback.unregisterTelephonyCallback()
        oblenoNetworkCallback.unregisterNetworkCallback()
    }

    /**
     * Returns only the NetworkState half of the pair: null until a state is set and again after
     * the held network is lost.
     */
    fun getCurrentNetworkState(): NetworkState? {
        synchronized(lock) {
            return connectedNetworkState?.second
        }
    }

    /**
     * Nothing is registered without ACCESS_NETWORK_STATE, and a second call does nothing while
     * already registered.
     */
    fun initialize() {
        oblenoNetworkCallback.registerNetworkCallback()
    }
}
