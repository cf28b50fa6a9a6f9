/*
 * Moshi model of buffer info made of three required longs, with the size read from
 * "max-buffer-size".
 */
package com.ad.core.streaming

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DvrBufferInfo(
    @Json(name = "max-buffer-size") val maxBufferSize: Long,
    val start: Long,
    val latest: Long
)
