package com.obleno.interactivead.internal.model

/**
 * Params of the call action: the phone number, and whether to call it at once rather than open the dialer.
 */
data class CallParams(
    val number: String,
    val directCall: Boolean = false
)
