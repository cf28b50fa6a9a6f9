package com.obleno.interactivead.config

import com.squareup.moshi.JsonClass
import z0.ModuleConfiguration

/**
 * The interactive-ad module's zero-config settings: the microphone's longest opening in seconds for
 * variable listening, whether the recogniser ignores the silence duration, and the zero config's own
 * speech events (an event container as a JSON value) merged into every speech ad of their language.
 */
@JsonClass(generateAdapter = true)
data class ConfigInteractiveAd(
    override val enabled: Boolean = false,
    val maxMicOpen: Double = 30.0,
    val ignoreSilenceDuration: Boolean = false,
    val speech: Map<String, Any> = emptyMap()
) : ModuleConfiguration
