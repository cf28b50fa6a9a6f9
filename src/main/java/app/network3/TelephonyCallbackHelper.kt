/*
 * Groups the API 31 TelephonyManager callback calls into static @DoNotInline functions. Callers
 * check the SDK level before calling them, as TelephonyCallbackRegistry does. Each register
 * function wraps the given bridge in a TelephonyCallback, registers it so that events run on the
 * given executor, and returns the wrapper. The unregister functions expect that returned wrapper
 * back.
 */
package app.network3

import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.DoNotInline
import java.util.concurrent.Executor

internal abstract class TelephonyCallbackHelper {
    companion object {
        @JvmStatic
        @DoNotInline
        fun registerDataConnectionCallback(
            telephonyManager: TelephonyManager,
            executors: Executor,
            dataConnectionApi31CallbackBridge: DataConnectionBridge
        ): DataConnectionBridge {
            val callback = DataConnectionCallback(dataConnectionApi31CallbackBridge)
            telephonyManager.registerTelephonyCallback(executors, callback)
            return callback
        }

        @JvmStatic
        @DoNotInline
        fun registerCallStateCallback(
            telephonyManager: TelephonyManager,
            executors: Executor,
            callStateApi31CallbackBridge: CallStateBridge
        ): CallStateBridge {
            val callback = CallStateCallback(callStateApi31CallbackBridge)
            telephonyManager.registerTelephonyCallback(executors, callback)
            return callback
        }

        @JvmStatic
        @DoNotInline
        fun unregisterDataConnectionCallback(
            telephonyManager: TelephonyManager,
            dataConnectionApi31CallbackBridge: DataConnectionBridge
        ) {
            // The cast succeeds only for the wrapper returned by registerDataConnectionCallback;
            // passing the caller's own bridge throws ClassCastException.
            val callback = dataConnectionApi31CallbackBridge as TelephonyCallback
            telephonyManager.unregisterTelephonyCallback(callback)
        }

        @JvmStatic
        @DoNotInline
        fun unregisterCallStateCallback(
            telephonyManager: TelephonyManager,
            callStateApi31CallbackBridge: CallStateBridge
        ) {
            // The cast succeeds only for the wrapper returned by registerCallStateCallback; any
            // other bridge throws ClassCastException.
            val callback = callStateApi31CallbackBridge as TelephonyCallback
            telephonyManager.unregisterTelephonyCallback(callback)
        }
    }
}
