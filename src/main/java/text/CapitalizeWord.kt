/*
 * Lowercases a whole word and then title-cases its first character with the default locale. For
 * example, "hELLO" first becomes "hello" and then "Hello".
 */
package text

import java.util.Locale

/**
 * Capitalize a word e.g. "hello" -> "Hello"
 */
object CapitalizeWord : (String) -> String {
    override fun invoke(word: String): String {
        var formatted = word.lowercase()
        // The guard keeps `formatted[0]` from being read on an empty word.
        if (formatted.isNotEmpty()) {
            formatted = StringBuilder().also {
                // A first character that is not lowercase, such as a digit, is kept as it is.
                it.append(if (formatted[0].isLowerCase()) formatted[0].titlecase(Locale.getDefault()) else formatted[0].toString())
                it.append(formatted.substring(1))
            }.toString()
        }
        return formatted
    }
}
