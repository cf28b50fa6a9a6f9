/*
 * Helpers that convert strings: Base64 encoding and decoding, whole-string regex checks,
 * extracting an AdVerifications Extension element, and parsing clock times, percentages and loose
 * booleans. The parsing helpers turn malformed input into null rather than throwing, while
 * toBooleanPermissive falls back to false.
 */
package com.ad.core.utils.common.extension

import android.util.Base64
import androidx.annotation.Keep

/**
 * NO_WRAP keeps the encoded output on one line, with no line breaks.
 */
fun ByteArray.base64EncodedString(): String = Base64.encodeToString(this, Base64.NO_WRAP)

@Keep
fun String.checkRegexPattern(pattern: String): Boolean {
    // The pattern is compiled on every call and must match the whole string; an invalid pattern
    // throws out of this method.
    val regex = Regex(pattern)
    return regex.matches(this)
}

@Keep
fun String.decodeB64(): String? {
    return try {
        // Malformed Base64 raises IllegalArgumentException, which maps to null, and the bytes
        // become text in the platform default charset.
        val decodedBytes: ByteArray = Base64.decode(this, Base64.DEFAULT)
        return String(decodedBytes)
    } catch (exception: IllegalArgumentException) {
        null
    }
}

@Keep
fun String.decodeB64ToByte(): ByteArray? {
    return try {
        val decodedByte: ByteArray = Base64.decode(this, Base64.DEFAULT)
        return decodedByte
    } catch (exception: IllegalArgumentException) {
        null
    }
}

@Keep
fun String.deleteNewLineAndTrim(): String {
    return this.replace("\n", "").trim()
}

/**
 * Only for xml string
 */
@Keep
fun String.getExtensionStringForAdVerifications(): String? {
    return try {
        // The tag search ignores case. If the start tag is absent, indexOf gives -1, substring
        // throws and the result is null.
        val strStart = this.indexOf("<Extension type=\"AdVerifications\"", 0, true)
        // Adding 12, the length of "</Extension>", makes the end index include the closing tag.
        val strEnd = this.indexOf("</Extension>", strStart, true) + 12
        return this.substring(strStart, strEnd)
    } catch (e: Exception) {
        null
    }
}

@Keep
fun String.parseToDurationInDouble(): Double? {
    val parts = this.trim().split(':');
    if (parts.count() != 3) return null

    // Folds hh:mm:ss into seconds, so "01:02:03.5" gives 1, then 62, then 3723.5. A return inside
    // the lambda exits the whole function with null.
    return parts.foldIndexed(0.0) { index, acc, item ->
        val itemDouble = item.toDoubleOrNull() ?: return null
        if (itemDouble < 0.0) return null
        if (index == 1 || index == 2) {
            // Minutes and seconds must stay below 60, while hours have no upper bound.
            if (itemDouble >= 60) return null
        }
        acc * 60 + itemDouble
    }
}

@Keep
fun String.parseToPercentInDouble(): Double? {
    val parts = this.trim().split('%')
    if (parts.count() != 2) return null
    // The % must be the last character, so "50%" gives 50.0 but "50%x" gives null.
    if (parts[1] != "") return null
    return parts[0].toDoubleOrNull()
}

/**
 * Parse to boolean from string
 * true => true
 * yes => true
 * 1 => true
 * otherwise => false
 **/
@Keep
fun String.toBooleanPermissive(): Boolean {
    val trimmed = this.trim()
    if (trimmed.equals("true", ignoreCase = true)) return true
    if (trimmed.equals("yes", ignoreCase = true)) return true
    if (trimmed.equals("1", ignoreCase = true)) return true
    return false
}

@Keep
fun String?.toTimeInMiliSeconds(): Double? {
    if (this != null) {
        val time = this.split(":")
        var hour = 0
        var min = 0
        var sec = 0
        var mil = 0
        // Fewer than three colon parts, or a part that is not an integer, throws inside the try
        // and ends as null. Parts after the third are ignored.
        try {
            hour = time.get(0).toInt()
            min = time.get(1).toInt()

            // Digits after the dot are added as a whole number of milliseconds, so "00:01:30.250"
            // gives 90000 + 250 = 90250.0.
            val secArr = if (time.get(2).contains('.')) {
                time.get(2).split(".")
            } else {
                listOf(time.get(2))
            }

            sec = secArr.get(0).toInt()

            if (secArr.size == 2) {
                mil = secArr.get(1).toInt()
            }

            // Any component above 60 makes the result null.
            if (sec <= 60 && min <= 60 && hour <= 60) {
                val second = sec.toLong() + min.times(60) + hour.times(3600)
                val miliSecond = second.times(1000) + mil
                return miliSecond.toDouble()
            }
        } catch (e: Exception) {
        }
    }
    return null
}

@Keep
fun String?.toTimeInSeconds(): Double? {
    if (this != null) {
        val time = this.split(":")
        var hour = 0
        var min = 0
        var sec = 0
        var mil = 0
        try {
            hour = time.get(0).toInt()
            min = time.get(1).toInt()

            val secArr = if (time.get(2).contains('.')) {
                time.get(2).split(".")
            } else {
                listOf(time.get(2))
            }

            sec = secArr.get(0).toInt()

            if (secArr.size == 2) {
                mil = secArr.get(1).toInt()
            }

            if (sec <= 60 && min <= 60 && hour <= 60) {
                val second = sec.toLong() + min.times(60) + hour.times(3600)
                val miliSecond = second.times(1000) + mil
                // Same parse as toTimeInMiliSeconds, scaled to seconds, so "00:01:30.250" gives
                // 90.25.
                return miliSecond.toDouble() / 1000
            }
        } catch (e: Exception) {
        }
    }
    return null
}

@Keep
fun String?.toTimeInSeconds(duration: Double?): Double? {
    if (duration != null && this != null && this.contains("%")) {
        try {
            // The text before the first % is clamped to 0..100, so "25%" of a duration of 120.0
            // gives 30.0. A null duration or a missing % gives null.
            val percent: Double =
                this.substring(0, this.indexOf("%")).toDouble().coerceAtLeast(0.0)
                    .coerceAtMost(100.0)
            return duration.times(percent).div(100)
        } catch (e: Exception) {
            return null
        }
    }
    return null
}
