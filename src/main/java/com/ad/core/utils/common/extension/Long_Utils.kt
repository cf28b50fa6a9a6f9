package com.ad.core.utils.common.extension

import androidx.annotation.Keep

/** Milliseconds to seconds. */
@Keep
fun Long.toSecondsTimestamp(): Double {
    return this / 1000.0
}

/**
 Clamp this value between a and b (in either order)
 **/
fun Long.clampedBetween(a: Long, b: Long): Long = coerceIn(minOf(a, b), maxOf(a, b))
