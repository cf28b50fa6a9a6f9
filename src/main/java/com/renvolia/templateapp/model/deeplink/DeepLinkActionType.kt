/*
 * Maps integer action codes to actions; fromInt returns null for unlisted codes.
 */
package com.renvolia.templateapp.model.deeplink

enum class DeepLinkActionType(val value: Int) {
    PLAY(0),
    VIEW(1),
    NONE(10);

    companion object {
        fun fromInt(value: Int) = values().find { it.value == value }
    }
}
