/*
 * Converts ConfigTopicsPlugin to and from a JSON object. fromJson parses each known key with a
 * per-type adapter and clears that field's bit in a mask. The mask then selects the primary
 * constructor when all four keys appeared, or else the Kotlin defaults constructor, found by
 * reflection once and cached. toJson writes all four fields in declaration order.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ConfigTopicsPluginJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigTopicsPlugin>() {
  /**
   * Option indexes 0 to 3 map to mask bits 0x1, 0x2, 0x4 and 0x8, so this order must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled",
      "shouldRecordObservation",
      "sessionLifetime",
      "cacheType")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "enabled")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "sessionLifetime")

  private val cacheTypeAdapter: JsonAdapter<TopicsCacheType> =
      moshi.adapter(TopicsCacheType::class.java, emptySet(), "cacheType")

  @Volatile
  private var constructorRef: Constructor<ConfigTopicsPlugin>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ConfigTopicsPlugin").append(')')
    }

  override fun fromJson(reader: JsonReader): ConfigTopicsPlugin {
    // All bits start set, meaning use the default, and each key read clears its own bit; the
    // placeholder values below are ignored for any field whose bit stays set.
    var mask0 = -1
    var enabled: Boolean? = false
    var shouldRecordObservation: Boolean? = false
    var sessionLifetime: Long? = 0L
    var cacheType: TopicsCacheType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default, unlike an
          // absent key.
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          shouldRecordObservation = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("shouldRecordObservation", "shouldRecordObservation", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          sessionLifetime = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sessionLifetime", "sessionLifetime", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          cacheType = cacheTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cacheType", "cacheType", reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must also be consumed, or the next selectName would read it as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffff0 only when bits 0 to 3 were all cleared, that is, every key appeared; the
    // upper bits are never touched.
    if (mask0 == 0xfffffff0.toInt()) {
      // Arguments in order of their declaration.
      return ConfigTopicsPlugin(
          enabled = enabled!!,
          shouldRecordObservation = shouldRecordObservation!!,
          sessionLifetime = sessionLifetime!!,
          cacheType = cacheType as TopicsCacheType
      )
    }
    else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ConfigTopicsPlugin> =
          this.constructorRef ?:
          ConfigTopicsPlugin::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              TopicsCacheType::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: JSON with only enabled and cacheType leaves mask 0xfffffff6, so bits 0x2 and 0x4
      // make the constructor use true and 7200 for the other two fields; the trailing null fills
      // the marker parameter.
      return localConstructor.newInstance(enabled, shouldRecordObservation, sessionLifetime,
          cacheType, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConfigTopicsPlugin?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("shouldRecordObservation")
    booleanAdapter.toJson(writer, value_.shouldRecordObservation)
    writer.name("sessionLifetime")
    longAdapter.toJson(writer, value_.sessionLifetime)
    writer.name("cacheType")
    cacheTypeAdapter.toJson(writer, value_.cacheType)
    writer.endObject()
  }
}
