package com.obleno.interactivead.internal.model

/**
 * A notification shown when a tracking key fires.
 */
data class NotificationData(
    val title: String? = null,
    val text: String? = null,
    val bigIconURL: String? = null
)
