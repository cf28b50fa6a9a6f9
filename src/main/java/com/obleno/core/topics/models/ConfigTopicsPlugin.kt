/*
 * Holds the topics module settings; any JSON key left out keeps the default here, so
 * sessionLifetime becomes 7200.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.JsonClass
import z0.ModuleConfiguration

@JsonClass(generateAdapter = true)
internal data class ConfigTopicsPlugin(
    override val enabled: Boolean = false,
    val shouldRecordObservation: Boolean = true,
    val sessionLifetime: Long = 2 * 60 * 60,
    val cacheType: TopicsCacheType = TopicsCacheType.OVERRIDE
) : ModuleConfiguration
