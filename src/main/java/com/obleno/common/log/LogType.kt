/*
 * Five single-letter log levels, each printing as its full lowercase word, e.g. e prints "error".
 */
package com.obleno.common.log

/** Levels used when logging. */
enum class LogType {
    v,
    d,
    i,
    e,
    w;

    override fun toString(): String = when (this) {
        v -> "verbose"
        d -> "debug"
        i -> "info"
        e -> "error"
        w -> "warning"
    }
}
