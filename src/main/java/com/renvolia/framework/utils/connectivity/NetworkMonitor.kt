/*
 * Tracks whether the device has a connection and tells registered ConnectivityCallbacks when it is
 * gained or lost. init must run first: it gets the ConnectivityManager, registers a
 * NetworkStateCallback and seeds the type and connected flag. Each system onAvailable or onLost
 * restarts a five-second ticker that polls on the main thread, using the context from
 * AppContextHolder. Only a change of type, or a drop while connected, fires the listeners.
 * currentNetworkType and connected are shared by both pollers, which keep them consistent with
 * each other.
 */
package com.renvolia.framework.utils.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.logging3.debug
import app.resources.AppContextHolder
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.util.connectivity.NetworkType
import connectivity.ConnectivityBinder
import connectivity.ConnectivityCallback
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import time.fromSeconds
import time.toMillis

object NetworkMonitor : ConnectivityBinder<NetworkMonitorConfig>() {

    /**
     * @property networkRequest Describes the desired characteristics of a network before pairing
     * it with a callback in order to receive updates via the callback for networks matching the request
     */
    private val networkRequest = NetworkRequest.Builder().apply {
        // With several transports the request matches a network on any one of them, so cellular,
        // Wi-Fi and Ethernet all reach the callback.
        addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
    }.build()
    private lateinit var connectivityManager: ConnectivityManager
    /**
     * Copy-on-write lets the notify loops walk a snapshot while a listener, such as the dialog,
     * removes itself from inside a callback.
     */
    internal val connectivityCallbacks: MutableList<ConnectivityCallback> = CopyOnWriteArrayList(ArrayList())

    override var config: NetworkMonitorConfig = NetworkMonitorConfig.defaultConfig
    /**
     * These hold until init reads the real state; starting connected as true lets the first poll
     * that finds no connection report the loss.
     */
    internal var currentNetworkType = NetworkType.UNKNOWN
    internal var connected = true

    private var availableTicker: ReceiveChannel<Unit>? = null
    private var lostTicker: ReceiveChannel<Unit>? = null

    /**
     * [ConnectivityManager.NetworkCallback] that starts the status checks and logs the change
     * whenever a network becomes available or is lost.
     */
    class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

        /**
         * Both events also log NETWORK_CONNECTION_CHANGE, and nothing is logged when config has no
         * analytics tracker.
         */
        override fun onLost(network: Network) {
            handleNetworkLost()
            logConnectionChange()
        }

        override fun onAvailable(network: Network) {
            handleNetworkAvailable()
            logConnectionChange()
        }
    }

    override fun addConnectivityCallback(callback: ConnectivityCallback) {
        // The list itself allows duplicates, so this check keeps a listener from being notified
        // twice per change.
        if (!connectivityCallbacks.contains(callback)) {
            connectivityCallbacks.add(callback)
        }
    }

    fun init(context: WeakReference<Context>) {
        // If the reference has been cleared, casting null to ConnectivityManager throws, so init
        // needs a live context.
        connectivityManager =
            context.get()
                ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(
            networkRequest,
            NetworkMonitor.NetworkStateCallback()
        )
        context.get()?.let {
            currentNetworkType = detectNetworkType(it)
            connected = it.isConnected()
        }


    }

    internal fun detectNetworkType(context: Context): NetworkType {
        // Wi-Fi is tested first, then Ethernet, then cellular, so the first match wins, and none
        // of them gives UNKNOWN.
        return when {
            context.run { isNetworkWifi() } -> NetworkType.WIFI
            context.run { isNetworkEthernet() } -> NetworkType.ETHERNET
            context.run { isNetworkCellular() } -> NetworkType.CELLULAR
            else -> NetworkType.UNKNOWN
        }
    }

    /*
    * Methods to detect if the connection has dropped/notify of connection regained.
    * */

    private fun handleNetworkAvailable() {
        // this is the delay between checks for network available status
        val DELAY_UNTIL_MEASURE = 5L.fromSeconds().toMillis()
        // Zero initial delay, then a tick every 5000 ms (5 seconds); each call replaces the previous
        // ticker, whose coroutine then ends.
        availableTicker?.cancel()
        val tickerChannel = ticker(DELAY_UNTIL_MEASURE, 0)
        availableTicker = tickerChannel
        // Polls run on Dispatchers.Main, so listeners are called on the main thread and can touch
        // UI, as the dialog's dismiss does.
        CoroutineScope(Dispatchers.Main).launch {
            for (event in tickerChannel) {
                tickerChannel.receive()
                AppContextHolder.context.get()?.also {
                    val newType =
                        detectNetworkType(it)
                    // A changed type counts as a gain; for example, a switch from WIFI to CELLULAR
                    // calls onConnected(CELLULAR) even though connected was already true, while
                    // the same type keeps polling quietly.
                    if (newType != currentNetworkType) {
                        connected = true
                        it.debug("Network connection gained :- ${newType.name}")
                        notifyConnected(connectivityCallbacks, newType)
                    }
                    currentNetworkType = newType
                }
            }
        }
    }

    private fun handleNetworkLost() {
        // this is the delay between checks for network lost status
        val DELAY_UNTIL_MEASURE = 5L.fromSeconds().toMillis()
        // Cancelling the earlier lost ticker ends its loop, so at most one lost poller runs, and
        // it keeps ticking after the connection returns.
        lostTicker?.cancel()
        val tickerChannel = ticker(DELAY_UNTIL_MEASURE, 0)
        lostTicker = tickerChannel
        CoroutineScope(Dispatchers.Main).launch {
            for (event in tickerChannel) {
                tickerChannel.receive()
                AppContextHolder.context.get()?.also {
                    // Only the first poll that finds no connection while connected is true
                    // notifies; later polls see connected false and stay silent until the
                    // available poller sets it back.
                    if (!it.run { isConnected() }) {
                        if (connected) {
                            it.debug("Network connection lost")
                            connected = false
                            notifyDisconnected(connectivityCallbacks)
                            // With the type reset to UNKNOWN, the next available poll sees, say,
                            // WIFI as a different type and reports the regained connection.
                            currentNetworkType = NetworkType.UNKNOWN
                        }
                    }
                }
            }
        }
    }

    override fun removeConnectivityCallback(callback: ConnectivityCallback) {
        connectivityCallbacks.remove(callback)
    }

    internal fun notifyConnected(listeners: List<ConnectivityCallback>, type: NetworkType) {
        // Listeners are called in the order they registered, and one that throws stops those after
        // it.
        listeners.iterator().forEach {
            it.onConnected(type)
        }
    }

    internal fun notifyDisconnected(listeners: List<ConnectivityCallback>) {
        listeners.iterator().forEach {
            it.onDisconnected()
        }
    }

    private fun logConnectionChange() {
        config.analytics?.newEvent(AIMAnalyticEvent.Event.NETWORK_CONNECTION_CHANGE)
    }
}
