package com.obleno.interactivead.internal.model

/**
 * A notification shown when a tracking key fires.
 */
data class NotificationData(
    val title: String = "",
    val text: String = "",
    val bigIconURL: String? = null
)
