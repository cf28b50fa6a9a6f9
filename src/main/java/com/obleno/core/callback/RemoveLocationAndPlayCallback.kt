/*
 * Once the break manager arrives, clears the saved location for the remote uri, stores the break
 * manager on the manager, and plays localFile instead of the remote uri.
 */
package com.obleno.core.callback

import android.net.Uri
import ad.podcast.base.PodcastAdBaseManager
import com.obleno.core.podcast.OblenoAdPodcastManager

internal class RemoveLocationAndPlayCallback(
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
