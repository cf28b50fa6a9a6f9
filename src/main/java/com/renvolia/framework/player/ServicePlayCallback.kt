package com.renvolia.framework.player

import playback.IPlaySource
import playback.IPlaybackService

internal class ServicePlayCallback : NoOpPlayer() {

    /**
     * Starts playback without the advert check that ServiceSourceCallback makes.
     */
    override fun play(service: IPlaybackService, source: IPlaySource) {
        Player.startPlayback(service, source)
    }
}
