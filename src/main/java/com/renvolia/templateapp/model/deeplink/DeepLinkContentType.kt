/*
 * Maps integer content codes to content kinds; fromInt returns null for unlisted codes such as 4.
 */
package com.renvolia.templateapp.model.deeplink

enum class DeepLinkContentType(val value: Int) {
    STATION(0),
    ON_DEMAND(1),
    NEWS(2),
    SHOW(3),
    NONE(10);

    companion object {
        fun fromInt(value: Int) = DeepLinkContentType.values().find { it.value == value }
    }
}
