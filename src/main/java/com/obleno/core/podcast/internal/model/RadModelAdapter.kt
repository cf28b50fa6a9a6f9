package com.obleno.core.podcast.internal.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import radmodel.RadModel

/**
 * Reads and writes RAD metadata ({"remoteAudioData": {...}}); a document without that object gives null.
 */
class RadModelAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): RadModel? {
        val rad = (reader.readJsonValue() as? Map<*, *>)?.get("remoteAudioData") as? Map<*, *> ?: return null
        return RadModel(rad.entries.filter { it.value != null }.associate { it.key.toString() to it.value!! })
    }

    @ToJson
    fun toJson(model: RadModel): Map<String, Any> = mapOf("remoteAudioData" to model.parameters)
}
