package connectivity

import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi

/** Callback used from API 31: passes the network type of each data connection change to the client. */
@RequiresApi(31)
class ModernSignalListener(private val client: CellularTelemetryClient) : TelephonyCallback(),
    TelephonyCallback.DataConnectionStateListener {
    override fun onDataConnectionStateChanged(state: Int, networkType: Int) {
        client.onDataConnectionStateChanged(networkType)
    }
}
