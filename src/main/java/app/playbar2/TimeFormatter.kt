/*
 * Turns a millisecond count into a zero-padded clock string.
 */
package app.playbar2

import app.playback.viewmodel.TimeStringFormatter

class TimeFormatter : TimeStringFormatter {

    // Formats the given milli-seconds to a time string
    override fun generateTimeStr(mS: Long): String {
        val seconds = mS / 1000

        val minutes = seconds / 60
        val hours = minutes / 60
        val minutesValue = minutes % 60
        val secondsValue = seconds % 60

        var timeStr = ""

        // Hours appear only from one hour up: 3,720,000 ms gives 3720 s, 62 min, hours 1 and
        // minutesValue 2, so "01:02"; 120,000 ms gives hours 0 and "02".
        if (hours > 0) {
            val hoursValue: String =
                if (hours < 10) "0$hours"
                else "$hours"

            timeStr += "$hoursValue:"
        }

        timeStr += if (minutesValue < 10) "0$minutesValue"
        else "$minutesValue"

        return timeStr
    }
}
