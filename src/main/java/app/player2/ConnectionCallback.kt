/*
 * Listener told about connect and disconnect events by a player.
 */
package app.player2

interface ConnectionCallback {
    fun onConnected()
    fun onDisconnected()
}
