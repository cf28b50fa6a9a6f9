package com.renvolia.templateapp.core.social

import com.google.gson.annotations.SerializedName
import com.renvolia.templateapp.core.languages.Languages
import time.toDate
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * Class that represents a social item from Facebook or Twitter or Instagram
 */
class SocialItem {

    /**
     * Which social network does this item come from
     */
    enum class SocialType : Serializable {
        @SerializedName("facebook")
        FACEBOOK,
        @SerializedName("twitter")
        TWITTER,
        @SerializedName("instagram")
        INSTAGRAM
    }

    /**
     * The id of this item
     */
    var id: String? = null

    /**
     * Which social network type is this item from
     * Will be [SocialType.FACEBOOK] or [SocialType.TWITTER] or [SocialType.INSTAGRAM]
     */
    var type: SocialType? = null

    /**
     * The account id from the same network where the item originated
     */
    var fromAccount: String? = null

    /**
     * The name of the account from the same network where the item originated
     */
    var fromName: String? = null

    /**
     * The time formatted string date for when the item was originally published
     */
    var publishTime: String? = null

    /**
     * A text representation of the message for the social item, could be empty
     */
    var text: String? = null

    /**
     * A link URL for an image or further information, could be empty
     */
    var linkUrl: String? = null

    /**
     * A caption if applicable, could be empty
     */
    var caption: String? = null

    /**
     * A URL link to an image if applicable, could be empty
     */
    var imageUrl: String? = null

    /**
     * A URL link to a thumbnail image if applicable, could be empty
     */
    var thumbnailUrl: String? = null

    /**
     * Get the time from now in string format
     */
    fun getTimeFromNow(
        dateString: String,
        strings: Languages.Language.Strings
    ): String {
        // A date string that cannot be parsed falls back to now, which yields a zero-second
        // result.
        return (dateString.toDate() ?: Date()).let { date ->
            val calendarFrom = Calendar.getInstance().apply { time = date }
            val calendarTo = Calendar.getInstance()
            getDifferenceString(
                calendarFrom,
                calendarTo,
                strings
            )
        }
    }

    /**
     * Get the time between two calendars in string format, using the largest non-zero unit of
     * days, hours, minutes or seconds followed by its abbreviation.
     *
     * The following logic is used to determine the time elapsed:
     *
     * ```
     * // Time elapsed:
     * 1234567890 ms /   1000 = 1234567 s
     * 1234567 s     /     60 = 20576 min
     * 20576 min     /     60 = 342 h
     * 342 h         /     24 = 14 days
     *
     * 14d
     * ```
     */
    fun getDifferenceString(
        calendarFrom: Calendar,
        calendarTo: Calendar,
        strings: Languages.Language.Strings
    ): String {
        // Find the difference, in milliseconds
        var diff = calendarTo.timeInMillis - calendarFrom.timeInMillis
        // A publish time in the future, for example from clock skew, reports as zero seconds
        // instead of a negative number.
        if (diff < 0) diff = 0 // zero out negative diffs

        // Each unit is the remainder within the next larger unit, for example 3725000 ms gives 5
        // s, 2 min, 1 h, 0 days.
        val diffSeconds = diff / 1000 % 60
        val diffMinutes = diff / 60000 % 60
        val diffHours = diff / 3600000 % 24
        // Days are not wrapped, so 1234567890 ms gives 14 days.
        val diffDays = diff / 86400000

        // Checks run largest unit first and return the first non-zero one; 3725000 ms returns the
        // hour value only.
        if (diffDays > 0L) return "$diffDays${strings.time_abbrev_day}"
        if (diffHours > 0) return "$diffHours${strings.time_abbrev_hour}"
        if (diffMinutes > 0) return "$diffMinutes${strings.time_abbrev_minute}"
        // Seconds are returned even when zero, so the result is never empty.
        return "$diffSeconds${strings.time_abbrev_second}"
    }
}
