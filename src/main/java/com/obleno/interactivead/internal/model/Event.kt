package com.obleno.interactivead.internal.model

/**
 * One event of an interactive ad's parameters: how it is detected and the action it starts.
 */
data class Event(
    val method: MethodTypeData,
    val action: ActionTypeData? = null
)
