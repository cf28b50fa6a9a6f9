/*
 * Receives WearableProvider traffic: incoming ProviderMessageBase with its sender, errors,
 * completed sends, and node list changes for one provider.
 */
package com.renvolia.framework.base.wearable

interface WearableListener {

    fun onReceive(response: ProviderMessageBase, from: MessageEndpoint): Boolean
    fun onError(message: ProviderMessageBase)
    fun onSent(message: ProviderMessageBase)
    fun onConnectedNodesChanged(provider: WearableProvider<*>, nodes: List<WearableNode>) //wearable nodes changed (disconnect/connect)
}
