package com.obleno.interactivead.internal.model

import com.squareup.moshi.JsonClass

/**
 * One event of an interactive ad's parameters: how it is detected and the action it starts.
 */
@JsonClass(generateAdapter = true)
data class Event(
    val method: MethodTypeData,
    val action: ActionTypeData? = null
)
