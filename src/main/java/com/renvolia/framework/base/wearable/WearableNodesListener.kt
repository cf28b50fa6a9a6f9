package com.renvolia.framework.base.wearable

interface WearableNodesListener {
    /**
     * Nodes are grouped per provider, so each provider's list changes independently.
     */
    fun onConnectedNodesChanged(nodes: Map<WearableProvider<*>, List<WearableNode>>) //wearable nodes changed (disconnect/connect)
}
