package com.renvolia.framework.utils.dtm

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

/**
 * Holds separate parse and format caches of SimpleDateFormat instances: parsing always uses
 * inputLocale (English by default) so month and day names in feeds match, while output uses
 * outputLocale.
 */
class DateTimeManager(outputLocale: Locale = Locale.getDefault(), inputLocale: Locale = Locale.ENGLISH) {

    private var inputLocale: Locale
    private var outputLocale: Locale
    private val inputFormatCache: TreeMap<String, SimpleDateFormat> = TreeMap<String, SimpleDateFormat>()
    private val outputFormatCache: HashMap<String, SimpleDateFormat> = HashMap<String, SimpleDateFormat>()

    init {
        this.outputLocale = outputLocale
        this.inputLocale = inputLocale
        for (f in INPUT_FORMATS) {
            inputFormatCache[f] = SimpleDateFormat(f, inputLocale)
        }
        outputFormatCache[DAY_FORMAT] = SimpleDateFormat(DAY_FORMAT, outputLocale)
        outputFormatCache[TIME_12H_FORMAT] = SimpleDateFormat(TIME_12H_FORMAT, outputLocale)
        outputFormatCache[TIME_24H_FORMAT] = SimpleDateFormat(TIME_24H_FORMAT, outputLocale)
    }

    /**
     * @param dateString             the date and time String to convert, can be in any format previously added using addDateTimeInputFormat(String
     * formatText)
     * @param dateStringFormatOut the String format for output, this can be any valid String format that can be used with Java's SimpleDateFormat
     * @param outputLocale        the locale used when the output format is not cached
     * @return a formatted date and time String, or null if dateString or dateStringFormatOut is null
     */
    fun convertDateString(dateString: String?, dateStringFormatOut: String?,
                          outputLocale: Locale): String? {
        if (dateString != null && dateStringFormatOut != null) {
            return formatDateTime(parseDateTime(dateString), dateStringFormatOut, outputLocale)
        }
        return null
    }

    /**
     * @param date         the date and time Date to format
     * @param outputFormat the String format for output, this can be any valid String format that can be used with Java's SimpleDateFormat
     * @return a formatted date and time String, or an empty String if it could not be formatted
     */
    @Synchronized
    fun formatDateTime(date: Date?, outputFormat: String?, locale: Locale): String {
        if (date != null && outputFormat != null) {
            try {
                // A cached pattern uses outputLocale and ignores the locale argument; a new format
                // is built with the argument only for uncached patterns and is not stored.
                val format = outputFormatCache[outputFormat] ?: SimpleDateFormat(outputFormat, locale)
                return format.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Also returned for an invalid pattern, which SimpleDateFormat rejects with an exception.
        return ""
    }

    /**
     * @return the duration formatted as text
     */
    fun formatDuration(durationSeconds: Int, durationFormat: DURATION_FORMAT): String {
        val sb = StringBuilder()
        val hrs = durationSeconds / 3600
        val mins = durationSeconds % 3600 / 60
        val secs = durationSeconds % 60
        when (durationFormat) {
            // Neither part is padded, and zero parts are left out, so 0 seconds gives "" and 3600
            // gives "1".
            DURATION_FORMAT.HH_MM -> {
                if (hrs > 0) {
                    sb.append(hrs)
                }
                if (mins > 0) {
                    if (sb.length > 0) {
                        sb.append(":")
                    }
                    sb.append(mins)
                }
            }
            DURATION_FORMAT.HH_MM_SS -> {
                if (hrs > 0) {
                    sb.append(hrs)
                }
                // Hours are dropped when zero, e.g. 125 seconds gives "02:05".
                if (sb.length > 0) {
                    sb.append(":")
                }
                sb.append(if (mins < 10) "0$mins" else mins)
                if (sb.length > 0) {
                    sb.append(":")
                }
                sb.append(if (secs < 10) "0$secs" else secs)
            }
            DURATION_FORMAT.HOURS_MINUTES -> {
                if (hrs > 0) sb.append(hrs).append(if (hrs == 1) " hour" else " hours")
                if (sb.length > 0) {
                    sb.append(" ")
                }
                sb.append(mins).append(if (mins == 1) " minute" else " minutes")
            }
        }
        return sb.toString()
    }

    /**
     * @return a date and time Date instance, or null if it could not be parsed
     */
    @Synchronized
    fun parseDateTime(dateText: String?): Date? {
        var dateText = dateText
        if (dateText != null) {
            // Pattern letter Z expects a numeric offset, so a trailing literal "Z" is rewritten
            // first, e.g. "...T10:00:00Z" becomes "...T10:00:00+0000".
            if (dateText.endsWith("Z")) {
                dateText = "Z$".toRegex().replace(dateText, "+0000")
            }
            // TreeMap iterates in sorted pattern order, not INPUT_FORMATS order, and the first
            // pattern that parses wins. parse(String) accepts a matching prefix and ignores
            // trailing text, so adding a format can change which one matches.
            for ((key, value) in inputFormatCache) {
                try {
                    return value.parse(dateText)
                } catch (e: ParseException) {
                }
            }
        }
        return null
    }

    /**
     * A plain integer is read as seconds. Otherwise "1:30" gives 5400 (hours and minutes) and
     * "1:02:05" gives 3725; parts after the third are ignored. Any other input returns 0.
     */
    fun parseDuration(duration: String): Int {
        try {
            // assume it's in seconds first
            return Integer.parseInt(duration)
        } catch (e: Exception) {
            try {
                // HH:MM:SS
                val parts = duration.split(":".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
                if (parts.size == 2) {
                    val hrs = Integer.parseInt(parts[0])
                    val mins = Integer.parseInt(parts[1])
                    return hrs * 3600 + mins * 60
                } else if (parts.size >= 3) {
                    val hrs = Integer.parseInt(parts[0])
                    val mins = Integer.parseInt(parts[1])
                    val secs = Integer.parseInt(parts[2])
                    return hrs * 3600 + mins * 60 + secs
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return 0
        }
    }

    /**
     * Applies only to input formats already cached; formats added afterwards keep the default time
     * zone.
     */
    fun setInputTimeZone(timeZone: TimeZone?) {
        if (timeZone != null) {
            for ((key, value) in inputFormatCache) {
                try {
                    value.timeZone = timeZone
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Applies only to cached output formats; uncached formats built in formatDateTime use the
     * default time zone.
     */
    fun setOutputTimeZone(timeZone: TimeZone?) {
        if (timeZone != null) {
            for ((key, value) in outputFormatCache) {
                try {
                    value.timeZone = timeZone
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Adds a date and time input format that will be used for parsing input Strings
     *
     * @param formatText the String format for input, this can be any valid String format that can be used with Java's SimpleDateFormat
     */
    fun addDateTimeInputFormat(formatText: String) {
        try {
            // An existing pattern is kept unchanged. An invalid pattern throws in the
            // SimpleDateFormat constructor and is not added.
            if (!inputFormatCache.containsKey(formatText)) {
                inputFormatCache[formatText] = SimpleDateFormat(formatText, inputLocale)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Adds a date and time output format that will be used for formatting output Strings
     *
     * @param formatText the String format for output, this can be any valid String format that can be used with Java's SimpleDateFormat
     */
    fun addDateTimeOutputFormat(formatText: String) {
        try {
            if (!outputFormatCache.containsKey(formatText)) {
                outputFormatCache[formatText] = SimpleDateFormat(formatText, outputLocale)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    enum class DURATION_FORMAT {
        HH_MM, HH_MM_SS, HOURS_MINUTES
    }

    companion object {
        private val INPUT_FORMATS: Array<String> = arrayOf(
                "yyyy-MM-dd'T'HH:mm:ssZ",
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss Z",
                "EEE, dd MMM yy hh:mm:ss Z",
                "EEE, dd MMM yyyy hh:mm:ss Z",
                "EEE, dd MMM yyyy hh:mm:ss",
                "EEE, dd MMM yyyy hh:mm",
                "EEE, dd MMM yyyy hh:mm Z")

        val DAY_FORMAT = "EEEE"
        val TIME_12H_FORMAT = "h:mma"
        val TIME_24H_FORMAT = "H:mm"

        /**
         * Reads the current time in the default time zone; the range is 0 to 23.
         */
        fun getHourOfDay(): Int {
            val cal = Calendar.getInstance()
            return cal.get(Calendar.HOUR_OF_DAY)
        }

        fun getMinuteWithinTheHour(): Int {
            val cal = Calendar.getInstance()
            return cal.get(Calendar.MINUTE)
        }
    }
}
