/*
 * Passes a new volume level to the tracker session's volume-change handling.
 */
package com.obleno.cylalix.tracker

import cylalix.CylalixTracker

internal class VolumeChangeJob(
    private val session: CylalixTracker,
    private val volume: Float
) {
    fun run() {
        session.handleVolumeChange(volume)
    }
}
