package com.obleno.core.callback

import com.ad.core.utils.common.extension.parseToDurationInDouble
import podcast.ad.PodcastAdData

/**
 * This class is used to extract the position duration from the PodcastAdData
 */
class PositionDurationProvider(private val adData: PodcastAdData) :
    () -> Double? {
    /**
     * Null when the extension value or its position is missing.
     */
    override fun invoke(): Double? =
        adData.extension?.position?.parseToDurationInDouble()
}
