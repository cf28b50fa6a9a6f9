package com.obleno.core.streaming.internal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for DvrSession; a missing or null "queryParameters" throws, unknown keys are skipped.
 */
class DvrSessionJsonAdapter(moshi: Moshi) : JsonAdapter<DvrSession>() {

    private val options: JsonReader.Options = JsonReader.Options.of("queryParameters")

    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))

    override fun fromJson(reader: JsonReader): DvrSession {
        var queryParameters: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> queryParameters = mapAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("queryParameters", "queryParameters", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DvrSession(
            queryParameters ?: throw Util.missingProperty("queryParameters", "queryParameters", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DvrSession?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queryParameters")
        mapAdapter.toJson(writer, value_.queryParameters)
        writer.endObject()
    }
}
