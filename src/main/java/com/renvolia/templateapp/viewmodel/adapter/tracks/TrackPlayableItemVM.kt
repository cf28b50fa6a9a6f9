package com.renvolia.templateapp.viewmodel.adapter.tracks

import app.playback.viewmodel.PlayerViewModel as PlayableItemVM
import rk.PlaybackService as PlayableService

class TrackPlayableItemVM : PlayableItemVM() {

    /**
     * Matches when the base check matches, or when the player's current service has the same id as
     * the given service. Without a service of its own, only the base check applies.
     */
    override fun isCurrentService(service: PlayableService?): Boolean =
        this.service?.let { ownService ->
            if (super.isCurrentService(service)) {
                true
            } else {
                // also matching when the player's current service has the same id
                val id = service?.id
                id != null && id == ownService.player.currentService?.id
            }
        } ?: super.isCurrentService(service)

}
