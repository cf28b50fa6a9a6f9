package playback

import rk.PlaybackService

/**
 * Decides whether the player may move from the current service to the next or previous one in
 * its list. By default a service that cannot be skipped (an advert) must play to the end.
 */
interface SkipPolicy {

    fun shouldSkipForward(current: PlaybackService?, services: List<PlaybackService>?, complete: Boolean): Boolean =
        complete || current?.canSkipService() != false

    fun shouldSkipBackward(current: PlaybackService?, services: List<PlaybackService>?): Boolean =
        current?.canSkipService() != false
}
