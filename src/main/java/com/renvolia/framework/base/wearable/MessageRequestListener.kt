package com.renvolia.framework.base.wearable

interface MessageRequestListener {

    /**
     * Returns true when the response was handled.
     */
    fun onReceive(response: WearableMessage, from: MessageEndpoint): Boolean
    fun onError(message: WearableMessage)
    fun onSent(message: WearableMessage)
}
