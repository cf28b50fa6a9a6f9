/*
 * Pairs an ad lifecycle event type with an optional Bundle of extra data; toString prints both.
 */
package com.renvolia.framework.base.advert

import android.os.Bundle

class AIMAdEvent(
    val event: AdvertEventType,
    val data: Bundle? = null
) {

    enum class AdvertEventType(private val state: Int) {
        LOADED(0),
        FAILED(1),
        OPENED(2),
        CLOSED(3),
        IMPRESSION(4),
        CLICKED(5)
    }

    override fun toString() = "AIMAdEvent(event=$event, data=$data)"

}
