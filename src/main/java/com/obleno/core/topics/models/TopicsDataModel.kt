package com.obleno.core.topics.models

import com.squareup.moshi.JsonClass

/** One topic of the Topics API as stored: its id ("id"), taxonomy version ("t") and model version ("m"). */
@JsonClass(generateAdapter = true)
data class TopicsDataModel(
    val topicId: Int,
    val taxonomyVersion: Long,
    val modelVersion: Long
)
