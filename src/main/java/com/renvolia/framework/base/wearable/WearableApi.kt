/*
 * Callers register a MessageRequestListener for chosen MessageId values, build messages with
 * newMessage, send them by id or to an endpoint, and watch node changes through
 * WearableNodesListener.
 */
package com.renvolia.framework.base.wearable

interface WearableApi {

    fun isWearDevice(): Boolean

    /**
     * The vararg lets one listener be registered for several ids in a single call.
     */
    fun registerForRequests(listener: MessageRequestListener, vararg requests: MessageId)
    fun unRegisterForRequests(vararg requests: MessageId)
    fun newMessage(request: MessageId, data: String): WearableMessageBase
    fun isNodeConnected(): Boolean
    fun sendMessage(messageId: MessageId, data: String)
    fun sendMessage(message: WearableMessageBase, to: MessageEndpoint)

    fun clearDown()

    fun addListener(listener: WearableNodesListener)
    fun removeListener(listener: WearableNodesListener)
}
