/*
 * Maps a media route's volume onto a fixed 0..STEPS scale.
 */
package com.renvolia.framework.player

import androidx.media.VolumeProviderCompat
import androidx.mediarouter.media.MediaRouter

class RouteVolumeProvider(private var routeInfo: MediaRouter.RouteInfo) : VolumeProviderCompat(VOLUME_CONTROL_ABSOLUTE, STEPS, 0) {

    companion object {
        const val STEPS = 10
    }

    override fun onAdjustVolume(delta: Int) {
        // newVolume is clamped to 0..STEPS before it is scaled and sent.
        val newVolume = (currentVolume + delta).coerceIn(0, STEPS)
        // Integer scaling, e.g. volumeMax 15 and step 3 gives 15*3/10 = 4.
        routeInfo.requestSetVolume(routeInfo.volumeMax * newVolume / STEPS)
        setCurrentVolume(newVolume)
    }
    /**
     * The local volume is set right after the request, without waiting for the route to confirm.
     */
    override fun onSetVolumeTo(volume: Int) {
        routeInfo.requestSetVolume(routeInfo.volumeMax * volume / STEPS)
        setCurrentVolume(volume)
    }
}
