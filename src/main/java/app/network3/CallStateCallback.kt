/*
 * Adapts the API 31 call-state TelephonyCallback to a CallStateBridge and forwards each call-state
 * change unchanged to the wrapped bridge.
 */
package app.network3

import android.telephony.TelephonyCallback
import androidx.annotation.DoNotInline

internal class CallStateCallback(private val callStateBridge: CallStateBridge) : TelephonyCallback(),
    TelephonyCallback.CallStateListener, CallStateBridge {

    @DoNotInline
    override fun onCallStateChanged(state: Int) {
        callStateBridge.onCallStateChanged(state)
    }
}
