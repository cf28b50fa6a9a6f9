/*
 * Exposes whether cast devices are available as LiveData for a media route button. init stores the
 * player, seeds the value from its current remote route state, registers for player events and
 * then starts discovery; the two device-presence events later flip the value, and onCleared
 * unregisters and drops the player.
 */
package cast

import androidx.lifecycle.MutableLiveData
import app.mvvm.LifecycleViewModel
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent
import com.renvolia.framework.base.player.PlayerController
import rk.PlayerEventListener

class MediaRouterViewModel : LifecycleViewModel(), PlayerEventListener {

    private var player: PlayerController? = null

    var mediaRouterVisible = MutableLiveData<Boolean>()

    fun init(player: PlayerController) {

        this.player = player

        mediaRouterVisible.value = player.isRemoteRouteAvailable
        player.addPlayerEventListener(this)
        player.startRemoteRouteDiscovery()

    }

    override fun onCleared() {
        super.onCleared()

        player?.removePlayerEventListener(this)
        player = null

    }

    override fun playerEventReceived(evt: AIMPlayerEvent) {

        // Only the two device-presence events matter; every other event falls to the empty else
        // branch and leaves the visibility unchanged.
        when (evt.event) {

            PlayerEvent.CAST_DEVICES_PRESENT -> {
                mediaRouterVisible.value = true
            }

            PlayerEvent.NO_CAST_DEVICES_PRESENT -> {
                mediaRouterVisible.value = false
            }

            else -> {}

        }
    }

}
