package com.obleno.core.callback

import ad.model.AdParameters
import ad.model.InLine
import z0.ModuleAd

internal class AdParametersExtractor(
    private val callback: (AdParameters?, InLine?) -> Unit
) : (List<ModuleAd>?, Map<*, *>?, Error?, String?) -> Unit {
    /**
     * Only the first ad is read. An error, a null list or an empty list gives (null, null).
     */
    override fun invoke(ads: List<ModuleAd>?, extras: Map<*, *>?, error: Error?, message: String?) {
        // If no Error and Ads are present
        if (error == null && !ads.isNullOrEmpty()) {
            val moduleAd = ads.firstOrNull()

            // Extracting AdParameters and inLineAd from the VAST.
            val adParameters = moduleAd?.adParameters
            // Either value may still be null when the first ad lacks it.
            val inlineAd = moduleAd?.inlineAd?.inLine

            //return the values to the next callback
            callback.invoke(adParameters, inlineAd)
        } else {
            //If there is any Error or no Ads, no inlineAd and no adParameters are returned.
            callback.invoke(null, null)
        }
    }
}
