package app.network3

/**
 * Receives the call state that a TelephonyCallback.CallStateListener reports (API 31+).
 */
internal interface CallStateBridge {
    fun onCallStateChanged(state: Int)
}

/**
 * Receives the data connection state and network type that a
 * TelephonyCallback.DataConnectionStateListener reports (API 31+).
 */
internal interface DataConnectionBridge {
    fun onDataConnectionStateChanged(state: Int, networkType: Int)
}
