package com.obleno.core.callback

import ad.model.VastExtension
import podcast.ad.PodcastAdData

/**
 * This class is used to extract the AdServerExtension from the PodcastAdData
 */
class AdServerExtensionFinder(private val adData: PodcastAdData) :
    () -> VastExtension? {
    /**
     * Returns the first extension whose type is exactly "AdServer" (case-sensitive), or null if
     * there is none.
     */
    override fun invoke(): VastExtension? =
        adData.adData.extensions.firstOrNull { it.type == "AdServer" }
}
