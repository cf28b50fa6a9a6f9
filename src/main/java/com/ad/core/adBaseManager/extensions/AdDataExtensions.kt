/*
 * Parses the position of the first "AdServer"-typed VAST extension into a Double, otherwise null.
 */
package com.ad.core.adBaseManager.extensions

import androidx.annotation.Keep
import com.ad.core.utils.common.extension.parseToDurationInDouble
import ads4.VastAd

@Keep
fun VastAd.getCurrentPositionFromVastExtensions(): Double? =
    this.extensions?.find { it?.type == "AdServer" }?.position?.parseToDurationInDouble()
