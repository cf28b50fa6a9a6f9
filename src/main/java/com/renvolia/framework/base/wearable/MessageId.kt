package com.renvolia.framework.base.wearable

/**
 * Identifies a kind of message exchanged with the wearable (see [MessageIds]).
 */
interface MessageId {
    val id: Int
}
