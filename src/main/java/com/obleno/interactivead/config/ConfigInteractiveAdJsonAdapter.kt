package com.obleno.interactivead.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Adapter for ConfigInteractiveAd (the "interactiveAd" module of the ZC config); absent keys keep
 * their defaults.
 */
class ConfigInteractiveAdJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigInteractiveAd>() {
    private val options = JsonReader.Options.of("enabled", "maxMicOpen", "ignoreSilenceDuration", "speech")
    private val speechAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    override fun fromJson(reader: JsonReader): ConfigInteractiveAd {
        var config = ConfigInteractiveAd()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> config = config.copy(enabled = reader.nextBoolean())
                1 -> config = config.copy(maxMicOpen = reader.nextDouble())
                2 -> config = config.copy(ignoreSilenceDuration = reader.nextBoolean())
                3 -> config = config.copy(speech = speechAdapter.fromJson(reader) ?: emptyMap())
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return config
    }

    override fun toJson(writer: JsonWriter, value: ConfigInteractiveAd?) {
        writer.beginObject()
        writer.name("enabled").value(value!!.enabled)
        writer.name("maxMicOpen").value(value.maxMicOpen)
        writer.name("ignoreSilenceDuration").value(value.ignoreSilenceDuration)
        writer.name("speech")
        speechAdapter.toJson(writer, value.speech)
        writer.endObject()
    }
}
