package com.lansano.otpublishers.headless.Internal

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Context and text helpers of the consent SDK. */
object ContextUtils {
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

    /** The date (and time when withTime) of the given epoch milliseconds in the given zone. */
    @JvmStatic
    fun formatTimestamp(millis: Long, withTime: Boolean, timeZone: TimeZone): String =
        SimpleDateFormat(if (withTime) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd", Locale.getDefault())
            .apply { this.timeZone = timeZone }.format(Date(millis))

    /** True when the context's theme is not an AppCompat theme, so the SDK's views need one wrapped around it. */
    @JvmStatic
    fun shouldUseAppCompatTheme(context: Context): Boolean {
        val attrs = context.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.windowActionBar))
        try {
            return !attrs.hasValue(0)
        } finally {
            attrs.recycle()
        }
    }
}
