package com.obleno.interactivead.internal.model

/**
 * Params of the speech detector: its keyword or keywords with their actions, the language, when
 * listening starts and how long silence lasts (milliseconds), variable listening, vibration, and
 * whether these params belong to an extended (variable-listening) copy of an ad.
 */
data class SpeechParams(
    val triggerKeyword: List<String>? = null,
    val multipleKeywords: List<MultipleKeyWordParams>? = null,
    val language: String? = null,
    val silenceStartPosition: Long? = null,
    val silenceDuration: Long? = null,
    val variableListening: Boolean? = null,
    override val extendableTimeInMillis: Long = 0L,
    override val initialInactivityTimeInMillis: Long? = null,
    val vibrate: Boolean? = null,
    val isExtendedAd: Boolean = false
) : DetectorParams
