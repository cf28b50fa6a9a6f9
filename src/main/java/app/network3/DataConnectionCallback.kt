/*
 * Adapts the API 31 data-connection TelephonyCallback to DataConnectionBridge, passing each state
 * and network type unchanged to the wrapped bridge. The adapter is itself a bridge, so it can be
 * returned to callers and later cast back for unregistering.
 */
package app.network3

import android.telephony.TelephonyCallback
import androidx.annotation.DoNotInline

internal class DataConnectionCallback(private val dataConnectionBridge: DataConnectionBridge) :
    TelephonyCallback(), TelephonyCallback.DataConnectionStateListener,
    DataConnectionBridge {
    @DoNotInline
    override fun onDataConnectionStateChanged(state: Int, networkType: Int) {
        dataConnectionBridge.onDataConnectionStateChanged(state, networkType)
    }
}
