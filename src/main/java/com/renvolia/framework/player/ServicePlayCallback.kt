/*
 * Player callback whose play starts playback of the service and source directly.
 */
package com.renvolia.framework.player

import rk.PlaySource
import rk.PlaybackService

internal class ServicePlayCallback : NoOpPlayer() {

    override fun play(service: PlaybackService, source: PlaySource) {
        Player.startPlayback(service, source)
    }
}
