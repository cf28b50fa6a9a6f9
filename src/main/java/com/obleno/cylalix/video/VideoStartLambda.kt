/*
 * Registers the tracker's video view when present, otherwise logs a start error; tracking starts
 * in both cases.
 */
package com.obleno.cylalix.video

import cylalix.video.tracking.VideoAdSessionTracker

class VideoStartLambda(
    private val session: VideoAdSessionTracker
) {

    fun invoke() {
        session.videoView?.let {
            session.videoViewRegistered = session.registerVideoView(it)
        } ?: session.logSessionStartError()
        session.startTracking()
    }
}
