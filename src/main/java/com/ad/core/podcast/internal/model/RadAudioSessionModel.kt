/*
 * Moshi model holding a JSON object's audioSessions array as string-keyed maps.
 */
package com.ad.core.podcast.internal.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RadAudioSessionModel(@Json(name = "audioSessions") val audioSessions: List<Map<String, Any>>)
