/*
 * A function-typed provider that builds a new EventMapper on each call and is shared through
 * instance.
 */
package com.obleno.mercury.dependencies

import events.EventMapper

internal class EventMapperProvider(): () -> EventMapper {
    override fun invoke(): EventMapper {
        return EventMapper()
    }
    companion object {
        val instance = EventMapperProvider()
    }
}
