/*
 * Passes the ad context string to the manager once for each ad break of the given base manager,
 * together with the break's index; the boolean argument is ignored.
 */
package com.obleno.core.callback

import com.obleno.core.podcast.OblenoAdPodcastManager
import ad.podcast.base.PodcastAdBaseManager

internal class AdContextProcessor(
    private val adBaseManager: PodcastAdBaseManager,
    private val manager: OblenoAdPodcastManager
) : (String?, Boolean) -> Unit {
    override fun invoke(adContext: String?, flag: Boolean) {
        adBaseManager.adBreaks.forEachIndexed { index, adBreak ->
            manager.processAdContext(index, adBreak, adContext)
        }
    }
}
