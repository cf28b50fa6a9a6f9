/*
 * Moshi adapter for DvrMetadata that reads the "buffer-info" object through whatever adapter the
 * Moshi instance supplies for DvrBufferInfo, so nested parsing and its missing-field errors come
 * from that adapter. Other keys are skipped, and the field is required.
 */
package com.ad.core.streaming

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DvrMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<DvrMetadata>() {

  private val options: JsonReader.Options = JsonReader.Options.of("buffer-info")

  /**
   * This adapter is resolved once, at construction, so the Moshi passed in must be able to build
   * an adapter for DvrBufferInfo.
   */
  private val bufferInfoAdapter: JsonAdapter<DvrBufferInfo> = moshi.adapter(DvrBufferInfo::class.java,
      emptySet(), "bufferInfo")

  override fun fromJson(reader: JsonReader): DvrMetadata {
    var bufferInfo: DvrBufferInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bufferInfo = bufferInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "bufferInfo", "buffer-info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no buffer-info key, such as {}, throws here instead of returning a default.
    return DvrMetadata(
        bufferInfo = bufferInfo ?: throw Util.missingProperty("bufferInfo", "buffer-info", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DvrMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buffer-info")
    bufferInfoAdapter.toJson(writer, value_.bufferInfo)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"DvrMetadata"})"
}
