/*
 * Reads a cache type from a JSON string, treating null or unrecognised text as OVERRIDE, and
 * writes the constant's string form.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class TopicsCacheTypeJsonAdapter: JsonAdapter<TopicsCacheType>() {

  @FromJson
  override fun fromJson(reader: JsonReader): TopicsCacheType {
    return if (reader.peek() != JsonReader.Token.NULL)
      TopicsCacheType.fromValueOrDefault(reader.nextString())
    else {
      // The null token must be consumed so the reader moves past it.
      reader.nextNull<Unit>()
      TopicsCacheType.OVERRIDE
    }
  }

  @ToJson
  override fun toJson(writer: JsonWriter, value: TopicsCacheType?) {
    writer.value(value?.value)
  }
}
