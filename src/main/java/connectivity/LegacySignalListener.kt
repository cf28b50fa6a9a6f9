package connectivity

import android.telephony.PhoneStateListener

/** Listener used below API 31: passes the network type of each data connection change to the client. */
@Suppress("DEPRECATION")
class LegacySignalListener(private val client: CellularTelemetryClient) : PhoneStateListener() {
    @Deprecated("Deprecated in Java")
    override fun onDataConnectionStateChanged(state: Int, networkType: Int) {
        client.onDataConnectionStateChanged(networkType)
    }
}
