/*
 * Stores the supplied break manager, possibly null, on the manager, then plays the uri fixed at
 * construction.
 */
package com.obleno.core.callback

import android.net.Uri
import ad.podcast.base.PodcastAdBaseManager
import com.obleno.core.podcast.OblenoAdPodcastManager

internal class SetAdBreakAndPlayCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri
) : (PodcastAdBaseManager?) -> Unit {
    override fun invoke(breakManager: PodcastAdBaseManager?) {
        manager.adBreakManager = breakManager
        manager.play(uri)
    }
}
