/*
 * Listener for router decisions: route changes with an optional old route and a restart flag,
 * requests to pause or stop a route, and forwarded player events.
 */
package rk

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerEngine

interface RouterEventListener {
    fun onRouteChange(newRoute: PlayerEngine<*>, oldRoute: PlayerEngine<*>?, shouldRestartPlayback: Boolean): Unit
    fun routeShouldPause(route: PlayerEngine<*>): Unit
    fun routeShouldStop(route: PlayerEngine<*>): Unit
    fun playerEventReceived(evt: AIMPlayerEvent): Unit
}
