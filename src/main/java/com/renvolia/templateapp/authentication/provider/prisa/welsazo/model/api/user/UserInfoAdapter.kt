package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads the user block of a Welsazo reply: an object is a user, an array holds the user first, and
 * anything else (the service sends an empty string when there is no user) reads as no user.
 */
class UserInfoAdapter(private val gson: Gson) : JsonDeserializer<UserInfo?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): UserInfo? {
        return when {
            json == null -> null
            json.isJsonObject -> gson.fromJson(json, UserInfo::class.java)
            json.isJsonArray && json.asJsonArray.size() > 0 -> deserialize(json.asJsonArray[0], typeOfT, context)
            else -> null
        }
    }
}
