package com.obleno.core.topics.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A stored topic is read from its short keys, and a topic missing a field or holding a null is refused. */
class TopicsDataModelJsonAdapterTest {
    private val adapter = TopicsDataModelJsonAdapter(Moshi.Builder().build())

    @Test
    fun readsTheShortKeysSkipsOthersAndWritesThemBack() {
        val topic = adapter.fromJson("""{"id":42,"x":"skip","t":2,"m":5}""")!!
        assertEquals(TopicsDataModel(42, 2L, 5L), topic)
        assertEquals("""{"id":42,"t":2,"m":5}""", adapter.toJson(topic))
    }

    @Test
    fun refusesAMissingFieldAndANull() {
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"id":42,"t":2}""") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"id":null,"t":2,"m":5}""") }
    }
}
