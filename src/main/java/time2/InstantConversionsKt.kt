/*
 * Converts between kotlin.time and java.time instants through epoch seconds plus nanoseconds,
 * keeping full precision.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package time2

fun kotlin.time.Instant.toJavaInstant(): java.time.Instant =
        java.time.Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())

fun java.time.Instant.toKotlinInstant(): kotlin.time.Instant =
        kotlin.time.Instant.fromEpochSeconds(epochSecond, nano)
