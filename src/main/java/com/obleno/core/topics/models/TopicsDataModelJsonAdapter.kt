/*
 * Converts TopicsDataModel to and from a JSON object whose keys are the short names id, t and m.
 * Reading matches each key against a prebuilt options table, hands values to primitive Int and
 * Long adapters, and checks that all three fields were seen once the object closes. Writing emits
 * the same three keys in that fixed order.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopicsDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopicsDataModel>() {
    /**
     * The position of each name in this list is what selectName returns, so the when branches 0, 1
     * and 2 must keep the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "t", "m")

    /**
     * The last argument only names the property in Moshi error messages.
     */
    private val topicIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "topicId")

    /**
     * Both t and m use this adapter, since both hold Long values.
     */
    private val taxonomyVersionAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "taxonomyVersion")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TopicsDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): TopicsDataModel {
        var topicId: Int? = null
        var taxonomyVersion: Long? = null
        var modelVersion: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    topicId = topicIdAdapter.fromJson(reader)
                    if (topicId == null) {
                        throw Util.unexpectedNull("topicId", "id", reader)
                    }
                }
                1 -> {
                    taxonomyVersion = taxonomyVersionAdapter.fromJson(reader)
                    if (taxonomyVersion == null) {
                        throw Util.unexpectedNull("taxonomyVersion", "t", reader)
                    }
                }
                2 -> {
                    modelVersion = taxonomyVersionAdapter.fromJson(reader)
                    if (modelVersion == null) {
                        throw Util.unexpectedNull("modelVersion", "m", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Each field starts as null, so a key missing from the JSON fails here. For example,
        // {"id":3,"t":1} throws for modelVersion.
        return TopicsDataModel(
            topicId = topicId ?: throw Util.missingProperty("topicId", "id", reader),
            taxonomyVersion = taxonomyVersion ?: throw Util.missingProperty("taxonomyVersion",
                "t", reader),
            modelVersion = modelVersion ?: throw Util.missingProperty("modelVersion", "m", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TopicsDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        topicIdAdapter.toJson(writer, value_.topicId)
        writer.name("t")
        taxonomyVersionAdapter.toJson(writer, value_.taxonomyVersion)
        writer.name("m")
        taxonomyVersionAdapter.toJson(writer, value_.modelVersion)
        writer.endObject()
    }
}
