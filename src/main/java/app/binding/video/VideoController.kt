package app.binding.video

import rk.PlaybackService

/**
 * Handed to a VideoViewListener by the video view: loads a list of services at a start index,
 * either only preparing it (init) or starting playback (play).
 */
interface VideoController {
    fun init(services: List<PlaybackService>, startIndex: Int)
    fun play(services: List<PlaybackService>, startIndex: Int)
}
