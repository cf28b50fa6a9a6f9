package connectivity

import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.obleno.common.log.LogType
import com.obleno.core.network.CallbackFactory
import com.obleno.core.network.VersionedCallbackFactory
import raltetor.AdLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Follows the data connection of a cellular network and passes each reported network type to
 * [onNetworkType]: a TelephonyCallback from API 31, a PhoneStateListener below. Registering twice does nothing.
 */
class CellularTelemetryClient(
    private val telephonyManager: TelephonyManager?,
    private val onNetworkType: (Int) -> Unit,
) {
    val telephonyCallbackRegistered = AtomicBoolean(false)

    private val legacyListener: LegacySignalListener by lazy(CallbackFactory(this))
    private val modernListener: ModernSignalListener? by lazy(VersionedCallbackFactory(this))
    private var executor: ExecutorService? = null

    fun onDataConnectionStateChanged(networkType: Int) = onNetworkType(networkType)

    fun registerTelephonyCallback() {
        if (!telephonyCallbackRegistered.get()) {
            try {
                telephonyManager?.apply {
                    if (Build.VERSION.SDK_INT >= 31) {
                        executor = Executors.newSingleThreadExecutor()
                        registerTelephonyCallback(executor!!, modernListener!!)
                    } else {
                        @Suppress("DEPRECATION")
                        listen(legacyListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE)
                    }
                    telephonyCallbackRegistered.set(true)
                }
            } catch (e: Exception) {
                AdLogger.log(LogType.e, "TelephonyCallback", e.message ?: "")
            }
        }
    }

    fun unregisterTelephonyCallback() {
        if (telephonyCallbackRegistered.get()) {
            try {
                telephonyManager?.apply {
                    if (Build.VERSION.SDK_INT >= 31) {
                        unregisterTelephonyCallback(modernListener!!)
                        executor?.shutdown()
                        executor = null
                    } else {
                        @Suppress("DEPRECATION")
                        listen(legacyListener, PhoneStateListener.LISTEN_NONE)
                    }
                    telephonyCallbackRegistered.set(false)
                }
            } catch (e: Exception) {
                AdLogger.log(LogType.e, "TelephonyCallback", e.message ?: "")
            }
        }
    }
}
