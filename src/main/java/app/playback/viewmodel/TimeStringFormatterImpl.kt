/*
 * Formats milliseconds as mm:ss, adding an hh: prefix only when there is at least one whole hour.
 */
package app.playback.viewmodel

class TimeStringFormatterImpl : TimeStringFormatter {

    /**
     * Truncates to whole seconds. For example, 3725000 ms gives h=1, m=2 and s=5, so "01:02:05",
     * while 65000 ms gives "01:05".
     */
    override fun generateTimeStr(mS: Long): String {
        val seconds = mS / 1000
        val mins = seconds / 60
        val h = mins / 60
        val m = mins % 60
        val s = seconds % 60
        var result = if (h > 0) {
            // Hours are zero-padded to two digits but never truncated, so 123 hours prints "123:".
            val hrs = if (h < 10) "0$h" else "" + h
            "$hrs:"
        } else {
            ""
        }
        result = if (m < 10) {
            result + "0" + m
        } else {
            result + m
        }
        result += ":"
        result = if (s < 10) {
            result + "0" + s
        } else {
            result + s
        }
        return result
    }

}
