/*
 * Handles a parsed ad-break response. Breaks without a positive duration are dropped. Otherwise
 * the break and its ad id are reported to the stream manager. When companions are enabled, a
 * companion creative is requested, and CompanionDetectedCallback finishes that chain. Consent and
 * listener id come from the last stream URI's query when there is one, and otherwise from stored
 * consent and the cached advertising id.
 */
package com.obleno.core.manager

import com.ad.core.AdvertisementSettings
import com.obleno.core.requests.RequestParam
import com.obleno.core.streaming.OblenoAdStreamManager
import metadata.AfrResponse
import core.manager.ConsentStore
import z0.AdBaseManagerForModules

class AdBreakDetectedCallback(
    private val streamManager: OblenoAdStreamManager,
    private val adBreakTime: Long
) :
    (AfrResponse) -> Unit {
    override fun invoke(response: AfrResponse) {
        // The negated comparison rejects NaN as well as zero and negative durations.
        if (!(response.duration > 0.0)) return

        if(response.companionEnabled)
            // This runs before adBreakDetected, so the companion mark is already set when the
            // break is reported.
            response.adId?.let { streamManager.markCompanionOnAd(it) }

        streamManager.adBreakDetected(
            response.adBreakId,
            response.adId,
            response.duration,
            adBreakTime
        )
        // This is set after adBreakDetected, so that call still sees the previous currentAdId.
        streamManager.currentAdId = response.adId

        if (response.companionEnabled) {
            // For example, a latestUri with gdpr=1 and no listener id gives ("1", ""): a missing
            // listener id becomes empty, but a missing gdpr stays null.
            val (gdpr, listenerId) = streamManager.latestUri?.let {
                it.getQueryParameter(RequestParam.GDPR.rawValue) to it.getQueryParameter(
                    RequestParam.LISTENER_ID.rawValue
                ).orEmpty()
            } ?: ConsentStore.gdprConsent.stringValue() to AdvertisementSettings.cachedAdvertising.id

            // A blank zone in the response counts as absent and falls back to the configured
            // companion zone, which may also be null.
            val zone = response.companionZone?.takeIf { it.isNotBlank() }
                ?: ConsentStore.afrConfig?.companionZone
            val serverUrl = response.companionUrl
            if (zone != null && serverUrl != null) {
                streamManager.requestCompanion(
                    zone, serverUrl, listenerId, gdpr, response.adId,
                    CompanionDetectedCallback(response, streamManager)
                )
            } else {
                streamManager.logMissingCompanionZone(
                    response.adId,
                    streamManager.currentAdBaseManager as? AdBaseManagerForModules
                )
            }
        }
    }
}
