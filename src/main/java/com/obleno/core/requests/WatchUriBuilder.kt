/*
 * Writes the listener id, tracking flag and IFA type onto the builder, waits for the topics
 * result, then lets AdRequest add topics and watch capability before finishing the URI. The
 * builder is mutated in place, so parameters appear in call order.
 */
package com.obleno.core.requests

import android.net.Uri
import com.ad.core.AdvertisementSettings
import adrequest.AdRequest
import kotlinx.coroutines.Deferred

/**
 * Appends the listener, tracking, topics and watch parameters to the request URI and completes it.
 */
class WatchUriBuilder(
    private val watchManager: AdRequest,
    private val builder: Uri.Builder,
    private val adIdentifier: String?,
    private val limitAdTracking: Boolean,
    private val ifaType: AdvertisementSettings.IfaType,
    private val tapTapDeferred: Deferred<Pair<Any?, Any?>>,
    private val opportunityType: Int,
    private val tapTapCapability: Boolean?,
    private val listener: (Uri?) -> Unit
) {
    suspend fun build() {
        builder.appendQueryParameter(RequestParam.LISTENER_ID.rawValue, adIdentifier)
        // true is written as "1" and false as "0".
        builder.appendQueryParameter(RequestParam.LIMIT_AD_TRACKING.rawValue, if (limitAdTracking) "1" else "0")
        builder.appendQueryParameter(RequestParam.IFA_TYPE.rawValue, ifaType.rawValue)
        // Suspends until the caller's topics lookup finishes; if that lookup failed, await
        // rethrows its exception here.
        val currentTopicsPair = tapTapDeferred.await()
        watchManager.appendTopics(builder, currentTopicsPair)
        watchManager.addWatchCapabilityInfo(builder, opportunityType, tapTapCapability)
        // Only the AMAZON_DEVICE IFA type repeats the identifier under the IFA parameter.
        if (ifaType == AdvertisementSettings.IfaType.AMAZON_DEVICE) {
            builder.appendQueryParameter(RequestParam.IFA.rawValue, adIdentifier)
        }
        watchManager.completeUriBuild(builder, limitAdTracking, adIdentifier, listener)
    }
}
