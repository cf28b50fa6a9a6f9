/*
 * Gates TelephonyCallbackHelper by SDK level. Below API 31 every function does nothing and the
 * register functions return null, so callers need another mechanism there. The overloads are
 * chosen by the bridge type passed in. The bridge a register call returns is the one the matching
 * unregister overload must receive, because the helper casts it back to a TelephonyCallback.
 */
package app.network3

import android.os.Build
import android.telephony.TelephonyManager
import java.util.concurrent.Executor

internal object TelephonyCallbackRegistry {

    @JvmStatic
    fun registerTelephonyCallback(
        telephonyManager: TelephonyManager,
        executor: Executor?,
        dataConnectionApi31CallbackBridge: DataConnectionBridge
    ): DataConnectionBridge? {
        return when {
            // Returning null tells the caller nothing was registered, and there is nothing to pass
            // to unregister.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
                // Do nothing
                null
            }
            else -> {
                TelephonyCallbackHelper.registerDataConnectionCallback(
                    telephonyManager,
                    executor!!,
                    dataConnectionApi31CallbackBridge
                )
            }
        }
    }

    @JvmStatic
    fun unregisterTelephonyCallback(
        telephonyManager: TelephonyManager,
        dataConnectionApi31CallbackBridge: DataConnectionBridge
    ) {
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
                // Do nothing
            }
            else -> {
                // The bridge must be the one returned by registerTelephonyCallback, or the
                // helper's cast fails.
                TelephonyCallbackHelper.unregisterDataConnectionCallback(
                    telephonyManager,
                    dataConnectionApi31CallbackBridge
                )
            }
        }
    }

    @JvmStatic
    fun unregisterTelephonyCallback(
        telephonyManager: TelephonyManager,
        callStateApi31CallbackBridge: CallStateBridge
    ) {
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
                // Do nothing
            }
            else -> {
                // The bridge must be the one returned by registerTelephonyCallback, or the
                // helper's cast fails.
                TelephonyCallbackHelper.unregisterCallStateCallback(
                    telephonyManager,
                    callStateApi31CallbackBridge
                )
            }
        }
    }

    @JvmStatic
    fun registerTelephonyCallback(
        telephonyManager: TelephonyManager,
        executor: Executor?,
        callStateApi31CallbackBridge: CallStateBridge
    ): CallStateBridge? {
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
                // Do nothing
                null
            }
            else -> {
                TelephonyCallbackHelper.registerCallStateCallback(
                    telephonyManager,
                    executor!!,
                    callStateApi31CallbackBridge
                )
            }
        }
    }
}
