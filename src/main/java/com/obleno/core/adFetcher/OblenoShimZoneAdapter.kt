/*
 * Reads and writes OblenoShimZone as a JSON object by hand. fromJson gathers the known keys into
 * locals and builds the zone only after the whole object is read, so the zone's check that exactly
 * one of zoneId and zoneAlias is set runs on the complete input. toJson writes zoneId in
 * preference to zoneAlias, always adds a shims flag set to true, and adds maxDeadAir only when it
 * is present.
 */
package com.obleno.core.adFetcher

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class OblenoShimZoneAdapter: JsonAdapter<OblenoShimZone>() {
    @FromJson
    override fun fromJson(reader: JsonReader): OblenoShimZone {
        reader.beginObject()
        var zoneId: String? = null
        var maxDeadAir: Long? = null
        var zoneAlias: String? = null
        // Unknown names are skipped along with their values, so an unexpected key does not break
        // the next nextName call.
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "maxDeadAir" -> maxDeadAir = reader.nextLong()
                "zoneId" -> zoneId = reader.nextString()
                // consumed but not kept; it is always written as true
                "shims" -> reader.nextBoolean()
                "zoneAlias" -> zoneAlias = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Throws when the object held neither or both of zoneId and zoneAlias.
        return OblenoShimZone(zoneId = zoneId, maxDeadAir = maxDeadAir, zoneAlias = zoneAlias)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: OblenoShimZone?) {
        // A null value produces no output at all, not even a JSON null.
        if (value != null) {
            writer.beginObject()
            if (value.zoneId != null) {
                writer.name("zoneId").value(value.zoneId)
            } else if (value.zoneAlias != null) {
                writer.name("zoneAlias").value(value.zoneAlias)
            }
            writer.name("shims").value(true)
            if (value.maxDeadAir != null) {
                writer.name("maxDeadAir").value(value.maxDeadAir)
            }
            writer.endObject()
        }
    }
}
