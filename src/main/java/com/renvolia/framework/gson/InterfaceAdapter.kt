package com.renvolia.framework.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson adapter for values declared by an interface type: writes the concrete class name beside
 * the value's data, and reads the value back as that class.
 */
class InterfaceAdapter<T : Any> : JsonSerializer<T>, JsonDeserializer<T> {

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty(CLASSNAME, src.javaClass.name)
            add(DATA, context.serialize(src))
        }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        val obj = json.asJsonObject
        return context.deserialize(obj.get(DATA), Class.forName(obj.get(CLASSNAME).asString))
    }

    private companion object {
        const val CLASSNAME = "CLASSNAME"
        const val DATA = "DATA"
    }
}
