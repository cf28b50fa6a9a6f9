/*
 * Extension helpers over kotlinx.datetime Instant for string conversion, fixed day offsets and the
 * current system-clock time.
 */
package com.lorrefen.mobile_core.utils

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

fun Instant.instantToString(): String {
    return this.toString()
}

/**
 * Adds exactly 365 days rather than a calendar year.
 */
fun Instant.inOneYear(): Instant {
    return this.plus(365.toDuration(DurationUnit.DAYS))
}

fun String.toInstant(): Instant {
    return Instant.parse(this)
}

fun yesterday() = now().minus(1.toDuration(DurationUnit.DAYS))

fun now() = Clock.System.now()
