package com.renvolia.framework.base.wearable

interface WearableListener {

    /**
     * Returns true when the response was consumed.
     */
    fun onReceive(response: ProviderMessage, from: MessageEndpoint): Boolean
    fun onError(message: ProviderMessage)
    fun onSent(message: ProviderMessage)
    fun onConnectedNodesChanged(provider: WearableProvider<*>, nodes: List<WearableNode>) //wearable nodes changed (disconnect/connect)
}
