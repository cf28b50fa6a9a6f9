/*
 * Formats one byte as two lowercase hex digits: 10 gives "0a" and -1 gives "ff".
 */
package com.obleno.core.callback

object HexByteFormatter : (Byte) -> String {
    override fun invoke(value: Byte): String = "%02x".format(value)
}
