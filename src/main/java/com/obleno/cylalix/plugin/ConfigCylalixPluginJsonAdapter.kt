package com.obleno.cylalix.plugin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter of [ConfigCylalixPlugin] (found by Moshi through its JsonClass annotation): reads
 * "enabled", keeps the default for a missing key and skips unknown ones.
 */
internal class ConfigCylalixPluginJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigCylalixPlugin>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java)

    override fun fromJson(reader: JsonReader): ConfigCylalixPlugin {
        var config = ConfigCylalixPlugin()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> booleanAdapter.fromJson(reader)?.let { config = config.copy(enabled = it) }
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return config
    }

    override fun toJson(writer: JsonWriter, value: ConfigCylalixPlugin?) {
        if (value == null) { writer.nullValue(); return }
        writer.beginObject().name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }
}
