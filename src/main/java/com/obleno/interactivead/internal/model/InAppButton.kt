package com.obleno.interactivead.internal.model

import ad.interactive.InAppButtonIds

/**
 * A button of an in-app notification and the action it starts; each button gets a new id.
 */
data class InAppButton(
    val text: String? = null,
    val color: String = "",
    val actionType: ActionTypeData? = null,
    val id: Int = InAppButtonIds().getNewId()
) {
    companion object {
        var lastId: Int = 0
    }
}
