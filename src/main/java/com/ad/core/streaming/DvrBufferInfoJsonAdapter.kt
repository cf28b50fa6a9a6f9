/*
 * Moshi adapter that maps the JSON keys max-buffer-size, start and latest to DvrBufferInfo's three
 * Long properties. fromJson collects each value into a nullable local while it scans the object
 * and skips unknown names. It builds the model only after the whole object has been read. toJson
 * writes the keys back in that fixed order.
 */
package com.ad.core.streaming

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DvrBufferInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DvrBufferInfo>() {

  /**
   * Indices 0, 1 and 2 must match the when branches in fromJson, because reordering the names
   * without the branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("max-buffer-size",
      "start",
      "latest")

  /**
   * One adapter serves all three Long fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "maxBufferSize")

  override fun fromJson(reader: JsonReader): DvrBufferInfo {
    var maxBufferSize: Long? = null
    var start: Long? = null
    var latest: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys throws here instead of being stored.
        0 -> maxBufferSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "maxBufferSize", "max-buffer-size", reader)
        1 -> start = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        2 -> latest = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latest", "latest",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each property is required, so {"start":1,"latest":2} reads without error but then throws
    // here for the absent max-buffer-size.
    return DvrBufferInfo(
        maxBufferSize = maxBufferSize ?: throw Util.missingProperty("maxBufferSize",
            "max-buffer-size", reader),
        start = start ?: throw Util.missingProperty("start", "start", reader),
        latest = latest ?: throw Util.missingProperty("latest", "latest", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DvrBufferInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max-buffer-size")
    longAdapter.toJson(writer, value_.maxBufferSize)
    writer.name("start")
    longAdapter.toJson(writer, value_.start)
    writer.name("latest")
    longAdapter.toJson(writer, value_.latest)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"DvrBufferInfo"})"
}
