/*
 * A contract for adding and removing listeners for connectivity changes.
 */
package connectivity

interface ConnectivityApi {
    fun addConnectivityCallback(callback: ConnectivityCallback)
    fun removeConnectivityCallback(callback: ConnectivityCallback)
}
