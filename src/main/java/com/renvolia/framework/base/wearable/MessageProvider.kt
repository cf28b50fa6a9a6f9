/*
 * A provider reports to one WearableListener and sends a ProviderMessageBase with or without a
 * target MessageEndpoint.
 */
package com.renvolia.framework.base.wearable

interface MessageProvider {

    fun setListener(listener: WearableListener)

    fun sendMessage(message: ProviderMessageBase)
    fun sendMessage(message: ProviderMessageBase, to: MessageEndpoint)
}
