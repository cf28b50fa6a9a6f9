package com.obleno.core.streaming.internal.model

import com.squareup.moshi.JsonClass

/**
 * A DVR session answered by the stream server: the query parameters to add to the stream's DVR
 * URI.
 */
@JsonClass(generateAdapter = true)
data class DvrSession(
    val queryParameters: Map<String, String>
)
