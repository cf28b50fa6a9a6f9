/*
 * Callbacks for WearableMessageBase traffic: a received response with its sender, an error, or a
 * completed send.
 */
package com.renvolia.framework.base.wearable

interface MessageRequestListener {

    fun onReceive(response: WearableMessageBase, from: MessageEndpoint): Boolean
    fun onError(message: WearableMessageBase)
    fun onSent(message: WearableMessageBase)
}
