/*
 * Removes the stored location for uri and installs the given break manager, which may be null, on
 * the manager. It then starts playback of localFile rather than uri.
 */
package com.obleno.core.callback

import android.net.Uri
import ad.podcast.base.PodcastAdBaseManager
import com.obleno.core.podcast.OblenoAdPodcastManager

internal class RemoveLocationAndPlayLocalCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri,
    private val localFile: Uri
) : (PodcastAdBaseManager?) -> Unit {
    override fun invoke(breakManager: PodcastAdBaseManager?) {
        manager.removeLocationFromPreference(uri)
        manager.adBreakManager = breakManager
        manager.play(localFile)
    }
}
