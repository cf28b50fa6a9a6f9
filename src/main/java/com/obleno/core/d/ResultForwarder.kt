/*
 * Adapts a callback that takes the request pair into one that takes only the pair's first element
 * as a String. On success the error is dropped; on failure the ads and companions are dropped.
 */
package com.obleno.core.d

import com.ad.core.adFetcher.model.Ad

class ResultForwarder(
    private val callback: (List<Ad>?, Map<*, *>?, Error?, String?) -> Unit
) : (List<Ad>?, Map<*, *>?, Error?, Pair<*, *>?) -> Unit {

    override fun invoke(ads: List<Ad>?, companions: Map<*, *>?, error: Error?, request: Pair<*, *>?) {
        if (ads != null) {
            callback(ads, companions, null, request?.first as String?)
        } else {
            callback(null, null, error, request?.first as String?)
        }
    }
}
