/*
 * Runs with the advertising ID and the limit-ad-tracking flag. It stores both in the macro context
 * and then fetches ads with that context. When the ad list is not null, it builds an AdManager,
 * copies the macro context and the request's analytics and nonce settings onto it, logs and
 * broadcasts its creation, and returns it. Otherwise it returns the error.
 */
package com.obleno.core.d

import manager.AdManager
import ad.request.AdManager as AdRequester
import com.ad.core.macro.MacroContext
import z0.ModuleEventDispatcher

class IfaUpdateHandler(
    private val requester: AdRequester,
    private val macroContext: MacroContext,
    private val callback: (AdManager?, Error?) -> Unit
) : (String?, Boolean) -> Unit {

    override fun invoke(ifa: String?, limitAdTracking: Boolean) {
        // Both values are set before fetchAds, so the request uses them.
        macroContext.ifa = ifa
        macroContext.limitAdTracking = limitAdTracking

        requester.fetchAds(macroContext) { ads, companions, error, _ ->
            ads?.apply {
                val adManager = AdManager(
                    initialAds = ads,
                    noAdsErrorMap = companions,
                    maxAds = requester.maxAds,
                    enableExpectedAdsReporting = requester.adRequest.enableEmptyAdsReporting
                )
                adManager.macroContext = macroContext
                adManager.analyticsLifecycle = requester.adRequest.analyticsLifecycle
                adManager.palNonceHandler = requester.adRequest.palNonceHandler
                requester.logAdManagerCreated(adManager)
                ModuleEventDispatcher.adManagerCreatedWith(adManager)
                callback(adManager, null)
            }?: callback(null, error)
        }
    }
}
