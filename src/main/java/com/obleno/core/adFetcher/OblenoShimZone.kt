/*
 * JSON model for a zone that is named either by zoneId or by zoneAlias, with an optional
 * maxDeadAir value.
 */
package com.obleno.core.adFetcher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class OblenoShimZone @JvmOverloads constructor(

    @Json(name = "zoneId")
    val zoneId: String? = null,

    @Json(name = "maxDeadAir")
    val maxDeadAir: Long? = null,

    @Json(name = "zoneAlias")
    val zoneAlias: String? = null
) {
    /**
     * Construction fails unless exactly one of zoneId and zoneAlias is set, so the no-argument
     * overload always throws; maxDeadAir is never checked.
     */
    init {
        when {
            zoneId == null && zoneAlias == null -> throw Exception("zoneId and zoneAlias can't be both null in OblenoShimZone")
            zoneId != null && zoneAlias != null -> throw Exception("zoneId and zoneAlias can't be both set in OblenoShimZone")
        }
    }
}
