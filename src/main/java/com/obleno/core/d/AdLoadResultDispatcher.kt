/*
 * Reports the outcome of an ad load through one callback. Success passes the ads and companions,
 * failure passes an SDKError, and both pass the request node's pair.
 */
package com.obleno.core.d

import adtree.AdTreeNode
import com.ad.core.adFetcher.model.Ad
import com.obleno.common.SDKError

class AdLoadResultDispatcher(
    private val ads: List<Ad>,
    private val companions: Map<*, *>,
    private val callback: (List<Ad>?, Map<*, *>?, Error?, Pair<*, *>?) -> Unit,
    private val adRequest: AdTreeNode,
    private val adSlots: ArrayList<AdTreeNode>
) {

    fun dispatch() {
        // The load counts as empty only when the ad list and the companion map are both empty. In
        // that case the first error found on a slot, in list order, is sent; if no slot has one, a
        // NO_ADS error is built.
        if (ads.size <= 0 && companions.size <= 0) {
            val errors = ArrayList<SDKError>()
            adSlots.forEach {
                it.error?.let { error -> errors.add(error) }
            }
            dispatchError(errors.firstOrNull() ?: SDKError.buildSdkError(SDKError.SDKErrorCode.NO_ADS))
        } else {
            dispatchSuccess(ads, companions)
        }
    }

    fun dispatchError(adErrors: SDKError) =
        callback(null, null, adErrors, adRequest.pair)

    private fun dispatchSuccess(ads: List<Ad>, companions: Map<*, *>) =
        callback(ads, companions, null, adRequest.pair)
}
