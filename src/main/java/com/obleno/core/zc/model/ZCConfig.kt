package com.obleno.core.zc.model

import com.squareup.moshi.JsonClass

/**
 * The ZC (zone configuration) of the SDK: general settings, per-module overrides keyed by module
 * id, analytics and podcast settings. A missing part keeps its default.
 */
@JsonClass(generateAdapter = true)
data class ZCConfig(
    val general: ZCConfigGeneral = ZCConfigGeneral(),
    val modules: Map<String, Any> = mapOf(),
    val analytics: ZCConfigAnalytics = ZCConfigAnalytics(),
    val podcast: ZCConfigPodcast = ZCConfigPodcast()
)
