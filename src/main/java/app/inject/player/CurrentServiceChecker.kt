package app.inject.player

import rk.PlaybackService
import app.playback.viewmodel.PlayerViewModel

class CurrentServiceChecker : PlayerViewModel() {
    override fun isCurrentService(service: PlaybackService?): Boolean {
        // Copied into a local so the null check below smart-casts and later reads see the same
        // instance.
        val currService = this.service
        // With no service bound, the base check alone decides.
        currService ?: return super.isCurrentService(service)
        // Also current when this service's id matches the player's current service id
        return super.isCurrentService(service) ||
                service?.id?.let { it == currService.player.currentService?.id } == true
    }
}
