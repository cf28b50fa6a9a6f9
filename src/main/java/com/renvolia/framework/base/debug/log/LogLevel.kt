/*
 * Orders log verbosity levels by numeric value, with NONE as the lowest.
 */
package com.renvolia.framework.base.debug.log

enum class LogLevel(var value: Int) {
    NONE(0),
    ERROR(1),
    WARNING(2),
    INFO(3),
    DEBUG(4),
    VERBOSE(5);

    companion object {
        private val statuses: Map<Int, LogLevel> = values().associateBy(LogLevel::value)
        /**
         * Null or unmatched ids fall back to NONE, so getLevel(9) returns NONE.
         */
        fun getLevel(id: Int?) = statuses[id] ?: NONE
    }
}
