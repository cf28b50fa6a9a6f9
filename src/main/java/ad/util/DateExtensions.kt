package ad.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
Extension to convert String to Date
 */
fun String.dateFromIso8601(): Date? {
    return try {
        // A new formatter per call because SimpleDateFormat is not thread-safe; any parse failure
        // yields null instead of throwing.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault())
        format.parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
Extension to convert Date to String
 */
fun Date.toIso8601(): String? {
    return try {
        // ZZZZZ writes the offset with a colon, such as +02:00.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault())
        format.format(this)
    } catch (e: Exception) {
        null
    }
}
