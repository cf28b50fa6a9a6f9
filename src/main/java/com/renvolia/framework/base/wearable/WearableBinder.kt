/*
 * Combines the caller-facing WearableApi with the provider-facing WearableListener in one Android
 * Binder, so a single object both serves callers and receives provider callbacks. All members are
 * abstract, so subclasses supply every behaviour. The config type is bound by WConfig, a
 * WearableConfig subtype, so a subclass can carry extra settings.
 */
package com.renvolia.framework.base.wearable

import android.os.Binder

abstract class WearableBinder<WConfig : WearableConfig> : Binder(), WearableApi, WearableListener {

    /**
     * This is a var, so a subclass may replace the whole configuration after creation.
     */
    abstract var config: WConfig

    abstract override fun isWearDevice(): Boolean

    abstract override fun registerForRequests(listener: MessageRequestListener, vararg requests: MessageId)
    abstract override fun unRegisterForRequests(vararg requests: MessageId)
    abstract override fun newMessage(request: MessageId, data: String): WearableMessageBase
    abstract override fun isNodeConnected(): Boolean
    abstract override fun sendMessage(messageId: MessageId, data: String)
    abstract override fun sendMessage(message: WearableMessageBase, to: MessageEndpoint)

    /**
     * These provider-side callbacks from WearableListener take ProviderMessageBase, while the
     * WearableApi members above use WearableMessageBase.
     */
    abstract override fun onReceive(response: ProviderMessageBase, from: MessageEndpoint): Boolean
    abstract override fun onError(message: ProviderMessageBase)
    abstract override fun onSent(message: ProviderMessageBase)
    abstract override fun onConnectedNodesChanged(provider: WearableProvider<*>, nodes: List<WearableNode>) //wearable nodes changed (disconnect/connect)

    abstract override fun clearDown()

    abstract override fun addListener(listener: WearableNodesListener)
    abstract override fun removeListener(listener: WearableNodesListener)
}
