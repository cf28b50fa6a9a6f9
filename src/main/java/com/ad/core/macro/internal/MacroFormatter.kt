/*
 * Expands bracketed macro placeholders in a string and turns typed values into percent-encoded
 * text. replaceMacros finds each [NAME] or %5BNAME%5D and resolves it to a token through
 * UserAgentProvider().fromString. It asks that token for its value from the MacroContext and
 * splices in the text from the matching macroValue overload. Any.macroValue sends a value of
 * unknown type to the overload for its runtime type.
 */
package com.ad.core.macro.internal

import android.net.Uri
import androidx.annotation.Keep
import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.BreakPosition
import com.ad.core.macro.MacroContext
import com.ad.core.macro.ServerSide
import com.ad.core.macro.VASTVersion
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import com.obleno.common.macro.VASTErrorCode
import com.obleno.core.macros.MacroToken
import common.useragent.UserAgentProvider
import java.net.URLDecoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Percent-encodes with Uri.encode; if that throws, the result is an empty string and the
 * replacement still goes ahead.
 */
fun String.macroValue() = try {
    Uri.encode(this)
} catch (e: Exception) {
    ""
}

// Replaces every [MACRO] (plain or URL-encoded) with its value; unknown macros are left in place.
@Keep
fun String.replaceMacros(macroContext: MacroContext? = null): String {
    var mutableThis = this

    // Matches letters only, between literal brackets or brackets encoded as uppercase %5B and %5D.
    val pattern = "\\[[a-zA-Z]*\\]|%5B[a-zA-Z]*%5D"
    val regex = Regex(pattern)
    var startIndex = 0
    do {
        val match = regex.find(mutableThis, startIndex) ?: break
        val macroRawValue = match.range.let { mutableThis.subSequence(it).toString() }
        val macro = try {
            // Decoding turns %5BNAME%5D into [NAME], so both spellings resolve to the same token;
            // if decoding throws, the raw text is tried.
            UserAgentProvider().fromString(URLDecoder.decode(macroRawValue, "UTF-8"))
        } catch (e: Exception) { UserAgentProvider().fromString(macroRawValue) }

        macro?.let {
            // A known macro whose context yields no value is replaced by -1.
            val replacementValue = it.contextGeneratedValue(macroContext)?.macroValue() ?: "-1"
            mutableThis = mutableThis.replaceRange(match.range, replacementValue).toString()
            // Scanning resumes right after the inserted text, so brackets inside a replacement are
            // never expanded again.
            startIndex = match.range.first + replacementValue.length
        } ?: run {
            startIndex = match.range.last + 1
        }
    } while (true)

    return mutableThis
}

fun Date.macroValue(): String {
    // Locale.US and a fixed GMT zone keep the digits and the +0000 offset independent of device
    // settings.
    val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
    formatter.timeZone = TimeZone.getTimeZone("GMT+00:00")
    return formatter.format(this).macroValue()
}

fun Int.macroValue(): String {
    return this.toString().macroValue()
}

/**
 * Treats the number as seconds: 3725.5 gives hours 1, minutes 62 % 60 = 2, seconds 5 and ms 500,
 * so 01:02:05.500 before encoding.
 */
fun Double.macroValue(): String {
    val duration = this.toInt()
    val seconds = duration % 60
    val minutes = (duration / 60) % 60
    val hours = duration / 3600
    val ms = ((this - duration) * 1000).roundToInt()
    return String.format("%02d:%02d:%02d.%03d", hours, minutes, seconds, ms).macroValue()
}

fun BreakPosition.macroValue(): String {
    return this.rawValue.toString().macroValue()
}

fun ServerSide.macroValue(): String {
    return this.rawValue.toString().macroValue()
}

fun VASTErrorCode.macroValue(): String {
    return this.toInt().toString().macroValue()
}

fun PlayerCapabilities.macroValue(): String {
    return this.rawValue.macroValue()
}

fun PlayerState.macroValue(): String {
    return this.rawValue.macroValue()
}

fun Ad.AdType.macroValue(): String {
    return this.rawValue.macroValue()
}

fun VASTVersion.macroValue(): String {
    return this.rawValue.toString().macroValue()
}

fun List<*>.macroValue(): String {
    // Each element is encoded on its own and joined with literal commas; a null element leaves an
    // empty slot.
    return this.joinToString(",", transform = { it?.macroValue() ?: "" })
}

fun Any.macroValue(): String {
    // Any other type yields an empty string.
    return when(this) {
        is String -> this.macroValue()
        is Date -> this.macroValue()
        is Int -> this.macroValue()
        is Double -> this.macroValue()
        is BreakPosition -> this.macroValue()
        is ServerSide -> this.macroValue()
        is VASTErrorCode -> this.macroValue()
        is PlayerCapabilities -> this.macroValue()
        is PlayerState -> this.macroValue()
        is Ad.AdType -> this.macroValue()
        is VASTVersion -> this.macroValue()
        is List<*> -> this.macroValue()
        else -> ""
    }
}
