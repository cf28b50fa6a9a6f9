/*
 * Reports whether the uppercased string equals the name of any code from CharCodes.codes(32).
 */
package app.geoip

import charcodes.CharCodes

internal object StringMatcher {
    fun containsCode(str: String?): Boolean = CharCodes.codes(32).any {
        CharCodeNames.fromCode(it) == str?.uppercase()
    }
}
