package com.obleno.core.callback

import podcast.ad.PodcastAdData

/**
 * This class is used to extract the companionZoneId from the PodcastAdData
 */
class CompanionZoneIdProvider(private val adData: PodcastAdData) :
    () -> String? {
    /**
     * Null when the extension value or its companionZoneId is absent.
     */
    override fun invoke(): String? = adData.extension?.companionZoneId
}
