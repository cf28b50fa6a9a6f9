package com.obleno.core.zc.model

/**
 * Podcast settings of the ZC: the RAD (remote ad delivery reporting) settings.
 */
data class ZCConfigPodcast(
    val rad: ZCConfigRad = ZCConfigRad()
)

/**
 * RAD settings: off unless enabled; sizes and intervals (seconds) are clamped by their reader.
 */
data class ZCConfigRad(
    val enabled: Boolean = false,
    val maxQueueSize: Int = 100,
    val maximumFilesAge: Int = 604800,
    val pingInterval: Int = 3600,
    val workerConfig: Map<String, Any> = mapOf()
)
