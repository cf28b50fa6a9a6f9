/*
 * Callbacks a host receives when the playback controller slides in or out.
 */
package com.renvolia.framework.tv.view.view.playbackcontroller

import app.resource.ResourceAcquirer

interface PlaybackControllerListener: ResourceAcquirer {
    fun onShowPlaybackController()
    fun onHidePlaybackController()
}
