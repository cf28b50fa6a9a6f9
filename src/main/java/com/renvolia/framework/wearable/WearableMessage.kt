/*
 * Turns a provider message whose payload is a JSON object into a WearableMessage that holds the
 * object's integer messageId and string data.
 */
package com.renvolia.framework.wearable

import app.resources.AppContextHolder
import com.renvolia.framework.base.wearable.ProviderMessageBase
import com.renvolia.framework.base.wearable.WearableMessageBase
import org.json.JSONObject

public class WearableMessage(override val messageId: Int, override val data: String) : WearableMessageBase {

    companion object {

        /**
         * Example: {"messageId":3,"data":"x"} gives WearableMessage(3, "x"). Returns null when the
         * payload is not valid JSON, when a key is missing, or when messageId cannot be read as an
         * int, and logs a warning if a logger is set.
         */
        public fun from(providerMessage: ProviderMessageBase): WearableMessage? {
            return try {
                val jsonObj = JSONObject(providerMessage.getData())
                val messageId = jsonObj.getInt("messageId")
                val data = jsonObj.getString("data")
                WearableMessage(messageId, data)
            } catch (e: Exception) {
                AppContextHolder.logger?.w(WearableMessage::class.java.simpleName, e, "Error parsing message from wearable")
                null
            }
        }

    }

}
