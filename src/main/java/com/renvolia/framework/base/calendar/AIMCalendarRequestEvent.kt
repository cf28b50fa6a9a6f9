/*
 * Wraps the calendar request event enum, where each constant carries a private integer state.
 */
package com.renvolia.framework.base.calendar

class AIMCalendarRequestEvent {
    enum class CalendarRequestEvent(private val state: Int) {
        REQUEST_FAILED(0x0),
        PERMISSION_GRANTED(0x1),
        PERMISSION_DENIED(0x2),
        META_DATA_UPDATED(0x3),
    }
}
