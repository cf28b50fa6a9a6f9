/*
 * Player callback whose play hands the service and source to Player.playWithAdvertCheck.
 */
package com.renvolia.framework.player

import rk.PlaySource
import rk.PlaybackService

internal class ServiceSourceCallback : NoOpPlayer() {

    override fun play(service: PlaybackService, source: PlaySource) {
        Player.playWithAdvertCheck(service, source)
    }
}
