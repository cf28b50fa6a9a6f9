package com.obleno.interactivead.internal.model.helper

import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.DownloadImageParams
import com.obleno.interactivead.internal.model.NotificationData
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * An event's action as JSON: {"id", "params", "notifications", "trackingEvents"}. The params are read
 * into the params class of the action id; an unknown id is NONE.
 */
class ActionAdapter {
    @FromJson
    fun fromJson(json: Map<String, Any?>): ActionTypeData {
        val id = Action.ActionId.values().firstOrNull { it.value != null && it.value == json["id"] } ?: Action.ActionId.NONE
        val params = json["params"] as? Map<*, *>
        return ActionTypeData(
            id,
            params?.let {
                when (id) {
                    Action.ActionId.DOWNLOAD_IMAGE_FILE -> DownloadImageParams(
                        it["imageUrl"] as? String, it["imageTitle"] as? String, it["imageDescription"] as? String
                    )
                    else -> null
                }
            },
            notifications(json["notifications"]),
            trackingEvents(json["trackingEvents"])
        )
    }

    @ToJson
    fun toJson(action: ActionTypeData): Map<String, Any?> = mapOf(
        "id" to action.id.value,
        "params" to (action.params as? DownloadImageParams)?.let {
            mapOf("imageUrl" to it.imageUrl, "imageTitle" to it.imageTitle, "imageDescription" to it.imageDescription)
        },
        "notifications" to action.notifications?.mapValues { notificationJson(it.value) },
        "trackingEvents" to action.trackingEvents
    )

    companion object {
        internal fun notifications(json: Any?): Map<String, NotificationData>? =
            (json as? Map<*, *>)?.entries?.mapNotNull { (key, value) ->
                val data = value as? Map<*, *> ?: return@mapNotNull null
                key.toString() to NotificationData(
                    data["title"] as? String ?: "", data["text"] as? String ?: "", data["bigIconURL"] as? String
                )
            }?.toMap()

        internal fun trackingEvents(json: Any?): Map<String, List<String>>? =
            (json as? Map<*, *>)?.entries?.associate { (key, value) ->
                key.toString() to ((value as? List<*>)?.mapNotNull { it as? String } ?: emptyList())
            }

        internal fun notificationJson(data: NotificationData): Map<String, Any?> =
            mapOf("title" to data.title, "text" to data.text, "bigIconURL" to data.bigIconURL)
    }
}
