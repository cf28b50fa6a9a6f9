package com.obleno.interactivead.internal.model

import com.obleno.interactivead.internal.action.Action

/**
 * The action of an interactive ad event: which action, its params, and the notifications and
 * tracking URLs keyed by tracking key.
 */
data class ActionTypeData(
    val id: Action.ActionId,
    val params: Any? = null,
    val notifications: Map<String, NotificationData>? = null,
    val trackingEvents: Map<String, List<String>>? = null
)
