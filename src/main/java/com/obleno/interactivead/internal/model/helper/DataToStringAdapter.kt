package com.obleno.interactivead.internal.model.helper

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer

/**
 * Reads any JSON value where the models hold a String (such as a play-media-file action's
 * interactiveInfo object): a string stays as it is, any other value becomes its JSON text.
 */
class DataToStringAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): String? {
        return when (reader.peek()) {
            JsonReader.Token.STRING -> reader.nextString()
            JsonReader.Token.NULL -> reader.nextNull<String>()
            else -> Buffer().also { JsonWriter.of(it).use { writer -> writer.jsonValue(reader.readJsonValue()) } }.readUtf8()
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: String?) {
        writer.value(value)
    }
}
