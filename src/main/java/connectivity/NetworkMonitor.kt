package connectivity

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import app.connectivity.NetworkState
import com.obleno.core.network.CellularSignalHandler
import com.obleno.core.network.NetworkChangeHandler
import com.obleno.core.network.NetworkLostHandler
import permission.PermissionChecker

/**
 * Keeps the last known state of the default network, keyed by the network's hashCode. Android's
 * default-network callback (registered through app.network3.NetworkMonitor) feeds NetworkChangeHandler
 * and NetworkLostHandler; the telephony client feeds CellularSignalHandler. Every access takes the lock.
 */
class NetworkMonitor(private val context: Context) {

    val lock = Any()

    var connectedNetwork: Pair<Int, NetworkState>? = null
        private set

    val cellularTelemetryClient: CellularTelemetryClient = CellularTelemetryClient(
        context.getSystemService(TelephonyManager::class.java),
        CellularSignalHandler(this)
    )

    private val networkCallback = app.network3.NetworkMonitor(
        context,
        context.getSystemService(ConnectivityManager::class.java),
        NetworkChangeHandler(this),
        NetworkLostHandler(this)
    )

    /** Passing null clears the state. */
    fun updateConnectedNetworkState(state: Pair<Int, NetworkState>?) {
        synchronized(lock) {
            connectedNetwork = state
        }
    }

    fun handleCellularConnection(networkType: Int): NetworkState = NetworkState.CellularConnection(networkType)

    /** Unavailable for a transport without Wi-Fi details (Ethernet) or when ACCESS_WIFI_STATE is denied below API 29. */
    fun handleWifiInfo(capabilities: NetworkCapabilities): NetworkState {
        var wifiInfo: WifiInfo? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wifiInfo = capabilities.transportInfo as? WifiInfo
        } else if (PermissionChecker.isGranted(
                PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE)
            )
        ) {
            @Suppress("DEPRECATION")
            wifiInfo = context.getSystemService(WifiManager::class.java)?.connectionInfo
        }
        // a network id of -1 means no wifi network is connected
        if (wifiInfo == null || wifiInfo.networkId == -1) {
            return NetworkState.NetworkStateUnavailable
        }
        return NetworkState.WifiConnectionWithFullDetails(
            wifiInfo.networkId,
            WifiInfo.getDetailedStateOf(wifiInfo.supplicantState).name,
            wifiInfo.ssid
        )
    }

    /** Null before the first callback and after the recorded network is lost. */
    fun getCurrentNetworkState(): NetworkState? = synchronized(lock) { connectedNetwork?.second }

    /** Registers the default-network callback; the telephony callback follows once a cellular network is reported. */
    fun initialize() {
        networkCallback.registerNetworkCallback()
    }

    fun cleanAllNetworkCallbacks() {
        cellularTelemetryClient.unregisterTelephonyCallback()
        networkCallback.unregisterNetworkCallback()
    }
}
