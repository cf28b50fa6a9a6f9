package com.obleno.interactivead.internal.model

/**
 * The events of an interactive ad's parameters (or of the zero config's speech events).
 */
data class EventContainer(val events: List<Event>)
