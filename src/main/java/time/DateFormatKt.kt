/*
 * Formats a Date through a new DateTimeManager on each call, using the default locale unless one
 * is given.
 */
package time

import com.renvolia.framework.utils.dtm.DateTimeManager
import java.util.Date
import java.util.Locale

/**
 * format has no default but follows a defaulted locale, so a caller that omits locale must pass
 * format by name.
 */
fun Date.toDateAsString(locale: Locale = Locale.getDefault(), format: String) : String {
        return DateTimeManager().formatDateTime(this, format, locale)
}

fun Date.toTimeAsString(locale: Locale = Locale.getDefault(), format: String = "HH:mm"): String {
        return DateTimeManager().formatDateTime(this, format, locale)
}
