/*
 * Passes the ad parameters and error from a lookup to the manager's updateAdDataFields, together
 * with the AdData bound at construction, so each instance serves one ad.
 */
package com.obleno.core.callback

import ad.model.AdParameters
import model.AdDataError
import ads.AdData
import com.obleno.core.podcast.OblenoAdPodcastManager

internal class UpdateAdDataCallback(
    private val adData: AdData,
    private val manager: OblenoAdPodcastManager
) : (AdParameters?, AdDataError?) -> Unit {
    override fun invoke(adParameters: AdParameters?, adDataError: AdDataError?) {
        manager.updateAdDataFields(adData, adParameters, adDataError)
    }
}
