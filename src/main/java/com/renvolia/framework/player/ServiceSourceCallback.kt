package com.renvolia.framework.player

import playback.IPlaySource
import playback.IPlaybackService

internal class ServiceSourceCallback : NoOpPlayer() {

    /**
     * Goes through the advert check before playing, unlike ServicePlayCallback.
     */
    override fun play(service: IPlaybackService, source: IPlaySource) {
        Player.playWithAdvertCheck(service, source)
    }
}
