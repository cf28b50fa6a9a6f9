/*
 * Single-method callback that receives AIMPlayerEvent instances.
 */
package rk

import com.renvolia.framework.base.player.AIMPlayerEvent

interface PlayerEventListener {
    fun playerEventReceived(evt: AIMPlayerEvent)
}
