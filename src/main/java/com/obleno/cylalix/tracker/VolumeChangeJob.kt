package com.obleno.cylalix.tracker

import cylalix.CylalixTracker as AdSession

/**
 * Passes the new volume to the session to handle.
 */
internal class VolumeChangeJob(
    private val session: AdSession,
    private val volume: Float
) {
    fun run() {
        session.handleVolumeChange(volume)
    }
}
