/*
 * Holds one player state and, when invoked, hands it to the video tracker's processPlayerState.
 */
package com.obleno.cylalix.video

import com.iab.omid.library.adswizz.adsession.media.PlayerState
import cylalix.video.tracking.VideoAdSessionTracker

class PlayerStateLambda(
    private val session: VideoAdSessionTracker,
    private val playerState: PlayerState,
) {

    fun invoke() {
        session.processPlayerState(playerState)
    }
}
