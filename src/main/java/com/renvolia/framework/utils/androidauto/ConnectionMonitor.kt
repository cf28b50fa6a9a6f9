/*
 * Tracks whether the app is shown in a car and tells registered ConnectionCallbacks when that
 * changes. CarConnection updates come through an observer that is registered on first use, and
 * connectionState caches them. A 250 ms ticker started by startMonitoringConnection polls
 * isAndroidAutoConnected and compares the result with lastConnected. It calls onConnected or
 * onDisconnected only when the value changes. stopMonitoringConnection ends the polling and resets
 * lastConnected, so the next start reports the current state again.
 */
package com.renvolia.framework.utils.androidauto

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.car.app.connection.CarConnection
import app.logging3.info
import app.player2.ConnectionCallback
import app.resources.AppContextHolder
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

object ConnectionMonitor {

    /**
     * Copy-on-write, so notifyCallbacks iterates a snapshot and callbacks may add or remove
     * themselves during a notification.
     */
    private val callbacks = CopyOnWriteArrayList<ConnectionCallback>()
    private var tickerChannel: ReceiveChannel<Unit>? = null
    /**
     * Starts false, so a first check that finds no connection notifies nothing. After a stop it is
     * null, which forces the next check to notify either way.
     */
    private var lastConnected: Boolean? = false
    private var connectionState: Int? = null

    /**
     * Runs on first access to this object. If AppContextHolder has no context yet, no
     * CarConnection observer is registered and connectionState stays null.
     */
    init {
        AppContextHolder
            .context
            .get()
            ?.let { appContext ->
                CarConnection(appContext).type.observeForever(
                    FunctionObserverAdapter(
                        this::onConnectionStateUpdated
                    )
                )
            }
    }

    private fun notifyCallbacks(connected: Boolean) {
        for (c in callbacks) {
            if (connected) c.onConnected()
            else c.onDisconnected()
        }
    }

    /**
     * Only caches and logs the type. Callbacks hear about it on the next ticker poll.
     */
    internal fun onConnectionStateUpdated(connectionState: Int) {
        this.connectionState = connectionState
        info(
            sourceRef = this,
            message = "onConnectionStateUpdated : " + when (connectionState) {
                CarConnection.CONNECTION_TYPE_NOT_CONNECTED -> "Not connected to a head unit"
                CarConnection.CONNECTION_TYPE_NATIVE -> "Connected to Android Automotive OS"
                CarConnection.CONNECTION_TYPE_PROJECTION -> "Connected to Android Auto"
                else -> "Unknown car connection type"
            }
        )
    }

    // utils
    private fun Context.isCarUiMode(): Boolean {
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_CAR
    }

    /**
     * lifecycle
     */
    fun startMonitoringConnection(contextWr: WeakReference<Context>) {
        // Nothing can be polled once the context is gone.
        if (contextWr.get() == null) return

        // A live ticker means monitoring is already running, so a repeated start does not add a
        // second loop.
        tickerChannel?.let {
            if (!it.isClosedForReceive) return
        }

        val channel = ticker(delayMillis = 250, initialDelayMillis = 0) // ~1/4 sec
        tickerChannel = channel
        // The loop ends when stopMonitoringConnection cancels the channel. A poll is skipped while
        // the weak context is cleared.
        CoroutineScope(Dispatchers.Main).launch {
            for (s in channel) {
                // (look for) connection changes
                contextWr.get()?.let { checkForConnectionChange(it) }
            }
        }
    }

    fun stopMonitoringConnection() {
        tickerChannel?.cancel()
        tickerChannel = null
        // Null differs from both true and false, so the first check after a restart always
        // notifies.
        lastConnected = null
        AppContextHolder
            .context
            .get()
            ?.let { appContext ->
                CarConnection(appContext).type.removeObserver(
                    FunctionObserverAdapter(this::onConnectionStateUpdated)
                )
            }
    }

    /**
     * callbacks
     */
    fun checkForConnectionChange(context: Context) {
        val isConnected = isAndroidAutoConnected(context)
        // Example: lastConnected is false and projection is reported, so isConnected is true.
        // Callbacks get onConnected, and later polls stay silent until the result turns false.
        if (isConnected != lastConnected) {
            info(
                sourceRef = this,
                message = "Connection changed : $lastConnected is connected : $isConnected"
            )
            notifyCallbacks(isConnected)
            lastConnected = isConnected
        }
    }

    /**
     * add - checks for already added
     */
    fun addConnectionCallback(callback: ConnectionCallback) {
        // Duplicates are ignored, so each callback hears a change once.
        if (callbacks.contains(callback)) return
        callbacks.add(callback)
    }

    /**
     * remove
     */
    fun removeConnectionCallback(callback: ConnectionCallback) {
        callbacks.remove(callback)
    }

    /**
     * connection
     */
    fun isAndroidAutoConnected(context: Context): Boolean {
        // Car UI mode alone counts as connected, whatever connectionState holds.
        if (context.isCarUiMode()) return true
        // On API 31 and later, a cached projection state also counts. A native Android Automotive
        // state does not.
        if (Build.VERSION.SDK_INT >= 31 &&
            connectionState == CarConnection.CONNECTION_TYPE_PROJECTION
        ) return true
        return false
    }

}
