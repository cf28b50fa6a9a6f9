/*
 * Wraps Android Base64 with NO_WRAP, so output has no line breaks, and returns null instead of
 * throwing.
 */
package mercury.events

import android.util.Base64

fun encode(payload: ByteArray): String? = try {
    Base64.encodeToString(payload, Base64.NO_WRAP)
} catch (e: AssertionError) {
    null
}

fun decode(encodedPayload: String): ByteArray? = try {
    Base64.decode(encodedPayload, Base64.NO_WRAP)
} catch (e: IllegalArgumentException) {
    null
}
