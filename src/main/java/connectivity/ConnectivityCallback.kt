/*
 * Receives the network type when a connection is made, or a disconnection notice.
 */
package connectivity

import com.renvolia.framework.base.util.connectivity.NetworkType

interface ConnectivityCallback {
    fun onConnected(connectionType: NetworkType)
    fun onDisconnected()
}
