/*
 * Handles the result of a companion fetch. On success with a non-empty body, it attaches that body
 * as a companion to the held ad and tells the current ad break manager that the ad changed.
 */
package com.obleno.core.callback

import com.ad.core.utils.phone.FetchResult
import podcast.ad.PodcastAdData as AdData
import com.obleno.core.podcast.OblenoAdPodcastManager

internal class AddCompanionCallback(
    private val adData: AdData,
    private val manager: OblenoAdPodcastManager
) : (FetchResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {
    override fun invoke(result: FetchResult<Pair<String, Map<String, List<String>>>, Error>) {
        when (result) {
            is FetchResult.Success -> {
                val companion: String? = result.success?.first
                // A null payload or an empty string leaves the ad untouched, and a failed result
                // does nothing at all.
                if (!companion.isNullOrEmpty()) {
                    adData.adData.addAdCompanion(companion)
                    manager.adBreakManager?.adUpdated(adData)
                }
            }
            else -> {}
        }
    }
}
