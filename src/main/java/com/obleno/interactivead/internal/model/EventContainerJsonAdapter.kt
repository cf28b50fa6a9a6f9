package com.obleno.interactivead.internal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Adapter for EventContainer: {"events": [...]}.
 */
class EventContainerJsonAdapter(moshi: Moshi) : JsonAdapter<EventContainer>() {
    private val options = JsonReader.Options.of("events")
    private val eventsAdapter: JsonAdapter<List<Event>> = moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java))

    override fun fromJson(reader: JsonReader): EventContainer {
        var events: List<Event>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> events = eventsAdapter.fromJson(reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return EventContainer(events ?: throw com.squareup.moshi.JsonDataException("Required value 'events' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value: EventContainer?) {
        writer.beginObject()
        writer.name("events")
        eventsAdapter.toJson(writer, value!!.events)
        writer.endObject()
    }
}
