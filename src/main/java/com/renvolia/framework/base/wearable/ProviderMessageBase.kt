package com.renvolia.framework.base.wearable

/**
 * A raw message as a wearable provider sends or receives it.
 */
interface ProviderMessageBase {
    fun getData(): String
}
