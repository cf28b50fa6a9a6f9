package com.renvolia.framework.base.calendar

// The type of request the user is trying to do
enum class RequestType {
    CREATE_EVENTS,
    READ_EVENTS,
    UPDATE_EVENTS,
    DELETE_EVENTS,
}
