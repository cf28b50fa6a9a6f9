package com.ad.core.utils.common.extension

import androidx.annotation.Keep

/** Milliseconds to seconds. */
@Keep
fun Long.toSecondsTimestamp(): Double {
    return this / 1000.0
}
