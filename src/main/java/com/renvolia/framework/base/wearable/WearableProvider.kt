/*
 * Base for one transport: a MessageProvider whose settings are typed by WPConfig, a
 * WearableProviderConfig subtype, with every member left to subclasses.
 */
package com.renvolia.framework.base.wearable

abstract class WearableProvider<WPConfig : WearableProviderConfig>: MessageProvider {

    abstract var config: WPConfig

    abstract override fun setListener(listener: WearableListener)

    abstract override fun sendMessage(message: ProviderMessageBase)
    abstract override fun sendMessage(message: ProviderMessageBase, to: MessageEndpoint)
}
