/*
 * Registers one callback for the system default network and hands its capability changes and
 * losses to the two lambdas given at construction. From API 31 the location-info callback is used,
 * otherwise the default one. The same expression picks the instance again when unregistering, so
 * both calls use one object. An AtomicBoolean keeps registration single.
 */
package app.network3

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.obleno.common.log.LogType
import raltetor.AdLogger
import java.util.concurrent.atomic.AtomicBoolean
import permission.PermissionChecker

internal class NetworkMonitor(
    internal val context: Context,
    @get:VisibleForTesting internal val connectivityManager: ConnectivityManager?,
    @get:VisibleForTesting internal val onNetworkConnected: (Network, NetworkCapabilities) -> Unit,
    @get:VisibleForTesting internal val onLost: (Network) -> Unit,
) {
    private val registered = AtomicBoolean(false)

    /**
     * Created on first use, and only below API 31, since the fallback expression picks the
     * forwarding callback whenever it exists.
     */
    private val defaultCallback: DefaultNetworkCallback by lazy { DefaultNetworkCallback(this) }

    // preferred callback when available, otherwise the default one is used
    private val fallbackCallback: ConnectivityManager.NetworkCallback? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ForwardingNetworkCallback(this) else null
    }

    fun isRegistered() = registered.get()

    fun registerNetworkCallback() {
        if (PermissionChecker.isGranted(
                PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
            )
        ) {
            // register only once
            if (!registered.get()) {
                try {
                    if (connectivityManager != null) {
                        // The flag is set only after the system call returns, so a thrown
                        // exception is logged, leaves the monitor unregistered and lets a later
                        // call retry.
                        connectivityManager.registerDefaultNetworkCallback(fallbackCallback ?: defaultCallback)
                        registered.set(true)
                    }
                } catch (e: Exception) {
                    AdLogger.log(LogType.e, "NetworkCallback", e.message ?: "")
                }
            }
        }
    }

    /**
     * Does nothing when not registered or when there is no connectivity manager. Clearing the flag
     * lets registerNetworkCallback register again.
     */
    fun unregisterNetworkCallback() {
        if (registered.get()) {
            connectivityManager?.let {
                it.unregisterNetworkCallback(fallbackCallback ?: defaultCallback)
                registered.set(false)
            }
        }
    }
}
