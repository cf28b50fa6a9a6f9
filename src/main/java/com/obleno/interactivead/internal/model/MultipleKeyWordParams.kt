package com.obleno.interactivead.internal.model

import ad.interactive.MultipleKeyWordIds

/**
 * A keyword of a speech detector and the action it starts; each keyword gets a new id.
 */
data class MultipleKeyWordParams(
    val keyword: List<String> = emptyList(),
    val action: ActionTypeData? = null,
    val id: Int = MultipleKeyWordIds().getNewId()
) {
    companion object {
        var lastId: Int = 0
    }
}
