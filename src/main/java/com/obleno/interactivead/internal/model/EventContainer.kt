package com.obleno.interactivead.internal.model

import com.squareup.moshi.JsonClass

/**
 * The events of an interactive ad's parameters (or of the zero config's speech events).
 */
@JsonClass(generateAdapter = true)
data class EventContainer(val events: List<Event>)
