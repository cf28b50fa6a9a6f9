package com.obleno.core.handlers

/** Events the VAST parser hands to each element parser. */
enum class ParserEvent {
    START_TAG_EVENT,
    NEXT_TAG_EVENT,
    TEXT_TAG_EVENT,
    END_TAG_EVENT
}
