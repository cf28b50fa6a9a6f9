package com.renvolia.framework.base.player

/**
 * The playback error codes
 *
 * @property value as an Int
 */
enum class ErrorCode(val value: Int) {
    /**
     * Codes are consecutive from 500 to 503.
     */
    UNKNOWN_ERROR(500),
    CONNECTION_ERROR(501),
    PLAYLIST_PARSE_ERROR(502),
    PLAYBACK_ERROR(503);

    companion object {
        private val map = values().associateBy(ErrorCode::value)
        /**
         * Returns null for any int outside 500 to 503, unlike LogLevel, which falls back to a
         * default.
         */
        fun fromInt(type: Int) = map[type]
    }
}
