package com.obleno.interactivead.internal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for Event: {"method", "action"}, each through the Moshi adapter of its type.
 */
class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
    private val options = JsonReader.Options.of("method", "action")
    private val methodAdapter = moshi.adapter(MethodTypeData::class.java)
    private val actionAdapter = moshi.adapter(ActionTypeData::class.java)

    override fun fromJson(reader: JsonReader): Event {
        var method: MethodTypeData? = null
        var action: ActionTypeData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> method = methodAdapter.fromJson(reader)
                1 -> action = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else actionAdapter.fromJson(reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return Event(method ?: throw com.squareup.moshi.JsonDataException("Required value 'method' missing at ${reader.path}"), action)
    }

    override fun toJson(writer: JsonWriter, value: Event?) {
        writer.beginObject()
        writer.name("method")
        methodAdapter.toJson(writer, value!!.method)
        writer.name("action")
        if (value.action != null) actionAdapter.toJson(writer, value.action) else writer.nullValue()
        writer.endObject()
    }
}
