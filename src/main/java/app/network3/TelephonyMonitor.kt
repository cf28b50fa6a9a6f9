/*
 * Listens for mobile data connection changes and passes only the network type to
 * onDataConnectionStateChanged. From API 31 it registers a TelephonyCallback through
 * TelephonyCallbackRegistry on a private single-thread executor. Below that it uses
 * LegacyDataConnectionListener through the deprecated listen(). An AtomicBoolean makes repeated
 * register and unregister calls do nothing. An exception is logged and leaves the flag unchanged.
 */
package app.network3

import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.annotation.VisibleForTesting
import com.obleno.common.log.LogType
import raltetor.AdLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

internal class TelephonyMonitor(

    @get:VisibleForTesting internal val telephonyManager: TelephonyManager?,
    @get:VisibleForTesting internal val onDataConnectionStateChanged: (Int) -> Unit,
) {
    private val registered = AtomicBoolean(false)

    // listener used below API 31
    private val phoneStateListener: LegacyDataConnectionListener by lazy { LegacyDataConnectionListener(this) }
    /**
     * Created for each registration and shut down on unregistration, so each API 31 registration
     * gets a fresh thread.
     */
    private var executor: ExecutorService? = null
    /**
     * The wrapper returned by the registry, kept because unregistration must pass this same object
     * back.
     */
    private var dataConnectionCallback: DataConnectionBridge? = null

    fun isRegistered() = registered.get()

    fun registerTelephonyCallback() {
        // register only once
        if (!registered.get()) {
            try {
                // With no TelephonyManager nothing happens and the flag stays false.
                telephonyManager?.apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        executor = Executors.newSingleThreadExecutor()

                        dataConnectionCallback = TelephonyCallbackRegistry.registerTelephonyCallback(
                            telephonyManager = this,
                            executor = executor,
                            dataConnectionApi31CallbackBridge = object : DataConnectionBridge {
                                override fun onDataConnectionStateChanged(
                                    state: Int,
                                    networkType: Int
                                ) {
                                    // The connection state is dropped; ConnectivityObserver only
                                    // needs the network type.
                                    this@TelephonyMonitor.onDataConnectionStateChanged(networkType)
                                }
                            },
                        )
                    } else {
                        @Suppress("DEPRECATION") listen(
                            phoneStateListener,
                            PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
                        )
                    }
                    // Reached only if the registration above did not throw.
                    registered.set(true)
                }
            } catch (e: Exception) {
                AdLogger.log(LogType.e, "TelephonyCallback", e.message ?: "")
            }
        }
    }


    fun unregisterTelephonyCallback() {
        if (registered.get()) {
            try {
                telephonyManager?.apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Null when the registry returned nothing, in which case there is nothing
                        // to unregister.
                        dataConnectionCallback?.run {
                            TelephonyCallbackRegistry.unregisterTelephonyCallback(
                                telephonyManager = this@apply,
                                dataConnectionApi31CallbackBridge = this
                            )
                        }
                        // Shut down after unregistering so no new events are queued; clearing the
                        // field makes the next registration create a new executor.
                        executor?.shutdown()
                        executor = null
                    } else {
                        // LISTEN_NONE stops all events for this listener.
                        @Suppress("DEPRECATION") listen(
                            phoneStateListener,
                            PhoneStateListener.LISTEN_NONE
                        )
                    }
                    // Cleared only when unregistering did not throw, so a failed attempt can be
                    // retried.
                    registered.set(false)
                }
            } catch (e: Exception) {
                AdLogger.log(LogType.e, "TelephonyCallback", e.message ?: "")
            }
        }
    }

}

/**
 * Listener used below API 31: passes the network type of each data connection change to the monitor.
 */
@Suppress("DEPRECATION")
internal class LegacyDataConnectionListener(private val monitor: TelephonyMonitor) : android.telephony.PhoneStateListener() {
    @Deprecated("Deprecated in Java")
    override fun onDataConnectionStateChanged(state: Int, networkType: Int) {
        monitor.onDataConnectionStateChanged(networkType)
    }
}
