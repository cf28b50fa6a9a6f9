/*
 * Parses a string into a nullable Date through a fresh DateTimeManager, with English as the
 * default input locale.
 */
package time

import com.renvolia.framework.utils.dtm.DateTimeManager
import java.util.Date
import java.util.Locale

fun String.toDate(locale: Locale = Locale.ENGLISH): Date? {
    return DateTimeManager(inputLocale = locale).parseDateTime(this)
}

/**
 * The extra input format is registered on this call's own manager, so it does not affect other
 * parses.
 */
fun String.toDate(locale: Locale = Locale.ENGLISH, format: String): Date? {
    return DateTimeManager(inputLocale = locale).also {
        it.addDateTimeInputFormat(format)
    }.parseDateTime(this)
}
