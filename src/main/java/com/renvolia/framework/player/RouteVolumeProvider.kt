package com.renvolia.framework.player

import androidx.media.VolumeProviderCompat
import androidx.mediarouter.media.MediaRouter

class RouteVolumeProvider(private var routeInfo: MediaRouter.RouteInfo) : VolumeProviderCompat(VOLUME_CONTROL_ABSOLUTE, STEPS, 0) {

    companion object {
        const val STEPS = 10
    }

    private var stepSize: Int = 0

    init {
        // Integer division, e.g. volumeMax 100 gives a step of 10; a volumeMax under 10 gives 0,
        // so every request sets 0.
        stepSize = routeInfo.volumeMax / STEPS
    }

    override fun onAdjustVolume(delta: Int) {
        // newVolume is not clamped to 0..STEPS before it is scaled and sent.
        val newVolume = currentVolume + delta
        routeInfo.requestSetVolume(stepSize * newVolume)
        setCurrentVolume(newVolume)
    }
    override fun onSetVolumeTo(volume: Int) {
        routeInfo.requestSetVolume(stepSize * volume)
        setCurrentVolume(volume)
    }
}
