package telephony

import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import java.util.concurrent.Executor

/**
 * Hands the phone's call state changes to [onCallState] while registered: through a
 * TelephonyCallback from Android 12, through a PhoneStateListener before.
 */
class TelephonyCallbackHelper(
    private val telephonyManager: TelephonyManager,
    private val onCallState: (Int) -> Unit
) {
    private var callback: Any? = null

    fun registerTelephonyCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val telephonyCallback = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                override fun onCallStateChanged(state: Int) {
                    onCallState(state)
                }
            }
            telephonyManager.registerTelephonyCallback(Executor { it.run() }, telephonyCallback)
            callback = telephonyCallback
        } else {
            @Suppress("DEPRECATION")
            val phoneStateListener = object : PhoneStateListener() {
                @Deprecated("Deprecated in Java")
                override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                    onCallState(state)
                }
            }
            @Suppress("DEPRECATION")
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            callback = phoneStateListener
        }
    }

    fun unregisterTelephonyCallback() {
        val registered = callback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && registered is TelephonyCallback) {
            telephonyManager.unregisterTelephonyCallback(registered)
        } else if (registered is PhoneStateListener) {
            @Suppress("DEPRECATION")
            telephonyManager.listen(registered, PhoneStateListener.LISTEN_NONE)
        }
        callback = null
    }
}
