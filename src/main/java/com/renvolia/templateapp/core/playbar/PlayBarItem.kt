/*
 * Holds one play-bar entry: its service, the playlist it came from, and whether it is playing now.
 */
package com.renvolia.templateapp.core.playbar

import rk.PlaybackService

class PlayBarItem(
    val type: Type,
    val service: PlaybackService?,
    val playlist: List<PlaybackService>
) {
    enum class Type {
        NOW_PLAYING, SERVICE
    }
}
