package com.ad.core.utils.common.extension

import androidx.annotation.Keep
import java.math.BigDecimal
import java.math.RoundingMode

/**
 To check if the double is within the range
 range does not matter lower/upper, we will take the lower/upper
 If it is in the range, return the number itself
 elif the number is smaller than the range start, return the range start
 elif the number is bigger than the range end, return the range end

 for ex:
 myDoubleValue = 5.0
 myDoubleValue.clampedBetween(1.0, 3.0)
 // myDoubleValue = 3.0
 **/
@Keep
fun Double.clampedBetween(a: Double, b: Double): Double {
    val lower = minOf(a, b)
    val upper = maxOf(a, b)

    var newValue = this
    if (newValue < lower) newValue = lower
    if (newValue > upper) newValue = upper
    return newValue
}

/**
 Limit this number to specific Decimals
 **/
@Keep
fun Double.limitToDecimals(maxDecimals: Int): Double {
    val maxDecimal = if (maxDecimals < 0) 0 else maxDecimals
    return BigDecimal(this)
        .setScale(maxDecimal, RoundingMode.HALF_UP).toDouble()
}

@Keep
fun Double.toMillisecondsTimestamp(): Long {
    return (this * 1000).toLong()
}

@Keep
fun Double.toNanoSecondsTimestamp(): Long {
    return (this * 1000000000).toLong()
}

@Keep
fun Double.toStringPosition(): String {
    if (this in 0.0..86400.0) {
        val hour = (this / 3600).toInt()
        val minute = ((this - hour * 3600) / 60).toInt()
        val second = (this - hour * 3600 - minute * 60)

        return String.format("", hour, minute, second)
    }
    return ""
}
