/*
 * Wraps an outgoing wearable message as a JSON string that providers carry, and gives that string
 * back unchanged from getData.
 */
package com.renvolia.framework.wearable

import com.renvolia.framework.base.wearable.ProviderMessageBase
import com.renvolia.framework.base.wearable.WearableMessageBase
import org.json.JSONObject

internal class ProviderMessage(
    private val message: String
): ProviderMessageBase {
    override fun getData(): String = message

    override fun toString(): String = "ProviderMessage(message: $message)"

    companion object {
        /**
         * For messageId 3 and data "x" the payload is {"messageId":3,"data":"x"}. Each call makes
         * a new instance, and with no equals override each one is a distinct map key.
         */
        fun from(wearableMessage: WearableMessageBase): ProviderMessageBase {
            return JSONObject().run {
                put("messageId", wearableMessage.messageId)
                put("data", wearableMessage.data)
                ProviderMessage(toString())
            }
        }
    }
}
