/*
 * A PlayerEngine that can report and end its connection to a route.
 */
package rk

import com.renvolia.framework.base.player.PlayerEngine

interface RoutePlayer<BearerType: PlaybackBearer2> : PlayerEngine<BearerType> {
    fun isConnected(): Boolean

    fun disconnect()
}
