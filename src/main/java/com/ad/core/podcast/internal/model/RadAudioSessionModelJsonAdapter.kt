/*
 * Moshi adapter that reads and writes RadAudioSessionModel by hand. fromJson matches each name
 * against a one-entry options table, hands the array to a list-of-maps adapter and skips every
 * other field. The audioSessions property is required and non-null when reading and when writing.
 */
package com.ad.core.podcast.internal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RadAudioSessionModelJsonAdapter(moshi: Moshi) : JsonAdapter<RadAudioSessionModel>() {

  /**
   * selectName returns 0 for "audioSessions" and -1 for any other name, and the when branches in
   * fromJson rely on that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("audioSessions")

  private val listAdapter: JsonAdapter<List<Map<String, Any>>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java,
              Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
          emptySet(), "audioSessions")

  override fun fromJson(reader: JsonReader): RadAudioSessionModel {
    var audioSessions: List<Map<String, Any>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, and a repeated key keeps the last value read.
        0 -> audioSessions = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "audioSessions", "audioSessions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, parsing fails with a missing-property error instead of yielding
    // an empty list.
    return RadAudioSessionModel(
        audioSessions = audioSessions ?: throw Util.missingProperty("audioSessions",
            "audioSessions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RadAudioSessionModel?) {
    if (value_ == null) {
      // Callers that need nullable values must wrap the adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("audioSessions")
    listAdapter.toJson(writer, value_.audioSessions)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"RadAudioSessionModel"})"
}
