/*
 * Builds the parameter map for an analytics event, starting from the library defaults and adding a
 * key only when its source value is non-null, so missing data leaves the key out instead of
 * storing null. The ad manager supplies the lifecycle id, ad count and volume, and the module ad
 * supplies id, type, creative and size.
 */
package com.ad.core.analytics

import androidx.annotation.Keep

import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.MacroContext

import adanalytics.AnalyticsParams

import z0.AdBaseManagerForModules
import z0.ModuleAd

@Keep
fun defaultAnalyticsParams(
    adBaseManagerForModules: AdBaseManagerForModules?,
    adDataForModules: ModuleAd?,
    macroContext: MacroContext?
): Map<String, Any> {
    val params = AnalyticsParams.defaultAnalyticsParams()
    adBaseManagerForModules?.let {
        it.analyticsLifecycle?.let { lifecycle -> params["adsLifecycleId"] = lifecycle.id }
        params["adCount"] = it.ads.size
        it.player?.let { player -> params["volume"] = player.volume }
    }
    (adBaseManagerForModules?.macroContext ?: macroContext)?.let {
        // The manager's macro context takes precedence; the argument is used only when the manager
        // or its macro context is null.
        it.transactionId?.let { transactionId -> params["transactionId"] = transactionId }
    }
    adDataForModules?.let {
        it.id?.let { id -> params["adId"] = id }
        it.skipOffset?.toDouble()?.let { skipOffset -> params["skipOffset"] = skipOffset }

        params["adType"] = it.apparentAdType().rawValue

        it.inlineAd?.inLine?.adSystem?.value?.let { adSystem -> params["adSystem"] = adSystem }

        it.inlineAd?.sequence?.toInt()?.let { sequence -> params["adSequence"] = sequence }

        it.selectedCreativeForMediaUrl?.creativeId?.let { creativeId -> params["creativeId"] = creativeId }

        // Audio ads report the selected companion's width and height, while every other type
        // reports the selected media file's.
        if (it.apparentAdType() == Ad.AdType.AUDIO) {
            it.selectedCompanionVast?.width?.toInt()?.let { width -> params["width"] = width }
            it.selectedCompanionVast?.height?.toInt()?.let { height -> params["height"] = height }
        } else {
            it.selectedMediaFile?.width?.toInt()?.let { width -> params["width"] = width }
            it.selectedMediaFile?.height?.toInt()?.let { height -> params["height"] = height }
        }
    }
    return params
}
