/*
 * Passes the companion creative text from a fetch to the stream manager under the ad id of the
 * response that started the request.
 */
package com.obleno.core.manager

import com.ad.core.utils.phone.FetchResult
import com.obleno.core.streaming.OblenoAdStreamManager
import metadata.AfrResponse

class CompanionDetectedCallback(
    private val companionInfo: AfrResponse,
    private val streamManager: OblenoAdStreamManager) : (FetchResult<Pair<Any?, Map<String?, List<String>>>, Error>) -> Unit {
    override fun invoke(result: FetchResult<Pair<Any?, Map<String?, List<String>>>, Error>) {
        // A failure or a null body ends the callback here.
        val companionCreative = result.success?.first as String? ?: return
        if(companionCreative.isEmpty()) return
        // Nothing is reported when the response had no ad id.
        companionInfo.adId?.let { adId -> streamManager.companionDetected(adId, companionCreative) }
    }
}
