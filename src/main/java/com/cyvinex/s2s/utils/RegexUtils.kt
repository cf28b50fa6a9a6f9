package com.cyvinex.s2s.utils

/**
 * Patterns used to validate identifiers.
 */
class RegexUtils {
    companion object {
        /** The all-zero UUID, sent when the advertising id is limited. */
        val uuIdZeroRegex = Regex("^0{8}-0{4}-0{4}-0{4}-0{12}$")
    }
}
